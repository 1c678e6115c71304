/*
 * Operation kinds, each carrying a fixed integer code in value.
 */
package com.prirotor.mdvr.direct.HuanShi

enum class OperationType(val value : Int)
{
    Scale(1),
    MovePosition(2),
    Rotation(3),
    SaveOrCancel(9);
}

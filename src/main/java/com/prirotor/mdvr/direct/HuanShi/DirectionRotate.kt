/*
 * Names the two rotation directions, with integer codes 1 and 2 held in value.
 */
package com.prirotor.mdvr.direct.HuanShi

enum class DirectionRotate(val value: Int) {
    Rotate_Left(1),
    Rotate_Right(2),
}

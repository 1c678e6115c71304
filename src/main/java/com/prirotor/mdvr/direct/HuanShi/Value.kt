/*
 * Step direction, stored as +1 or -1 in value.
 */
package com.prirotor.mdvr.direct.HuanShi

enum class Value(val value : Int)
{
    Plus(1),
    Minus(-1)
}

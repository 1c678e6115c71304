/*
 * Names the four sides, each with a fixed integer code from 1 to 4 held in value.
 */
package com.prirotor.mdvr.direct.HuanShi

 enum class Direction(val value:Int) {
    Left(1),
    Right(2),
    Front(3),
    Back(4),
}

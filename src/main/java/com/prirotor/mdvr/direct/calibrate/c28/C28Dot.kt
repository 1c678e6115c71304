/*
 * Holds one mutable integer X, Y point, defaulting to 0, 0.
 */
package com.prirotor.mdvr.direct.calibrate.c28

class C28Dot(var X: Int = 0, var Y: Int = 0)

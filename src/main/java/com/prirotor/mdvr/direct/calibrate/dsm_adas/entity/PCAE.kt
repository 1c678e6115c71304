/*
 * Holds seven mutable integer fields, all zero by default, without Gson annotations.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas.entity

class PCAE {
    var FL = 0
    var LT = 0
    var RT = 0
    var W = 0
    var DN = 0
    var SM = 0
    var FM = 0
}

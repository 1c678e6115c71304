/*
 * Maps an integer module code to a display name through a fixed table in which each name's
 * position is its code. The table is built lazily on the first lookup, so the first entry's
 * localized text is read from the application's resources at that moment, not when the object
 * loads.
 */
package com.prirotor.mdvr.direct.entity

import com.prirotor.mdvr.direct.MyApp
import com.prirotor.mdvr.direct.R

object CommunicationModuleName {
    /**
     * Order matters: each name's array position is its code, so new names must be appended at the
     * end to keep existing codes stable.
     */
    private val communicationModuleNames by lazy {
        arrayOf(
            MyApp.newInstance().getString(R.string.unknown),    //0
            "U6300",            //1
            "C5300",            //2
            "U8300",            //3
            "U8300W",           //4
            "U8300C",           //5
            "MU709s-2",         //6
            "MU709s-6",         //7
            "ME909s-821",       //8
            "ME909s-120",       //9
            "MS43B",            //10
            "MC7354",           //11
            "EM350",            //12
            "ME3760",           //13
            "LE910",            //14
            "SLM630B",          //15
            "SIM7100C",         //16
            "SIM7100CE",        //17
            "EC20CEQD",         //18
            "EC20CEFD",         //19
            "WP7603",           //20
            "WP7607",           //21
            "WP7610",           //22
            "CLM920",           //23
            "SLM730",           //24
            "EC25",             //25
            "SLM790",           //26
            "L610",             //27
            "EC200",            //28
            "RM815",            //29
            "SIM7600CE",        //30
            "MC7455",           //31
            "RM500U",           //32
            "EM7411",           //33
            "EM9191",           //34
            "ME3630",           //35
            "HL7539",           //36
            "MC7421",           //37
            "MC7411",           //38
            "SLM320",           //39
            "N720V5",           //40
            "F03X",             //41
            "EC200D",           //42
            "SLM750",           //43
        )
    }

    /**
     * Codes at or past the end of the table fall back to entry 0, the localized unknown label.
     * With 44 entries, 25 returns entry 25, while 44 or 99 returns entry 0.
     */
    fun getCommunicationModelName(moduleNameIndex: Int): String? {
        return if (moduleNameIndex >= communicationModuleNames.size) communicationModuleNames[0] else communicationModuleNames[moduleNameIndex]
    }
}

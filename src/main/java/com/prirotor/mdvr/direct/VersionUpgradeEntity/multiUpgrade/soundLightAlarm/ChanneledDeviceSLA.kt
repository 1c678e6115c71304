/*
 * Sound-light-alarm entry that claims a result only when channel and devPosition are both not -1
 * and both match its own; sendCommand just returns 0.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.soundLightAlarm

import android.content.Context

import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.BaseMultiVersionEntity

class ChanneledDeviceSLA(context: Context): BaseMultiVersionEntity(context) {

    /**
     * While this stays -1, no result can match.
     */
    var devPosition = -1

    override fun checkIfHandleResult(channel: Int, devPosition: Int) = channel != -1 && channel == this.channel && devPosition != -1
            && devPosition == this.devPosition

    override fun sendCommand(): Int {
        return 0
    }

}

/*
 * Sound-light-alarm entry for one device position. It sends the same upgradeSoundLightAlarm
 * command as the host entry, but claims only channel -1 results whose devPosition equals its own.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.soundLightAlarm

import android.content.Context

import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.BaseMultiVersionEntity

class VeyesSLA(context: Context): BaseMultiVersionEntity(context) {

    /**
     * Defaults to 0, so an entry that is never assigned still matches results at position 0.
     */
    var devPosition: Int = 0

    override fun setVersion(version: String) {
        super.setVersion(version)
        viewBinding.textType.text = ""
        //不需要显示上次备注
    }

    override fun checkIfHandleResult(channel: Int, devPosition: Int): Boolean {
        return channel == -1 && devPosition != -1 && devPosition == this.devPosition
    }

    override fun sendCommand() = generalImpl.upgradeSoundLightAlarm()

}

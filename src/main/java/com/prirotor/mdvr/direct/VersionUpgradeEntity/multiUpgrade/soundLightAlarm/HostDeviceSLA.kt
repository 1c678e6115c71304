/*
 * Host sound-light-alarm upgrade entry. sendCommand hands off to
 * generalImpl.upgradeSoundLightAlarm, and it claims only results where channel and devPosition are
 * both -1.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.soundLightAlarm

import android.content.Context

import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.BaseMultiVersionEntity

class HostDeviceSLA(context: Context): BaseMultiVersionEntity(context) {

    override fun setVersion(version: String) {
        super.setVersion(version)
        // Runs after the base call, so it overrides whatever text setVersion left and the type
        // stays empty.
        viewBinding.textType.text = ""
    }

    override fun sendCommand() = generalImpl.upgradeSoundLightAlarm()

    override fun checkIfHandleResult(channel: Int, devPosition: Int): Boolean {
        return channel == -1 && devPosition == -1
    }

}

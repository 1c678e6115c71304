/*
 * Host-device RWatch upgrade entry. sendCommand hands off to generalImpl.upgradeRWatch, and it
 * claims only results whose channel is -1, whatever their devPosition.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.rwatch

import android.content.Context

import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.BaseMultiVersionEntity

/**
 * 主设备
 */
class HostDeviceRwatch(context: Context) : BaseMultiVersionEntity(context) {
    override fun setVersion(version: String) {
        super.setVersion(version)
        // Set after super.setVersion, so the type label stays empty.
        viewBinding.textType.text = ""
        //不需要显示上次备注
    }

    override fun sendCommand() = generalImpl.upgradeRWatch()

    override fun checkIfHandleResult(channelOfResult: Int, devPosition: Int): Boolean {
        return channelOfResult == -1
    }

}

/*
 * Per-channel RWatch entry that claims only results whose channel is not -1 and equals its own
 * channel; sendCommand issues nothing and returns 0.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.rwatch

import android.content.Context

import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.BaseMultiVersionEntity

class SlaveDeviceRwatch(context: Context): BaseMultiVersionEntity(context) {

    override fun checkIfHandleResult(channelOfResult: Int, devPosition: Int) = channelOfResult != -1 && channelOfResult == channel

    override fun sendCommand(): Int {
          return 0
    }
}

/*
 * Presents the built-in sound-light alarm units of a B3 device as a checkable list and upgrades
 * the selected ones in one batch request. doBusiness runs getAllDevVersion on the IO dispatcher,
 * which reads the device's version JSON, builds one ChanneledDeviceSLA per non-empty version slot
 * and adds their views to tabLayout. The OK button folds the checked items into a channel bitmask
 * plus per-channel position masks and sends them through upgradeB3MultiChanneledSla. Results
 * arrive in deviceMsgCallback and are passed to every list entry. Once no checked entry is still
 * upgrading, a delayed re-fetch updates version text in place because
 * isGetVersionAgainAfterUpgrade is set.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.soundLightAlarm

import android.content.Context
import android.view.View

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.seldetor.video.biz.BaseBiz
import com.seldetor.video.entity.MessageEvent
import com.socks.library.KLog
import com.symetia.ibase.base.BaseActivity
import com.symetia.netdevice.STNetDeviceCallback
import com.symetia.sdk2.ExceptionHandler
import com.symetia.sdk2.biz.GeneralImpl
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.VersionUpgradeEntity.DeviceVersionInfo
import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.BaseMultiVersionEntity
import com.prirotor.mdvr.direct.common.ErrorCode

import java.nio.charset.Charset
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_multi_sla_upgrade.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * 类介绍：B3 设备的内置声光报警器批量版本升级界面
 *  升级全部返回后，设备重启，需要重新获取版本列表并更新条目中的版本号
 */
class B3MultiSLAUpgradeActivity : BaseActivity(), CoroutineScope by MainScope() {

    /**
     * Set to true whenever the first version fetch clears and rebuilds the list.
     */
    var isDataFromGetAllVersionInterface = false
    /**
     * Selects the mode of getAllDevVersion: false builds a new list and views, true only copies
     * fresh version strings into existing entries; initViews resets it and the delayed
     * post-upgrade fetch sets it.
     */
    var isGetVersionAgainAfterUpgrade = false

    /**
     * 设备公共服务实例
     */
    private var generalImpl: GeneralImpl = GeneralImpl.getInstance()

    /**
     * 列表
     */
    private var list = ArrayList<BaseMultiVersionEntity>()

    /**
     * 升级回调
     */
    var deviceMsgCallback = STNetDeviceCallback { _, datas, arg2, arg3 ->
        datas ?: return@STNetDeviceCallback
        val length = datas.size
        val t = "utf-8";
        val charset = Charset.forName(t)
        // The whole byte array is decoded as UTF-8 text and then parsed as a JSON object.
        val json = String(datas, 0, length, charset)

        var err: Int
        try {
            val jsonObject = JSONObject(json)

            // Messages without KEY are ignored, and only UPEVENTSTATUS messages are handled below.
            if (!jsonObject.has("KEY")) {
                return@STNetDeviceCallback
            }

            if ("UPEVENTSTATUS" == jsonObject.getString("KEY")) {
                // If PARAM is missing this returns -1, but the getJSONObject call on the next line
                // then throws and lands in the catch at the end.
                err = getErrorCode(jsonObject)
                val paramObj = jsonObject.getJSONObject("PARAM")
                if (paramObj.has("DEVPOS")) { //需要解析返回状态
                    // Re-tokenizing the raw DEVPOS value shows whether the device sent a single
                    // number or an array of per-unit results.
                    val obj = JSONTokener(paramObj.get("DEVPOS").toString()).nextValue()
                    var devPos: Int
                    if (obj is Int) {
                        devPos = paramObj.getInt("DEVPOS")
                        // For example, DEVPOS 255 and DEVPOS 0 both become position 0, while
                        // DEVPOS 3 stays 3.
                        devPos = if (devPos == 255 || devPos == 0)                             //255 和 0 都按 0 号位置处理
                            0
                        else
                            devPos
                        // A single-number result carries no channel, so it is passed to every
                        // entry with channel -1, and setResult decides whether it applies.
                        for (device in list) {
                            device.setResult(-1, devPos, err)
                        }
                    } else if (obj is JSONArray) {
                        val dev = paramObj.getJSONArray("DEVPOS")
                        val devCount = dev.length()
                        var cl: Int
                        var ps: Int
                        var state: Int
                        var devtype: Int
                        // Each array element gives a CHL/POS/ERRORCODE triple, and each triple is
                        // offered to every entry in the list.
                        for (i in 0 until devCount) {
                            cl = dev.getJSONObject(i).getInt("CHL")
                            ps = dev.getJSONObject(i).getInt("POS")
                            state = dev.getJSONObject(i).getInt("ERRORCODE")
                            devtype = dev.getJSONObject(i).getInt("POS")
                            for (device in list) {
                                device.setResult(cl, ps, state)
                            }
                        }
                    }

                } else {
                    KLog.e("ai", "UPEVENTSTATUS no devpos")
                    // Without DEVPOS, both channel and position are -1 and only the error code is
                    // passed on.
                    for (device in list) {
                        device.setResult(-1, -1, err)
                    }
                }

                //全部升级返回后，延时 5 秒重新获取版本号
                if (getIsAllFinished()) {
                    // The delay runs on the main thread after 5000 ms; setting the flag first
                    // makes doBusiness update version text rather than rebuild the list.
                    tabLayout.postDelayed({
                        isGetVersionAgainAfterUpgrade = true
                        doBusiness(this@B3MultiSLAUpgradeActivity)
                    }, 5000)
                }

            }
        } catch (e: Exception) {
            // Any parse failure, such as a missing PARAM or ERRORCODE, is handled here, so the
            // callback does not throw back to its caller.
            ExceptionHandler.handle(e)
        }

    }

    override fun bindLayout(): Int {
        return R.layout.activity_multi_sla_upgrade
    }

    override fun initViews(vararg views: View) {
        // Registration is needed for the onItemCheck and onVeyesCheck subscribers to receive
        // events.
        registerEventBus()

        textView1.text = getString(R.string.sound_light_alarm_inside)
        // The box toggles as a group: if every entry is checked, all are unchecked; otherwise all
        // become checked. For example, with 2 of 3 checked, all 3 end up checked.
        checkbox.setOnClickListener {
            val isAllChecked = getIsAllChecked()
            for (device in list) {
                device.setChecked(!isAllChecked)
            }
            if (isAllChecked) {
                checkbox.setBackgroundResource(R.drawable.playback_checkbox_default)
            } else {
                checkbox.setBackgroundResource(R.drawable.playback_checkbox_selected)
            }
        }

        cancel_btn.setOnClickListener {
            finish()
        }
        ok_btn.setOnClickListener {
            showProgress()
            launch(Dispatchers.IO) {
                var needCancel = true
                for (de in list) {
                    if (de.isChecked()) {
                        needCancel = false
                        break
                    }
                }
                // If nothing is checked, the user sees a tip, the progress dialog closes and no
                // request is sent.
                if (needCancel) {
                    withContext(Dispatchers.Main) {
                        showToast(getString(R.string.select_device_tip))
                        dismissProgress()
                    }
                    return@launch
                }

                var channel = 0
                // There is one slot per channel 0..31, and each slot is a bitmask of device
                // positions. For example, checked items (31,0) and (31,2) give channel = 1 shl 31
                // and devPositions[31] = 0b101 = 5.
                val devPositions = IntArray(32)
                for (device in list) {
                    if (device.isChecked()) {
                        when (device) {
                            is ChanneledDeviceSLA -> {
                                channel = channel or (1 shl device.channel)
                                devPositions[device.channel] =
                                    devPositions[device.channel] or (1 shl device.devPosition)
                                // upgrade() is called on each checked item before the batch
                                // request is sent.
                                device.upgrade()
                            }
                        }
                    }
                }

                // A zero mask means no checked entry was a ChanneledDeviceSLA, so a parameter
                // error is reported and nothing is sent.
                if (channel == 0) {
                    showToast(getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.code)))
                    return@launch
                }

                // A single call sends every selected channel and position, and a non-zero return
                // means the whole request failed.
                val error = generalImpl.upgradeB3MultiChanneledSla(channel, devPositions)
                if (error != 0) {
                    //升级接口失败，则所有条目设置失败结果
                    for (device in list) {
                        when (device) {
                            is ChanneledDeviceSLA -> {
                                device.setResult(device.channel, device.devPosition, error)
                            }
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    // If checked entries are still upgrading, the dialog stays open until device
                    // events arrive; the re-fetch through doBusiness closes it.
                    if (getIsAllFinished()) {
                        dismissProgress()
                    }
                }

            }
        }
        isGetVersionAgainAfterUpgrade = false
        // Registering last means device messages are only routed here once the views and listeners
        // exist.
        BaseBiz.registerDevMsgCallback(deviceMsgCallback);
    }

    override fun doBusiness(context: Context) {
        showProgress()
        launch {
            // getAllDevVersion launches a child job on IO, and join makes the dialog close only
            // after that job has finished.
            getAllDevVersion().join()
            withContext(Dispatchers.Main) {
                dismissProgress()
            }
        }
    }

    /**
     * 更新当前设备条目的版本号
     */
    private fun updateItemVersionText(device: BaseMultiVersionEntity) {
        for (de in list) {
            // Entries are matched on runtime class first, then on channel, and also on devPosition
            // for VeyesSLA and ChanneledDeviceSLA; HostDeviceSLA matches on channel alone.
            if (de.javaClass.name == device.javaClass.name) {
                if (de is HostDeviceSLA && de.channel == device.channel) {
                    runOnUiThread {
                        de.setVersion(device.getVersion()!!)
                    }
                }

                if (de is VeyesSLA && device is VeyesSLA && de.channel == device.channel && de.devPosition == device.devPosition) {
                    runOnUiThread {
                        de.setVersion(device.getVersion()!!)
                    }

                }

                if (de is ChanneledDeviceSLA && device is ChanneledDeviceSLA && de.channel == device.channel && de.devPosition == device.devPosition) {
                    runOnUiThread {
                        de.setVersion(device.getVersion()!!)
                    }

                }
            }
        }
    }

    /**
     * 获取所有设备版本号，生成或更新列表
     */
    private fun getAllDevVersion() = this.launch(Dispatchers.IO) {
        //设备公共接口，获取所有设备的版本信息
        val json: String
        val ver: DeviceVersionInfo?
        var response = generalImpl.allDevVersionInfo
        // A non-zero error is shown as a toast, while a null response string ends the fetch
        // silently.
        if (response.error == 0) {
            json = response.responseStr ?: return@launch
        } else {
            withContext(Dispatchers.Main) {
                showToast(getString(ErrorCode.parseCode(response.error)))
            }
            return@launch
        }

        val jsonObject = try { JSONObject(json) } catch (e: JSONException) { ExceptionHandler.handle(e); return@launch }
        if (!jsonObject.has("VERS")) {
            return@launch
        }

        // VERS holds a JSON string that Gson parses separately into DeviceVersionInfo.
        val strPublish = jsonObject.getString("VERS")
        if (strPublish.isNullOrEmpty()) {
            return@launch
        }

        // A parse error is logged and a null result also stops the fetch, so the list stays as it
        // was.
        ver = try { Gson().fromJson(strPublish, DeviceVersionInfo::class.java) } catch (e: JsonParseException) { KLog.e("json", e.toString()); return@launch } ?: return@launch

        // Versions are keyed by channel, so a later entry with the same channel replaces an
        // earlier one.
        var versionList = HashMap<Int, DeviceVersionInfo>()

        if (null != ver.extraVersion) {
            val b3Sla = ver.extraVersion.b3SlaVersions
            if (!b3Sla.isNullOrEmpty()) {
                //主机的声光报警器条目使用 31 通道
                ver.channelOfDevice = 31
                // The host's entry is stored under key 31, so its items get channel 31 and use bit
                // 31 of the upgrade mask.
                versionList[ver.channelOfDevice] = ver
            }

        }

        var slaveDevices = ver.slaveDevicesVersions
        // Only slaves with extraVersion are kept; a null b3SlaVersions among them is skipped in
        // the loop below.
        slaveDevices?.forEach {
            if (it != null && it.extraVersion != null) {
                versionList[it.channelOfDevice] = it
            }
        }

        // The list is cleared only on a first fetch that found versions; a re-fetch keeps the
        // existing entries and their views.
        if (versionList.size > 0 && !isGetVersionAgainAfterUpgrade) {//第一次获取时重建列表
            list.clear()
            isDataFromGetAllVersionInterface = true
        }

        for (versionData in versionList.values) {


            val sla = versionData.extraVersion.b3SlaVersions ?: continue
            // The array index becomes devPosition and empty slots are skipped, so ["v1","","v2"]
            // produces positions 0 and 2.
            for (i in sla.indices) {
                if (sla[i].isNullOrEmpty()) {
                    continue
                }
                val currentItem = ChanneledDeviceSLA(this@B3MultiSLAUpgradeActivity)
                currentItem.setVersion(sla[i])
                currentItem.devPosition = i
                currentItem.channel = versionData.channelOfDevice
                currentItem.setSlaveDeviceType(versionData.deviceType)
                currentItem.setB3SlaveDevicePostion(currentItem.devPosition)
                // During a re-fetch the new item is used only to carry its version into the
                // matching existing entry.
                if (isGetVersionAgainAfterUpgrade) {
                    updateItemVersionText(currentItem)
                } else {
                    list.add(currentItem)
                }
            }
        }
        withContext(Dispatchers.Main) {
            //第一次进入页面时，生成列表界面
            if (!isGetVersionAgainAfterUpgrade) {
                // The views are rebuilt on the main thread, and only on a first fetch.
                tabLayout.removeAllViews()
                for (item in list) {
                    tabLayout.addView(item.getView())
                }
            }
        }

    }

    /**
     * 接受列表项的选择事件，刷新全选框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemCheck(messageEvent: MessageEvent.MultiUpgradeCheckedChange) {
        // Any change to an item's check state redraws the select-all box from the current list.
        if (!getIsAllChecked()) {
            checkbox.setBackgroundResource(R.drawable.playback_checkbox_default)
        } else {
            checkbox.setBackgroundResource(R.drawable.playback_checkbox_selected)
        }
    }

    /**
     * 接受项目 Head 的选择 Veyes 设备事件，传递给所以 Veyes 设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVeyesCheck(messageEvent: MessageEvent.MultiUpgradeVeyesDeviceChecked) {
        // The head's choice is copied only to VeyesSLA entries whose state differs from it.
        val bISChecked = messageEvent.isCheck
        for (device in list) {
            when (device) {
                is VeyesSLA -> {
                    if (device.isChecked() != bISChecked) {
                        device.setChecked(bISChecked)
                    }
                }
            }
        }
    }

    /**
     * This subscribes to slave-device check events but takes no action on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSalveCheck(messageEvent: MessageEvent.MultiUpgradeSlaveDeviceChecked) {
    }

    /**
     * 获取设备升级错误码
     */
    fun getErrorCode(jsonObject: JSONObject): Int {
        var err = -1
        if (!jsonObject.has("PARAM")) {
            return err
        }
        val paramObj = jsonObject.getJSONObject("PARAM")
        // A PARAM object without ERRORCODE throws here instead of returning -1.
        err = paramObj.getInt("ERRORCODE")
        return err
    }

    /**
     * 是否全部选中
     * @return Boolean
     */
    private fun getIsAllChecked(): Boolean {
        // An empty list counts as all checked.
        var ret = true
        for (device in list) {
            if (!device.isChecked()) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    /**
     * 判断返回是不是都回来了
     * @return Boolean
     */
    fun getIsAllFinished(): Boolean {
        // Returns true when no entry is both checked and upgrading, so unchecked entries and an
        // empty list never hold it back.
        var ret = true
        for (device in list) {
            if (device.isChecked() && device.isUpgrading) {
                ret = false
                break
            }
        }
        return ret
    }

    /**
     * 销毁注册信息
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
        BaseBiz.unRegisterDevMsgCallback(deviceMsgCallback);
        // Cancelling MainScope stops any version fetch still in flight after the callback and
        // EventBus are unregistered.
        cancel()
    }
}

/*
 * Lists the sound-and-light alarm units reported by the device SDK, lets the user check them,
 * starts their upgrade and refreshes their versions when the checked ones finish. doBusiness first
 * runs getDevVersion, which builds left and right VeyesSLA items or a single HostDeviceSLA from
 * queryVersionInfo. It then runs getAllDevVersion, which on first load replaces those items with
 * ChanneledDeviceSLA items when the all-device query returns any devices, and switches the OK
 * button to the channel/position mask upgrade. The shared list backs the item views in tabLayout,
 * the header check box and the progress handling. UPEVENTSTATUS results arrive through
 * deviceMsgCallback and are passed to every entry; once no checked entry is still upgrading,
 * doBusiness runs again after 15 s in update-in-place mode.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.soundLightAlarm

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.seldetor.video.biz.BaseBiz
import com.seldetor.video.entity.MessageEvent
import com.socks.library.KLog
import com.symetia.ibase.base.BaseActivity
import com.symetia.netdevice.STNetDeviceCallback
import com.symetia.netdevice.devtype.STNetDevMsgType
import com.symetia.sdk2.ExceptionHandler
import com.symetia.sdk2.biz.GeneralImpl
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.VersionUpgradeEntity.DeviceVersionInfo
import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.BaseMultiVersionEntity
import com.prirotor.mdvr.direct.common.ErrorCode

import kotlin.coroutines.CoroutineContext

import kotlinx.android.synthetic.main.activity_multi_sla_upgrade.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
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
 * 声光报警器多版本升级
 */
class MultiSLAUpgradeActivity : BaseActivity(), CoroutineScope {
    /**
     * Delegates to mainScope, so a bare launch or async in this activity runs on the main
     * dispatcher and is cancelled together with mainScope in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    //true 代表数据来自所有设备的情况
    var isDataFromGetAllVersionInterface: Boolean = false
    //true 代表是升级完以后再获取
    var isGetVersionAgainAfterUpgrade = false
    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so one failed child coroutine does
     * not cancel the others.
     */
    private val mainScope: CoroutineScope = MainScope()

    private var generalImpl = GeneralImpl.getInstance()
    //加入列表
    private var list = ArrayList<BaseMultiVersionEntity>()

    /**
     * Registered in initViews and unregistered in onDestroy. Every status event is applied to all
     * entries in list, and each entry's setResult receives the channel, position and code.
     */
    var deviceMsgCallback: STNetDeviceCallback = object : STNetDeviceCallback {
        override fun deviceMsgCallback(msgType: STNetDevMsgType?, datas: ByteArray?, offset: Int, count: Int) {
            if (datas == null) {
                return
            }
            // Decodes the whole array as UTF-8 and does not use offset or count; text that is not
            // JSON goes to the catch below.
            val s = String(datas, 0, datas.size, charset("utf-8"))

            try {
                val jsonObject = JSONObject(s)
                // Messages without KEY, and any KEY other than UPEVENTSTATUS, are ignored.
                if (!jsonObject.has("KEY")) {
                    return
                }
                when (jsonObject.getString("KEY")) {
                    "UPEVENTSTATUS" -> {
                        // Returns -1 when PARAM is missing. A PARAM without ERRORCODE throws, and
                        // the catch at the end handles it.
                        val errorCode = getErrorCode(jsonObject)

                        val param = jsonObject.getJSONObject("PARAM")
                        if (param.has("DEVPOS")) {
                            // Reads DEVPOS as a generic JSON value so the code can tell a single
                            // integer position from an array of per-channel results.
                            val devpos =
                                JSONTokener(param.get("DEVPOS").toString()).nextValue()
                            if (devpos is Int) {
                                var pos: Int = param.getInt("DEVPOS")
                                // The values 255 and 0 both become position 0, and the result is
                                // sent with channel -1.
                                if (pos == 255 || pos == 0) {
                                    //255 和 0 都按位置 0 处理
                                    pos = 0
                                }
                                for (device: BaseMultiVersionEntity in list) {
                                    device.setResult(-1, pos, errorCode)
                                }
                            } else if (devpos is JSONArray) {
                                val devposarray = param.getJSONArray("DEVPOS")
                                // Each array element carries its own CHL, POS and ERRORCODE, so
                                // one event can report different codes for several boards.
                                for (index in 0 until devposarray.length()) {
                                    val chl = devposarray.getJSONObject(index).getInt("CHL")
                                    val pos = devposarray.getJSONObject(index).getInt("POS")
                                    val errcode = devposarray.getJSONObject(index).getInt("ERRORCODE")
                                    val devPos = devposarray.getJSONObject(index).getInt("POS")

                                    for (device: BaseMultiVersionEntity in list) {
                                        device.setResult(chl, pos, errcode)
                                    }

                                }
                            }
                        } else {
                            // Without DEVPOS, both channel and position are passed as -1 with the
                            // top-level code.
                            KLog.e("ai", "UPEVENTSTATUS no devpos")
                            for (device: BaseMultiVersionEntity in list) {
                                device.setResult(-1, -1, errorCode)
                            }
                        }

                        // Checked after every event. When the last checked entry stops upgrading,
                        // the list is queried again 15000 ms later with
                        // isGetVersionAgainAfterUpgrade set, so existing items get their new
                        // versions instead of being rebuilt.
                        if (getIsAllFinished()) {
                            //全部结束后延时重新获取版本
                            tabLayout.postDelayed({
                                isGetVersionAgainAfterUpgrade = true
                                doBusiness(this@MultiSLAUpgradeActivity)
                            }, 15000)

                        }

                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                // Any parse or lookup failure, such as a missing PARAM inside the UPEVENTSTATUS
                // branch, ends up here. The event is then dropped.
                ExceptionHandler.handle(e)
            }
        }

    }

    override fun bindLayout(): Int {
        return R.layout.activity_multi_sla_upgrade
    }

    /**
     * Registers for EventBus item-check events, wires the three buttons, and registers the SDK
     * message callback.
     */
    override fun initViews(vararg views: View?) {
        registerEventBus()

        checkbox.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                // getIsAllChecked is true for an empty list. A click with no entries therefore
                // only sets the header back to its unchecked image.
                val isAllChecked = getIsAllChecked()
                for (device : BaseMultiVersionEntity in list) {
                    // Toggles all entries together: if every entry was checked they all become
                    // unchecked, otherwise they all become checked.
                    device.setChecked(!isAllChecked)
                }

                if (isAllChecked) {
                    checkbox.setBackgroundResource(R.drawable.playback_checkbox_default)
                } else {
                    checkbox.setBackgroundResource(R.drawable.playback_checkbox_selected)
                }

            }

        })
        cancel_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        ok_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The progress shown here is dismissed either at the end of this coroutine, or by
                // the doBusiness run that the callback schedules after all checked entries finish.
                showProgress()
                // Runs on the IO dispatcher because the upgrade calls may block. Every UI call
                // inside it switches back to Dispatchers.Main.
                launch(Dispatchers.IO) {
                    var isHaveSelected = false
                    for (device : BaseMultiVersionEntity in list) {
                        if (device.isChecked()) {
                            isHaveSelected = true
                        }
                    }
                    // With nothing checked, a toast is shown and no upgrade call is made.
                    if (!isHaveSelected) {
                        withContext(Dispatchers.Main) {
                            showToast(getString(R.string.select_device_tip))
                            dismissProgress()
                        }
                        return@launch
                    }
                    // This is the per-device path, used when the list was built by getDevVersion
                    // only.
                    if (!isDataFromGetAllVersionInterface) {
                        var index = 0
                        for (device : BaseMultiVersionEntity in list) {
                            // The ++index only runs for VeyesSLA entries, so the loop stops at the
                            // second one. With [left, right], index becomes 1 for left, whose
                            // upgrade runs, then 2 for right, which breaks first.
                            if (device is VeyesSLA && ++index > 1) {
                                break
                            }
                            device.upgrade()
                        }
                    } else {
                        //按通道掩码和每个通道内的位置掩码一并升级
                        var chlmask = 0
                        // Holds one bit mask of board positions per channel. The index is the
                        // channel, so channels must lie in 0..31.
                        var devicePostionArray = IntArray(32)

                        for (device: BaseMultiVersionEntity in list) {
                            if (device.isChecked() && device is ChanneledDeviceSLA) {     // 选中的带通道的多设备
                                // Example: checked items at channel 3 positions 0 and 1 give
                                // chlmask = 8 and devicePostionArray[3] = 3. The host item at
                                // channel 31 sets the sign bit of chlmask.
                                chlmask = chlmask or (1 shl device.channel)
                                devicePostionArray[device.channel] =
                                    devicePostionArray[device.channel] or (1 shl device.devPosition)
                                // Each checked item's own upgrade() runs before the single
                                // combined SDK call below.
                                device.upgrade()
                            }
                        }
                        if (chlmask == 0) {
                            // No checked channeled device was found; the toast and progress are
                            // handled on the main thread.
                            withContext(Dispatchers.Main) {
                                showToast(getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.code)))
                                dismissProgress()
                            }
                            return@launch
                        }
                        // A non-zero return value is treated as an error code.
                        var upgradeMultiChanneledSla = generalImpl.upgradeMultiChanneledSla(
                            chlmask,
                            devicePostionArray
                        )
                        if (upgradeMultiChanneledSla != 0) {
                            //升级接口调用失败，把错误码设置到所有带通道的设备上
                            for (device: BaseMultiVersionEntity in list) {
                                if (device is ChanneledDeviceSLA) {
                                    // Applies the code to every channeled entry, checked or not.
                                    device.setResult(device.channel, device.devPosition, upgradeMultiChanneledSla)
                                }
                            }
                        }
                    }


                    withContext(Dispatchers.Main) {
                        // If some checked entry is still upgrading, the progress stays up until
                        // the delayed re-query scheduled by deviceMsgCallback.
                        if (getIsAllFinished()) {
                            dismissProgress()
                        }
                    }

                }

            }

        })

        // Cleared here so that the next version load adds items to the list rather than updating
        // existing ones.
        isGetVersionAgainAfterUpgrade = false
        BaseBiz.registerDevMsgCallback(deviceMsgCallback)
    }

    /**
     * Also called from deviceMsgCallback after an upgrade round, with
     * isGetVersionAgainAfterUpgrade set to true.
     */
    override fun doBusiness(context: Context?) {
        showProgress()
        // Runs on the main dispatcher. The two queries run one after the other: the device-level
        // result is awaited before the all-device query starts.
        launch {
            var deferred = getDevVersion()
            var status = deferred.await()


            // Joined, so progress stays up until the all-device query, which can clear and
            // replace the list built by getDevVersion, has completed.
            getAllDevVersion().join()


            withContext(Dispatchers.Main) {
                dismissProgress()
            }
        }
    }

    /**
     * Finds entries of the same concrete class and copies the fresh version into them on the UI
     * thread. Host entries are matched by channel alone; Veyes and channeled entries need both
     * channel and devPosition to match.
     */
    private fun updateItemVersionText(device: BaseMultiVersionEntity) {
        for (i in list) {
            //设备的类型相同
            if (i.javaClass.name == device.javaClass.name) {

                if (i is HostDeviceSLA) {
                    //通道相同说明是同一个设备
                    if (i.channel == device.channel) {
                        // The !! throws if the queried item has no version. Callers only pass
                        // items whose version was just set from a non-empty string.
                        runOnUiThread { i.setVersion(device.getVersion()!!) }
                    }
                }

                if (i is VeyesSLA && device is VeyesSLA) {
                    if (i.channel == device.channel && i.devPosition==device.devPosition) {
                        runOnUiThread { i.setVersion(device.getVersion()!!) }
                    }
                }
                if (i is ChanneledDeviceSLA && device is ChanneledDeviceSLA) {
                    if (i.channel == device.channel && i.devPosition==device.devPosition) {
                        runOnUiThread { i.setVersion(device.getVersion()!!) }
                    }
                }
            }

        }
    }



    /**
     * Always completes with 0. A null versionInfo returns early, leaving both the list and
     * tabLayout untouched.
     */
    private fun getDevVersion(): Deferred<Int> = async(Dispatchers.IO) {
        //region  声光报警器类型
        val versionInfo = generalImpl.queryVersionInfo()

        if (versionInfo == null) {
            return@async 0
        }
        //声光机器总版本
        val ver = if (versionInfo.soundLightAlarm != null)  versionInfo.soundLightAlarm else ""
        //第一veyes 设备版本
        val veyesVersionLeft =
            if (versionInfo.leftSoundLightAlarm != null) versionInfo.leftSoundLightAlarm else ""
        //第二veyes 设备版本
        val veyesVersionRight =
            if (versionInfo.rightSoundLightAlarm != null) versionInfo.rightSoundLightAlarm else ""

        if (!TextUtils.isEmpty(veyesVersionLeft)) {
            //设备可用
            val veyesLeft = VeyesSLA(this@MultiSLAUpgradeActivity)
            veyesLeft.setVersion(veyesVersionLeft)
            // The left unit takes position 1 and the right unit position 2. updateItemVersionText
            // matches on these values during a re-query.
            veyesLeft.devPosition = 1
            if (isGetVersionAgainAfterUpgrade) {
                updateItemVersionText(veyesLeft)
            } else {
                list.add(veyesLeft)
            }
        }

        if (!TextUtils.isEmpty(veyesVersionRight)) {
            //设备可用
            val veyesRight = VeyesSLA(this@MultiSLAUpgradeActivity)
            veyesRight.setVersion(veyesVersionRight)
            veyesRight.devPosition = 2
            if (isGetVersionAgainAfterUpgrade) {
                updateItemVersionText(veyesRight)
            } else {
                list.add(veyesRight)
            }
        }

        //没有 veyes 设备时才使用主机的声光版本
        if (TextUtils.isEmpty(veyesVersionLeft) && TextUtils.isEmpty(veyesVersionRight)) {
            if (!TextUtils.isEmpty(ver)) {
                val veyesRight = HostDeviceSLA(this@MultiSLAUpgradeActivity)
                veyesRight.setVersion(ver)
                if (isGetVersionAgainAfterUpgrade) {
                    updateItemVersionText(veyesRight)
                } else {
                    list.add(veyesRight)
                }

            }
        }

        // On first load the item views are rebuilt from the list. On a re-query, versions were
        // already updated in place, so the views stay as they are.
        withContext(Dispatchers.Main) {
            if (!isGetVersionAgainAfterUpgrade) {
                tabLayout.removeAllViews()
                for (value in list) {
                    tabLayout.addView(value.getView())
                }
            }
        }

        0
    }



    //型号，通道，版本
    private fun getAllDevVersion(): Job = launch(Dispatchers.IO) {
        var response = generalImpl.allDevVersionInfo
        // A non-zero error is shown as a toast through ErrorCode.parseCode, and the list is left
        // as getDevVersion built it.
        if (response.error != 0) {
            withContext(Dispatchers.Main) {
                showToast(getString(ErrorCode.parseCode(response.error)))
            }
            return@launch
        } else {
            var responseStr = response.responseStr ?: return@launch

            // Invalid JSON, a missing or empty VERS, and a Gson failure or null result all end the
            // coroutine without changing the list.
            val jsonObject = try { JSONObject(responseStr) } catch (e: JSONException) { ExceptionHandler.handle(e); return@launch }
            if (!jsonObject.has("VERS")) {
                return@launch
            }

            val deviceVersionInfo =
                jsonObject.getString("VERS")

            if (deviceVersionInfo.isNullOrEmpty()) return@launch
            // 主机版本，包含节点设备的版本
            var hostVersionInfo =
                try { Gson().fromJson(deviceVersionInfo, DeviceVersionInfo::class.java) } catch (e: JsonParseException) { KLog.e("json", e.toString()); return@launch }
                    ?: return@launch

            //所有的设备
            var devices = HashMap<Int, DeviceVersionInfo>()
            //region   主机通道解析
            if (hostVersionInfo.extraVersion != null) {
                val slaVersion = hostVersionInfo.extraVersion
                // The host itself gets an entry, placed at channel 31, only when it reports at
                // least one dual SLA version.
                if (slaVersion?.dualSlaVersions != null && !slaVersion!!.dualSlaVersions.isNullOrEmpty()) {
                    //主机的声光设备放在通道 31
                    hostVersionInfo.channelOfDevice = 31
                    devices[hostVersionInfo.channelOfDevice] = hostVersionInfo
                }
            }
            //节点设备
            val listNext = hostVersionInfo.slaveDevicesVersions
            // Slaves without extraVersion are skipped. A slave whose channelOfDevice repeats an
            // earlier key replaces that entry in the map.
            listNext?.forEachIndexed { index, info ->
                if (info == null || info.extraVersion == null) {
                    return@forEachIndexed
                }
                devices[info.channelOfDevice] = info
            }
            // On first load, any parsed device discards the items from getDevVersion and makes the
            // OK button use the mask upgrade.
            if (devices.size > 0) {
                if (!isGetVersionAgainAfterUpgrade)  {
                    list.clear()
                    isDataFromGetAllVersionInterface = true
                }
            }

            // HashMap iteration order is not defined, so items are not guaranteed to be added in
            // channel order.
            for ((key, value) in devices) {
                val slaList = value.extraVersion.dualSlaVersions ?: continue
                // Each item's board position is its index in dualSlaVersions, empty entries
                // included. For example, ["v1", "", "v3"] produces positions 0 and 2.
                for ((key2, value2) in slaList.withIndex()) {
                    if (value2.isNullOrEmpty()) {
                        continue
                    }
                    val item = ChanneledDeviceSLA(this@MultiSLAUpgradeActivity)
                    item.setVersion(value2)
                    //板位置取列表中的下标
                    item.devPosition = key2

                    item.channel = value.channelOfDevice
                    item.setSlaveDeviceType(value.deviceType)
                    item.setSlaveDevicePostion(item.devPosition)

                    if (isGetVersionAgainAfterUpgrade) {
                        updateItemVersionText(item)
                    } else {
                        list.add(item)
                    }
                }
            }
            //endregion


            withContext(Dispatchers.Main) {
                if (!isGetVersionAgainAfterUpgrade) {
                    tabLayout.removeAllViews()
                    for (value in list) {
                        tabLayout.addView(value.getView())
                    }
                }
            }


        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemCheck(messageEvent: MessageEvent.MultiUpgradeCheckedChange) {
        // Keeps the header check box image in step after any single item's check state changes.
        if (!getIsAllChecked()) {
            checkbox.setBackgroundResource(R.drawable.playback_checkbox_default)
        } else {
            checkbox.setBackgroundResource(R.drawable.playback_checkbox_selected)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSalveCheck(messageEvent: MessageEvent.MultiUpgradeSlaveDeviceChecked) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVeyesCheck(messageEvent: MessageEvent.MultiUpgradeVeyesDeviceChecked) {
        // Applies the event's state to every VeyesSLA entry, so the Veyes units are always checked
        // or unchecked together.
        val checked = messageEvent.isCheck
        for (device: BaseMultiVersionEntity in list) {
            if (device is VeyesSLA) {
                if (device.isChecked() != checked) {
                    device.setChecked(checked)
                }
            }
        }

    }


    private fun getErrorCode(jsonObject: JSONObject): Int {
        if (!jsonObject.has("PARAM")) {
            return -1
        }
        val paramObj: JSONObject = jsonObject.getJSONObject("PARAM")
        val errorCode: Int = paramObj.getInt("ERRORCODE")
        return errorCode
    }

    /**
     * Returns true for an empty list, and stops at the first unchecked entry.
     */
    private fun getIsAllChecked(): Boolean {
        var isCheckAll = true
        for (device : BaseMultiVersionEntity in list) {
            if (!device.isChecked()) {
                isCheckAll = false
                break
            }
        }

        return isCheckAll
    }

    /**
     * 选中的设备是否都升级完成
     */
    private fun getIsAllFinished(): Boolean {
        // Only checked entries count. An empty list, or one with nothing checked, counts as
        // finished.
        for (device in list)  {
            if (device.isChecked() && device.isUpgrading) {
                return false
            }
        }
        return true
    }


    /**
     * Cancelling mainScope stops every coroutine started through this activity's coroutineContext,
     * including pending version queries and upgrade loops.
     */
    override fun onDestroy() {
        super.onDestroy()

        unRegisterEventBus()
        BaseBiz.unRegisterDevMsgCallback(deviceMsgCallback)
        mainScope.cancel()
    }
}

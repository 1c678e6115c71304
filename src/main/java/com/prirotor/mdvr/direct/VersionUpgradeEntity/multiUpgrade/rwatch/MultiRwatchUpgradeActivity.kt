/*
 * Shows rwatch units (the host and its slave devices) with their versions in a table, lets the
 * user select rows and start an upgrade, then tracks progress from device messages. doBusiness
 * fills the shared list and the table in two steps: getDevVersion first, then getAllDevVersion.
 * The OK button sends the upgrade for the selected rows, and deviceMsgCallback passes each
 * UPEVENTSTATUS result to every row. Once no checked row is still upgrading, versions are fetched
 * again after a delay. In that refresh, isGetVersionAgainAfterUpgrade is true, so existing rows
 * are updated instead of rebuilt.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.rwatch

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TableLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.seldetor.video.biz.BaseBiz
import com.seldetor.video.entity.MessageEvent
import com.socks.library.KLog
import com.symetia.common.STResponseData
import com.symetia.ibase.base.BaseActivity
import com.symetia.netdevice.STNetDeviceCallback
import com.symetia.netdevice.devtype.STNetDevMsgType
import com.symetia.sdk2.ExceptionHandler
import com.symetia.sdk2.biz.GeneralImpl
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.VersionUpgradeEntity.DeviceVersionInfo
import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.BaseMultiVersionEntity
import com.prirotor.mdvr.direct.common.ErrorCode
import com.prirotor.mdvr.direct.databinding.ActivityMultiSlaUpgradeBinding

import java.nio.charset.Charset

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
 * 多个rwatch设备统一升级的界面
 */
class MultiRwatchUpgradeActivity :BaseActivity(),CoroutineScope by MainScope() {
    private var viewBinding: ActivityMultiSlaUpgradeBinding? = null
    /**
     * One SDK instance serves the host version query, the all-device version query and the
     * combined upgrade call.
     */
    var generalImpl: GeneralImpl = GeneralImpl.getInstance()
    /**
     * One entity per table row, and table order follows list order. It is written by IO coroutines
     * and read by the device callback and main-thread handlers.
     */
    var list: ArrayList<BaseMultiVersionEntity> = ArrayList()


    //列表数据是否来自获取全部设备版本的接口
    var isDataFromGetAllVersionInterface = false
    //升级完成后是否重新获取版本
    var isGetVersionAgainAfterUpgrade = false
    override fun bindLayout(): Int {
        return R.layout.activity_multi_rwatch_upgrade
    }




    /**
     * Registers the event bus and the device message callback, and wires the three buttons.
     * onDestroy undoes both registrations.
     */
    override fun initViews(vararg args: View?) {
        registerEventBus()
        findViewById<TextView>(R.id.checkbox).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Select-all toggle: if every row is already checked it unchecks them all,
                // otherwise it checks them all. An empty list counts as all checked, so a click
                // shows the unchecked icon.
                val isAllChecked = getIsAllChecked()
                //改变所有item的checked状态
                for (multiSlaVersionEntity in list) {
                    multiSlaVersionEntity.setChecked(!isAllChecked)
                }
                if (isAllChecked) {
                    findViewById<TextView>(R.id.checkbox).setBackgroundResource(R.drawable.playback_checkbox_default)
                } else {
                    findViewById<TextView>(R.id.checkbox).setBackgroundResource(R.drawable.playback_checkbox_selected)
                }
            }
        })
        findViewById<Button>(R.id.cancel_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<Button>(R.id.ok_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The progress dialog is shown before the selection check. It is dismissed in the
                // no-selection branch, right after dispatch if getIsAllFinished is already true,
                // or by the delayed doBusiness after the final event.
                showProgress(resources.getString(R.string.upgradeing))
                // The upgrade calls run on the IO dispatcher, and UI work switches back to Main.
                launch (Dispatchers.IO){
                    var checked = false
                    list.forEach {
                        if(it.isChecked()){
                            //只要有一个被选中，就可以升级
                            checked = true
                            return@forEach
                        }
                    }

                    //用户没有选中待升级设备
                    if (!checked) {
                        withContext(Dispatchers.Main) {
                            //提示升级的先选中一个要升级的设备
                            showToast(getString(R.string.select_device_tip))
                            dismissProgress()
                        }
                        return@launch
                    }
                    //升级选中的设备
                    if (isDataFromGetAllVersionInterface) {
                        //新设备版本
                        var devPosList = 0
                        for (entity: BaseMultiVersionEntity in list) {
                            // Only checked SlaveDeviceRwatch rows add a bit, so a checked
                            // HostDeviceRwatch row is skipped on this path.
                            if (entity.isChecked() && entity is SlaveDeviceRwatch) {
                                // Each channel becomes one bit, e.g. channels 0 and 2 give 1 or 4
                                // = 5. The entry stored under channel 31 gives 1 shl 31, which is
                                // Int.MIN_VALUE.
                                val devicePos: Int =
                                    1 shl entity.channel
                                devPosList = devPosList or devicePos
                                entity.upgrade()
                            }
                        }

                        //判断ret，如果不为0表示调用升级接口失败，更新成默认版本升级失败值
                        val ret = generalImpl.upgradeRwatch(0, devPosList)
                        if (ret != 0) {
                            //调用升级接口失败，更新升级结果
                            for (entityItem: BaseMultiVersionEntity in list) {
                                // On a non-zero return, every row gets setResult with its own
                                // channel, pos -1 and the return code, so each selected row
                                // receives the failure.
                                entityItem.setResult(entityItem.channel, -1, ret)
                            }
                        }
                    } else {
                        //旧设备版本
                        for (entity: BaseMultiVersionEntity in list) {
                            // Every row's upgrade() is called here, whatever its checked state.
                            entity.upgrade()
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // getIsAllFinished only looks at checked rows that are upgrading. After
                        // the failure branch, the progress dialog can close at once if no row is
                        // left upgrading.
                        if (getIsAllFinished()) {
                            //判断是否升级完成，如果已完成，则关闭loading框
                            dismissProgress()
                        }
                    }
                }
            }
        })

        // Cleared so the first doBusiness appends rows instead of updating existing ones.
        isGetVersionAgainAfterUpgrade = false
        //注册消息回调
        BaseBiz.registerDevMsgCallback(deviceMsgCallback)
    }

    var deviceMsgCallback: STNetDeviceCallback = object : STNetDeviceCallback {
        override fun deviceMsgCallback(msgType: STNetDevMsgType, data: ByteArray?, channel: Int, status: Int) {

            if (data == null) {
                return
            }
            // The payload is decoded as UTF-8 JSON, and only messages whose KEY is UPEVENTSTATUS
            // are handled.
            val srcStr = String(data, 0, data.size, Charset.forName("utf-8"))
            KLog.e("json", "deviceMsgCallback is $srcStr")
            try {
                //解析升级主事件
                val json = JSONObject(srcStr)
                if(!json.has("KEY")){
                    return
                }
                if ("UPEVENTSTATUS" != json.getString("KEY")) {
                    return
                }
                // If PARAM is missing, this gives -1, but the next getJSONObject then throws
                // JSONException, so such an event updates no row.
                val errorCode = getErrorCode(json)
                //解析param
                val retObject = json.getJSONObject("PARAM")

                //解析devPos
                if (retObject.has("DEVPOS")) {
                    KLog.e("ai", "UPEVENTSTATUS has devpos")
                    // The DEVPOS text is re-parsed with JSONTokener to tell a single number from
                    // an array.
                    val anyDev: Any = JSONTokener(retObject.get("DEVPOS").toString()).nextValue()
                    // A scalar DEVPOS is sent to every row as setResult(-1, -1, top-level error
                    // code).
                    if (anyDev is Int) {
                        KLog.e("ai", "UPEVENTSTATUS  devpos is object")
                        for (entityItem: BaseMultiVersionEntity in list) {
                            entityItem.setResult(-1, -1, errorCode)
                        }
                    } else if (anyDev is JSONArray) {
                        // Each array element is sent to every row, which picks its own match. For
                        // example, {"CHL":2,"POS":0,"ERRORCODE":0} becomes setResult(2, 0, 0) on
                        // all rows.
                        val jsonArray: JSONArray = retObject.getJSONArray("DEVPOS")

                        //多个
                        val countOfUpgradeDevice = jsonArray.length()
                        for (i in 0 until countOfUpgradeDevice) {
                            val chl = jsonArray.getJSONObject(i).getInt("CHL") //机器下标
                            val pos = jsonArray.getJSONObject(i).getInt("POS") //mcu升级下标
                            val devErrCode = jsonArray.getJSONObject(i).getInt("ERRORCODE")  //devErrCode是当前的错误码
                            jsonArray.getJSONObject(i).getInt("POS")
                            for (entityItem: BaseMultiVersionEntity in list) {
                                entityItem.setResult(chl, pos, devErrCode)
                            }
                        }
                    }
                } else {
                    // Without DEVPOS, this behaves the same as the scalar case.
                    KLog.e("ai", "UPEVENTSTATUS no devpos")
                    for (entityItem: BaseMultiVersionEntity in list) {
                        entityItem.setResult(-1, -1, errorCode)
                    }
                }
                //所有设备升级都结束后，免去用户手动重新获取版本，再次获取新的版本
                val allFinished: Boolean = getIsAllFinished()
                KLog.e(
                    "ai",
                    "UPEVENTSTATUS allFinished =" + allFinished + ", isDataFromGetAllVersionInterface = " + isDataFromGetAllVersionInterface
                )
                if (allFinished) {
                    //再次获取新的版本
                    findViewById<TableLayout>(R.id.tabLayout).postDelayed({
                        isGetVersionAgainAfterUpgrade = true
                        doBusiness(this@MultiRwatchUpgradeActivity)
                    }, 15000)
                }
            } catch (e: JSONException) {
                ExceptionHandler.handle(e)
            }
        }
    }
    /**
     * The host query runs first, then the all-device query; the progress dialog closes when both
     * finish.
     */
    override fun doBusiness(mContext: Context) {
        showProgress()
        launch {
            // Awaiting makes sure the host row is added before getAllDevVersion, which may clear
            // the list on first load.
            getDevVersion().await()
            getAllDevVersion().join()
            withContext(Dispatchers.Main){
                dismissProgress()
            }
        }
    }


    /**
     * 更新列表中对应设备的版本显示
     */
    fun updateItemVersionText(device: BaseMultiVersionEntity) {
        for (multiSlaVersionEntity in list) {
            // Rows match when both the runtime class name and the channel are equal, and the new
            // version is set on the UI thread.
            if (multiSlaVersionEntity.javaClass.name == device.javaClass.name && multiSlaVersionEntity.channel == device.channel) {
                runOnUiThread {
                    multiSlaVersionEntity.setVersion(device.getVersion()!!)
                }
            }
        }
    }

    /**
     * 获取本机rwatch版本
     */
    fun getDevVersion(): Deferred<Int> = async(Dispatchers.IO){
        val info = generalImpl.queryVersionInfo()
        var rwatchVersion = ""
        if(info!=null && info.rwatch!=null){
            rwatchVersion=info.rwatch
        }
        if (!TextUtils.isEmpty(rwatchVersion)) {
            val host = HostDeviceRwatch(this@MultiRwatchUpgradeActivity)
            host.setVersion(rwatchVersion)
            // In refresh mode the existing host row is updated; on first load a new row is
            // appended.
            if (isGetVersionAgainAfterUpgrade) {
                updateItemVersionText(host)
            } else {
                list.add(host)
            }
        }

        withContext(Dispatchers.Main){
            // The table is rebuilt only on first load, because a refresh changes rows through
            // setVersion.
            if (!isGetVersionAgainAfterUpgrade) {
                //刷新列表
                findViewById<TableLayout>(R.id.tabLayout).removeAllViews()
                for (rmdEntity in list) {
                    findViewById<TableLayout>(R.id.tabLayout).addView(rmdEntity.getView())
                }
            }
        }

        return@async 0
    }


     fun getAllDevVersion(): Job = launch(Dispatchers.IO){
        //获取全部设备版本
         val response: STResponseData = generalImpl.allDevVersionInfo
         // A non-zero SDK error shows a toast and returns without touching the list.
         if(0!=response.error){
             withContext(Dispatchers.Main){
                 showToast(getString(ErrorCode.parseCode(response.error)))
             }
             return@launch
         }
         // A null response, invalid JSON or a missing VERS field ends the query silently.
         val str:String = response.responseStr ?: return@launch
         var jsonObject = try { JSONObject(str) } catch (e: JSONException) { ExceptionHandler.handle(e); return@launch }
         if(!jsonObject.has("VERS")){
             return@launch
         }
         //解析本机版本信息和从设备版本信息
         object :TypeToken<DeviceVersionInfo>(){}.type
         // VERS holds a JSON string that Gson maps to DeviceVersionInfo.
         val vers= jsonObject.getString("VERS")
         if(vers.isNullOrEmpty()){return@launch}
         val infoEntity:DeviceVersionInfo?=try { Gson().fromJson(vers, DeviceVersionInfo::class.java) } catch (e: JsonParseException) { KLog.e("json", e.toString()); return@launch }
         if(null == infoEntity){
             return@launch
         }

         // Keyed by channel, so a later entry with the same channel replaces an earlier one.
         // HashMap iteration order, and so row order, is unspecified.
         var mutableMap: MutableMap<Int, DeviceVersionInfo> = HashMap()

         if(null!=infoEntity.extraVersion){
             var extraVersionInfoEntity: DeviceVersionInfo.ExtraVersion = infoEntity.extraVersion
             if(!extraVersionInfoEntity.rwatchVersion.isNullOrEmpty()){
                 // The top-level entry is stored under channel 31, and a slave that reports
                 // channel 31 would replace it.
                 infoEntity.channelOfDevice = 31
                 mutableMap[infoEntity.channelOfDevice] = infoEntity
             }
         }
        if(null!=infoEntity.slaveDevicesVersions){
            for (deviceVersionInfo in infoEntity.slaveDevicesVersions) {
                if(null == deviceVersionInfo)continue
                if(null != deviceVersionInfo.extraVersion){
                    var extraVersionInfoEntity: DeviceVersionInfo.ExtraVersion = deviceVersionInfo.extraVersion
                    // Only slaves with a non-empty rwatch version become rows.
                    if(!extraVersionInfoEntity.rwatchVersion.isNullOrEmpty()){
                        mutableMap[deviceVersionInfo.channelOfDevice] = deviceVersionInfo
                    }
                }
            }
        }
         // On first load with data, the host row from getDevVersion is dropped and the combined
         // upgrade path is chosen. A refresh keeps the list.
         if(mutableMap.size>0 && !isGetVersionAgainAfterUpgrade){
             list.clear()
             //如果从此接口获取到了数据再升级，则不通知旧设备升级
             isDataFromGetAllVersionInterface = true
         }
         //保存单从设备的版本
         for (mutableEntry in mutableMap) {
             val deviceVersionInfo: DeviceVersionInfo = mutableEntry.value
             val itemExtraVersionInfoEntity: DeviceVersionInfo.ExtraVersion = deviceVersionInfo.extraVersion
             if(itemExtraVersionInfoEntity.rwatchVersion.isNullOrEmpty()){
                 continue
             }
             //rwatch
             val rwatch = SlaveDeviceRwatch(this@MultiRwatchUpgradeActivity)
             rwatch.setVersion(itemExtraVersionInfoEntity.rwatchVersion)
             rwatch.channel = deviceVersionInfo.channelOfDevice
             rwatch.setSlaveDeviceType(deviceVersionInfo.deviceType)
             // A refreshed entry with no matching row is not added.
             if (isGetVersionAgainAfterUpgrade) {
                 //刷新
                 updateItemVersionText(rwatch)
             } else {
                 list.add(rwatch)
             }
         }
         // Unlike getDevVersion, this rebuilds the table in both modes.
         withContext(Dispatchers.Main){
             findViewById<TableLayout>(R.id.tabLayout).removeAllViews()
             for (rmdEntity in list) {
                 findViewById<TableLayout>(R.id.tabLayout).addView(rmdEntity.getView())
             }
         }
     }






    /**
     * 当checkbox被依次选中之后再全部取消不会第一时间set checkbox状态
     *
     * @param isChecked
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemCheck(isChecked: MessageEvent.MultiUpgradeCheckedChange) {
        // Runs on the main thread after any item's check change, so the select-all icon matches
        // the current row states.
        if (!getIsAllChecked()) {
            findViewById<TextView>(R.id.checkbox).setBackgroundResource(R.drawable.playback_checkbox_default)
        } else {
            findViewById<TextView>(R.id.checkbox).setBackgroundResource(R.drawable.playback_checkbox_selected)
        }
    }

    /**
     * Returns -1 without PARAM, and throws JSONException if PARAM lacks ERRORCODE.
     */
    fun getErrorCode(jo: JSONObject): Int {
        if (!jo.has("PARAM")) {
            return -1
        }
        val param: JSONObject = jo.getJSONObject("PARAM")
        return param.getInt("ERRORCODE")
    }

    /**
     * Returns true for an empty list.
     */
    private fun getIsAllChecked(): Boolean {
            for (rmdEntity in list) {
                if (!rmdEntity.isChecked()) return false
            }
            return true
        }

    /**
     * True when no checked row is still upgrading, which includes an empty list or no selection.
     */
    fun getIsAllFinished(): Boolean {
            for (rmdVersionEntity in list) {
                if ((rmdVersionEntity.isChecked()) && rmdVersionEntity.isUpgrading) {
                    return false
                }
            }
            return true
        }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
        BaseBiz.unRegisterDevMsgCallback(deviceMsgCallback)
        // Cancelling the MainScope stops any running version query or upgrade coroutine.
        cancel()
    }




}

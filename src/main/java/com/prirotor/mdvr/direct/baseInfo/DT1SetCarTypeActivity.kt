/*
 * Lets the user pick a car brand and model from a list, then asks the device to apply the matching
 * OBD car-type file and shows the outcome. doBusiness loads the list from getDT1OBDFileList on the
 * IO dispatcher and groups it by firstType into carTypeMap. It then builds a two-level picker
 * whose selection is stored in selectCarTypeEntity. Confirming the dialog runs setFileId, which
 * starts the update, keeps the returned SSRC in currentTaskSsrc and shows a timed percentage
 * followed by a 300-second timeout. deviceMsgCallback, registered in initViews and unregistered in
 * onDestroy, ends the wait when an UPEVENTSTATUS message carries the same SSRC.
 */
package com.prirotor.mdvr.direct.baseInfo

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.seldetor.video.biz.BaseBiz
import com.seldetor.video.entity.MessageEvent
import com.socks.library.KLog
import com.symetia.ibase.base.BaseActivity
import com.symetia.netdevice.STNetDeviceCallback
import com.symetia.netdevice.devtype.STNetDevMsgType
import com.symetia.sdk2.ExceptionHandler
import com.symetia.sdk2.biz.GeneralImpl
import com.prirotor.mdvr.direct.MyApp
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.common.ErrorCode
import com.prirotor.mdvr.direct.entity.DT1CarTypeEntity
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog
import com.prirotor.mdvr.direct.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Delegating to MainScope makes launch default to the main thread, and lets onDestroy cancel every
 * coroutine started here with one cancel() call.
 */
class DT1SetCarTypeActivity : BaseActivity(), CoroutineScope by MainScope() {

    private lateinit var pickerView: OptionsPickerView<String>
    @Suppress("MemberVisibilityCanBePrivate")
    var selectCarTypeEntity: DT1CarTypeEntity? = null
    var setFieldIdJob: Job? = null
    var timeOutDisposable: Disposable? = null
    private var generalImpl: GeneralImpl = GeneralImpl.getInstance()
    @Suppress("MemberVisibilityCanBePrivate")
    var carTypeMap = LinkedHashMap<String, MutableList<DT1CarTypeEntity>>()
    var currentTaskSsrc = 0
    var progressValue = 0
    var isGetVersionAgainAfterUpgrade = false
    private val TIMEOUTSECONDS = 300L // 超时时间


    override fun initViews(vararg views: View?) {
        registerEventBus()
        findViewById<Button>(R.id.back_btn).setOnClickListener { finish() }
        findViewById<Button>(R.id.ok_btn).setOnClickListener {
            val dialog = FragmentCommonDialog()
            dialog.setTitle(getString(R.string.set_car_model))
            dialog.setContent(getString(R.string.set_car_tip))
            dialog.setOnOKListener {
                setFileId()
            }
            dialog.setOnCancelListener { }
            dialog.show(supportFragmentManager, "tips")
        }
        findViewById<LinearLayout>(R.id.choose_brand_file_layout).setOnClickListener {
            // The picker only exists after loadCarTypeMap succeeds, so before that, or after a
            // parse failure, tapping the layout does nothing.
            if (::pickerView.isInitialized) pickerView.show()
        }
        isGetVersionAgainAfterUpgrade = false
        BaseBiz.registerDevMsgCallback(deviceMsgCallback)
    }

    override fun bindLayout(): Int {
        return R.layout.activity_set_dt1_car_type_file
    }

    override fun doBusiness(mContext: Context?) {
        showProgress()
        loadCarTypeMap()
    }

    private fun initPickerView() {
        // Column one lists the brand keys; column two is built in the same entry order, so
        // options2Items[i] belongs to options1Items[i].
        val options1Items = carTypeMap.keys.toList()
        val options2Items = mutableListOf<List<String>>()

        carTypeMap.entries.forEach { entry ->
            val key = entry.key
            val value = entry.value
            val twoLevelItemList = mutableListOf<String>()
            value.forEach { twoLevelItemList.add(it.secondType) }
            options2Items.add(twoLevelItemList)
        }

        pickerView = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, options2, _, _ ->
                //返回的分别是三个级别的选中位置
                val tx1 = options1Items[options1]
                val tx2 = options2Items[options1][options2]
                // A "-" second level is the placeholder for an empty model name, so only the brand
                // is shown.
                if (tx2 == "-") {
                    findViewById<TextView>(R.id.choose_brand_file).text = tx1
                } else {
                    // 二级选项不仅仅只有-
                    findViewById<TextView>(R.id.choose_brand_file).text = tx1 + "-" + tx2
                }

                val one = carTypeMap[options1Items[options1]]
                // options2 indexes the same entity list whose secondType values filled the second
                // column, so it selects the chosen entity directly.
                selectCarTypeEntity = one?.get(options2)

            })
            .addOnCancelClickListener { pickerView.dismiss() }
            .setTitleText(getString(R.string.obd_upgrade_brands) + "-" + getString(R.string.car_model_name))
            .setBgColor(ContextCompat.getColor(this, R.color.dialog_bg))
            .setTitleColor(Color.WHITE)
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.ok))
            .setTitleBgColor(ContextCompat.getColor(this, R.color.dialog_bg))
            .setTextColorOut(Color.WHITE)
            .setDividerColor(ContextCompat.getColor(this, R.color.light_blue))
            .setTextColorCenter(Color.WHITE)
            .setTextColorOut(Color.GRAY)
            .build()
        pickerView.setPicker(options1Items, options2Items as MutableList<MutableList<String>>?)
        pickerView.show()

    }

    private fun loadCarTypeMap(): Job {
        return launch(Dispatchers.IO) {
            try {
            // Runs on the IO dispatcher because the list call may block; UI work below switches
            // back to Main with withContext.
            val jsonObject = JSONObject(generalImpl.getDT1OBDFileList())
            withContext(Dispatchers.Main) {
                dismissProgress()
            }
            if (jsonObject.has("RESPONSE")) {
                val response = jsonObject.getJSONObject("RESPONSE")
                val errorCode = response.getInt("ERRORCODE")
                // A non-zero ERRORCODE only shows a toast; parsing still goes on if MODELDATA is
                // present.
                if (errorCode != 0){
                    withContext(Dispatchers.Main){
                        ToastUtils.getInstance().showToast(baseContext, getString(ErrorCode.parseCode(errorCode)))
                    }
                }

                // A missing MODELDATAERROR counts as 0 (no error); a value of 1 aborts before any
                // picker is built.
                val modelDataError = if (response.has("MODELDATAERROR")) response.getInt("MODELDATAERROR") else 0
                if (modelDataError == 1) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.getInstance().showToast(baseContext, getString(R.string.server_connect_error))
                    }
                    return@launch
                }
                if (!response.has("MODELDATA")) {
                    return@launch
                }

                val jsonArray = response.getJSONArray("MODELDATA")

                val type = object : TypeToken<ArrayList<DT1CarTypeEntity>>() {}.type
                // Only fields marked with @Expose in DT1CarTypeEntity are filled from the JSON.
                val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                val arrayList: ArrayList<DT1CarTypeEntity> = gson.fromJson(jsonArray.toString(), type)

                arrayList.forEach {
                    val key = it.firstType
                    val list = carTypeMap[key]
                    // Empty names become "-" so the picker shows visible text and initPickerView
                    // can spot a model without a name.
                    if (it.firstType == "") {
                        it.firstType = "-"
                    }

                    if (it.secondType == "") {
                        it.secondType = "-"
                    }
                    if (list == null) {
                        val mutableList = mutableListOf(it)
                        carTypeMap[key] = mutableList
                    } else {
                        list.add(it)
                    }
                }
                withContext(Dispatchers.Main) {
                    dismissProgress()
                    initPickerView()
                }
            }
            } catch (e: JSONException) {
                ExceptionHandler.handle(e)
                // On malformed JSON the spinner is hidden and no picker is built.
                withContext(Dispatchers.Main) { dismissProgress() }
            }
        }
    }

    private fun setFileId() {
        if (selectCarTypeEntity == null) {
            return
        }

        // A missing fileId becomes 0, and 0 is treated as "no file chosen".
        val fileId = selectCarTypeEntity?.fileId ?: 0
        if ( fileId == 0) {
            ToastUtils.getInstance().showToast(this, getString(R.string.select_car))
            return
        }
        showProgress()
        setFieldIdJob = launch(Dispatchers.IO) {
            // One-element out-array; on success the library writes the task SSRC into index 0.
            val ssrcArray = IntArray(1)
            val commonResult = generalImpl.updateDT1OBDCarTypeFlieWithId(fileId, ssrcArray)
            if (commonResult != 0) {
                withContext(Dispatchers.Main) {
                    showResult(commonResult)
                    dismissProgress()
                }
            } else {
                // The SSRC is kept so deviceMsgCallback ignores status events for other tasks.
                currentTaskSsrc = ssrcArray[0]
                progressValue = 0
                withContext(Dispatchers.Main) {
                    findViewById<TextView>(R.id.text_upgrade_result).setTextColor(Color.GREEN)
                    // The percentage is driven by time, not by device reports. It waits 1.8 s per
                    // step while progressValue is not 99, which is 98 waits, about 176 s. At 99,
                    // timeoutCount cancels this job, so the next pass shows 99% and its delay
                    // throws a cancellation.
                    for (i in 0..99) {
                        findViewById<TextView>(R.id.text_upgrade_result).text = "$progressValue%"
                        progressValue++
                        if (progressValue != 99) {
                            delay(1800)
                        } else {
                            timeoutCount()
                        }

                    }
                }
            }

        }

    }

    private fun showResult(errorCode: Int) {
        // Maps the code to a string resource through ErrorCode; only TASK_COMPLETE is shown green,
        // and every other code is shown red.
        findViewById<TextView>(R.id.text_upgrade_result).text = MyApp.newInstance().getString(ErrorCode.parseCode(errorCode))
        if (errorCode == ErrorCode.TASK_COMPLETE.code) {
            findViewById<TextView>(R.id.text_upgrade_result).setTextColor(Color.GREEN)
        } else {
            findViewById<TextView>(R.id.text_upgrade_result).setTextColor(Color.RED)
        }
    }

    private fun timeoutCount() {
        setFieldIdJob?.cancel()
        // intervalRange emits 0 to 299 once per second starting right away, so the overtime result
        // appears when tick 299 arrives, about 299 s later. A matching device event disposes it
        // before then.
        timeOutDisposable = Observable.intervalRange(0, TIMEOUTSECONDS, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                if (it >= TIMEOUTSECONDS - 1) {
                    dismissProgress()
                    showResult(ErrorCode.OPERATE_OVERTIME.code)
                }
            })
    }

    private fun stopTimeoutCount() {
        // The subscription exists only after timeoutCount has run, so a null or already-disposed
        // value is skipped.
        if (timeOutDisposable != null && !timeOutDisposable!!.isDisposed) {
            timeOutDisposable?.dispose()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemCheck(messageEvent: MessageEvent.DT1CarTypeFileCheckEvent) {
    }


    /**
     * Returns -1 when there is no PARAM object, so callers get an error value rather than an
     * exception.
     */
    private fun getErrorCode(jsonObject: JSONObject): Int {
        if (jsonObject.has("PARAM")) {
            val param = jsonObject.getJSONObject("PARAM")
            return param.getInt("ERRORCODE")
        }
        return -1
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
        BaseBiz.unRegisterDevMsgCallback(deviceMsgCallback)
        // Cancels the MainScope, stopping a running list load or progress job so neither touches
        // views after destroy.
        cancel()
    }


    var deviceMsgCallback = object : STNetDeviceCallback {
        override fun deviceMsgCallback(msgType: STNetDevMsgType?, datas: ByteArray?, offset: Int, count: Int) {
            if (datas == null) {
                return
            }

            // The whole array is decoded as UTF-8; offset and count are not used.
            val json = String(datas, 0, datas.size, charset("utf-8"))
            KLog.e("json", "deviceMsgCallback is $json")
            try {
                val jsonObject = JSONObject(json)
                if (!jsonObject.has("KEY")) {
                    return
                }

                if ("UPEVENTSTATUS" == jsonObject.getString("KEY")) {
                    // If PARAM is absent, errorCode is -1, and the next line throws a
                    // JSONException that the catch below handles.
                    val errorCode = getErrorCode(jsonObject)
                    val params = jsonObject.getJSONObject("PARAM")
                    if (params.has("SSRC")) {
                        val ssrc = params.getInt("SSRC")
                        if (ssrc != currentTaskSsrc) {
                            return
                        }
                        // The callback may arrive off the main thread, so all view updates are
                        // posted to the UI thread. They stop both the percentage job and the
                        // timeout before showing the device's result.
                        runOnUiThread {
                            setFieldIdJob?.cancel()
                            stopTimeoutCount()
                            dismissProgress()
                            showResult(errorCode)
                        }
                    }
                }
            } catch (e: JSONException) {
                ExceptionHandler.handle(e)
            }


        }

    }


}

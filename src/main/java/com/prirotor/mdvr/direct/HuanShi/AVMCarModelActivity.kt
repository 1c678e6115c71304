/*
 * Lets the user view and choose the vehicle model used by the surround-view device. On start the
 * activity registers itself for device messages, fills a model-to-image map, shows progress and
 * asks the view model for the model list. Replies come back as UTF-8 JSON in deviceMsgCallback,
 * and every UI change they cause is posted with runOnUiThread. A TYPE 0 reply rebuilds the radio
 * list and checks the current model, while a TYPE 1 reply reports whether a set request worked.
 * The Set button sends the checked model through the view model, and onDestroy unregisters the
 * callback.
 */
package com.prirotor.mdvr.direct.HuanShi

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import com.seldetor.video.biz.BaseBiz
import com.symetia.netdevice.STNetDeviceCallback
import com.symetia.netdevice.devtype.STNetDevMsgType
import com.prirotor.mdvr.direct.AVMViewModel
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity

import java.nio.charset.Charset

import kotlinx.android.synthetic.main.activity_avm_car_model.*

import org.json.JSONException
import org.json.JSONObject

class AVMCarModelActivity : AIbaseActivity(), STNetDeviceCallback {
    private val TAG :String = AVMCarModelActivity::class.java.simpleName
    private lateinit var mCarModelMap: HashMap<String,Int>
    /**
     * Position of CURMODEL in the last received list; it is used as a radio id because ids equal
     * list indexes. If a list lacks CURMODEL, the value from an earlier reply (or 0) is kept.
     */
    private var mCarModelIndex :Int = 0

    /**
     * Created on the first getCarModel or setCarModel call and scoped to this activity.
     */
    private val avmViewModel : AVMViewModel by lazy {
        ViewModelProviders.of(this).get(AVMViewModel::class.java)
    }

    /**
     * 初始化控件
     * @param views
     */
    override fun initViews(vararg views: View?) {

        btn_back.setOnClickListener {
            finish()
        }

        btn_exit.setOnClickListener {
            toHome(this)
        }

        btn_set.setOnClickListener {
            // Divider views fail the RadioButton check and are skipped, and the tag holds the raw
            // model key rather than the shown title.
            for(i in 0 until rg_models.childCount){
                val tempView = rg_models.getChildAt(i)
                if(tempView is RadioButton && tempView.isChecked){
                    setCarModel(tempView.tag.toString())
                }
            }

        }

    }
    /**
     * 添加事件
     * @param context
     */
    override fun doBusiness(context: Context?) {
        // register callback
        BaseBiz.registerDevMsgCallback(this)
        // The map is filled before the list is requested so that the check listener can look up
        // images once a reply arrives.
        initCarModelSrc()
        getCarModel()
    }

    /**
     * 资源初始化
     */
    private fun initCarModelSrc(){
        mCarModelMap = HashMap()
        mCarModelMap["bus"] = R.drawable.car_model_bus
        mCarModelMap["dump_truck"] = R.drawable.car_model_dump_truck
        mCarModelMap["sanitation_truck"] = R.drawable.car_model_sanitation_truck
        mCarModelMap["school_bus"] = R.drawable.car_model_school_bus
        mCarModelMap["taxi"] = R.drawable.car_model_taxi
        mCarModelMap["truck"] = R.drawable.car_model_truck
        mCarModelMap["truck_mixer"] = R.drawable.car_model_truck_mixer

    }

    private fun getTitle(model : String) : String{
        // Matching ignores case and unknown keys come back as given, so "TAXI" gets the taxi
        // string and "van" stays "van".
        return when(model.lowercase()){
            "bus" ->{
                resources.getString(R.string.car_model_bus)
            }
            "truck"->{
                resources.getString(R.string.car_model_truck)
            }
            "school_bus"->{
                resources.getString(R.string.car_model_school_bus)
            }
            "dump_truck"->{
                resources.getString(R.string.car_model_dump_truck)
            }
            "sanitation_truck"->{
                resources.getString(R.string.car_model_sanitation_truck)
            }
            "taxi"->{
                resources.getString(R.string.car_model_taxi)
            }
            "truck_mixer"->{
                resources.getString(R.string.car_model_truck_mixer)
            }
            else -> {
                model
            }
        }
    }

    private fun initListView(listModel : List<String>){
        // Clearing both the check and the children lets a repeated TYPE 0 reply rebuild the list
        // from scratch.
        rg_models.clearCheck()
        rg_models.removeAllViews()

        listModel.forEachIndexed{
            index,element ->
            val radioButton = LayoutInflater.from(this@AVMCarModelActivity)
                .inflate(R.layout.item_radiobutton, rg_models, false) as RadioButton

            // Using the index as the id is what lets check(mCarModelIndex) select the current
            // model; for LIST ["bus","taxi"] with CURMODEL "taxi", the index is 1 and the second
            // button is checked.
            radioButton.id = index
            radioButton.text = getTitle(element)
            radioButton.tag = element

            val divideView = View(this@AVMCarModelActivity)
            // This is a 2-pixel divider after each button, so n models give 2n children before the
            // trailing one is removed, leaving 2n-1.
            divideView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 2)
            divideView.setBackgroundResource(R.drawable.profile_left_divide_default)
            rg_models.addView(radioButton)
            rg_models.addView(divideView)
        }

        // drop the trailing divider
        if(rg_models.childCount > 0){
            rg_models.removeViewAt(rg_models.childCount - 1)
        }

        // The listener is attached before the check call below so that the initial selection also
        // shows its image, and a key missing from the map leaves the image unchanged.
        rg_models.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            if(radioButton != null && radioButton.isChecked){
                mCarModelMap[radioButton.tag.toString().lowercase()]?.apply {
                    img_model.setImageResource(this)
                }
            }
        }

        rg_models.check(mCarModelIndex)
    }
    /**
     * 布局实例
     * @return
     */
    override fun bindLayout(): Int = R.layout.activity_avm_car_model


    private fun getCarModel(){
        // The progress shown here is dismissed by the first VEHMODEL reply of any type.
        showProgress()
        avmViewModel.getCarModelList()
    }

    private fun setCarModel(model : String){
        showProgress()
        avmViewModel.setCarModel(model)
    }


    /**
     * Null data, other KEY values, a missing PARAM or VEHMODEL, and malformed JSON are all dropped
     * without feedback.
     */
    override fun deviceMsgCallback(msgType: STNetDevMsgType?, datas: ByteArray?, extra1: Int, extra2: Int) {

        if(null == datas){
            return
        }

        val string = String(datas, 0, datas.size, charset("utf-8"))
        try {
            val jsonObject = JSONObject(string)
            val key = jsonObject.optString("KEY")
            if(key == "UPEVENTSTATUS"){
                val paramObject = jsonObject.optJSONObject("PARAM")
                paramObject?.let {
                    val carModelObject = paramObject.optJSONObject("VEHMODEL")
                    carModelObject?.let {
                        // Progress ends for every VEHMODEL reply, whatever its TYPE.
                        runOnUiThread{
                            dismissProgress()
                        }
                        // optInt yields 0 when TYPE is absent, so such a reply is handled as a
                        // list reply.
                        val type = carModelObject.optInt("TYPE")
                        if(type == 0){
                            val curModel = carModelObject.optString("CURMODEL")
                            val listModel = carModelObject.optJSONArray("LIST")
                            listModel?.let {
                                val listCarModel = ArrayList<String>()
                                for(i in 0.until(listModel.length())){
                                    val model = listModel.optString(i)
                                    listCarModel.add(model)
                                    // If CURMODEL appears more than once, the last match wins.
                                    if(curModel == model){
                                        mCarModelIndex = i
                                    }
                                }

                                // The list is collected on the callback thread, and only the view
                                // rebuild runs on the UI thread.
                                runOnUiThread{
                                    initListView(listCarModel)
                                }
                            }
                        } else if(type == 1){
                            // STATUS 0 means success, and a missing STATUS also reads as 0.
                            val status = carModelObject.optInt("STATUS")

                            runOnUiThread{
                                dismissProgress()
                                if(status == 0){
                                    showToast(getString(R.string.setting_serverparam_prompt_success))
                                }else{
                                    showToast(getString(R.string.setting_serverparam_prompt_fail))
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops device messages from reaching this activity after it is
        // destroyed.
        BaseBiz.unRegisterDevMsgCallback(this)
    }
}

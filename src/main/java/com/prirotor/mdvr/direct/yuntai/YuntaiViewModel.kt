/*
 * Controls a PTZ camera through the shared GeneralImpl instance and reports which PTZ channels are
 * enabled. getChannelEnable sends a GET config query, turns the returned PTZP list into a bit mask
 * and posts it to livedata_getChannelEnableBits. Each control method launches a coroutine that
 * calls yuntaiControlWidthPresetPosition with a command, the current channel, a speed and a last
 * value, which is the preset position for preset commands. Set channel and speedBase before
 * calling: both are read when the coroutine runs, not when the method is called.
 */
package com.prirotor.mdvr.direct.yuntai

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.netdevice.devtype.YuntaiCommand
import com.symetia.sdk2.ExceptionHandler
import com.symetia.sdk2.biz.GeneralImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.Executors

class YuntaiViewModel(application: Application) : AndroidViewModel(application),CoroutineScope by MainScope(){
    val generalImpl = GeneralImpl.getInstance()
    /**
     * Bit i is set when PTZP entry i has enable == 1. A value of 0 means no entry is enabled or
     * the query failed.
     */
    val livedata_getChannelEnableBits = MutableLiveData<Int>()

    /**
     * Read inside each coroutine, so changing it before a queued move command runs changes the
     * channel that command uses.
     */
    var channel = 0

    /**
     * The speed getter multiplies this by 6, so the default 3 gives 18.
     */
    var speedBase = 3

    /**
     * Owns one thread, which onCleared releases through close.
     */
    private val moveDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override fun onCleared() {
        super.onCleared()
        moveDispatcher.close()
    }

    fun getChannelEnable(){
        // The nested maps serialise to {OPERATION: GET, MODULE: CONFIGMODEL, PARAMETER: {MDVR:
        // {PTZP: ?}}}. Inner maps are linked before they are filled; Gson reads them only at
        // toJson, so they are complete by then.
        val messageMain = HashMap<String,Any>()
        val messageG = HashMap<String,Any>()
        val messageD = HashMap<String,String>()
        messageMain["OPERATION"] = "GET"
        messageMain["MODULE"] = "CONFIGMODEL"
        messageMain["PARAMETER"] = messageG
        messageG["MDVR"] = messageD
        messageD["PTZP"] = "?"

        // Move and Stop commands run on one single-thread dispatcher, in call order; other
        // commands each run in their own coroutine on Dispatchers.IO and are not ordered.
        launch(Dispatchers.IO) {
            val responseRaw = Gson().toJson(messageMain)
            val getMDVRConfig = generalImpl.getMDVRConfig(responseRaw)
            try {
                val responseMain = getMDVRConfig.responseStr
                val response = JSONObject(responseMain)
                if (response.has("MDVR")){
                    val responseD = response.getJSONObject("MDVR")
                    if (responseD.has("PTZP")){
                        // The TypeToken keeps the element type, so Gson builds YuntaiChannelEntity
                        // objects instead of generic maps.
                        val  listType = object : TypeToken<List<YuntaiChannelEntity>>() {}.type
                        val listJson = responseD.getJSONArray("PTZP").toString()
                        val channelList : List<YuntaiChannelEntity> = Gson().fromJson(listJson,listType)
                        var channelBit : Int = 0
                        // Example: enable values [1, 0, 1] set bits 0 and 2, giving 5. The shift
                        // uses only the low five bits of its count, so an entry at index 32 would
                        // set bit 0 again.
                        channelList.forEachIndexed { index, yuntaiChannelEntity ->
                            if (yuntaiChannelEntity.enable == 1){
                                channelBit = channelBit or (1 shl index)
                            }
                        }
                        // postValue is used because this runs on the IO dispatcher, not the main
                        // thread. If MDVR or PTZP is missing from the response, or parsing throws
                        // (an empty response), 0 is posted: no PTZ channel.
                        livedata_getChannelEnableBits.postValue(channelBit)
                    } else livedata_getChannelEnableBits.postValue(0)
                } else livedata_getChannelEnableBits.postValue(0)
            }catch (e:Exception){
                ExceptionHandler.handle(e)
                livedata_getChannelEnableBits.postValue(0)
            }
        }
    }

    /**
     * The getter ignores the stored value and always returns speedBase * 6; for example, speedBase
     * 4 gives 24. Change speedBase to change the speed.
     */
    var speed:Int = 0
        get()  = speedBase * 6

    /**
     * Runs on moveDispatcher, so a Stop issued after a move is sent after that move.
     */
    fun yuntaiStop(){
        launch(moveDispatcher) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop,channel,speed,1)
        }
    }

    /**
     * Only the move command is sent here, with no Stop after it. The caller pairs it with a later
     * yuntaiStop call.
     */
    fun yuntaiMoveUp(){
        launch(moveDispatcher) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.MoveUp,channel,speed,1)
        }
    }

    fun yuntaiMoveDown(){
        launch(moveDispatcher) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.MoveDown,channel,speed,1)
        }
    }

    fun yuntaiMoveLeft(){
        launch(moveDispatcher) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.MoveLeft,channel,speed,1)
        }
    }

    fun yuntaiMoveRight(){
        launch(moveDispatcher) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.MoveRight,channel,speed,1)
        }
    }

    /**
     * The command and the Stop after it run in that order inside one coroutine. The zoom, focus,
     * wiper and light methods below follow the same command-then-Stop pattern.
     */
    fun yuntaiApertureUp(){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.ApertureUp,channel,speed,1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop,channel,speed,1)
        }
    }

    fun yuntaiApertureDown(){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.ApertureDown,channel,speed,1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop,channel,speed,1)
        }
    }

    fun yuntaiZoomUp(){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.ZoomUp,channel,speed,1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop,channel,speed,1)
        }
    }

    fun yuntaiZoomDown(){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.ZoomDown,channel,speed,1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop,channel,speed,1)
        }
    }

    fun yuntaiFocusUp(){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.FocusUp,channel,speed,1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop,channel,speed,1)
        }
    }

    fun yuntaiFocusDown(){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.FocusDown,channel,speed,1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop,channel,speed,1)
        }
    }

    /**
     * Sends a fixed speed of 18, which equals speed only while speedBase is 3. The Stop that
     * follows uses speed.
     */
    fun yuntaiWindshieldWiperStart(){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.WindshieldWiperStart,channel,18,1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop,channel,speed,1)
        }
    }

    fun yuntaiWindshieldWiperStop(){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.WindshieldWiperStop,channel,18,1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop,channel,speed,1)
        }
    }

    /**
     * presetPosition goes in the last argument. No Stop follows, and the same holds for clearing a
     * preset.
     */
    fun yuntaiSetPresetPosition(presetPosition : Int){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.SetPresetPosition,channel,18,presetPosition)
        }
    }

    fun yuntaiInvokePresetPosition(presetPosition: Int){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.InvokePresetPosition,channel,18,presetPosition)
            //预置点调用不带停止指令
        }
    }

    fun yuntaiClearPresetPosition(presetPosition:Int){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.ClearPresetPosition,channel,18,presetPosition)
        }
    }

    /**
     * The light commands pass 0 as the last argument, where the other commands that are followed
     * by Stop pass 1.
     */
    fun yuntaiLightOn(){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.LightOn,channel,18,0)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop,channel,speed,1)
        }
    }

    fun yuntaiLightOff(){
        launch(Dispatchers.IO) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.LightOff,channel,18,0)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop,channel,speed,1)
        }
    }

}

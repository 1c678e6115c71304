/*
 * Lets a PTZ calibration screen find out which channels have PTZ enabled and drive the camera
 * heads on them. getChannelEnable builds a CONFIGMODEL GET request for the nested MDVR/PTZP
 * setting, fetches it through generalImpl and posts the enabled channels as a bit mask to
 * livedata_getChannelEnableBits. Each control method sends one or two YuntaiCommand calls for the
 * current channel on a coroutine over Constant's shared config executor. The fields channel and
 * speed are read inside each coroutine, so their values when it runs are the ones sent.
 */
package com.prirotor.mdvr.direct.calibrate.yuntai

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.netdevice.devtype.YuntaiCommand
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.common.Constant
import com.prirotor.mdvr.direct.common.Constant.mSingleExecutorServiceToGetConfig
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject

class YuntaiViewModel : BaseViewModel() {

    /**
     * Scales the sent speed: with the default 3, speed reads as 3 * 6 = 18, the same value the
     * wiper, preset and light commands pass as a fixed number.
     */
    var speedBase = 3

    // The stored value is kept, but the effective speed is always derived from speedBase
    var speed: Int = 0
    get() = speedBase * 6
    set(value) { field = value }
    /**
     * Channel index every PTZ command targets; set it before calling a control method.
     */
    var channel = 0

    /**
     * Receives a mask where bit i is set when channel i has enable == 1; 0 is posted for empty,
     * incomplete or unparsable responses.
     */
    val livedata_getChannelEnableBits = MutableLiveData<Int>()

    fun getChannelEnable() {
        // The dash separates the nested parameter names, so the path must contain one before it is
        // split.
        require("MDVR-PTZP".contains("-"))
        // Gives the key path ["MDVR", "PTZP"], used both to build the request and to walk the
        // response.
        val parmsNames = "MDVR-PTZP".split("-")
        val rootParm = HashMap<String, Any>()
        var current = rootParm
        // Builds nested maps along the path, ending in a "?" placeholder, so rootParm becomes
        // {"MDVR": {"PTZP": "?"}}.
        parmsNames.forEachIndexed { index, s ->
            val parent = HashMap<String, Any>()
            if (index == parmsNames.size - 1) current[s] = "?"
            else {
                if (index == 0) current = rootParm
                current[s] = parent
                current = parent
            }
        }

        // Serialised by Gson into a request such as
        // {"OPERATION":"GET","MODULE":"CONFIGMODEL","PARAMETER":{"MDVR":{"PTZP":"?"}}}; HashMap
        // gives no fixed key order.
        val request = HashMap<String, Any>()
        request["OPERATION"] = "GET"
        request["MODULE"] = "CONFIGMODEL"
        request["PARAMETER"] = rootParm

        val cmd = Gson().toJson(request)
        // False selects the current configuration through getMDVRConfig rather than the default
        // one.
        val isGetDefaultParam = false

        // The blocking device call runs off the main thread; LiveData.postValue hands the result
        // back to observers on the main thread.
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            val mdvrConfig = if (!isGetDefaultParam) generalImpl.getMDVRConfig(cmd)
            else generalImpl.getMDVRDefaultConfig(cmd)
            val responseStr = mdvrConfig.responseStr

            try {
                // An empty response posts 0 (no PTZ channel), so the screen says PTZ calibration
                // is not available instead of waiting on its progress.
                if (TextUtils.isEmpty(responseStr)) { livedata_getChannelEnableBits.postValue(0); return@launch }
                // The response is expected to mirror the request path, with the PTZP value as a
                // list of channel entries.
                var jsonObject = JSONObject(responseStr)
                // Walks down one JSONObject per intermediate key, and decodes the list only at the
                // last key.
                parmsNames.forEachIndexed { index, key ->
                    if (index == parmsNames.size - 1) {
                        //查到最后一个属性
                        var bitsEnable = 0
                        when (List::class.java) {
                            // Reads the last key as a JSON array and decodes it into channel
                            // entities with Gson.
                            List::class.java, ArrayList::class.java -> {
                                val array = jsonObject.getJSONArray(key)
                                //json数组可以用Gson转换到Java对象
                                val typeToken = object : TypeToken<List<YuntaiChannelEntity>>() {}.type
                                val channelEnables = Gson().fromJson<List<YuntaiChannelEntity>>(
                                    array.toString(), typeToken
                                )
                                // The position in the list is the channel number; for enables [1,
                                // 0, 1] the mask is 0b101 = 5. Kotlin shl uses only the low five
                                // bits of the shift, so an index of 32 sets bit 0 again.
                                channelEnables.forEachIndexed { index1, channelEntity ->
                                    if(channelEntity.enable==1) bitsEnable = (bitsEnable) or (1 shl index1)
                                }
                            }
                            Int::class.javaObjectType, Long::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaObjectType, String::class.java -> {
                                val value = jsonObject.get(key) as List<YuntaiChannelEntity>
                                value.forEachIndexed { index1, channelEntity ->
                                    if(channelEntity.enable==1) bitsEnable = (bitsEnable) or (1 shl index1)
                                }
                            }
                            else -> {
                                //非集合类型的对象，可以用Gson把一个下级属性转换成Java对象
                                val subObject = jsonObject.getJSONObject(key)
                                val channelEnables = Gson().fromJson(
                                    subObject.toString(), List::class.java
                                ) as List<YuntaiChannelEntity>
                                channelEnables.forEachIndexed { index1, channelEntity ->
                                    if(channelEntity.enable==1) bitsEnable = (bitsEnable) or (1 shl index1)
                                }
                            }
                        }

                        // Posted once, when the last key is reached; a failure earlier posts 0
                        // instead.
                        livedata_getChannelEnableBits.postValue(bitsEnable)
                    } else {
                        // If an intermediate key is missing, the coroutine ends posting 0, as for
                        // an empty response.
                        if (!jsonObject.has(key)) { livedata_getChannelEnableBits.postValue(0); return@launch }
                        // Descends one level, e.g. from the root object to the object under
                        // "MDVR".
                        jsonObject = jsonObject.getJSONObject(key)
                    }
                }
            } catch (e: Exception) {
                // Any parse or cast failure (a response without the PTZP list) is handed to
                // ExceptionHandler and posts 0, as for an empty response.
                ExceptionHandler.handle(e)
                ExceptionHandler.handle(e)
                livedata_getChannelEnableBits.postValue(0)
            }
        }

    }

    /**
     * Ends a movement started by one of the yuntaiMove methods, which send no Stop of their own.
     */
    fun yuntaiStop() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop, channel, speed, 1)
        }
    }

    /**
     * Starts moving up at the current speed; the head keeps going until yuntaiStop is called.
     */
    fun yuntaiMoveUp() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.MoveUp, channel, speed, 1)
        }
    }

    fun yuntaiMoveDown() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.MoveDown, channel, speed, 1)
        }
    }

    fun yuntaiMoveLeft() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.MoveLeft, channel, speed, 1)
        }
    }

    fun yuntaiMoveRight() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.MoveRight, channel, speed, 1)
        }
    }

    /**
     * Aperture, zoom and focus send their command and then Stop in the same coroutine, so each
     * call is a short step rather than continuous motion.
     */
    fun yuntaiApertureUp() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.ApertureUp, channel, speed, 1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop, channel, speed, 1)
        }
    }

    fun yuntaiApertureDown() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(
                YuntaiCommand.ApertureDown,
                channel,
                speed,
                1
            )
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop, channel, speed, 1)
        }
    }

    fun yuntaiZoomUp() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.ZoomUp, channel, speed, 1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop, channel, speed, 1)
        }
    }

    fun yuntaiZoomDown() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.ZoomDown, channel, speed, 1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop, channel, speed, 1)
        }
    }

    fun yuntaiFocusUp() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.FocusUp, channel, speed, 1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop, channel, speed, 1)
        }
    }

    fun yuntaiFocusDown() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.FocusDown, channel, speed, 1)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop, channel, speed, 1)
        }
    }

    /**
     * The wiper command uses the fixed value 18 in the speed position, while the Stop after it
     * uses the speed property.
     */
    fun yuntaiWindshieldWiperStart() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(
                YuntaiCommand.WindshieldWiperStart,
                channel,
                18,
                1
            )
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop, channel, speed, 1)
        }
    }

    fun yuntaiWindshieldWiperStop() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(
                YuntaiCommand.WindshieldWiperStop,
                channel,
                18,
                1
            )
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop, channel, speed, 1)
        }
    }

    /**
     * Here the last argument carries the preset number, where the movement methods pass 1.
     */
    fun yuntaiSetPresetPosition(presetPosition: Int) {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(
                YuntaiCommand.SetPresetPosition,
                channel,
                18,
                presetPosition
            )
        }
    }

    /**
     * Moves the head to the preset number previously stored by yuntaiSetPresetPosition.
     */
    fun yuntaiInvokePresetPosition(presetPosition: Int) {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(
                YuntaiCommand.InvokePresetPosition,
                channel,
                18,
                presetPosition
            )
        }
    }

    /**
     * Clears the given preset number on the current channel; no Stop follows, as with the other
     * preset calls.
     */
    fun yuntaiClearPresetPosition(presetPosition: Int) {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(
                YuntaiCommand.ClearPresetPosition,
                channel,
                18,
                presetPosition
            )
        }
    }

    /**
     * The light commands pass 0 as the last argument, then send Stop with the speed property as
     * the pulse methods do.
     */
    fun yuntaiLightOn() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.LightOn, channel, 18, 0)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop, channel, speed, 1)
        }
    }

    fun yuntaiLightOff() {
        launch(mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.LightOff, channel, 18, 0)
            generalImpl.yuntaiControlWidthPresetPosition(YuntaiCommand.Stop, channel, speed, 1)
        }
    }
}

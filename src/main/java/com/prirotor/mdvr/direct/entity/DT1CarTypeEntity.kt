/*
 * Holds one car-type file entry filled by Gson and drives its list row. getView inflates the row
 * and reports checkbox changes over EventBus. showProgress runs a timed progress count on the main
 * thread, and setResult shows the outcome text and, on completion, finishes the bar at 100. The
 * checked state is read live from the row's checkbox, so showProgress and setResult do nothing
 * before getView runs or while the box is unticked.
 */
package com.prirotor.mdvr.direct.entity

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldetor.video.entity.MessageEvent
import com.prirotor.mdvr.direct.MyApp
import com.prirotor.mdvr.direct.common.ErrorCode
import com.prirotor.mdvr.direct.databinding.ItemDt1CarTypeBinding
import java.util.Timer
import org.greenrobot.eventbus.EventBus

class DT1CarTypeEntity {
    @Expose
    @SerializedName("FILEAPPID")
    var fileId = 0
    @Expose
    @SerializedName("TOPBRAND")
    var firstType = ""

    @Expose
    @SerializedName("CHILDBRAND")
    var secondType = ""

    var binding: ItemDt1CarTypeBinding? = null
    var totalName =""
        get() {
            return firstType + secondType
        }

    /**
     * Read from the checkbox, so it stays false until getView has created the row.
     */
    var checked:Boolean = false
        get() = binding?.checkbox?.isChecked?:false

    var progress = 0
    var handler: Handler ?= null
    lateinit var timer: Timer

    fun getView(context: Context): View {
        ItemDt1CarTypeBinding.inflate(LayoutInflater.from(context)).apply {
            binding = this
        }
        binding?.textName?.text = totalName
        binding?.title?.setBackgroundColor(Color.TRANSPARENT)
        // Each toggle posts the new state with the combined brand name, so listeners can tell
        // which entry changed.
        binding?.checkbox?.setOnCheckedChangeListener { _, isChecked ->
            EventBus.getDefault().post(MessageEvent.DT1CarTypeFileCheckEvent().apply {
                checked = isChecked
                totalName = this@DT1CarTypeEntity.totalName
            })
        }
        return binding!!.root
    }
    fun setResult(errorCode:Int){
        if (checked){
            binding?.textResult?.text = MyApp.newInstance().getString(ErrorCode.parseCode(errorCode))
            binding?.textResult?.visibility = View.VISIBLE
            if (ErrorCode.parseCodeColor(errorCode)){//true为绿色
                binding?.textResult?.setTextColor(Color.GREEN)
                //进度条走完，100%
                if (errorCode == ErrorCode.TASK_COMPLETE.code){
                    cancelProgressTimer()
                    progress = 100
                    updateProgress()
                }else if (errorCode == ErrorCode.SUCCESS.code){
                    binding?.textResult?.visibility = View.GONE
                }
            }else{
                cancelProgressTimer()
                binding?.textResult?.setTextColor(Color.RED)
            }
        }
    }
    /**
     * Ticks once right away, then every 1800 ms, adding 1 until it reaches 99. Starting from 0,
     * that takes 98 delays, about 176 seconds. A repeated call first clears pending ticks so only
     * one loop runs, and progress resumes from its current value rather than from 0.
     */
    fun showProgress(){
        if (checked){
            binding?.setCarModelLayout?.visibility = View.VISIBLE
            if (handler==null){
                handler = Handler(Looper.getMainLooper())
            }else{
                cancelProgressTimer()
            }
            handler?.post(object : Runnable{
                override fun run() {
                    if (progress < 99) progress++
                    updateProgress()
                    if (progress >= 99) return
                    handler?.postDelayed(this,1800)
                }

            })
        }
    }
    private fun updateProgress(){
        binding?.setCarModelProgressbar?.progress = progress
        binding?.setCarModelSchedule?.text = "$progress%"
    }
    fun cancelProgressTimer(){
        handler?.removeCallbacksAndMessages(null)
    }
}

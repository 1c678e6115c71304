/*
 * Drives the AVM calibration screen. On start it requests a preview image, which is written to a
 * fixed file and shown with caching off, and queries the current AVM parameters. Once parameters
 * arrive, the user can set a range from 2 to 6 and submit it. A successful write triggers
 * calibration after one second and starts a 60-second timeout timer. The result arrives as an
 * EventBus event, which cancels the timer. `entity`, `isCalibrateFinish` and `disposable` carry
 * state between the LiveData observers, the timer and the event handler.
 */
package com.prirotor.mdvr.direct.HuanShi

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.seldetor.video.entity.MessageEvent
import com.prirotor.mdvr.direct.AVMParamEntity
import com.prirotor.mdvr.direct.AVMViewModel
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity
import com.prirotor.mdvr.direct.common.ErrorCode

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_avm_calibrate.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AVMCalibrateActivity : AIbaseActivity() {

    private val avmViewModel by lazy { ViewModelProviders.of(this)[AVMViewModel::class.java] }

    /**
     * Stays null until the first parameter query returns, so the calibrate button does nothing
     * before then.
     */
    private var entity: AVMParamEntity? = null
    var avmPath: String = ""

    /**
     * Only assigned after a successful parameter write, so every later use is guarded with
     * `isInitialized`.
     */
    lateinit var disposable: Disposable

    /**
     * Set true by the calibration event and read by the timeout timer to decide whether to report
     * a timeout.
     */
    var isCalibrateFinish = false

    override fun bindLayout(): Int = R.layout.activity_avm_calibrate

    override fun initViews(vararg views: View) {
        avmPath = StringBuilder()
                .append(getExternalFilesDir("file")?.absolutePath)
                .append(File.separator)
                .append("avm.png")
                .toString()
        btn_refresh.setOnClickListener {
            showProgress()
            avmViewModel.getAvmPicture(2, avmPath)
        }
        btn_back.setOnClickListener { finish() }

        btn_calibrate.setOnClickListener {
            if (entity == null) {
                return@setOnClickListener
            }
            showProgress()
            // The field shows whole units and the entity stores thousandths, so a displayed 3 is
            // sent as 3000.
            val range = text_range.text.toString().toInt()
            entity?.viewRange = range * 1000
            avmViewModel.setAVMParam(entity!!)
        }

        img_minus.setOnClickListener {
            // Together with the plus button this keeps the value within 2..6: at 2, minus computes
            // 1 and returns without changing the text.
            var range = text_range.text.toString().toInt()
            range -= 1
            if (range < 2) {
                return@setOnClickListener
            }
            text_range.text = range.toString()
        }

        img_plus.setOnClickListener {
            var range = text_range.text.toString().toInt()
            range += 1
            if (range > 6) {
                return@setOnClickListener
            }
            text_range.text = range.toString()
        }

        registerEventBus()
        Glide.with(this).load(Environment.getExternalStorageDirectory()).into(imagview)
    }

    override fun doBusiness(context: Context) {
        // Each observer nulls its LiveData after handling it so the value is not redelivered, and
        // the leading null check ignores that reset. Integer division below turns a stored 4500
        // into 4.
        avmViewModel.liveData_getAvmParamResult.observe(this, Observer {
            if (it == null) return@Observer
            entity = it
            text_range.text = (it.viewRange / 1000).toString()
            avmViewModel.liveData_getAvmParamResult.value = null
        })
        avmViewModel.liveData_getAvmPictureResult.observe(this, Observer {
            if (it == null) return@Observer
            dismissProgress()
            Glide.with(this)
                    .load(it)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imagview)
            avmViewModel.liveData_getAvmPictureResult.value = null
        })

        avmViewModel.liveData_setAvmParamResult.observe(this, Observer {
            if (it == null) return@Observer
            // Only result 0 starts calibration; any other value just clears the LiveData.
            if (it == 0) {
                Handler()
                        .postDelayed(
                                {
                                    avmViewModel.startAvmCalibrate()
                                }, 1000
                        )
                // Cleared before the timer starts so an earlier run's result cannot suppress this
                // run's timeout.
                isCalibrateFinish = false
                // Report a timeout if no calibration result has arrived after 60 ticks
                disposable = Observable.intervalRange(0, 60, 1, 1, TimeUnit.SECONDS)
                        .observeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // intervalRange emits 0 through 59, one per second after a one-second
                            // initial delay, so only the last tick, about 60 seconds after
                            // subscribing, can report the timeout.
                            if (it < 59) return@subscribe
                            if (!isCalibrateFinish && !this.isDestroyed) {
                                dismissProgress()
                                Toast.makeText(this@AVMCalibrateActivity, getString(ErrorCode.parseCode(ErrorCode.OPERATE_OVERTIME.code)), Toast.LENGTH_SHORT).show()
                            }
                        }
            }
            avmViewModel.liveData_setAvmParamResult.value = null
        })

        // Initial requests; the progress indicator stays until the picture observer dismisses it.
        avmViewModel.getAvmPicture(2, avmPath)
        avmViewModel.queryAVMParam()
        showProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the `registerEventBus` call made in `initViews`.
        unRegisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvmCalibrateResult(status: MessageEvent.AVMCalibrateStatus) {
        val code = status.status
        dismissProgress()
        isCalibrateFinish = true
        if (::disposable.isInitialized) {
            if (!disposable.isDisposed) disposable.dispose()
        }
        avmViewModel.queryAVMParam()
        if (code == 0) {
            val msg = "${getString(R.string.calibration_success)}"
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, AVMSetCarModelPositionActivity::class.java))
        } else {
            val msg = "${getString(R.string.calibration_failed)}"
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }


    override fun onStop() {
        super.onStop()
        // Disposing here means leaving the screen cancels the pending timeout report.
        if (::disposable.isInitialized) {
            if (!disposable.isDisposed) disposable.dispose()
        }
    }
}

/*
 * Shows a picture of the panoramic (AVM) view and lets the user adjust the car model drawn in it.
 * Each scale, move or rotate tap builds a command with AVMCarModelControlEntity and sends it
 * through AVMViewModel, and clears isSaved so that Back asks whether to save or cancel. When a
 * parameter-set result of 0 arrives, calibration is started after one second and a 60-second
 * timeout timer runs. The calibration result comes back over EventBus, which stops the timer and
 * queries the latest parameters. doBusiness requests the picture with avmPath, so it relies on
 * initViews having set that path first.
 */
package com.prirotor.mdvr.direct.HuanShi

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.seldetor.video.entity.MessageEvent
import com.prirotor.mdvr.direct.AVMViewModel
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity
import com.prirotor.mdvr.direct.common.ErrorCode
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description：全景影像参数设置
 */
class AVMSetCarModelPositionActivity : AIbaseActivity() {

    /**
     * Lazily fetched on first use and scoped to this activity through ViewModelProviders.
     */
    internal val avmViewModel by lazy { ViewModelProviders.of(this).get(AVMViewModel::class.java) }
    var avmPath = ""
    val avmCarModelControlEntity = AVMCarModelControlEntity()
    /**
     * Starts true and turns false on any adjustment tap, and doSave sets it back to true; Back
     * closes without a dialog only while it is true.
     */
    var isSaved = true
    /**
     * Assigned only when a parameter-set result of 0 arrives, so every later use first checks
     * isInitialized.
     */
    lateinit var disposable : Disposable
    /**
     * Set by the calibration event so the timeout timer knows not to show its overtime toast.
     */
    var isCalibrateFinish = false

    override fun bindLayout(): Int {
        return R.layout.activity_avm_set_car_model_position
    }

    override fun doBusiness(context: Context?) {
        avmViewModel.liveData_getAvmPictureResult.observe(this, Observer {
            if (it == null) return@Observer
            //加载成功图片
            dismissProgress()
            // Caching is skipped because each fetch rewrites the same avmPath file, and a cached
            // copy would show the old picture.
            Glide.with(this)
                    .load(it)
                    .skipMemoryCache(true)//防止加载缓存图片
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(findViewById(R.id.imagview))
            // Resetting to null makes a replayed value, such as the one LiveData delivers to a new
            // observer, hit the null check instead of loading the picture again.
            avmViewModel.liveData_getAvmPictureResult.value = null
        })
        avmViewModel.liveData_setAvmParamResult.observe(this, Observer {
            if (it == null) return@Observer
            // Only 0 starts calibration; any other result is just cleared below.
            if (it == 0) {
                //请求开始校准
                Handler().postDelayed({
                    avmViewModel.startAvmCalibrate()
                }, 1000)
                // intervalRange(0, 60, 1, 1, SECONDS) emits 0 through 59, the first after 1 s and
                // then one per second, so value 59 arrives about 60 s after the start. The second
                // observeOn is the one that takes effect, so the subscriber runs on the main
                // thread.
                disposable = Observable.intervalRange(0, 60, 1, 1, TimeUnit.SECONDS).observeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Only the final tick acts, and only if no calibration result has come
                            // and the activity still exists.
                            if (it >= 59) {
                                //1分钟后关闭等待动画
                                if (!isCalibrateFinish && !isDestroyed) {
                                    dismissProgress()
                                    Toast.makeText(this, getString(ErrorCode.parseCode(ErrorCode.OPERATE_OVERTIME.code)), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
            }
            avmViewModel.liveData_setAvmParamResult.value = null
        })
        avmViewModel.getAvmPicture(avmPath)
        // The spinner is dismissed by the picture observer once a non-null result arrives.
        showProgress()
    }

    override fun initViews(vararg views: View) {
        avmPath = "${getExternalFilesDir("file")?.absolutePath}${File.separator}avm.png"
        findViewById<Button>(R.id.btn_refresh).setOnClickListener {
            showProgress()
            avmViewModel.getAvmPicture(avmPath)
        }
        findViewById<Button>(R.id.btn_back).setOnClickListener {
            // With no unsaved adjustments, Back closes at once without asking.
            if (isSaved) {
                finish()
                return@setOnClickListener
            }
            val dialog = FragmentCommonDialog.newInstance(true)
            dialog.setContent(getString(R.string.save_confirm))
            dialog.setTitle(getString(R.string.message))
            dialog.setOnOKListener(object : FragmentCommonDialog.onOkListener {
                override fun okListener() {
                    // finish runs only after doSave's fixed delay, so the screen stays up for
                    // about 7 s.
                    doSave {
                        finish()
                    }
                }
            })
            dialog.setOnCancelListener(object : FragmentCommonDialog.onCancelListener {
                override fun cancelListener() {
                    // Declining to save sends the cancel command before closing.
                    avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.cancel())
                    finish()
                }
            })
            dialog.setCanceledOnTouchOutside(true)
            dialog.show(supportFragmentManager, "dialog")
        }
        findViewById<Button>(R.id.btn_save).setOnClickListener {
            // Saving from the button has no follow-up action, so the screen stays open.
            doSave {

            }
        }
        // Each scale button marks the state unsaved and sends one scale command for its side, Plus
        // to enlarge or Minus to shrink.
        findViewById<ImageView>(R.id.img_plus_front).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.scale(Direction.Front, Value.Plus))
        }
        findViewById<ImageView>(R.id.img_minus_front).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.scale(Direction.Front, Value.Minus))
        }
        findViewById<ImageView>(R.id.img_plus_back).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.scale(Direction.Back, Value.Plus))
        }
        findViewById<ImageView>(R.id.img_minus_back).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.scale(Direction.Back, Value.Minus))
        }
        findViewById<ImageView>(R.id.img_plus_left).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.scale(Direction.Left, Value.Plus))
        }
        findViewById<ImageView>(R.id.img_minus_left).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.scale(Direction.Left, Value.Minus))
        }
        findViewById<ImageView>(R.id.img_plus_right).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.scale(Direction.Right, Value.Plus))
        }
        findViewById<ImageView>(R.id.img_minus_right).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.scale(Direction.Right, Value.Minus))
        }
        // The up and down arrows map to the Front and Back directions of the move command.
        findViewById<ImageView>(R.id.img_up).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.move(Direction.Front))
        }
        findViewById<ImageView>(R.id.img_down).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.move(Direction.Back))
        }
        findViewById<ImageView>(R.id.img_left).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.move(Direction.Left))
        }
        findViewById<ImageView>(R.id.img_right).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.move(Direction.Right))
        }
        // Each rotate button sends one rotate command, left or right.
        findViewById<ImageView>(R.id.img_rotate_left).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.rotate(DirectionRotate.Rotate_Left))
        }
        findViewById<ImageView>(R.id.img_rotate_right).setOnClickListener {
            isSaved = false
            avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.rotate(DirectionRotate.Rotate_Right))
        }
        //注册EventBus
        registerEventBus()
        Glide.with(this)
                .load(Environment.getExternalStorageDirectory())
                .into(findViewById(R.id.imagview))
    }

    /**
     * Sends the save command and marks the state saved right away. The success toast and
     * onSaveSuccess then follow after a fixed 7000 ms; this method waits for no reply before
     * reporting success.
     */
    fun doSave(onSaveSuccess:() -> Unit) {
        avmViewModel.controlAvmCarModelWithCommond(avmCarModelControlEntity.save())
        isSaved = true
        showProgress()
        Handler().postDelayed({
            dismissProgress()
            showToast(getString(R.string.green_drive_save_success))
            onSaveSuccess.invoke()
        }, 7000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in initViews, so events stop reaching this activity once it
        // is destroyed.
        unRegisterEventBus()
    }

    /**
     * MAIN thread mode lets the handler touch views and show toasts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvmCalibrateResult(status: MessageEvent.AVMCalibrateStatus) {
        val avmCalibrateStatus = status.status
        //关闭等待动画
        dismissProgress()
        // Set before the timer is disposed, so a tick that is already queued still skips the
        // overtime toast.
        isCalibrateFinish = true
        // The timer exists only if a parameter-set result of 0 came earlier, hence the check.
        if (::disposable.isInitialized) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        //请求获取最新配置信息
        avmViewModel.queryAVMParam()
        // A status of 0 counts as success; any other value counts as failure.
        if (avmCalibrateStatus == 0){
            Toast.makeText(this, getString(R.string.calibration_success), Toast.LENGTH_SHORT).show()
        }else {
            Toast.makeText(this, getString(R.string.calibration_failed), Toast.LENGTH_SHORT).show()
        }
    }
    override fun onStop() {
        super.onStop()
        // Stops the timeout timer when the screen is no longer visible, so its overtime toast is
        // not shown after the user leaves.
        if (::disposable.isInitialized) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }
}

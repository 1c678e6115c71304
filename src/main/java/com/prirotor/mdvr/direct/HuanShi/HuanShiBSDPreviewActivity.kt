/*
 * Shows a rotated surround-view snapshot and enables calibration only after the view model reports
 * the view as calibrated. On start it deletes any old image at path, shows progress, requests the
 * calibration status and starts a five-second timeout. An EventBus status event cancels the
 * timeout and either shows a blocking tip dialog or enables calibration and requests the picture.
 * The picture arrives through LiveData, is rotated, saved as a second PNG and shown; path then
 * names that file, which refresh and calibrate reuse. doBusiness relies on initViews having set
 * path first.
 */
package com.prirotor.mdvr.direct.HuanShi

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.seldetor.video.entity.MessageEvent
import com.socks.library.KLog
import com.prirotor.mdvr.direct.AVMViewModel
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HuanShiBSDPreviewActivity : AIbaseActivity() {
    /**
     * Five-second timeout timer; lateinit, so every dispose is guarded by isInitialized.
     */
    lateinit var disposable: Disposable
    /**
     * Written only by onAvmCalibrateStatus; the timer reads it on its last tick.
     */
    var isAvmCalibrated: Boolean = false
    private val avmViewModel: AVMViewModel by lazy {
        ViewModelProviders.of(this).get(AVMViewModel::class.java)
    }

    /**
     * Holds avm.png until a picture result arrives, then avm_rotated.png; refresh re-requests into
     * whichever file it currently names.
     */
    var path = ""

    override fun initViews(vararg views: View) {
        path = this.getExternalFilesDir("file")?.absolutePath + File.separator + "avm.png"
        findViewById<Button>(R.id.btn_exit).setOnClickListener {
            toHome(this)
        }
        findViewById<Button>(R.id.btn_previous).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btn_refresh).setOnClickListener {
            showProgress()
            // Removes the previous image at path before the view model is asked to write a new one
            // there.
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
            avmViewModel.getAvmPicture(path)
        }
        findViewById<Button>(R.id.btn_calibrate).setOnClickListener {
            // path is assigned in initViews, so this guard only stops an empty string.
            if (path.isEmpty()) {
                return@setOnClickListener
            }
            val intent = Intent(this, HuanShiBSDCalibrateActivity::class.java)
            intent.putExtra("path", path)
            startActivity(intent)
        }
        registerEventBus()
    }

    override fun bindLayout(): Int {
        return R.layout.activity_huan_shi_bsdpreview
    }


    override fun doBusiness(mContext: Context?) {
        /**
         * 获取环视返回结果
         */
        avmViewModel.liveData_getAvmPictureResult.observe(this, Observer {
            // null is the reset value written at the end of this observer, so a repeated delivery
            // of a handled result is ignored.
            if (it == null) {
                return@Observer
            }
            dismissProgress()
            // An empty result ends the progress indicator but leaves the preview unchanged.
            if (it.isEmpty()) {
                return@Observer
            }
            path = it
            val bitmap = BitmapFactory.decodeFile(it);
            if (bitmap == null) {
                return@Observer
            }
            val w = bitmap.width
            val h = bitmap.height

            val matrix = Matrix()
            // Rotating by -90 degrees swaps the dimensions, e.g. a 1280x720 snapshot becomes
            // 720x1280.
            matrix.setRotate(-90f)
            val target = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
            if (target == null) {
                return@Observer
            }
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 0 does not reduce image quality.
            target.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream)
            val pngBytes = byteArrayOutputStream.toByteArray()
            // From here on, path names the rotated copy, so calibrate and refresh use it.
            path = this.getExternalFilesDir("file")?.absolutePath + File.separator + "avm_rotated.png"
            val fos: FileOutputStream = FileOutputStream(path);
            fos.write(pngBytes)
            byteArrayOutputStream.flush()
            byteArrayOutputStream.close()
            fos.close()
            // The same file name is rewritten on each refresh, so Glide's memory and disk caches
            // are skipped to load the current file contents.
            Glide.with(this).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(findViewById<ImageView>(R.id.img_preview))
            // Clears the result so this observer treats the next delivery as new.
            avmViewModel.liveData_getAvmPictureResult.value = null

        })


        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        showProgress()

        //获取并设置环视标定状态
        findViewById<Button>(R.id.btn_calibrate).isEnabled = false
        avmViewModel.getAvmCalibrateStatus()

        /**
         * 超时处理
         */
        disposable = Observable.intervalRange(0, 5, 1, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                KLog.i("AVM", "获取环视bsd标定状态 wait $it")
                if (it >= 4) {
                    KLog.i("AVM", "获取环视bsd标定状态 达到超时时间 isAvmCalibrated=${isAvmCalibrated}")
                    // Shows the timeout dialog only if no calibrated status has arrived and the
                    // activity still exists.
                    if (!isAvmCalibrated && !isDestroyed) {
                        Log.e("TAG", "doBusiness: timeout show showAVMTipDialog")
                        showAVMTimeoutDialog()
                    }
                }
            }
    }

    /**
     * 环视标定结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvmCalibrateStatus(status: MessageEvent.AVMCalibrateStatus) {
        // Stops the timer so the timeout dialog cannot appear after a status has arrived.
        if (::disposable.isInitialized && !disposable.isDisposed) {
            //作废环视标定状态
            Log.e("TAG", "doBusiness: getupevent dispose showAVMTipDialog")
            disposable.dispose()
        }
        KLog.i("AVM", "获取环视bsd标定状态 收到结果 status =${status.status}")
        // Status 1 means not calibrated and blocks the screen; any other value counts as
        // calibrated and triggers the picture request.
        if (status.status == 1) {
            isAvmCalibrated = false
            Log.e("TAG", "doBusiness: getupevent show showAVMTipDialog")
            showAVMTipDialog()
        } else {
            isAvmCalibrated = true
            findViewById<Button>(R.id.btn_calibrate).isEnabled = true
            avmViewModel.getAvmPicture(path)
        }
    }

    /**
     * The OK button finishes the activity, and there is no cancel button or outside-touch
     * dismissal.
     */
    @Synchronized
    private fun showAVMTipDialog() {
        val dialog = FragmentCommonDialog()
        dialog.setTitle(getString(R.string.message))
        dialog.setContent(getString(R.string.look_around_tip))
        dialog.setShowCancelBtn(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOkBtnText(getString(R.string.back))
        dialog.setOnOKListener {
            finish()
        }
        dialog.show(supportFragmentManager, "tip")
    }

    /**
     * Same dialog layout as the tip, with the overtime message and the same "tip" tag.
     */
    private fun showAVMTimeoutDialog() {
        val dialog = FragmentCommonDialog()
        dialog.setTitle(getString(R.string.message))
        dialog.setContent(getString(R.string.OPERATE_OVERTIME))
        dialog.setShowCancelBtn(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOkBtnText(getString(R.string.back))
        dialog.setOnOKListener {
            finish()
        }
        dialog.show(supportFragmentManager, "tip")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registerEventBus call made in initViews.
        unRegisterEventBus()
    }

    override fun onStop() {
        super.onStop()
        // Stops the timeout while the activity is stopped, so the dialog is not raised over a
        // hidden screen.
        if (::disposable.isInitialized && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}

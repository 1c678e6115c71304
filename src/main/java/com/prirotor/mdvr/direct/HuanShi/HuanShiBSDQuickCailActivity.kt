/*
 * Lets the user place four calibration points on a rotated camera picture and send them back as
 * BSD parameters. doBusiness registers the observers, deletes the old picture, asks for the
 * calibration status and starts a five-second timer. The status event stops the timer and then
 * either shows a dialog that closes the screen or requests the picture. The picture observer
 * rotates and saves the image, sets up calibrateManager and queries the parameters; the parameter
 * observer turns them into points to draw. The calibrate button converts the points back, and
 * path, useDefaultPoint, calibrateManager and bsdParamEntity are shared by these steps.
 */
package com.prirotor.mdvr.direct.HuanShi

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.support.constraint.ConstraintSet
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.seldetor.video.entity.MessageEvent
import com.socks.library.KLog
import com.prirotor.mdvr.direct.AVMViewModel
import com.prirotor.mdvr.direct.HuanShiBSDParamEntity
import com.prirotor.mdvr.direct.ImageExampleActivity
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

import kotlinx.android.synthetic.main.activity_huan_shi_bsdquick_cail.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HuanShiBSDQuickCailActivity : AIbaseActivity() {


    val TAG = HuanShiBSDQuickCailActivity::class.java.simpleName
    internal val avmViewModel: AVMViewModel by lazy {
        ViewModelProviders.of(this).get(AVMViewModel::class.java)
    }
    /**
     * Becomes true only when a status event other than 1 arrives; the timeout check reads it to
     * decide whether to show the timeout dialog.
     */
    var isAvmCalibrated = false
    lateinit var disposable: Disposable
    /**
     * Set by the refresh button so the next parameter result is replaced by the default points;
     * reset to false once the points are drawn.
     */
    var useDefaultPoint = false
    var path = ""
    var calibrateManager = HuanShiLineCalibrateManager()
    var bsdParamEntity = HuanShiBSDParamEntity()

    override fun bindLayout(): Int {
        return R.layout.activity_huan_shi_bsdquick_cail
    }

    override fun initViews(vararg views: View?) {
        // Starts as avm.png in the app's external "file" directory; the picture observer later
        // repoints it to avm_rotated.png.
        path = "${this.getExternalFilesDir("file")?.absolutePath}${File.separator}avm.png"
        btn_back.setOnClickListener {
            finish()
        }
        btn_help.setOnClickListener {
            val imgResId = intArrayOf(R.drawable.avm_bsd_quik_1)
            val tips = intArrayOf(R.string.bsd_quick_help_tip)
            ImageExampleActivity.toImageExample(this, imgResId, tips)
        }
        btn_refresh.setOnClickListener {
            showProgress()
            useDefaultPoint = true
            avmViewModel.getAvmPicture(path)
        }
        // Points 0 and 1 are the inner box corners and 2 and 3 the outer box corners, in the order
        // the parameter observer draws them. Example with imageHeight 720: screen point (100, 620)
        // becomes parameter (720 - 620, 100) = (100, 100), the reverse of the mapping used when
        // drawing.
        btn_calibrate.setOnClickListener {
            //屏幕坐标转回参数坐标：x、y交换，y按高度翻转
            val pointList = calibrateManager.resultPointList
            val innerUpLeftX = calibrateManager.imageHeight - pointList[0].y
            val innerUpLeftY = pointList[0].x
            val innerLowRightX = calibrateManager.imageHeight - pointList[1].y
            val innerLowRightY = pointList[1].x
            bsdParamEntity.innerUpLeftX = innerUpLeftX
            bsdParamEntity.innerUpLeftY = innerUpLeftY
            bsdParamEntity.innerLowRightX = innerLowRightX
            bsdParamEntity.innerLowRightY = innerLowRightY

            val outUpLeftX = calibrateManager.imageHeight - pointList[2].y
            val outUpLeftY = pointList[2].x
            val outLowRightX = calibrateManager.imageHeight - pointList[3].y
            val outLowRightY = pointList[3].x
            bsdParamEntity.outUpLeftX = outUpLeftX
            bsdParamEntity.outUpLeftY = outUpLeftY
            bsdParamEntity.outLowRightX = outLowRightX
            bsdParamEntity.outLowRightY = outLowRightY
            avmViewModel.setHuanShiBSDParam(bsdParamEntity)
        }
        direction_buttons.calibrationManager = calibrateManager
        registerEventBus()
    }

    /**
     * Every observer clears its LiveData value after use, and each one returns early on null or
     * empty, so a result redelivered when the screen becomes active again is not handled twice.
     */
    override fun doBusiness(mContext: Context) {
        avmViewModel.liveData_getHuanShiBSDParamResult.observe(this, Observer {
            if (it == null) return@Observer
            bsdParamEntity = it
            // The drawing runs 100 ms later on the UI thread and reads calibrateManager's image
            // size at that moment, not when the result arrived.
            window.decorView.postDelayed({
                Log.i(
                    TAG,
                    "doBusiness: quick image size = ${calibrateManager.imageWidth}-${calibrateManager.imageHeight}"
                )
                //获取参数默认坐标去掉宽高，x、y交换
                var innerUpLeftX = it.innerUpLeftY
                // Parameter (x, y) maps to screen (y, imageHeight - x), matching the -90 degree
                // rotation of the saved picture; with imageHeight 720, parameter (100, 100)
                // becomes screen point (100, 620).
                var innerUpLeftY = calibrateManager.imageHeight - it.innerUpLeftX
                var innerLowRightX = it.innerLowRightY
                var innerLowRightY = calibrateManager.imageHeight - it.innerLowRightX
                //默认点 坐标较小x尝试
                if (
                    useDefaultPoint ||
                    innerUpLeftX == 0 ||
                    innerUpLeftY == 0 ||
                    innerLowRightX == 0 ||
                    innerLowRightY == 0
                ) {
                    // Fallback when refresh was pressed or any mapped coordinate is 0. With
                    // imageWidth 500 and imageHeight 800 this gives upper-left (80, 720) and
                    // lower-right (420, 80).
                    innerUpLeftX = (calibrateManager.imageWidth * 0.16).toInt()
                    innerUpLeftY = calibrateManager.imageHeight - innerUpLeftX
                    innerLowRightX = calibrateManager.imageWidth - innerUpLeftX
                    innerLowRightY = innerUpLeftX
                }

                //获取参数默认坐标去掉宽高，x、y交换
                var outUpLeftX = it.outUpLeftY
                var outUpLeftY = calibrateManager.imageHeight - it.outUpLeftX
                var outLowRightX = it.outLowRightY
                var outLowRightY = calibrateManager.imageHeight - it.outLowRightX
                //默认点 坐标较小x尝试
                if (
                    useDefaultPoint ||
                    outUpLeftX == 0 ||
                    outUpLeftY == 0 ||
                    outLowRightX == 0 ||
                    outLowRightY == 0
                ) {
                    // Same fallback with a 7% margin, placing the outer box outside the inner one;
                    // with imageWidth 500 and imageHeight 800 it gives (35, 765) and (465, 35).
                    outUpLeftX = (calibrateManager.imageWidth * 0.07).toInt()
                    outUpLeftY = calibrateManager.imageHeight - outUpLeftX
                    outLowRightX = calibrateManager.imageWidth - outUpLeftX
                    outLowRightY = outUpLeftX
                }

                useDefaultPoint = false
                val pointList: MutableList<Point> = mutableListOf()
                pointList.add(Point(innerUpLeftX, innerUpLeftY))
                pointList.add(Point(innerLowRightX, innerLowRightY))
                pointList.add(Point(outUpLeftX, outUpLeftY))
                pointList.add(Point(outLowRightX, outLowRightY))
                // The list order (inner upper-left, inner lower-right, outer upper-left, outer
                // lower-right) must match the indexes the calibrate button reads from
                // resultPointList.
                calibrateManager.drawPoints(pointList)
                avmViewModel.liveData_getHuanShiBSDParamResult.value = null

            }, 100)

        })
        avmViewModel.liveData_getAvmPictureResult.observe(this, Observer {
            if (TextUtils.isEmpty(it)) return@Observer
            dismissProgress()
            // An empty or missing file is ignored, and the progress indicator is dismissed before
            // this check, so a failed fetch leaves the old image in place.
            if (File(it).exists() && File(it).length() > 0) {
                path = it!!
                val bitmap: Bitmap? = BitmapFactory.decodeFile(path)
                //根据角度计算旋转后高宽
                if (null == bitmap) return@Observer
                val width = bitmap.width
                val height = bitmap.height
                val matrix = Matrix()
                // The picture is turned 90 degrees counterclockwise, so its width and height swap;
                // both coordinate mappings in this class depend on this angle.
                matrix.setRotate(-90f)
                val rotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    width,
                    height,
                    matrix,
                    true
                )

                if (null == rotatedBitmap) return@Observer
                //存储图片
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 0 has no effect on the saved image.
                rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
                val byteArray = stream.toByteArray()
                // The rotated copy gets its own file name, and path now points to it, so the next
                // refresh fetches to avm_rotated.png.
                path = "${this.getExternalFilesDir("file")?.absolutePath}${File.separator}avm_rotated.png"
                val file = FileOutputStream(path)
                file.write(byteArray)
                stream.flush()
                stream.close()
                file.close()

                //加载图片 矫正
                Glide.with(this).load(path).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(img_calibration)

                // calibrateManager has to be set up with the rotated file before its image size is
                // read for the aspect ratio below and for the point mapping.
                calibrateManager.init(img_calibration, path, 0, 0)
                //根据宽高比重新设置控制器位置
                //子控件的width，height要设置为0dp，即"any-size"
                val constraintSet = ConstraintSet()
                constraintSet.clone(calibreteLayout)
                // The ratio string is width/height, for example 720 / 1280 gives "0.5625", so the
                // view keeps the same shape as the rotated image.
                constraintSet.setDimensionRatio(
                    R.id.img_calibration,
                    (calibrateManager.imageWidth * 1.0f / calibrateManager.imageHeight).toString()
                )
                constraintSet.applyTo(calibreteLayout)
                //获取BSD坐标
                getBSDParam()
                avmViewModel.liveData_getAvmPictureResult.value = null
            }

        })

        //触发加载图片流程
        with(File(path)) {
            // Removes any picture left at this path from an earlier session, so the existence and
            // size check in the picture observer does not pass on a stale file.
            if (exists()) {
                delete()
            }
        }
        showProgress()

        //获取环视系统标定状态
        avmViewModel.getAvmCalibrateStatus()
        // Emits 0 to 4 at one-second steps, starting after one second, so value 4 arrives about
        // five seconds in. The status event disposes the timer before that if it comes in time.
        disposable = Observable.intervalRange(
            0,
            5,
            1,
            1,
            TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                KLog.i("AVM", "获取环视bsd标定状态 wait $it")
                if (it < 4) return@subscribe
                KLog.i(
                    "AVM",
                    "获取环视bsd标定状态 达到超时时间 isAvmCalibrated=$isAvmCalibrated"
                )
                // isDestroyed keeps the dialog from being added after the screen has closed.
                if (!isAvmCalibrated && !isDestroyed) {
                    Log.e("TAG", "doBusiness: timeout show showAVMTipDialog")
                    showAVMTimeoutDialog()

                }
            }

        //标定结果
        avmViewModel.liveData_setHuanShiParamResult.observe(this, Observer {
            if (avmViewModel.liveData_setHuanShiParamResult == null) {
                return@Observer
            }
            if (it != null) {
                // Only a result of 0 produces feedback; any other value is passed over silently.
                if (it == 0) {
                    showToast(getString(R.string.calibration_success))
                }
            }
            avmViewModel.liveData_setHuanShiParamResult.value
        })
    }


    private fun getBSDParam() {
        avmViewModel.queryHuanShiBSDParam()
    }

    /**
     * The timer is not disposed here; after destruction its last tick is guarded by the
     * isDestroyed check.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvmCalibrateStatus(status: MessageEvent.AVMCalibrateStatus) {
        //收到结果，停止队列
        if (::disposable.isInitialized) {
            if (!disposable.isDisposed) {
                Log.e("TAG", "doBusiness: getupevent dispose showAVMTipDialog")
                disposable.dispose()
            }
        }
        KLog.i("AVM", "获取环视bsd标定状态 收到结果 status =${status.status}")
        // Status 1 means the system cannot be calibrated yet: the screen shows a dialog whose only
        // button closes it. Any other status enables the calibrate button and fetches the picture.
        if (status.status == 1) {
            isAvmCalibrated = false
            Log.e("TAG", "doBusiness: getupevent show showAVMTipDialog")
            showAVMTipDialog()

        } else {
            //可以标定
            isAvmCalibrated = true
            btn_calibrate.isEnabled = true
            avmViewModel.getAvmPicture(path)
        }
    }

    @Synchronized
    private fun showAVMTipDialog() {
        // The dialog has no cancel button and cannot be dismissed by touching outside it, so
        // leaving through its OK button is the only way to continue.
        val fragmentDialog = FragmentCommonDialog()
        fragmentDialog.setTitle(getString(R.string.message))
        fragmentDialog.setContent(getString(R.string.look_around_tip))
        fragmentDialog.setShowCancelBtn(false)
        fragmentDialog.setCanceledOnTouchOutside(false)
        fragmentDialog.setOkBtnText(getString(R.string.back))
        fragmentDialog.setOnOKListener {
            finish()
        }
        fragmentDialog.show(supportFragmentManager, "tip")
    }

    private fun showAVMTimeoutDialog() {
        val fragmentDialog = FragmentCommonDialog()
        fragmentDialog.setTitle(getString(R.string.message))
        fragmentDialog.setContent(getString(R.string.OPERATE_OVERTIME))
        fragmentDialog.setShowCancelBtn(false)
        fragmentDialog.setCanceledOnTouchOutside(false)
        fragmentDialog.setOkBtnText(getString(R.string.back))
        fragmentDialog.setOnOKListener {
            finish()
        }
        // The timer keeps running while the screen is stopped; allowing state loss adds the notice
        // then too, and it shows when the screen comes back.
        supportFragmentManager.beginTransaction().add(fragmentDialog, "tip").commitAllowingStateLoss()
    }

}

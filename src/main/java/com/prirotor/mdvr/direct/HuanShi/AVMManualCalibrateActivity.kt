/*
 * Runs manual calibration for a surround-view camera. It asks AVMViewModel for a snapshot saved as
 * avm.png, then cuts it into four quadrants. Each quadrant gets its own CommonCalibrateImageView,
 * stacked in fl_calibration, and its own AVMManualCalibrateManager, and the rg_channels radio
 * buttons choose which one is shown and edited. Once every manager has at least MAX_POINTS points,
 * the points are ordered by sortCalibration and sent to startManualAVMCalibrate. The result comes
 * back as an EventBus AVMCalibrateStatus and is shown in a dialog; the radio listeners are
 * installed only after cropSnap has filled the lists they index.
 */
package com.prirotor.mdvr.direct.HuanShi

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup

import com.seldetor.video.entity.MessageEvent
import com.prirotor.mdvr.direct.AVMViewModel
import com.prirotor.mdvr.direct.CommonCalibrateImageView
import com.prirotor.mdvr.direct.DirectionButtons
import com.prirotor.mdvr.direct.ImageExampleActivity
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog
import com.prirotor.mdvr.direct.util.ToastUtils

import java.io.File

import kotlin.math.acos
import kotlin.math.sqrt

import kotlinx.android.synthetic.main.activity_avm_manual_calibrate.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AVMManualCalibrateActivity : AIbaseActivity() {
    private val TAG = AVMManualCalibrateActivity::class.java.simpleName
    private val avmViewModel: AVMViewModel by lazy { ViewModelProviders.of(this).get(AVMViewModel::class.java) }
    /**
     * Parallel to mCalibrateManagers: entry i is the view for quadrant i and is driven by radio
     * button i; both lists are rebuilt by cropSnap.
     */
    var mImageViews: java.util.ArrayList<CommonCalibrateImageView> = java.util.ArrayList()
    var mCalibrateManagers: java.util.ArrayList<AVMManualCalibrateManager> = java.util.ArrayList()
    /**
     * Index of the selected channel into both lists; set by onCheckedChanged and used by recall,
     * the touch guard and DirectionButtons.
     */
    var currentCheckedRadioIndex: Int = 0
    override fun bindLayout(): Int {
        return R.layout.activity_avm_manual_calibrate
    }

    override fun initViews(vararg views: View) {
        btn_back.setOnClickListener { finish() }
        btn_help.setOnClickListener {
            ImageExampleActivity.toImageExample(this, intArrayOf(R.drawable.avm_hand_c_1), intArrayOf(R.string.avm_help_tip))
        }
        btn_recall.setOnClickListener {
            // The lists stay empty until the first snapshot has been cropped, so recall does
            // nothing before that.
            if (mCalibrateManagers.size > 0) {
                mCalibrateManagers[currentCheckedRadioIndex].previousStep()
                mCalibrateManagers[currentCheckedRadioIndex].setPaintColor(Color.RED)
            }
        }
        btn_refresh.setOnClickListener {
            //重新抓拍
            getAVMSnap()
            // Clears the points on the current managers at once; when the new snapshot arrives,
            // cropSnap replaces these managers anyway.
            clearAllPoint()
        }
        btn_calibrate.setOnClickListener {
            // checkAllCalibration shows the hint toast itself and stops at the first quadrant that
            // is still short of points.
            if (checkAllCalibration()) {
                var listPointF = sortCalibration()
                avmCalibrate(listPointF)
            }
        }
        registerEventBus()
    }

    override fun doBusiness(context: Context?) {
        avmViewModel.liveData_getAvmPictureResult.observe(this, Observer<String> { path ->
            if (TextUtils.isEmpty(path)) return@Observer
            dismissProgress()
            //判断图片是否生成
            val f = File(path)
            // A snapshot counts as taken only when the file exists and is not empty; a stale
            // avm.png from an earlier run passes this check too.
            if (f.exists() && f.length() > 0) {
                cropSnap(path!!)//剪切
                avmViewModel.liveData_getAvmPictureResult.setValue(null)
                // Run after every crop so the new managers get the listeners and channel 0 is
                // selected again.
                initRadioButtonsCheckListener() // 给按钮设置监听器
            } else {
                Log.i(TAG, "doBusiness: 提示抓拍失败")
                showToast(getString(R.string.p2_preview_capture_fail))
                avmViewModel.liveData_getAvmPictureResult.setValue(null)
            }
        })
        getAVMSnap()
    }

    private fun clearAllPoint() {
        for (info in mCalibrateManagers) {
            info.clearAll()
        }

    }

    /**
     * Pairs with registerEventBus in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
    }

    /**
     * 请求抓拍环视图片，保存到 avm.png
     */

    private fun getAVMSnap() {
        // The same file name is used on every request, so each snapshot overwrites the last.
        val path = getExternalFilesDir("file")?.absolutePath + File.separator + "avm.png"
        showProgress()
        avmViewModel.getAvmPicture(2, path)

    }

    var cropImageWidth = 0
    /**
     * The snapshot is split into equal quadrants: 0 top-left, 1 top-right, 2 bottom-left, 3
     * bottom-right. For example, 1280x720 gives four 640x360 bitmaps. With odd sizes the integer
     * division drops the last column or row, so a 1281-wide image still gives 640-wide halves.
     */
    private fun cropSnap(path: String) {
        for (view in mImageViews) fl_calibration.removeView(view)
        mImageViews.clear()
        mCalibrateManagers.clear()
        val bitMap = BitmapFactory.decodeFile(path)
        Log.i(TAG, "cropSnap: origin size:" + bitMap.width + "-" + bitMap.height)
        //剪切成四幅图片
        for (i in 0..3) {
            var cropBmp: Bitmap? = null
            when (i) {
                0 -> {
                    cropBmp = Bitmap.createBitmap(bitMap, 0, 0, bitMap.width / 2,
                            bitMap.height / 2)
                    // Records the quadrant width, e.g. 640 for a 1280-wide snapshot.
                    cropImageWidth = cropBmp.width
                }
                1 -> cropBmp = Bitmap.createBitmap(bitMap, bitMap.width / 2, 0,
                        bitMap.width / 2, bitMap.height / 2)
                2 -> cropBmp = Bitmap.createBitmap(bitMap, 0, bitMap.height / 2,
                        bitMap.width / 2, bitMap.height / 2)
                3 -> cropBmp = Bitmap.createBitmap(bitMap, bitMap.width / 2,
                        bitMap.height / 2, bitMap.width / 2, bitMap.height / 2)
            }
            val calibrateManager = AVMManualCalibrateManager()

            val commonCalibrateImageView = CommonCalibrateImageView(this)
            // All quadrant views start hidden; only the one for the checked radio button is made
            // visible.
            commonCalibrateImageView.visibility = View.INVISIBLE
            // The manager is set up in a posted runnable, which runs on the UI thread after the
            // view has been added to fl_calibration below.
            commonCalibrateImageView.post({
                calibrateManager.init(commonCalibrateImageView, cropBmp!!, 0, 0)
                calibrateManager.drawPoints(java.util.ArrayList())
            })
            commonCalibrateImageView.manager = calibrateManager

            mImageViews.add(commonCalibrateImageView)
            mCalibrateManagers.add(calibrateManager)
            fl_calibration.addView(commonCalibrateImageView)
        }

    }

    private fun initRadioButtonsCheckListener() {
        var listRadioButton = java.util.ArrayList<RadioButton>()
        var count = rg_channels.childCount
        //  拿到所有的RadioButton集合
        for (i in 0 until count) {
            var radioButton = findViewById<RadioGroup>(R.id.rg_channels).getChildAt(i)
            // Only RadioButton children are kept, so index i here is the channel index and need
            // not match the child index.
            if (radioButton is RadioButton) listRadioButton.add(radioButton)
        }

        //  为RadioButton设置监听
        for (i in listRadioButton.indices) {
            var radioButton = listRadioButton[i]
            // Returning true eats the touch. A tap on the checked button does nothing, and
            // switching away is blocked until the current quadrant has enough points.
            radioButton.setOnTouchListener { _, event ->
                if (radioButton.isChecked) {
                    return@setOnTouchListener true
                } else {
                    val calibrateManager = mCalibrateManagers.get(currentCheckedRadioIndex)
                    if (!checkCalibration(calibrateManager)) {//之前的工作还没有完成
                        // The hint is shown only on ACTION_UP, so each tap gives one toast instead
                        // of one for DOWN and one for UP.
                        if (event.action == MotionEvent.ACTION_UP) {
                            ToastUtils.getInstance().showToast(this@AVMManualCalibrateActivity, getString(R.string.avm_calibrate_tip))
                        }
                        return@setOnTouchListener true
                    }
                }

               // This calls the activity's own onTouchEvent, and its return value decides whether
               // the button still gets the touch; false lets the button become checked.
               super.onTouchEvent(event)
            }


            radioButton.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    // The button losing its check also fires this callback; only the newly checked
                    // button acts.
                    if (!isChecked) return
                    currentCheckedRadioIndex = i
                    for (i in 0 until mImageViews.size) {
                        if ((i != currentCheckedRadioIndex)) {
                            mImageViews[i].visibility = View.INVISIBLE
                        }
                    }
                    // The inner loop's i is out of scope here, so this is the outer channel index
                    // captured for this button.
                    mImageViews[i].visibility = View.VISIBLE
                    findViewById<DirectionButtons>(R.id.direction_buttons).calibrationManager = mCalibrateManagers[currentCheckedRadioIndex]
                }
            })
        }


        //默认值
        rg_channels.clearCheck()
        // clearCheck comes first so that setting button 0 fires onCheckedChanged even when it was
        // already checked, which resets the index, visibility and DirectionButtons target for the
        // new views.
        listRadioButton[0].isChecked = true

    }


    private fun checkCalibration(calibrateManager: AVMManualCalibrateManager): Boolean {
        // Enough points means the result list holds at least MAX_POINTS entries.
        if (calibrateManager.resultPointList.size >= calibrateManager.MAX_POINTS) {
            return true
        } else {
            return false
        }
    }

    private fun checkAllCalibration(): Boolean {
        for (info in mCalibrateManagers) {
            if (!checkCalibration(info)) {
                ToastUtils.getInstance().showToast(this, getString(R.string.avm_calibrate_tip))
                return false
            }
        }
        return true
    }

    private fun alertPointDimension(frameWidth: Int, showViewWidth: Int, point: PointF) {
        // Both axes are scaled by the width ratio, which keeps the aspect ratio: frameWidth 1280
        // and showViewWidth 640 double x and y.
        point.x = point.x * frameWidth * 1F / showViewWidth
        point.y = point.y * frameWidth * 1F / showViewWidth

    }

    /**
     *  要求：按照从左到右，从上到下排序
     */
    private fun sortCalibration(): MutableList<PointF> {

        // Each quadrant's points are copied and handled as two groups of four, indices 0-3 and
        // 4-7. This needs at least eight points per manager, and points past eight are dropped.
        // Four quadrants give 32 points in quadrant order.
        var listPoints = mutableListOf<PointF>()
        for (i in 0 until mCalibrateManagers.size) {//4个view
            val calibrateManager = mCalibrateManagers.get(i)
            var listPointFs = mutableListOf<PointF>()
            calibrateManager.resultPointList.forEach { listPointFs.add(PointF(it.x.toFloat(), it.y.toFloat())) }

            var centerPoint1 = PointF((listPointFs[0].x + listPointFs[1].x + listPointFs[2].x + listPointFs[3].x) / 4, (listPointFs[0].y + listPointFs[1].y + listPointFs[2].y + listPointFs[3].y) / 4)
            var centerPoint2 = PointF((listPointFs[4].x + listPointFs[5].x + listPointFs[6].x + listPointFs[7].x) / 4, (listPointFs[4].y + listPointFs[5].y + listPointFs[6].y + listPointFs[7].y) / 4)

            var centerPoint0 = PointF(0F, 1F)

            var subListPoint1 = listPointFs.subList(0, 4)
            // subList is a view, so this sorts the copied listPointFs in place and leaves
            // resultPointList unchanged. Points on the same side of the group centre sort by x,
            // and points on opposite sides sort by y. For example, (10,10), (50,12), (12,60),
            // (48,58) have centre (30,35) and come out as top-left, top-right, bottom-left,
            // bottom-right. Because of toInt, differences under one pixel count as equal.
            subListPoint1.sortWith(Comparator { p0, p1 ->
                if (p0.y - centerPoint1.y < 0 && p1.y - centerPoint1.y < 0) {
                    return@Comparator (p0.x - p1.x).toInt()
                } else if (p0.y - centerPoint1.y >= 0 && p1.y - centerPoint1.y >= 0) {
                    return@Comparator (p0.x - p1.x).toInt()
                } else {
                    return@Comparator (p0.y - p1.y).toInt()
                }
            })


            var subListPoint2 = listPointFs.subList(4, 8)
            subListPoint2.sortWith(Comparator { p0, p1 ->
                if (p0.y - centerPoint2.y < 0 && p1.y - centerPoint2.y < 0) {
                    return@Comparator (p0.x - p1.x).toInt()
                } else if (p0.y - centerPoint2.y >= 0 && p1.y - centerPoint2.y >= 0) {
                    return@Comparator (p0.x - p1.x).toInt()
                } else {
                    return@Comparator (p0.y - p1.y).toInt()
                }
            })

            // The group whose centre has the smaller x, the left one, goes first; on a tie group 2
            // goes first.
            if (centerPoint1.x < centerPoint2.x) {
                listPoints.add(subListPoint1[0])
                listPoints.add(subListPoint1[1])
                listPoints.add(subListPoint1[2])
                listPoints.add(subListPoint1[3])
                listPoints.add(subListPoint2[0])
                listPoints.add(subListPoint2[1])
                listPoints.add(subListPoint2[2])
                listPoints.add(subListPoint2[3])
            } else {
                listPoints.add(subListPoint2[0])
                listPoints.add(subListPoint2[1])
                listPoints.add(subListPoint2[2])
                listPoints.add(subListPoint2[3])
                listPoints.add(subListPoint1[0])
                listPoints.add(subListPoint1[1])
                listPoints.add(subListPoint1[2])
                listPoints.add(subListPoint1[3])
            }
        }
        return listPoints
    }

    private fun calculateAngle(p0: PointF, p1: PointF): Float {
        // The cosine comes from the dot product divided by the two lengths; a zero-length vector
        // gives 0/0, which is NaN, and the angle is then NaN.
        var angle = (p0.x * p1.x + p0.y * p1.y) / (sqrt((p0.x * p0.x + p0.y * p0.y).toDouble()).toFloat() * sqrt((p1.x * p1.x + p1.y * p1.y).toDouble()).toFloat())
        angle = (acos(angle) * 180 / Math.PI).toFloat()
        // The angle is signed: (0,1) against (1,0) gives 90 degrees, negated to -90 because 0 < 1.
        if (p0.x < p1.x) angle = -angle
        return angle
    }

    private fun avmCalibrate(listPoint: MutableList<PointF>) {

        // The progress indicator stays up until onAvmCalibrateResult dismisses it.
        showProgress()
        avmViewModel.startManualAVMCalibrate(listPoint)
    }

    /**
     * EventBus delivers this on the main thread, and only while the activity is registered between
     * initViews and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvmCalibrateResult(status: MessageEvent.AVMCalibrateStatus) {
        val statusCode = status.status
        dismissProgress()

        // Status 0 means success; any other code is reported as failure.
        if (statusCode == 0) {
            showResultDialog(getString(R.string.calibration_success))
        } else {
            showResultDialog(getString(R.string.calibration_failed))
        }

    }

    /**
     * A dialog with only an OK button, which dismisses it; a touch outside also closes it.
     */
    private fun showResultDialog(messge: String) {
        val builder = FragmentCommonDialog()
        builder.setShowCancelBtn(false)
        builder.setTitle(getString(R.string.message))
        builder.setContent(messge)
        builder.setCanceledOnTouchOutside(true)
        builder.setOnOKListener(object : FragmentCommonDialog.onOkListener {
            override fun okListener() {
                builder.dismiss()
            }
        })
        builder.show(supportFragmentManager, "result")
    }
}

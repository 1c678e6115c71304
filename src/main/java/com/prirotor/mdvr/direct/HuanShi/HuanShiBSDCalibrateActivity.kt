/*
 * Lets the user place an inner and an outer rectangle on a preview image and stores their corners
 * through AVMViewModel. initViews loads the image path from the intent into img_preview, hands it
 * to calibrateManager and sizes the view to the image's aspect ratio. doBusiness then observes the
 * query result and asks for the stored parameters. Stored values are rotated into screen
 * coordinates and drawn as four points, and saving rotates the four points back the other way
 * before sending them. bsdParamEntity keeps the last loaded entity, so a save writes into that
 * same object.
 */
package com.prirotor.mdvr.direct.HuanShi

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.support.constraint.ConstraintSet
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prirotor.mdvr.direct.AVMViewModel
import com.prirotor.mdvr.direct.HuanShiBSDParamEntity
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity
import kotlinx.android.synthetic.main.activity_huan_shi_bsdcalibrate.*

class HuanShiBSDCalibrateActivity : AIbaseActivity() {
    val avmViewModel by lazy {
        ViewModelProviders.of(this@HuanShiBSDCalibrateActivity).get(AVMViewModel::class.java)
    }
    var path: String = ""
    var calibrateManager = HuanShiRectCalibrateManager()
    // Replaced by the entity delivered in doBusiness, so any fields the save does not touch keep
    // their loaded values.
    var bsdParamEntity = HuanShiBSDParamEntity()
    override fun bindLayout(): Int {
        return R.layout.activity_huan_shi_bsdcalibrate
    }

    override fun initViews(vararg views: View?) {
        btn_save.setOnClickListener {

            // Index 0 and 1 are the inner box's corners and index 2 and 3 the outer box's, the
            // same order doBusiness and btn_default draw them in.
            val resultPointList = calibrateManager.resultPointList

            // Screen point (x, y) is stored as (imageHeight - y, x); with imageHeight 720, point
            // (200, 500) becomes X 220, Y 200.
            var innerUpLeftX = calibrateManager.imageHeight - resultPointList[0].y
            var innerUpLeftY = resultPointList[0].x
            var innerLowRightX = calibrateManager.imageHeight - resultPointList[1].y
            var innerLowRightY = resultPointList[1].x

            bsdParamEntity.innerUpLeftX = innerUpLeftX
            bsdParamEntity.innerUpLeftY = innerUpLeftY
            bsdParamEntity.innerLowRightX = innerLowRightX
            bsdParamEntity.innerLowRightY = innerLowRightY

            var outUpLeftX = calibrateManager.imageHeight - resultPointList[2].y
            var outUpLeftY = resultPointList[2].x
            var outLowRightX = calibrateManager.imageHeight - resultPointList[3].y
            var outLowRightY = resultPointList[3].x

            bsdParamEntity.outUpLeftX = outUpLeftX
            bsdParamEntity.outUpLeftY = outUpLeftY
            bsdParamEntity.outLowRightX = outLowRightX
            bsdParamEntity.outLowRightY = outLowRightY

            avmViewModel.setHuanShiBSDParam(bsdParamEntity)
        }
        btn_back.setOnClickListener {
            finish()
        }
        btn_default.setOnClickListener {
            // With imageWidth 1280, the inner inset is 204 and the outer inset is 89, since 89.6
            // is truncated by toInt.
            val backDetectWidth = (calibrateManager.imageWidth * 0.16).toInt()
            val backDetectRightWidth = (calibrateManager.imageWidth * 0.07).toInt()
            val pointList = ArrayList<Point>()

            // Each box is given by a first corner near the bottom-left of the image and a second
            // corner near the top-right, both inset from the edges by the same width.
            pointList.add(Point(backDetectWidth, calibrateManager.imageHeight - backDetectWidth))
            pointList.add(Point(calibrateManager.imageWidth - backDetectWidth, backDetectWidth))

            pointList.add(Point(backDetectRightWidth, calibrateManager.imageHeight - backDetectRightWidth))
            pointList.add(Point(calibrateManager.imageWidth - backDetectRightWidth, backDetectRightWidth))

            calibrateManager.drawPoints(pointList)
        }
        path = "${intent.getStringExtra("path")}"

        Glide
            .with(this)
            .load(path)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(img_preview);

        // The image size that calibrateManager holds after init is used below for the view's ratio
        // and by every coordinate conversion.
        calibrateManager.init(img_preview, path, 0, 0)

        var mConstraintSet = ConstraintSet()
        mConstraintSet.clone(calibreteLayout)
        // The ratio string is width divided by height as a float, so a 1280 by 720 image gives
        // about 1.7777778.
        mConstraintSet.setDimensionRatio(
            R.id.img_preview,
            "${(calibrateManager.imageWidth * 1.0f / calibrateManager.imageHeight)}"
        ) // 宽高比
        mConstraintSet.applyTo(calibreteLayout)
    }

    override fun doBusiness(context: Context?) {
        var liveData_getHuanShiBSDParamResult = avmViewModel.liveData_getHuanShiBSDParamResult
        liveData_getHuanShiBSDParamResult.observe(this, Observer { entity ->
            entity ?: return@Observer
            // Kept so a later save writes into the loaded object rather than into a fresh one.
            bsdParamEntity = entity
            // Drawing waits 100 ms on the view's queue and then one more main-thread post, so
            // calibrateManager's image size is read only after that delay.
            window.decorView.postDelayed(object : Runnable {
                override fun run() {
                    Handler().post(object : Runnable {
                        override fun run() {
                            // This is the inverse of the save mapping: stored (X, Y) becomes
                            // screen (Y, imageHeight - X), so X 220, Y 200 with imageHeight 720
                            // comes back as (200, 500).
                            var innerUpLeftX = entity.innerUpLeftY
                            var innerUpLeftY = calibrateManager.imageHeight - entity.innerUpLeftX
                            var innerLowRightX = entity.innerLowRightY
                            var innerLowRightY = calibrateManager.imageHeight - entity.innerLowRightX
                            // Any unset coordinate falls back to the default inner box
                            if (innerUpLeftX == 0 || innerUpLeftY == 0 || innerLowRightX == 0 || innerLowRightY == 0) {
                                innerUpLeftX = (calibrateManager.imageWidth * 0.16).toInt()
                                innerUpLeftY = calibrateManager.imageHeight - innerUpLeftX
                                innerLowRightX = calibrateManager.imageWidth - innerUpLeftX
                                innerLowRightY = innerUpLeftX
                            }
                            var outUpLeftX = entity.outUpLeftY
                            var outUpLeftY = calibrateManager.imageHeight - entity.outUpLeftX
                            var outLowRightX = entity.outLowRightY
                            var outLowRightY = calibrateManager.imageHeight - entity.outLowRightX
                            // Any unset coordinate falls back to the default outer box
                            if (outUpLeftX == 0 || outUpLeftY == 0 || outLowRightX == 0 || outLowRightY == 0) {
                                outUpLeftX = (calibrateManager.imageWidth * 0.07).toInt()
                                outUpLeftY = calibrateManager.imageHeight - outUpLeftX
                                outLowRightX = calibrateManager.imageWidth - outUpLeftX
                                outLowRightY = outUpLeftX
                            }

                            val pointList = ArrayList<Point>()
                            pointList.add(Point(innerUpLeftX, innerUpLeftY))
                            pointList.add(Point(innerLowRightX, innerLowRightY))

                            pointList.add(Point(outUpLeftX, outUpLeftY))
                            pointList.add(Point(outLowRightX, outLowRightY))

                            calibrateManager.drawPoints(pointList)
                            // Clearing the value means a later delivery of the same LiveData hits
                            // the null guard, so these points are not drawn over the user's edits
                            // a second time.
                            avmViewModel.liveData_getHuanShiBSDParamResult.value = null
                        }
                    })
                }
            }, 100)
        })

        avmViewModel.liveData_setHuanShiParamResult.observe(this, Observer { resultId ->
            if (avmViewModel.liveData_setHuanShiParamResult == null)
                return@Observer
            // A toast is shown only for result 0; any other result code or null leaves the screen
            // unchanged.
            if (resultId != null && resultId == 0) {
                showToast(getString(R.string.calibration_success))
            }
            avmViewModel.liveData_setHuanShiParamResult.value
        })
        // The query is sent only after both observers are registered, so its result is caught by
        // the handler above.
        avmViewModel.queryHuanShiBSDParam()
    }
}

/*
 * Runs a screen where the user edits top-view BSD calibration points drawn over a camera image and
 * saves them through C53BsdCalibrationViewModel. initViews reads the channel and image path from
 * the intent, sets up the draw manager on the image view, sizes the view to the image ratio and
 * requests the current parameters. LiveData observers receive each reply and hand the points to
 * the manager for drawing. Save copies the manager's result points into the fetched entity and
 * sends it, and Default asks for default points. A progress indicator is shown before each request
 * and dismissed in the observers, while EventBus resolution-error events open a dialog that
 * finishes the screen.
 */
package com.prirotor.mdvr.direct.calibrate.c53.topview

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.seldetor.video.entity.MessageEvent
import com.symetia.ibase.base.BaseActivity
import com.prirotor.mdvr.direct.CommonCalibrateImageView
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.c53.C53BsdCalibrationViewModel
import com.prirotor.mdvr.direct.calibrate.c53.C53BsdChooseActivity
import com.prirotor.mdvr.direct.calibrate.c53.PointEntity
import com.prirotor.mdvr.direct.common.Constant
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class C53TopCalibrationActivity : BaseActivity() {
    var currentChannel: Int = -1
    var mViewModel: C53BsdCalibrationViewModel? = null
    var calibrateManager: C53TopBsdDrawManager? = null
    /**
     * Holds the entity from the parameter request; it is reused as the save payload, so saving
     * does nothing until it has arrived.
     */
    var mC53TopviewBSDEntity: C53TopBSDEntity? = null
    var commonDialog: FragmentCommonDialog? = null

    override fun initViews(vararg views: View?) {
        currentChannel = intent.getIntExtra("channel", 0)
        val currentImageUrl = intent.getStringExtra("filePath")

        EventBus.getDefault().register(this)
        calibrateManager = C53TopBsdDrawManager().apply {
            // The manager is set to left-top mode only when the current direction constant is 0.
            isLeftTopView = Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION == 0
        }
        calibrateManager?.apply {
            // The image is taken as 1920x1080, and the !! throws if the intent carries no filePath
            // extra.
            init(findViewById<CommonCalibrateImageView>(R.id.image), currentImageUrl!!, 1920, 1080, false)
        }
        // Called after the manager is created so its imageWidth and imageHeight can be read for
        // the ratio.
        setImageviewRatio()
        mViewModel = ViewModelProviders.of(this@C53TopCalibrationActivity)
                .get(C53BsdCalibrationViewModel::class.java)
        mViewModel?.livedata_getTopviewBsdParam?.observe(this, Observer {
            if (it == null) return@Observer
            dismissProgress()
            mC53TopviewBSDEntity = it
            // When a preset height is set (anything but -1), the fetched entity is still kept for
            // saving, but the points drawn come from the preset request instead of the entity.
            if (Constant.c53PresetHeight != -1) {
                mViewModel?.getTopC53PresetPointParam(Constant.c53PresetHeight)
                mViewModel?.livedata_getPresetParamResult?.observe(this, Observer {
                    it?:return@Observer
                    // Resetting the value to null keeps a later observer from redrawing a stale
                    // result; the null check above skips that reset emission.
                    mViewModel?.livedata_getPresetParamResult!!.value=null
                    val resultList = it?.map {
                        Point(it.x, it.y)
                    }
                    // Drawing is posted twice on the main thread, so drawPoints runs after the
                    // work already queued, such as the pending layout of the image view.
                    this.window.decorView.post {
                        Handler().post {
                            calibrateManager?.drawPoints(resultList!!)
                        }
                    }
                })
            } else {
                val resultList = it.pointList?.map {
                    Point(it.x, it.y)
                }
                this.let { activity ->
                    activity.window.decorView.post {
                        Handler().post {
                            calibrateManager?.drawPoints(resultList!!)
                        }
                    }
                }
            }
        })
        mViewModel?.livedata_error?.observe(this, Observer {
            dismissProgress()
        })
        mViewModel?.getTopviewBsdParam()
        //返回按钮
        findViewById<Button>(R.id.btn_back).setOnClickListener {
            finish()
        }
        //保存按钮
        findViewById<Button>(R.id.btn_save).setOnClickListener {
            // Taps are ignored until the manager has a result point list.
            if (calibrateManager?.resultPointList == null) return@setOnClickListener
            showProgress()
            mC53TopviewBSDEntity?.pointList = calibrateManager?.resultPointList!!.map {
                PointEntity(it.x, it.y)
            }
            // If the parameters were never fetched, nothing is sent and the progress indicator
            // stays shown.
            if (mC53TopviewBSDEntity == null) return@setOnClickListener
            mViewModel!!.setTopviewBsdParam(Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION, mC53TopviewBSDEntity!!)
        }
        //默认按钮
        findViewById<Button>(R.id.btn_default).setOnClickListener {
            showProgress()
            mViewModel!!.getBsdTopviewDefault()
        }
        mViewModel?.livedata_setTopviewBsdParamResult?.observe(this, Observer {
            if (it == null) return@Observer
            dismissProgress()
            // A result of 0 means success; the activity then returns to C53BsdChooseActivity with
            // CLEAR_TOP, which removes the activities above it.
            if (it == 0) {
                Toast.makeText(application, getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, C53BsdChooseActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            } else {
                Toast.makeText(application, getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show()
            }
            // Cleared so that observing again does not replay the toast; the null check above
            // skips this emission.
            mViewModel?.livedata_setTopviewBsdParamResult?.value = null
        })
        mViewModel?.livedata_getTopviewBsdDefaultParam?.observe(this, Observer {
            if (it == null) return@Observer
            val mResultList = it.pointList?.map {
                Point(it.x, it.y)
            }
            // Default points are only drawn here and not stored in the entity, so Save later takes
            // them from the manager's result list.
            calibrateManager!!.drawPoints(mResultList!!)
            dismissProgress()
            mViewModel?.livedata_getTopviewBsdDefaultParam?.value = null
        })

        // This stays shown until the parameter observer or the error observer dismisses it.
        showProgress()
    }

    override fun bindLayout(): Int {
        return R.layout.activity_c53_bsd_calibration
    }


    override fun doBusiness(context: Context) {
    }

    private fun setImageviewRatio() {
        var set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.constraintLayout))
        // The ratio is built as width:height, for example "1920:1080"; a null manager gives "0:0".
        set.setDimensionRatio(com.symetia.sdk2.R.id.image, StringBuilder().apply {
            append(calibrateManager?.imageWidth ?: 0)
            append(':')
            append(calibrateManager?.imageHeight ?: 0)
        }.toString())
        set.applyTo(findViewById<ConstraintLayout>(R.id.constraintLayout))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlertMessage(message: MessageEvent.ResolutionErrorMessage?) {
        if (message == null) return
        val text = message.message
        // A single dialog is created and then reused, so a later error dismisses it and shows it
        // again with the new text.
        if (commonDialog == null) {
            commonDialog = FragmentCommonDialog.newInstance(false).apply {
                this.setOnOKListener(object : FragmentCommonDialog.onOkListener {
                    override fun okListener() {
                        commonDialog?.dismiss()
                        finish()
                    }
                })
            }
            commonDialog?.setTitle(getString(R.string.message))
        } else {
            commonDialog?.dismiss()
        }
        commonDialog?.setOnDismissListener(DialogInterface.OnDismissListener { })
        commonDialog?.setContent(text)
        commonDialog?.show(supportFragmentManager, "tip")


    }

    override fun finish() {
        // Unregistering here and in onDestroy is guarded by the isRegistered check, so the second
        // call does not unregister twice.
        EventBus.getDefault().unregister(this)

        super.finish()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}

/*
 * Shows a snapshot image for one camera channel, lets the user place side blind-spot calibration
 * points on it through a draw manager, and saves those points through a shared view model. The
 * flow is: initViews wires every LiveData observer and then requests the stored parameters, and
 * the progress indicator stays up until that result or an error arrives. The loaded entity is kept
 * in a field and reused on save, so its other values go back to the device unchanged, with only
 * the point list and channel replaced. Resolution errors arrive over EventBus and show a dialog
 * that closes the screen.
 */
package com.prirotor.mdvr.direct.calibrate.c53.side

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
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager
import com.prirotor.mdvr.direct.calibrate.c53.C53BsdCalibrationViewModel
import com.prirotor.mdvr.direct.calibrate.c53.C53BsdChooseActivity
import com.prirotor.mdvr.direct.calibrate.c53.PointEntity
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class C53SideBsdCalibrationActivity : BaseActivity() {

    var calibrateManager: BaseCalibrationManager? = null
    var mViewModel: C53BsdCalibrationViewModel? = null
    /**
     * Starts at -1 but is replaced by the "channel" extra (0 when absent) in initViews, and is
     * copied into the entity on each save.
     */
    var currentChannel = -1
    /**
     * Null until the first parameter result is delivered, and saving is refused while it stays
     * null.
     */
    var mC53SideBSDEntity: C53SideBSDEntity? = null

    override fun bindLayout(): Int {

        return R.layout.activity_c53_bsd_calibration
    }

    override fun initViews(vararg views: View) {
        currentChannel = intent.getIntExtra("channel", 0)
        val path = intent.getStringExtra("filePath")
        EventBus.getDefault().register(this)
        // The image is assumed to be 1920x1080, and path!! throws if the launching intent carries
        // no "filePath" extra.
        calibrateManager = C53SieBsdDrawManager()
        calibrateManager?.apply {
            init(findViewById(R.id.image), path!!, 1920, 1080, false)
        }
        // Runs after the manager exists so the ratio can use its imageWidth and imageHeight; if
        // either is null the ratio becomes 0:0.
        setImageviewRatio()
        mViewModel = ViewModelProviders.of(this).get(C53BsdCalibrationViewModel::class.java)
        mViewModel?.livedata_getSideBsdParam?.observe({ this.lifecycle }, { it ->
            if (it == null) return@observe
            dismissProgress()
            mC53SideBSDEntity  = it
            // A preset height set means the preset points are loaded instead of the stored ones
            if (com.prirotor.mdvr.direct.common.Constant.c53PresetHeight != -1) {
                mViewModel?.getSideC53PresetPointParam(com.prirotor.mdvr.direct.common.Constant.c53PresetHeight)
                mViewModel?.livedata_getPresetParamResult?.observe({ this.lifecycle }, { it ->
                    if (it == null) return@observe
                    // Clearing the value stops LiveData from replaying this stale result to any
                    // observer added later; the null it emits is ignored by the guard above.
                    mViewModel?.livedata_getPresetParamResult!!.value = null
                    val pointList = it?.map {
                        Point(it.x, it.y)
                    }
                    // Drawing is queued behind the decor view's pending work and then posted once
                    // more to the main looper, so the points are drawn after the image view has
                    // been laid out rather than during setup.
                    window.decorView.post({
                        Handler().post(Runnable {
                            calibrateManager?.drawPoints(pointList!!)
                        })
                    })

                })
            } else {
                val pointList = it.pointList?.map {
                    Point(it.x, it.y)
                }

                window.decorView.post({
                    Handler().post(Runnable {
                        calibrateManager?.drawPoints(pointList!!)
                    })
                })

            }

        })
        mViewModel?.livedata_error?.observe({ this.lifecycle }, {
            dismissProgress()
        })

        // This request is answered through livedata_getSideBsdParam or livedata_error, and both of
        // those dismiss the progress shown at the end of initViews.
        mViewModel?.getSideBsdParam()

        findViewById<Button>(R.id.btn_back).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btn_save).setOnClickListener {
            calibrateManager?.apply {
                calibrateManager?.resultPointList?.apply {
                    showProgress()
                    // The point list and channel are written before the null check; if the
                    // parameters have not been fetched yet, the save stops here and the progress
                    // shown above is dismissed.
                    mC53SideBSDEntity?.pointList = this.map {
                        PointEntity(it.x, it.y)
                    }
                    mC53SideBSDEntity?.channel = currentChannel
                    if (mC53SideBSDEntity == null) {
                        dismissProgress()
                        return@setOnClickListener
                    }

                    // The entity goes out with the current-direction constant, and the outcome
                    // comes back through livedata_setSideBsdParamResult.
                    mViewModel!!.setSideBsdParam(com.prirotor.mdvr.direct.common.Constant.C53_BSD_CURRENT_DIRECTION, mC53SideBSDEntity!!)
                }
            }
        }
        findViewById<Button>(R.id.btn_default).setOnClickListener {
            showProgress()
            mViewModel!!.getSideBsdDefault()
        }
        // A result of 0 means success; any other non-null code is reported as a failure and the
        // user stays on this screen.
        mViewModel?.livedata_setSideBsdParamResult?.observe({ this.lifecycle },{

            if(it == null) return@observe
            dismissProgress()
            if (it == 0) {
                Toast.makeText(application, getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show()
                // CLEAR_TOP brings back an existing chooser activity on the back stack and
                // finishes the activities above it, including this one.
                val intent = Intent(this, C53BsdChooseActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
               startActivity(intent)
            } else {
                Toast.makeText(application, getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show()
            }
            // Reset after handling so a recreated observer does not show the toast or navigate
            // again.
            mViewModel?.livedata_setSideBsdParamResult?.value = null
        })
        mViewModel?.livedata_getSideBsdDefaultParam?.observe({this.lifecycle},{ it ->
            if (it == null) return@observe
            val pointList = it.pointList?.map {
                Point(it.x, it.y)
            }

            // The defaults are drawn directly without the posting used above, because this only
            // runs after the default button has been pressed.
            calibrateManager!!.drawPoints(pointList!!)
            dismissProgress()
            mViewModel?.livedata_getSideBsdDefaultParam?.value = null
        })
        showProgress()
    }

    private fun setImageviewRatio() {

        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.constraintLayout))
        constraintSet.setDimensionRatio(com.symetia.sdk2.R.id.image, "${calibrateManager?.imageWidth ?: 0}:${calibrateManager?.imageHeight ?: 0}")
        constraintSet.applyTo(findViewById(R.id.constraintLayout))
    }


    var commonDialog: FragmentCommonDialog? = null

    /**
     * A single dialog instance is reused; if one already exists it is dismissed and then shown
     * again with the newest message. Confirming it closes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlertMessage(message: MessageEvent.ResolutionErrorMessage?) {
        if (message == null) return
        val msg = message.message

        if (commonDialog == null) {
            commonDialog = FragmentCommonDialog.newInstance(false)
            commonDialog?.setOnOKListener(object : FragmentCommonDialog.onOkListener {
                override fun okListener() {
                    commonDialog?.dismiss()
                    finish()
                }
            })
            commonDialog?.setTitle(getString(R.string.message))
        } else {
            commonDialog?.dismiss()
        }
        commonDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
        })
        commonDialog?.setContent(msg)
        commonDialog?.show(supportFragmentManager, "tip")

    }


    override fun finish() {
        // The subscriber is unregistered in finish, and in onDestroy when the activity is
        // destroyed without finishing through this path.
        EventBus.getDefault().unregister(this)
        super.finish()
    }

    override fun onDestroy() {
        // The check prevents a second unregister when finish has already removed the subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun doBusiness(context: Context) {
    }
}

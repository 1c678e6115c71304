/*
 * A four-arrow on-screen pad that repeatedly nudges a calibration target while an arrow is held.
 * The layout is inflated when the object is built, then added along with its touch listeners when
 * the view is attached to a window. Pressing an arrow starts a 100 ms timer on the main thread
 * that calls calibrationManager.move in that arrow's direction, and lifting or cancelling stops
 * it. Only one timer runs at a time, tracked by mTouchDisposable.
 */
package com.prirotor.mdvr.direct

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager
import com.symetia.sdk2.ExceptionHandler

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * 功能：虚拟按键控制view
 */

class DirectionButtons : FrameLayout {
    val TAG = DirectionButtons::class.java.simpleName
    /**
     * Inflated without a parent so that onAttachedToWindow can add it.
     */
    var view: View? = LayoutInflater.from(context).inflate(R.layout.direction_buttons, null)
    /**
     * Repeat timer of the currently held arrow; null until the first press.
     */
    var mTouchDisposable: Disposable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, styleDef: Int) : super(context, attributeSet, styleDef)

    /**
     * Read on every tick, so changing it while an arrow is held takes effect at once; when null,
     * ticks do nothing.
     */
    var calibrationManager :BaseCalibrationManager? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs again on every re-attach, so the view is only added while it has no parent.
        if (view?.parent == null) addView(view)

        view?.let {
            it.findViewById<ImageView>(R.id.img_left).setOnTouchListener(myOnTouchListener)
            it.findViewById<ImageView>(R.id.img_right).setOnTouchListener(myOnTouchListener)
            it.findViewById<ImageView>(R.id.img_up).setOnTouchListener(myOnTouchListener)
            it.findViewById<ImageView>(R.id.img_down).setOnTouchListener(myOnTouchListener)
        }

    }

    var myOnTouchListener: OnTouchListener = object : OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            var id = v.id
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    Log.i(TAG, "onTouch: down")
                    // Disposing the earlier timer first keeps two arrows from driving moves at the
                    // same time.
                    mTouchDisposable?.dispose()
                    // The initial delay is zero, so the first move happens right at the press and
                    // then one follows every 100 ms; holding for 350 ms gives four moves. The
                    // pressed view's id is captured, so every tick repeats that arrow.
                    mTouchDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { id }
                            .subscribe({ id1: Int ->
                                Log.i(TAG, "onTouch: id = $id1 -${calibrationManager == null}")
                                // Ids other than the four arrows are ignored.
                                when (id1) {
                                    R.id.img_up -> {
                                        calibrationManager?.move(BaseCalibrationManager.MoveDirection.UP)
                                    }
                                    R.id.img_down -> {
                                        calibrationManager?.move(BaseCalibrationManager.MoveDirection.DOWN)
                                    }
                                    R.id.img_right -> {
                                        calibrationManager?.move(BaseCalibrationManager.MoveDirection.RIGHT)
                                    }
                                    R.id.img_left -> {
                                        calibrationManager?.move(BaseCalibrationManager.MoveDirection.LEFT)
                                    }
                                }
                            }, { throwable -> ExceptionHandler.handle(throwable!!) })
                }
                // Either end of the gesture stops the repeat; the check only skips the log when
                // nothing is running.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if(mTouchDisposable != null && !mTouchDisposable!!.isDisposed) {
                        Log.i(TAG, "onTouch: up disposed")
                        mTouchDisposable?.dispose()
                    }
                }

            }
            // Consuming ACTION_DOWN is what lets this listener receive the later UP or CANCEL.
            return true
        }
    }
}

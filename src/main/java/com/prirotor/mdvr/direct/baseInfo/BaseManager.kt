/*
 * Base class for the info tabs: each subclass loads its data off the main thread and renders it
 * into a TableLayout. getTab builds the tab view and start subscribes to a one-shot or a periodic
 * observable. On the main thread, each emission calls fillView, re-stripes the rows and posts
 * EventBus events. clear disposes that subscription before calling childClear, and the protected
 * helpers build rows and pick signal icons for subclasses.
 */
package com.prirotor.mdvr.direct.baseInfo

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import com.seldetor.video.entity.MessageEvent
import com.socks.library.KLog
import com.symetia.sdk2.ExceptionHandler
import com.symetia.sdk2.biz.GeneralImpl
import com.prirotor.mdvr.direct.MyApp
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.common.Constant

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlin.jvm.functions.Function5

import org.greenrobot.eventbus.EventBus

abstract class BaseManager {

    /**
     * Set true by start and false by clear; protected so subclasses can read it while loading or
     * filling.
     */
    protected var validate = true
    var TAG: String = BaseManager::class.java.simpleName
    var tabView: View? = null
    private var tabTextView : TextView? = null
    // Weak reference to the hosting activity.
    var activityWeakReference: WeakReference<FragmentActivity>? = null

    // The observable subscribed.
    var subscribe: Disposable? = null

    companion object {
        @JvmField
        val mGeneral = GeneralImpl.getInstance()

        const val MAX_NULL_DATA_TIME_COUNT = 5
    }

    protected abstract fun getTabTitleResId(): Int

    abstract fun getData()

    protected abstract fun childClear()

    abstract fun fillView(tableLayout: TableLayout)

    /**
     * The tab is inflated with no parent, so the caller must add it. Its tag holds this manager,
     * so a shared listener that receives the view can reach the manager through view.tag.
     */
    fun getTab(context: Context, onClickListener: View.OnClickListener): View? {
        val layoutInflater = LayoutInflater.from(context)
        tabView = layoutInflater.inflate(R.layout.view_base_info_tab, null)
        tabTextView = tabView?.findViewById(R.id.base_info_fault_current_hyperlink)
        tabTextView?.setText(getTabTitleResId())
        tabView?.tag = this
        tabView?.isClickable = true
        tabView?.setOnClickListener(object : View.OnClickListener {
            // The outer listener runs first and then this tab's text is set to the default color.
            // If the listener un-checks every tab, including this one, the clicked tab still ends
            // up highlighted.
            override fun onClick(p0: View?) {
                onClickListener.onClick(p0)
                tabTextView?.setTextColor(context.resources.getColor(R.color.text_default_color))   // 更改 tab 的颜色
            }
        })
        // A hidden tab is still returned, so the caller can add it and reveal it later with
        // ShowTab.
        if (!shouldShowTab())
            tabView?.visibility = View.GONE
        return tabView
    }

    fun ShowTab() {
        if (tabView == null) {
            return
        }
        tabView?.visibility = View.VISIBLE
    }

    fun hideTab() {
        if (tabView == null) {
            return
        }
        tabView?.visibility = View.GONE
    }

    fun unCheckTab() {
        // Needs getTab to have run first; otherwise tabTextView is null and the !! throws.
        tabTextView!!.setTextColor(MyApp.newInstance().resources.getColor(R.color.text_half_transparent))
    }

    fun checkTab() {
        // Goes through the wrapped listener in getTab, so the outer listener fires and this tab is
        // highlighted, just as for a user tap.
        tabView!!.performClick()
    }

    /**
     * Disposing stops any further emissions, including periodic ticks, so fillView is not called
     * after clear. childClear runs last, after the stream is stopped.
     */
    open fun clear() {
        validate = false
        Log.i(TAG, "clear: " + javaClass.simpleName)
        if (subscribe != null) {
            if (!subscribe!!.isDisposed) {
                subscribe!!.dispose()
            }
        }
        childClear()
    }

    open protected fun shouldShowTab() = true

    open fun getRefreshPeriodSeconds() = 5

    open fun needRegularRefresh() = false

    /**
     * Each emission refills the table, re-applies row striping and posts BaseInfoGot. An error
     * goes to ExceptionHandler and ends the stream, so periodic refresh stops until start is
     * called again.
     */
    open fun start(tableLayout: TableLayout) {
        KLog.e("ai", "BaseManager.start() ${javaClass.simpleName}")
        validate = true
        EventBus.getDefault().post(MessageEvent.BaseInfoStart())
        val observable = if (needRegularRefresh()) regularRefreshObserve() else normalObserve()
        subscribe = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    fillView(tableLayout)
                    initialTablelayoutBackground(tableLayout)
                    EventBus.getDefault().post(MessageEvent.BaseInfoGot())
                }, { throwable: Throwable -> ExceptionHandler.handle(throwable) })
    }

    /**
     * Runs getData once on the single config executor and emits 0; the emitted value is ignored
     * downstream.
     */
    private fun normalObserve() = Observable.fromCallable {
        KLog.e("ai", "BaseManager.start() 2222222222")
        getData()
        0
    }.subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))

    /**
     * Initial delay 0, so the first getData happens at once, then every getRefreshPeriodSeconds (5
     * by default). Each tick emits 0 only after getData returns.
     */
    private fun regularRefreshObserve() = Observable.interval(0, getRefreshPeriodSeconds().toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
            .map({ it: Long ->
                KLog.e("ai", "regularRefreshObserve[$it],thread[${Thread.currentThread().name}],${javaClass.simpleName}")
                getData()
                0
            })

    /**
     * Views are appended in list order after whatever the layout already holds; nothing is removed
     * from the layout here.
     */
    protected fun updateAllViewListToTableLayout(layout: TableLayout, vararg lists: List<View>) {
        for (list in lists) {
            updateViewListToTableLayout(layout, list)
        }
    }

    private fun updateViewListToTableLayout(layout: TableLayout, list: List<View>) {
        for (view in list) {
            // A View may have only one parent, and addView throws if it already has one, so reused
            // views are detached first.
            if (view.parent != null) {
                val parent: ViewGroup = view.parent as ViewGroup
                parent.removeView(view)
            }
            layout.addView(view)
        }

    }

    /**
     * Alternates row backgrounds, with odd counts light and even counts transparent. For example,
     * a row, a nested table with two visible children, then a row are counted 1, 2, 3, 4, giving
     * light, clear, light, clear.
     */
    protected open fun initialTablelayoutBackground(mTableLayout: TableLayout) {
        // One counter shared by top-level rows and rows of nested tables
        var evenRowCount = 0
        var i = 0
        val length = mTableLayout.childCount
        while (i < length) {
            val subView = mTableLayout.getChildAt(i)
            // Top-level rows are counted even when GONE, while other child types are skipped
            // without counting.
            if (subView is TableRow) {
                evenRowCount++
                val backgroundId = if (evenRowCount % 2 != 0) {
                    R.color.trans_light_white
                } else {
                    R.color.transparent
                }
                subView.setBackgroundResource(backgroundId)
            } else if (subView is TableLayout) {

                var m = 0
                val `in` = subView.childCount
                while (m < `in`) {
                    val subView2 = subView.getChildAt(m)

                    // GONE children of a nested table are skipped, so hidden lines do not break
                    // the alternation.
                    if (subView2.visibility != View.GONE) {
                        evenRowCount++
                        subView2.setBackgroundResource(if (evenRowCount % 2 == 0) R.color.transparent else R.color.trans_light_white)
                    }
                    m++
                }
            }
            i++
        }
    }

    protected fun getString(id: Int): String {
        return MyApp.newInstance().getString(id)
    }

    protected fun getStringOfArray(stringArrayId: Int, index: Int, defaultStringId: Int): String {
        return MyApp.newInstance().resources.getStringArray(stringArrayId)?.let {
            // Index -1, or one past the end, falls back to the default string. For example, with
            // an array of size 3, index 3 returns getString(defaultStringId).
            if (index < it.size && index != -1)
                it[index]
            else
                getString(defaultStringId)
        }!!
    }

    /**
     * Inflates a row with no parent for the caller to add. The optional callback receives the
     * three text views and two buttons to adjust them before the row is returned.
     */
    protected fun setSingleDeviceRow(title: String, subTitle: String, value: String, textViewCallback: Function5<TextView, TextView, TextView, Button, Button, Any>? = null): View {
        val row = LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false) as TableRow
        val typeTextView = row.findViewById<TextView>(R.id.base_info_type)
        val nameTextView = row.findViewById<TextView>(R.id.base_info_name)
        val valueTextView = row.findViewById<TextView>(R.id.base_info_value)
        val btn1 = row.findViewById<Button>(R.id.base_info_btn)
        val btn2 = row.findViewById<Button>(R.id.base_info_btn2)
        typeTextView.text = title
        nameTextView.text = subTitle
        valueTextView.text = value
        textViewCallback?.invoke(typeTextView, nameTextView, valueTextView, btn1, btn2)
        return row
    }

    // Pass -1 if no signal.
    protected fun getWifiSignalDrawableId(signal: Int): Int {
        // Returns -1 rather than a resource id for no signal, so callers must check it before
        // using it as a drawable. Levels 1 to 5 pick an icon, and any other value gives the _001
        // icon.
        return when (signal) {
            -1 -> -1
            1 -> R.drawable.profile_icon_wifi_1
            2 -> R.drawable.profile_icon_wifi_2
            3 -> R.drawable.profile_icon_wifi_3
            4 -> R.drawable.profile_icon_wifi_4
            5 -> R.drawable.profile_icon_wifi_5
            else -> R.drawable.profile_icon_wifi_001
        }
    }

    /**
     * netMode 3, 4 and 5 choose the 3g, 4g and 5g sets, and any other mode uses the mix set. For
     * example, signal 3 with netMode 4 gives 4g_3, and with netMode 2 gives mix_3.
     */
    protected fun getSimCardSignalDrawableId(signal: Int, netMode: Int): Int {
        var resId = R.drawable.profile_icon_3g_001

        // Signal -1, or any level outside 1 to 5, leaves the 3g_001 icon in every mode.
        if (signal != -1) {
            if (netMode == 3) {
                resId = when(signal) {
                    1 -> R.drawable.profile_icon_3g_1
                    2 -> R.drawable.profile_icon_3g_2
                    3 -> R.drawable.profile_icon_3g_3
                    4 -> R.drawable.profile_icon_3g_4
                    5 -> R.drawable.profile_icon_3g_5
                    else -> R.drawable.profile_icon_3g_001
                }
            } else if (netMode == 4) {
                resId = when(signal) {
                    1 -> R.drawable.profile_icon_4g_1
                    2 -> R.drawable.profile_icon_4g_2
                    3 -> R.drawable.profile_icon_4g_3
                    4 -> R.drawable.profile_icon_4g_4
                    5 -> R.drawable.profile_icon_4g_5
                    else -> R.drawable.profile_icon_3g_001
                }
            } else if (netMode == 5) {
                resId = when(signal) {
                    1 -> R.drawable.profile_icon_5g_1
                    2 -> R.drawable.profile_icon_5g_2
                    3 -> R.drawable.profile_icon_5g_3
                    4 -> R.drawable.profile_icon_5g_4
                    5 -> R.drawable.profile_icon_5g_5
                    else -> R.drawable.profile_icon_3g_001
                }
            } else {
                resId = when(signal) {
                    1 -> R.drawable.profile_icon_mix_1
                    2 -> R.drawable.profile_icon_mix_2
                    3 -> R.drawable.profile_icon_mix_3
                    4 -> R.drawable.profile_icon_mix_4
                    5 -> R.drawable.profile_icon_mix_5
                    else -> R.drawable.profile_icon_3g_001
                }
            }
        }

        return resId
    }
}

/*
 * Shows a list of four category rows and swaps the matching detail fragment into
 * R.id.profile_detail as the selection moves. Selection is driven by focus. onCreateView wires
 * each row's focus listener and requests focus on the row recorded in mCurrentItem. onFocusChange
 * restyles that row and calls onItemClickHandler, which records the item and replaces the child
 * fragment. mCurrentItem is written to the saved state and read back on recreation, so the same
 * category returns, while load and unLoad show and hide a progress view once the layout exists.
 */
package com.symetia.gdstool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetia.gdstool.GDSToolActivity;
import com.prirotor.mdvr.direct.R;

import java.lang.reflect.Field;

public class FragmentDataPreview extends Fragment implements View.OnFocusChangeListener, View.OnClickListener {

    private final static String TAG = "FragmentDataPreview";
    private static final boolean DEBUG = true;

    /**
     * Each category row's text and icon are cached in fields so onFocusChange can restyle them
     * without looking them up again.
     */
    private TextView mOBDInfoTx;
    private ImageView mOBDInfoImage;
    private TextView mSixAxisTx;
    private ImageView mSixAxisImage;
    private TextView mIoStatusTx;
    private ImageView mIoStatusImage;
    private TextView mDriverActionTx;
    private ImageView mDriverActionImage;
    private TextView mObdErrorTx;  //DTC 故障码侦测
    private ImageView mObdErrorImage;
    private View mLoadingView; // 加载数据动画
    /**
     * Host activity, set in onAttach only when the host is a GDSToolActivity; every resource
     * lookup in onFocusChange goes through it, so focus handling needs that host.
     */
    private GDSToolActivity gdsMainActivity;

    private static final String CURRENT_ITEM = "currentItem";
    /**
     * Index of the selected category, one of the constants below; an int field starts at 0, so a
     * fresh fragment with no saved state selects OBD_INFO.
     */
    private int mCurrentItem;

    /**
     * These values are what mCurrentItem holds and what gets saved under CURRENT_ITEM, so
     * renumbering them changes which row a restored state selects.
     */
    private static final int OBD_INFO = 0;
    private static final int SIXAXIS_INFO = 1;
    private static final int IO_STATUS = 2;
    private static final int DRIVER_ACTION = 3;

    public static FragmentDataPreview newInstance(String param1, String param2) {
        FragmentDataPreview fragment = new FragmentDataPreview();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DEBUG) Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout RelativeLayout;
        if (DEBUG) Log.d(TAG, "onCreateView(" + savedInstanceState + ")" + ",mCurrentItem=" + mCurrentItem);
        // The selection is restored before the rows are built, because each row below compares
        // itself to mCurrentItem to decide whether to take focus; for example, a saved value of 2
        // makes the IO status row request focus.
        if (savedInstanceState != null) {
            mCurrentItem = savedInstanceState.getInt(CURRENT_ITEM);
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.gds_device_preview, container, false);

        // One local variable is reused for all four rows; only the focus listener and focus
        // request need the row, while its text and icon go to fields.
        RelativeLayout = (RelativeLayout) view.findViewById(R.id.preview_left_obd_info_relativeLayout);
        RelativeLayout.setOnFocusChangeListener(this);
        mOBDInfoTx = (TextView) view.findViewById(R.id.preview_left_obd_info_textview);
        mOBDInfoImage = (ImageView) view.findViewById(R.id.preview_left_obd_info_imageview);
        // When this row gains focus, onFocusChange loads its detail fragment, so the saved
        // category is reopened without any click.
        if (mCurrentItem == OBD_INFO) {
            RelativeLayout.requestFocus();
        }

        RelativeLayout = (RelativeLayout) view.findViewById(R.id.preview_left_sixaxis_info_relativeLayout);
        RelativeLayout.setOnFocusChangeListener(this);
        mSixAxisTx = (TextView) view.findViewById(R.id.preview_left_sixaxis_info_textview);
        mSixAxisImage = (ImageView) view.findViewById(R.id.preview_left_sixaxis_info_imageview);
        if (mCurrentItem == SIXAXIS_INFO) {
            RelativeLayout.requestFocus();
        }

        RelativeLayout = (RelativeLayout) view.findViewById(R.id.preview_left_io_status_relativeLayout);
        RelativeLayout.setOnFocusChangeListener(this);
        mIoStatusTx = (TextView) view.findViewById(R.id.preview_left_io_status_textview);
        mIoStatusImage = (ImageView) view.findViewById(R.id.preview_left_io_status_imageview);
        if (mCurrentItem == IO_STATUS) {
            RelativeLayout.requestFocus();
        }

        RelativeLayout = (RelativeLayout) view.findViewById(R.id.preview_left_driver_action_relativeLayout);
        RelativeLayout.setOnFocusChangeListener(this);
        mDriverActionTx = (TextView) view.findViewById(R.id.preview_left_driver_action_textview);
        mDriverActionImage = (ImageView) view.findViewById(R.id.preview_left_driver_action_imageview);
        if (mCurrentItem == DRIVER_ACTION) {
            RelativeLayout.requestFocus();
        }

        // The loading view is only bound here, so load and unLoad must not run before
        // onCreateView.
        mLoadingView = view.findViewById(R.id.preview_progressBar);
        return view;
    }

    /**
     * Each row has a focused style (selected color and icon) and an unfocused style (a
     * selector-based color list and icon). Only gaining focus loads a detail fragment; losing
     * focus just restyles. Views with other IDs fall through the switch untouched.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.preview_left_obd_info_relativeLayout:
                if (DEBUG) Log.d(TAG, "baseinfo:" + hasFocus);
                if (hasFocus) {
                    mOBDInfoTx.setTextColor(gdsMainActivity.getResources().
                            getColor(R.color.text_selected_color));
                    mOBDInfoImage.setImageDrawable(gdsMainActivity.getResources().
                            getDrawable(R.drawable.profile_left_icon_base_info_selected));
                    onItemClickHandler(OBD_INFO);
                } else {
                    // The unfocused text gets a ColorStateList from a selector, so its color keeps
                    // following the row's other view states.
                    mOBDInfoTx.setTextColor(gdsMainActivity.getResources().
                            getColorStateList(R.drawable.profile_left_text_selector));
                    mOBDInfoImage.setImageDrawable(gdsMainActivity.getResources().
                            getDrawable(R.drawable.profile_left_icon_base_info_selector));
                }
                break;

            case R.id.preview_left_sixaxis_info_relativeLayout:
                if (DEBUG) Log.d(TAG, "devicemodule:" + hasFocus);
                if (hasFocus) {
                    mSixAxisTx.setTextColor(gdsMainActivity.getResources().
                            getColor(R.color.text_selected_color));
                    mSixAxisImage.setImageDrawable(gdsMainActivity.getResources().
                            getDrawable(R.drawable.profile_left_icon_device_module_selected));
                    onItemClickHandler(SIXAXIS_INFO);
                } else {
                    mSixAxisTx.setTextColor(gdsMainActivity.getResources().
                            getColorStateList(R.drawable.profile_left_text_selector));
                    mSixAxisImage.setImageDrawable(gdsMainActivity.getResources().
                            getDrawable(R.drawable.profile_left_icon_device_module_selector));
                }
                break;
            case R.id.preview_left_io_status_relativeLayout:
                if (DEBUG) Log.d(TAG, "storagedevice:" + hasFocus);
                if (hasFocus) {
                    mIoStatusTx.setTextColor(gdsMainActivity.getResources().getColor(R.color.text_selected_color));
                    mIoStatusImage.setImageDrawable(gdsMainActivity.getResources().
                            getDrawable(R.drawable.profile_left_icon_storage_device_selected));
                    onItemClickHandler(IO_STATUS);
                } else {
                    mIoStatusTx.setTextColor(gdsMainActivity.getResources().
                            getColorStateList(R.drawable.profile_left_text_selector));
                    mIoStatusImage.setImageDrawable(gdsMainActivity.getResources().
                            getDrawable(R.drawable.profile_left_icon_storage_device_selector));
                }
                break;
            case R.id.preview_left_driver_action_relativeLayout:
                if (DEBUG) Log.d(TAG, "versioninfo:" + hasFocus);
                if (hasFocus) {
                    mDriverActionTx.setTextColor(gdsMainActivity.getResources().
                            getColor(R.color.text_selected_color));
                    mDriverActionImage.setImageDrawable(gdsMainActivity.getResources().
                            getDrawable(R.drawable.profile_left_icon_version_info_selected));
                    onItemClickHandler(DRIVER_ACTION);
                } else {
                    mDriverActionTx.setTextColor(gdsMainActivity.getResources().
                            getColorStateList(R.drawable.profile_left_text_selector));
                    mDriverActionImage.setImageDrawable(gdsMainActivity.getResources().
                            getDrawable(R.drawable.profile_left_icon_version_info_selector));
                }
                break;
        }
    }

    /**
     * Records the item, then replaces whatever child sits in R.id.profile_detail with a new
     * instance of the matching page, so refocusing a row rebuilds its page. The OBD, six-axis and
     * IO pages are handed this fragment through setParentFragment. A value outside 0 to 3 still
     * changes mCurrentItem but loads nothing.
     */
    public void onItemClickHandler(int item) {
        mCurrentItem = item;
        switch (item) {
            case OBD_INFO:
                OBDFragment obdfragment = new OBDFragment();
                obdfragment.setParentFragment(FragmentDataPreview.this);
                // The child fragment manager is used, so the page's lifecycle is tied to this
                // fragment rather than to the activity.
                getChildFragmentManager().beginTransaction().replace(R.id.profile_detail, obdfragment).commit();
                break;
            case SIXAXIS_INFO:
                SixFragment sixAxisfragment = new SixFragment();
                sixAxisfragment.setParentFragment(FragmentDataPreview.this);
                getChildFragmentManager().beginTransaction().replace(R.id.profile_detail, sixAxisfragment).commit();
                break;
            case IO_STATUS:
                IOFragment ioStatusfragment = new IOFragment();
                ioStatusfragment.setParentFragment(FragmentDataPreview.this);
                getChildFragmentManager().beginTransaction().replace(R.id.profile_detail, ioStatusfragment).commit();
                break;
            case DRIVER_ACTION:
                DriverActionFragment driverActionfragment = new DriverActionFragment();
                getChildFragmentManager().beginTransaction().replace(R.id.profile_detail, driverActionfragment).commit();
                break;
        }
    }

    @Override
    public void onStart() {
        if (DEBUG) Log.d(TAG, "onStart()");
        super.onStart();
    }

    @Override
    public void onStop() {
        if (DEBUG) Log.d(TAG, "onStop()");
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (DEBUG) Log.d(TAG, "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DEBUG) Log.d(TAG, "onResume()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG) Log.d(TAG, "onDestroy()");
    }

    /**
     * super.onDetach runs first so the library finishes its own detach before the field is
     * cleared. A missing or inaccessible field is rethrown unchecked, so the detach fails loudly
     * instead of leaving the old manager in place.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the support library's private child fragment manager via reflection
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * The cast is kept only when the host is a GDSToolActivity; on any other host gdsMainActivity
     * stays null, and the focus handling that reads it needs it set.
     */
    @Override
    public void onAttach(Activity activity) {
        if (DEBUG) Log.d(TAG, "onAttach()");
        if (activity instanceof GDSToolActivity) {
            gdsMainActivity = (GDSToolActivity) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        if (DEBUG) Log.d(TAG, "onDestroyView()");
        super.onDestroyView();
    }

    /**
     * Stores the selected category so onCreateView can restore it and refocus the same row.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (DEBUG) Log.d(TAG, "onSaveInstanceState()");
        outState.putInt(CURRENT_ITEM, mCurrentItem);
        super.onSaveInstanceState(outState);
    }

    /**
     * 设备刷新数据
     */
    public void load() {
        if (DEBUG) Log.d(TAG, "load()");
        // bringToFront moves the view to the top of its parent's child order, so it draws over
        // siblings such as the detail page added earlier.
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.bringToFront();
        if (DEBUG) Log.d(TAG, "load(void)");
    }

    /**
     * 取消设备刷新数据
     */
    public void unLoad() {
        if (DEBUG) Log.d(TAG, "unLoad()");
        // GONE rather than INVISIBLE removes the view from layout as well as hiding it; calling
        // this more than once has the same effect as calling it once.
        mLoadingView.setVisibility(View.GONE);
        if (DEBUG) Log.d(TAG, "unLoad(void)");
    }

}

/*
 * Shows a settings screen with seven category rows and a detail pane, R.id.setting_detail.
 * Clicking a row records it in mCurrentItem, repaints every row so only that one is highlighted,
 * and swaps the matching settings page into the pane through the child fragment manager.
 * onCreateView binds all rows and then simulates a click on the current row, which is how the
 * first page appears. The current row is saved across recreation, so the same page returns. The
 * config-file and speed-choice rows are highlighted but load no page.
 */
package com.symetia.gdstool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetia.gdstool.GDSToolActivity;
import com.prirotor.mdvr.direct.R;

import java.lang.reflect.Field;

public class FragmentSetting extends Fragment implements View.OnClickListener {
    /**
     * Row containers are kept as fields because performClick and setLinearlayoutTextViewColor both
     * reach every row.
     */
    LinearLayout configFileLinearLayout;
    LinearLayout speedChoiseLinearLayout;
    LinearLayout serverParamLinearLayout;
    LinearLayout callParamLinearLayout;
    LinearLayout registParamLinearLayout;
    LinearLayout gpsThresholdLinearLayout;
    LinearLayout systemDateLinearLayout;

    private final static String TAG = "FragmentSetting";
    /**
     * Row labels whose color marks the selected row.
     */
    private TextView mConfigFileTv;
    private TextView mSpeedChoiseTv;
    private TextView mServerParamTv;
    private TextView mCallParamTv;
    private TextView mRegistParamTv;
    private TextView mGPSLimitTv;
    private TextView mSystemDateTv;

    /**
     * Row indices: mCurrentItem holds one of these and it is what gets saved, so they must stay
     * distinct and match the cases in performClick, onClick, setLinearlayoutTextViewColor and
     * onItemClickHandler.
     */
    private static final int CONFIG_file = 0;
    private static final int SPEED_Choise = 1;
    private static final int Server_param = 2;
    private static final int Call_param = 3;
    private static final int Regist_param = 4;
    private static final int GPS_threshold = 5;
    private static final int System_date = 6;

    /**
     * Set in onAttach only for a GDSToolActivity host; all color and background lookups use it, so
     * clicking any row needs that host.
     */
    private GDSToolActivity gdsMainActivity;
    private static final String CURRENT_ITEM = "currentItem";
    private int mCurrentItem = Server_param;// 默认是列表的第三个

    public FragmentSetting() {
    }

    public static FragmentSetting newInstance(String param1, String param2) {
        FragmentSetting fragment = new FragmentSetting();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_setting, container, false);
        // A saved index overrides the default Server_param, so a recreated screen reopens the last
        // chosen page.
        if (savedInstanceState != null) {
            mCurrentItem = savedInstanceState.getInt(CURRENT_ITEM);
        }
        configFileLinearLayout = (LinearLayout) view
                .findViewById(R.id.setting_gds_config_file);
        // Each row routes its clicks to onClick, and its label is read into a field so
        // setLinearlayoutTextViewColor can recolor it.
        configFileLinearLayout.setOnClickListener(this);
        mConfigFileTv = (TextView) view
                .findViewById(R.id.setting_gds_config_file_tv);

        speedChoiseLinearLayout = (LinearLayout) view
                .findViewById(R.id.setting_gps_vehiclespeed_choice);
        speedChoiseLinearLayout.setOnClickListener(this);
        mSpeedChoiseTv = (TextView) view
                .findViewById(R.id.setting_gps_vehiclespeed_choice_tv);

        serverParamLinearLayout = (LinearLayout) view
                .findViewById(R.id.setting_server_paramter);
        serverParamLinearLayout.setOnClickListener(this);
        mServerParamTv = (TextView) view
                .findViewById(R.id.setting_server_param_tv);

        callParamLinearLayout = (LinearLayout) view
                .findViewById(R.id.setting_call_paramter);
        callParamLinearLayout.setOnClickListener(this);
        mCallParamTv = (TextView) view.findViewById(R.id.setting_call_param_tv);

        registParamLinearLayout = (LinearLayout) view
                .findViewById(R.id.setting_regist_paramter);
        registParamLinearLayout.setOnClickListener(this);
        mRegistParamTv = (TextView) view
                .findViewById(R.id.setting_regist_param_tv);

        gpsThresholdLinearLayout = (LinearLayout) view
                .findViewById(R.id.setting_gps_limit_value);
        gpsThresholdLinearLayout.setOnClickListener(this);
        mGPSLimitTv = (TextView) view.findViewById(R.id.setting_gps_limit_tv);

        systemDateLinearLayout = (LinearLayout) view
                .findViewById(R.id.setting_time_date);
        systemDateLinearLayout.setOnClickListener(this);
        mSystemDateTv = (TextView) view.findViewById(R.id.setting_time_date_tv);
        // This call must stay after all seven rows are bound, because the simulated click runs
        // setLinearlayoutTextViewColor, which touches every row and label. With the default value
        // 2, it clicks the server-parameter row, highlights it and loads
        // SettingServerParamFragment.
        performClick();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        outState.putInt(CURRENT_ITEM, mCurrentItem);
        super.onSaveInstanceState(outState);
    }

    /**
     * Maps mCurrentItem to its row and calls View.performClick, which runs the registered onClick
     * synchronously. An index outside 0 to 6 clicks nothing, which leaves the pane empty and no
     * row highlighted.
     */
    private void performClick() {
        if (mCurrentItem == CONFIG_file) {
            configFileLinearLayout.performClick();
        } else if (mCurrentItem == SPEED_Choise) {
            speedChoiseLinearLayout.performClick();
        } else if (mCurrentItem == Server_param) {
            serverParamLinearLayout.performClick();
        } else if (mCurrentItem == Call_param) {
            callParamLinearLayout.performClick();
        } else if (mCurrentItem == Regist_param) {
            registParamLinearLayout.performClick();
        } else if (mCurrentItem == GPS_threshold) {
            gpsThresholdLinearLayout.performClick();
        } else if (mCurrentItem == System_date) {
            systemDateLinearLayout.performClick();
        }
    }

    /**
     * Every case follows the same order: store the index, repaint the rows, then load the page.
     * The repaint must come after the store because setLinearlayoutTextViewColor reads
     * mCurrentItem rather than taking a parameter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_server_paramter:
                mCurrentItem = Server_param;
                setLinearlayoutTextViewColor();
                onItemClickHandler(Server_param);
                break;
            case R.id.setting_call_paramter:
                mCurrentItem = Call_param;
                setLinearlayoutTextViewColor();
                onItemClickHandler(Call_param);
                break;
            case R.id.setting_gds_config_file:
                mCurrentItem = CONFIG_file;
                setLinearlayoutTextViewColor();
                onItemClickHandler(CONFIG_file);
                break;
            case R.id.setting_gps_vehiclespeed_choice:
                mCurrentItem = SPEED_Choise;
                setLinearlayoutTextViewColor();
                onItemClickHandler(SPEED_Choise);
                break;
            case R.id.setting_regist_paramter:
                mCurrentItem = Regist_param;
                setLinearlayoutTextViewColor();
                onItemClickHandler(Regist_param);
                break;
            case R.id.setting_gps_limit_value:
                mCurrentItem = GPS_threshold;
                setLinearlayoutTextViewColor();
                onItemClickHandler(GPS_threshold);
                break;
            case R.id.setting_time_date:
                mCurrentItem = System_date;
                setLinearlayoutTextViewColor();
                onItemClickHandler(System_date);
                break;
            default:
                break;
        }
    }

    /**
     * Works in two passes. First, every label gets the default color and every row loses its
     * background. Then only the row matching mCurrentItem gets the selected color and the item
     * background. Resetting all rows first clears the previous selection without tracking it; for
     * example, moving from index 2 to 5 clears the server row in pass one and highlights the GPS
     * row in pass two.
     */
    private void setLinearlayoutTextViewColor() {
        mConfigFileTv.setTextColor(gdsMainActivity.getResources().getColor(
                R.color.text_default_color));
        configFileLinearLayout.setBackgroundDrawable(null);
        mSpeedChoiseTv.setTextColor(gdsMainActivity.getResources().getColor(R.color.text_default_color));
        speedChoiseLinearLayout.setBackgroundDrawable(null);
        mServerParamTv.setTextColor(gdsMainActivity.getResources().getColor(R.color.text_default_color));
        serverParamLinearLayout.setBackgroundDrawable(null);
        // getColor and getColorStateList are both used with the same color resource, and
        // setTextColor accepts either form.
        mCallParamTv.setTextColor(gdsMainActivity.getResources().getColorStateList(R.color.text_default_color));
        callParamLinearLayout.setBackgroundDrawable(null);
        mRegistParamTv.setTextColor(gdsMainActivity.getResources().getColorStateList(R.color.text_default_color));
        registParamLinearLayout.setBackgroundDrawable(null);
        mGPSLimitTv.setTextColor(gdsMainActivity.getResources().getColorStateList(R.color.text_default_color));
        gpsThresholdLinearLayout.setBackgroundDrawable(null);
        mSystemDateTv.setTextColor(gdsMainActivity.getResources().getColorStateList(R.color.text_default_color));
        systemDateLinearLayout.setBackgroundDrawable(null);

        if (mCurrentItem == CONFIG_file) {
            mConfigFileTv.setTextColor(gdsMainActivity.getResources().getColor(
                    R.color.text_selected_color));
            configFileLinearLayout.setBackgroundDrawable(gdsMainActivity.getResources().getDrawable(
                    R.drawable.setting_left_item_bg));
        } else if (mCurrentItem == SPEED_Choise) {
            mSpeedChoiseTv.setTextColor(gdsMainActivity.getResources().getColor(R.color
                    .text_selected_color));
            speedChoiseLinearLayout.setBackgroundDrawable(gdsMainActivity.getResources().
                    getDrawable(R.drawable.setting_left_item_bg));
        } else if (mCurrentItem == Server_param) {
            mServerParamTv.setTextColor(gdsMainActivity.getResources().getColor(R.color.text_selected_color));
            serverParamLinearLayout.setBackgroundDrawable(
                    gdsMainActivity.getResources().getDrawable(R.drawable.setting_left_item_bg));
        } else if (mCurrentItem == Call_param) {
            mCallParamTv.setTextColor(gdsMainActivity.getResources()
                    .getColorStateList(R.color.text_selected_color));
            callParamLinearLayout.setBackgroundDrawable(gdsMainActivity.getResources().getDrawable(R.drawable
                    .setting_left_item_bg));
        } else if (mCurrentItem == Regist_param) {
            mRegistParamTv.setTextColor(gdsMainActivity.getResources().getColorStateList(R.color.text_selected_color));
            registParamLinearLayout.setBackgroundDrawable(gdsMainActivity.getResources().getDrawable(R.drawable
                    .setting_left_item_bg));
        } else if (mCurrentItem == GPS_threshold) {
            mGPSLimitTv.setTextColor(gdsMainActivity.getResources().getColorStateList(R.color.text_selected_color));
            gpsThresholdLinearLayout.setBackgroundDrawable(gdsMainActivity.getResources().getDrawable(R.drawable
                    .setting_left_item_bg));
        } else if (mCurrentItem == System_date) {
            mSystemDateTv.setTextColor(gdsMainActivity.getResources()
                    .getColorStateList(R.color.text_selected_color));
            systemDateLinearLayout.setBackgroundDrawable(gdsMainActivity.getResources()
                    .getDrawable(R.drawable.setting_left_item_bg));
        }
    }

    /**
     * Replaces the detail pane's content with a fresh page for the item; a new instance is built
     * on every call, so clicking the selected row again rebuilds its page. CONFIG_file and
     * SPEED_Choise, like unknown values, leave the current page in place.
     */
    private void onItemClickHandler(int item) {
        switch (item) {
            case CONFIG_file:
                break;
            case SPEED_Choise:
                break;
            case Server_param:
                SettingServerParamFragment settingfragment = new SettingServerParamFragment();
                // commit schedules the transaction rather than running it at once, so the new page
                // appears after the current message is handled, not before this method returns.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.setting_detail, settingfragment).commit();
                break;
            case Call_param:
                SettingCallParamFragment settingcallparamfragment = new SettingCallParamFragment();
                getChildFragmentManager().beginTransaction().
                        replace(R.id.setting_detail, settingcallparamfragment).commit();
                break;
            case Regist_param:
                SettingRegistParamFragment settingregistparamfragment = new SettingRegistParamFragment();
                getChildFragmentManager().beginTransaction().
                        replace(R.id.setting_detail, settingregistparamfragment).commit();
                break;
            case GPS_threshold:
                SettingGPSThresholdFragment gpsthresholdfragment = new SettingGPSThresholdFragment();
                getChildFragmentManager().beginTransaction().replace(
                        R.id.setting_detail, gpsthresholdfragment).commit();
                break;
            case System_date:
                SettingSystemDateFragment systemdatefragment = new SettingSystemDateFragment();
                getChildFragmentManager().beginTransaction().replace(
                        R.id.setting_detail, systemdatefragment).commit();
                break;
            default:
                break;
        }
    }

    /**
     * onAttach runs before onCreateView, so gdsMainActivity is set by the time performClick
     * repaints the rows.
     */
    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof GDSToolActivity) {
            gdsMainActivity = (GDSToolActivity) activity;
        }
        super.onAttach(activity);
    }

    /**
     * The reflective clear runs after super.onDetach. A missing or inaccessible field is rethrown
     * as an unchecked exception, so a Fragment class without that field fails at detach time
     * rather than silently.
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
}

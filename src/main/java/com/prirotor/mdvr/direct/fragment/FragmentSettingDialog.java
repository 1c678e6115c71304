/*
 * Dialog that lists test items with checkboxes, lets the user tick single items, select all or
 * clear all, and returns the edited list through OnOkListener when OK is pressed. The caller sets
 * the list and listener before showing it; onCreateDialog builds the views and the adapter from
 * that list. Each checkbox or bulk change writes into the TestItemInfo objects themselves and then
 * refreshes the adapter.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.c6d_entity.TestItemInfo;

import java.util.ArrayList;
import java.util.List;

public class FragmentSettingDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = FragmentSettingDialog.class.getSimpleName();


    private CommonAdapter<TestItemInfo> mTestItemAdapter;  //模块信息自定义Adapter
    /**
     * The same list object is shown by the adapter, edited by the checkboxes and handed back on
     * OK.
     */
    private List<TestItemInfo> mTestItemsList = new ArrayList<>();   //模块信息集合
    private ListView mSettingListView;  //模块信息类表视图
    private Button mAllSelectedButton;  //全部选择按钮
    private Button mClearButton;        //清空按钮
    private Button mOkButton;           //确定按钮


    public interface OnOkListener {
        void onOkListener(List<TestItemInfo> list);
    }

    /**
     * Must be set before OK is pressed, because the OK click calls it without a null check.
     */
    private OnOkListener mOnOKListener;


    /**
     * A new list replaces the current one only when the current list is empty or the sizes differ,
     * e.g. holding 5 items, a new 5-item list is ignored and a 6-item list is taken.
     */
    public void setTestItemsList(List<TestItemInfo> list) {
        if (mTestItemsList.size() != 0) {
            if (list.size() != mTestItemsList.size()) {
                mTestItemsList = list;
            }
        } else {
            mTestItemsList = list;
        }
    }

    /**
     * 测试项列表自定义适配器
     */
    private void setTestItemsAdapter() {
        // Built from mTestItemsList as it stands when the dialog is created, so the list should be
        // set before the dialog is shown.
        mTestItemAdapter = new CommonAdapter<TestItemInfo>(getActivity(), mTestItemsList, R.layout.item_setting_dialog_model_info_c6d) {
            @Override
            public void convert(ViewHolder holder, TestItemInfo mTestItemInfo, final int position) {
                final LinearLayout mRelativeBg = holder.getConvertView().findViewById(R.id.lay_item);
                final TextView mTestItemTextView = holder.getConvertView().findViewById(R.id.tv_testitem);
                final CheckBox mCheckBox = holder.getConvertView().findViewById(R.id.check_testitem);
                //设置背景色
                if (position % 2 == 0) {
                    mRelativeBg.setBackgroundColor(Color.parseColor("#30373D"));
                } else {
                    mRelativeBg.setBackgroundColor(Color.parseColor("#501D242A"));
                }
                //显示测试用例名称
                mTestItemTextView.setText(mTestItemInfo.getTestName());

                //显示checkBox
                mCheckBox.setChecked(mTestItemInfo.isTest());
                //将当前状态传出外面类里
                mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the checkbox's state back into the item at this row, so the list
                        // returned on OK matches what is shown.
                        updateData(position, mCheckBox.isChecked());
                    }
                });
            }
        };
        mSettingListView.setAdapter(mTestItemAdapter);
    }

    private void initView(View view) {
        mSettingListView = view.findViewById(R.id.listview_setting);

        // The list view must be found before the adapter is created, since setTestItemsAdapter
        // attaches the adapter to it.
        setTestItemsAdapter();
        mAllSelectedButton = view.findViewById(R.id.btn_setting_all_selected);
        mAllSelectedButton.setOnClickListener(this);
        mClearButton = view.findViewById(R.id.btn_setting_clear);
        mClearButton.setOnClickListener(this);
        mOkButton = view.findViewById(R.id.btn_setting_ok);
        mOkButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        //确定布局
        View view = inflater.inflate(R.layout.fragment_setting_dialog_model_info_c6d, null);
        initView(view);
        dialog.setContentView(view);

        //窗口的宽高
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        View v = dialogWindow.getDecorView();
        dialogWindow.setGravity(Gravity.CENTER);
        // Removing the decor padding lets the dialog fill the exact size set below.
        v.setPadding(0, 0, 0, 0);

        // Width is three quarters of the display width, e.g. 1280 px gives 960 px; height fills
        // the screen.
        lp.width = (dialogWindow.getWindowManager().getDefaultDisplay().getWidth()) * 3 / 4;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting_all_selected:
                selectedOrClear(true);
                break;
            case R.id.btn_setting_clear:
                selectedOrClear(false);
                break;
            case R.id.btn_setting_ok:
                // The dialog closes first, then the listener receives the list with the current
                // check states.
                this.dismiss();
                mOnOKListener.onOkListener(mTestItemsList);
                break;
        }


    }

    /**
     * 全部选择或清空
     *
     * @param isSelected ture 表示全部选择，false反之
     */
    private void selectedOrClear(boolean isSelected) {
        // Sets every item to the same state, then reloads the adapter so all checkboxes redraw.
        for (TestItemInfo mTestItemInfo : mTestItemsList) {
            mTestItemInfo.setTest(isSelected);
        }
        mTestItemAdapter.setmDatas(mTestItemsList);
        mTestItemAdapter.notifyDataSetChanged();
    }

    private void updateData(int position, boolean isTest) {
        // Only the item whose index equals position changes; a position outside the list changes
        // nothing.
        for (int i = 0; i < mTestItemsList.size(); i++) {
            if (position == i) {
                mTestItemsList.get(i).setTest(isTest);
            }
        }
        mTestItemAdapter.setmDatas(mTestItemsList);
        mTestItemAdapter.notifyDataSetChanged();
    }

    /**
     * Register before the dialog is shown; without a listener the OK button fails.
     */
    public void setOnOKListener(OnOkListener onOKListener) {
        this.mOnOKListener = onOKListener;
    }
}

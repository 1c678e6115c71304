/*
 * Lets the user tick any set of video channels and returns the choice as a bit mask.
 * onCreateDialog binds the views, builds one unchecked entry per channel reported by the login
 * result and shows them in a list where a tap toggles an entry. OK folds the ticked entries into
 * the mask for the OK listener, and the binding is released in onDestroyView.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldetor.video.utils.GlobalDataUtils;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.ChannelChooseAdapter;
import com.prirotor.mdvr.direct.entity.ChannelChooseEntity;

import java.util.ArrayList;
import java.util.List;

public class FragmentChannelChooseDialog extends BaseDialogFragment {


    @BindView(R.id.common_title)
    TextView mCommonTitle;
    @BindView(R.id.common_ok_btn)
    Button mCommonOkBtn;
    @BindView(R.id.common_cancel_btn)
    Button mCommonCancelBtn;
    private String mTitle;

    Unbinder unbinder;
    @BindView(R.id.listview)
    ListView mListview;

    /**
     * The list is cleared and filled again each time the dialog is created on the same instance.
     */
    List<ChannelChooseEntity> mList = new ArrayList<>();
    private ChannelChooseAdapter mAdapter;

    private onOkListener mOnOKListener;

    private onCancelListener mOnCancelListener;

    public void setOnOKListener(onOkListener listener) {
        this.mOnOKListener = listener;
    }

    public void setOnCancelListener(onCancelListener listener) {
        this.mOnCancelListener = listener;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), R.style.DialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_channel_choose_dialog, null);
        unbinder = ButterKnife.bind(this, view);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // setTitle must be called before the dialog is created; the title text is set once here.
        mCommonTitle.setText(mTitle);
        // The channel count comes from the stored login result; a count of zero leaves the list
        // empty, so OK yields a mask of 0.
        int channel = GlobalDataUtils.getInstance().getLoginResult().getChannel();
        mList.clear();
        for (int i = 0; i < channel; i++) {
            ChannelChooseEntity entity = new ChannelChooseEntity();
            entity.setChannelIndex(i);
            entity.setChecked(false);
            mList.add(entity);
        }
        // Toggling changes the entity in place and refreshes the adapter, so the list and mList
        // stay in step; position indexes mList directly.
        mListview.setOnItemClickListener((parent, view1, position, id) -> {
            ChannelChooseEntity en = mList.get(position);
            en.setChecked(!en.isChecked());
            mAdapter.notifyDataSetChanged();
        });

        mAdapter = new ChannelChooseAdapter(getContext(), mList, R.layout.item_choose_channel);
        mListview.setAdapter(mAdapter);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Half the screen width and two thirds of its height, for example 960 by 720 on a 1920 by
        // 1080 display.
        attributes.width = width / 2;
        attributes.height = height * 2 / 3;
        dialog.getWindow().setAttributes(attributes);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.common_cancel_btn, R.id.common_ok_btn})
    public void onViewClicked(View view) {
        // Both buttons act only when their listener is set; without it, the click neither calls
        // back nor dismisses.
        switch (view.getId()) {
            case R.id.common_cancel_btn:
                if (mOnCancelListener != null) {
                    mOnCancelListener.cancelListener();
                    dismiss();
                }
                break;
            case R.id.common_ok_btn:
                if (mOnOKListener != null) {
                    long mask = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isChecked()) {
                            // Entry i sets bit i, so ticking channels 0 and 2 gives 1 | 4 = 5.
                            mask = mask | (0x01 << i);
                        }
                    }
                    mOnOKListener.okListener(mask);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Receives the channel mask, with bit i set for each ticked channel i.
     */
    public interface onOkListener {
        void okListener(long mask);
    }

    public interface onCancelListener {
        void cancelListener();
    }
}

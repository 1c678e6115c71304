/*
 * A list adapter that draws one row per P2InstallItem: a checkbox, the install position, two
 * version texts and a result text. The result text is colored by ErrorCode.parseCodeColor.
 * Toggling the checkbox writes the state back into the item. Each click is forwarded to the
 * listener given by the owner, and the item is stored as the checkbox tag so that listener can
 * tell which row was clicked. setP2InstallItemList swaps the backing list and redraws.
 */
package com.prirotor.mdvr.direct.p2common;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;

import java.util.List;

public class P2UpgradeAdapter extends BaseAdapter {
    private static final String TAG = "IPCUpgradeAdapter";
    private static final boolean DEBUG = true;

    private Context mContext;
    private List<P2InstallItem> mP2InstallItemList;
    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mClickListener;

    public P2UpgradeAdapter(Context context, List<P2InstallItem> p2InstallItemList, LayoutInflater layoutInflater, View.OnClickListener clickListener) {
        this.mContext = context;
        this.mP2InstallItemList = p2InstallItemList;
        this.mLayoutInflater = layoutInflater;
        this.mClickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
        return mP2InstallItemList == null ? 0 : mP2InstallItemList.size();
    }

    public void setP2InstallItemList(List<P2InstallItem> p2InstallItemList) {
        this.mP2InstallItemList = p2InstallItemList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed here; click handlers reach the row's item through the checkbox tag
        // instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return mP2InstallItemList == null ? 0 : i;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        if (DEBUG) {
            Log.d(TAG, "getView(" + pos + ")");
        }
        // With no list there is nothing to bind, so no view is returned.
        if (mP2InstallItemList == null) {
            return null;
        }
        if (view == null) {
            // A recycled row is reused as is. Every widget below is rebound, so no state from its
            // previous item stays visible.
            view = mLayoutInflater.inflate(R.layout.p2_upgrade_item, null, false);
        }
        final P2InstallItem entity = mP2InstallItemList.get(pos);
        if (entity == null) {
            return null;
        }

        CheckBox checkBox = view.findViewById(R.id.p2_upgrade_cb);
        // The listener is replaced before setChecked below runs. On a recycled row, the old
        // listener would otherwise write this item's state into the previous item.
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                entity.setChecked(b);
                if (DEBUG) {
                    Log.d(TAG, "onCheckedChanged()");
                }
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view passed on is the checkbox itself, whose tag is this row's item.
                if (DEBUG) {
                    Log.d(TAG, "onClick()");
                }
                if (mClickListener != null) {
                    mClickListener.onClick(view);
                }
            }
        });

        TextView ipcInstallPositionTv = view.findViewById(R.id.p2_upgrade_install_position_tv);
        TextView currentVersionTv = view.findViewById(R.id.p2_upgrade_current_version_tv);
        TextView tofVersionTv = view.findViewById(R.id.p2_upgrade_tof_version_tv);
        TextView resultTv = view.findViewById(R.id.p2_upgrade_result_tv);

        checkBox.setTag(entity);
        checkBox.setChecked(entity.isChecked());
        ipcInstallPositionTv.setText(getInstallPosition(entity.getInstallPosition()));
        currentVersionTv.setText(entity.getP2Version());
        tofVersionTv.setText(entity.getP2TOFVersion());
        resultTv.setText(entity.getDescription());
        if (mContext != null) {
            // A true result picks the success color and false picks the failure color. With a null
            // context the color is left unchanged.
            if (ErrorCode.parseCodeColor(entity.getErrorCode())) {
                resultTv.setTextColor(mContext.getResources().getColor(R.color.execute_success));
            } else {
                resultTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
            }
        }
        return view;
    }

    private String getInstallPosition(int installPos) {
        // Install positions are zero-based and shown one-based after the door label; position 0
        // gives the label followed by "1".
        return mContext.getString(R.string.p2_install_position_door) + (installPos + 1);
    }

}

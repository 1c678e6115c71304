/*
 * Binds each IPC upgrade entity to a recycled row and keeps its checked flag and the check box in
 * step both ways. The entity sets the box when the row is shown, and changes to the box write back
 * to the entity. Clicks on the box go to the dialog's listener with the entity as the box's tag.
 * The result text is coloured by whether ErrorCode counts the entity's code as success.
 */
package com.prirotor.mdvr.direct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.databinding.IpcUpgradeItemBinding;
import com.prirotor.mdvr.direct.entity.IPCUpgradeEntity;

import java.util.List;

/**
 * Rows of the IPC upgrade and reset dialogs (ipc_upgrade_item): a check box, the channel, the
 * current version and the coloured result. Ticking a box updates its entity and is passed on to
 * the dialog's click listener with the entity as the box's tag.
 */
public class IPCUpgradeAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<IPCUpgradeEntity> mEntityList;
    private final LayoutInflater mLayoutInflater;
    private final View.OnClickListener mClickListener;

    public IPCUpgradeAdapter(Context context, List<IPCUpgradeEntity> entityList, LayoutInflater layoutInflater,
                             View.OnClickListener clickListener) {
        mContext = context;
        mEntityList = entityList;
        mLayoutInflater = layoutInflater;
        mClickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return mEntityList == null ? 0 : mEntityList.size();
    }

    @Override
    public IPCUpgradeEntity getItem(int position) {
        return mEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IpcUpgradeItemBinding binding;
        if (convertView == null) {
            binding = IpcUpgradeItemBinding.inflate(mLayoutInflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (IpcUpgradeItemBinding) convertView.getTag();
        }
        final IPCUpgradeEntity entity = getItem(position);
        // The old listener must be cleared before setChecked. A recycled row still holds the
        // listener bound to its previous entity, which would otherwise receive this row's state.
        binding.ipcUpgradeCb.setOnCheckedChangeListener(null);
        // The tag is refreshed on every bind, so the dialog's listener reads the entity of the row
        // actually clicked, not the one the view last showed.
        binding.ipcUpgradeCb.setTag(entity);
        binding.ipcUpgradeCb.setChecked(entity.isChecked());
        // On a tap, a CompoundButton toggles before calling its click listener. So the entity
        // already holds the new state when the dialog's listener runs.
        binding.ipcUpgradeCb.setOnCheckedChangeListener((buttonView, isChecked) -> entity.setChecked(isChecked));
        binding.ipcUpgradeCb.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.onClick(view);
            }
        });
        // Channels are zero-based in the entity and shown from one; channel 0 reads as the channel
        // text followed by 1.
        binding.ipcUpgradeChTv.setText(mContext.getString(R.string.channel) + (entity.getChannel() + 1));
        binding.ipcUpgradeCurrentVersionTv.setText(entity.getCurrentVerison());
        binding.ipcUpgradeResultTv.setText(entity.getDescription());
        binding.ipcUpgradeResultTv.setTextColor(mContext.getResources().getColor(
                ErrorCode.parseCodeColor(entity.getErrorCode()) ? R.color.execute_success : R.color.execute_failed));
        return convertView;
    }
}

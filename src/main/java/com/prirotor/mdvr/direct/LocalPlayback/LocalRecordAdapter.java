/*
 * Adapts a list of downloaded recordings to a ListView. Each row shows only the entry's file name.
 * Rows are reused through the binding stored as the row's tag.
 */
package com.prirotor.mdvr.direct.LocalPlayback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prirotor.mdvr.direct.databinding.ItemLocalRecordBinding;

import java.util.List;

/**
 * List of the recordings downloaded to the phone, one file name a row (item_local_record). The
 * list is held by reference; callers change it and call notifyDataSetChanged.
 */
public class LocalRecordAdapter extends BaseAdapter {

    /**
     * The list is not copied, so changes by its owner show up after notifyDataSetChanged. It must
     * not be null, because getCount reads its size directly.
     */
    private final List<LocalRecordEntity> mEntities;
    private final LayoutInflater mInflater;

    public LocalRecordAdapter(List<LocalRecordEntity> entities, Context context) {
        mEntities = entities;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mEntities.size();
    }

    @Override
    public LocalRecordEntity getItem(int position) {
        return mEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay fixed when entries are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLocalRecordBinding binding;
        // Only new rows are inflated. A recycled row already carries the binding tagged on it at
        // inflation, which is what makes the cast in the else branch hold.
        if (convertView == null) {
            binding = ItemLocalRecordBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemLocalRecordBinding) convertView.getTag();
        }
        binding.textViewCarName.setText(getItem(position).getFileName());
        return convertView;
    }
}

package com.prirotor.mdvr.direct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Generic list adapter over a list of items and one row layout; subclasses fill each row in
 * {@link #convert(ViewHolder, Object, int)}. Rows can be made unclickable with setCanClick(false).
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;
    private boolean mCanClick = true;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    /** Replaces the list shown; callers refresh with notifyDataSetChanged. */
    public void setmDatas(List<T> datas) {
        mDatas = datas;
    }

    public void setCanClick(boolean canClick) {
        mCanClick = canClick;
    }

    @Override
    public boolean isEnabled(int position) {
        // One flag covers every row: false disables all item clicks at once, whatever the
        // position.
        return mCanClick;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing. getItem still throws on a null list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder caches views found in one layout, so a list must not mix rows from different
        // layouts through this adapter.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}

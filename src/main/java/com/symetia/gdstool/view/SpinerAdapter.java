/*
 * Supplies the rows of the SpinerPopWindow list from a list of strings and keeps one selected
 * index. Each row is a spiner_item_layout binding whose text view shows one string and is marked
 * selected when its position equals that index. The list is kept by reference, not copied.
 */
package com.symetia.gdstool.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prirotor.mdvr.direct.databinding.SpinerItemLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Text list of a SpinerPopWindow (spiner_item_layout rows); remembers which entry is selected.
 */
public class SpinerAdapter extends BaseAdapter {

	/**
	 * Told the position of the entry picked in the pop-up list.
	 */
	public interface IOnItemSelectListener {
		void onItemClick(int pos);
	}

	private final Context mContext;
	/**
	 * Replaced at once by the constructor's call to refreshData, so it only matters if that call
	 * changes.
	 */
	private List<String> mObjects = new ArrayList<String>();
	private int mSelectItem;

	public SpinerAdapter(Context context, List<String> objects) {
		mContext = context;
		// A new adapter starts with the first entry selected.
		refreshData(objects, 0);
	}

	public void refreshData(List<String> objects, int selIndex) {
		mObjects = objects;
		// A negative index is clamped to 0, so -1 highlights the first row; an index past the end
		// highlights no row.
		mSelectItem = selIndex < 0 ? 0 : selIndex;
	}

	@Override
	public int getCount() {
		// The list must be non-null once set, since every count and row reads it directly.
		return mObjects.size();
	}

	@Override
	public Object getItem(int pos) {
		return mObjects.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		SpinerItemLayoutBinding binding;
		// New rows store their binding as the view tag, so recycled rows reuse it instead of being
		// inflated again.
		if (convertView == null) {
			binding = SpinerItemLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false);
			convertView = binding.getRoot();
			convertView.setTag(binding);
		} else {
			binding = (SpinerItemLayoutBinding) convertView.getTag();
		}
		binding.textView.setText(mObjects.get(pos));
		// The selected state lets the row's own style mark the current entry.
		binding.textView.setSelected(pos == mSelectItem);
		return convertView;
	}
}

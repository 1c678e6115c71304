package com.prirotor.mdvr.direct.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.ChannelChooseEntity;

import java.util.List;

/**
 * Rows of the channel choice dialog: the channel's name and a check box that follows the entity
 * (the row click toggles it, so the box itself takes no touch).
 */
public class ChannelChooseAdapter extends CommonAdapter<ChannelChooseEntity> {

    public ChannelChooseAdapter(Context context, List<ChannelChooseEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ChannelChooseEntity item, int position) {
        TextView name = holder.getView(R.id.text_1);
        // Channels count from 1 on screen, so index 0 shows as channel 1.
        name.setText(mContext.getString(R.string.channel) + (item.getChannelIndex() + 1));
        CheckBox checkBox = holder.getView(R.id.checkBox);
        // A clickable or focusable box in a list row takes the touch and focus and keeps the row's
        // click from firing, so both are turned off.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        checkBox.setChecked(item.isChecked());
    }
}

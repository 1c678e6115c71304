/*
 * Static helper that puts a CommonAdapter on the given ListView. The same convert code serves both
 * row layouts: it always sets the channel and fills each other field only when the layout contains
 * that view. For an id the layout lacks, the holder returns null. A fault with no record info or
 * no channel list gives an empty list.
 */
package com.prirotor.mdvr.direct.adapter;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.util.TextUtils;
import com.symetia.ibase.entity.ChannelInfo;
import com.symetia.ibase.entity.MainTainFault;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the recording check list of the maintenance page: one row a channel of the fault's record
 * info. The short row (record_status_item) shows the channel; the dialog row (record_dialog_item)
 * adds recorded length, bit rate, expected bit rate range, current setting and online time.
 */
public class VideoInfoAdapter {

    public static void videoListAdapter(final Context context, final MainTainFault mainTainFault, int layoutId, ListView listView) {
        // Both null cases fall back to an empty list, so CommonAdapter shows no rows instead of
        // failing.
        List<ChannelInfo> channelInfos = mainTainFault.getRecordInfo() == null || mainTainFault.getRecordInfo().getChannelInfos() == null
                ? new ArrayList<ChannelInfo>() : mainTainFault.getRecordInfo().getChannelInfos();
        listView.setAdapter(new CommonAdapter<ChannelInfo>(context, channelInfos, layoutId) {
            @Override
            public void convert(ViewHolder holder, ChannelInfo info, int position) {
                TextView channel = holder.getView(R.id.tv_record_dialog_channel);
                // Channels are shown from one, so curChannel 2 reads as the channel text followed
                // by 3.
                channel.setText(context.getString(R.string.channel) + (info.getCurChannel() + 1));
                TextView time = holder.getView(R.id.tv_record_dialog_time);
                if (time != null) {
                    time.setText(TextUtils.getCurrentRecordLen(context, info.getRecordLen()));
                }
                TextView bitRate = holder.getView(R.id.tv_record_dialog_bit_rate);
                if (bitRate != null) {
                    bitRate.setText(String.valueOf(info.getBitRate()));
                }
                TextView referenceBitRate = holder.getView(R.id.tv_record_dialog_reference_bit_rate);
                if (referenceBitRate != null) {
                    // Only the first two entries of the array derived from this channel and the
                    // fault are shown, joined by a hyphen. Float values print in Float form, for
                    // example 1.5-3.0.
                    Float[] range = TextUtils.getBitRateArray(info, mainTainFault);
                    referenceBitRate.setText(range[0] + "-" + range[1]);
                }
                TextView currentSetting = holder.getView(R.id.tv_record_dialog_current_setting);
                if (currentSetting != null) {
                    currentSetting.setText(info.getResolutionString(info.getResolution()) + "/" + info.getFps() + "fps");
                }
                TextView bootTime = holder.getView(R.id.tv_record_dialog_boot_time);
                if (bootTime != null) {
                    // The online time is one value of the whole record info, so every dialog row
                    // shows the same figure. getRecordInfo is not null here, because rows exist
                    // only when a channel list was found in it.
                    bootTime.setText(TextUtils.getCurrentRecordLen(context, mainTainFault.getRecordInfo().getBootTime()));
                }
            }
        });
    }
}

/*
 * Shows a satellite table in which each SatelliteInfo from a ReceiveSatelliteInfoList event
 * becomes a row with its id, constellation name, signal-to-noise ratio and two angles. getData
 * calls setUploadStateInfo(true) and registers for EventBus, and each event then replaces every
 * row on the main thread. The table reference is set by both start and fillView, and childClear
 * unregisters.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seldetor.video.entity.MessageEvent;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.SatelliteInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationInfoManager extends BaseManager {
    // Indexed by the satellite type reported by the device
    String[] locationSatelliteTypes = new String[]{
            getString(R.string.gps_positioning_module),
                    getString(R.string.bd_positioning_module),
                    getString(R.string.glonass_position_model),
                    getString(R.string.device_module_location_mode_galileo),
            "NAVIC",
            "QZSS"
    };

    /**
     * Used by the event handler without a null check, so start or fillView must have set it before
     * the first event arrives.
     */
    TableLayout tableLayout;
    @Override
    public void start(TableLayout t) {
        super.start(t);
        tableLayout = t;
    }

    @Override
    public void getData() {
        mGeneral.setUploadStateInfo(true);
        // Registration happens here rather than in fillView, so events may arrive as soon as
        // getData has run.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getTabTitleResId() {
        return 0;
    }

    @Override
    public void fillView(TableLayout tableLayout) {
        this.tableLayout = tableLayout;
    }

    @Override
    public void childClear() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSatelliteInfoList(MessageEvent.ReceiveSatelliteInfoList satelliteInfoList) {
        List<SatelliteInfo> mSatelliteInfos = satelliteInfoList.mSatelliteInfos;
        List<View> gpsViews = makeGpsInfoViews(mSatelliteInfos);
        // A null or empty list leaves the table cleared with no rows added.
        tableLayout.removeAllViews();
        updateAllViewListToTableLayout(tableLayout, gpsViews);
        initialTablelayoutBackground(tableLayout);
    }

    private List<View> makeGpsInfoViews(List<SatelliteInfo> mSatelliteInfos) {
        List<View> views = new ArrayList<>();
        if(mSatelliteInfos == null || mSatelliteInfos.size() == 0){
            return views;

        }
        for (SatelliteInfo satelliteInfo : mSatelliteInfos) {
            String id = satelliteInfo.getId() + "";
            String type = getString(R.string.unknown);
            // The type indexes the name array; type 3 picks the fourth entry, while type 6 or
            // higher falls back to the unknown label.
            if (satelliteInfo.getSatelliteType() < locationSatelliteTypes.length) {
                type = locationSatelliteTypes[satelliteInfo.getSatelliteType()];
            }
            String snr = satelliteInfo.getSnr() + "dB";
            // An SNR of 0 is shown as invalid instead of as 0dB.
            if (satelliteInfo.getSnr() == 0) {
                snr = getString(R.string.unvalid);
            }
            // Both angles are shown as the raw reported values with a degree sign appended.
            String locationAngle = satelliteInfo.getLocationAngle() + "°";
            String heightAngle = satelliteInfo.getHeightAngle() + "°";
            // Every row currently gets the same white text colour.
            views.add(newTableRow(id, type, snr, locationAngle, heightAngle, R.color.white));
        }
        return views;
    }

    private TableRow newTableRow(String id, String type, String snr, String locationAngle, String heightAngle, int textColorsId) {
        // Inflated with the application context and no parent; the caller adds the returned row to
        // the table.
        TableRow row = (TableRow) View.inflate(MyApp.newInstance(), R.layout.device_profile_location_info, null);
        TextView text_id, text_type, text_snr, text_location_angle, text_height_angle;
        text_id = row.findViewById(R.id.text_id);
        text_type = row.findViewById(R.id.text_type);
        text_snr = row.findViewById(R.id.text_snr);
        text_location_angle = row.findViewById(R.id.text_location_angle);
        text_height_angle = row.findViewById(R.id.text_height_angle);
        text_id.setText(id);
        text_type.setText(type);
        text_snr.setText(snr);
        text_location_angle.setText(locationAngle);
        text_height_angle.setText(heightAngle);
        // The colour is resolved through the row's own resources, and all five cells receive the
        // same value.
        text_id.setTextColor(row.getContext().getResources().getColor(textColorsId));
        text_type.setTextColor(row.getContext().getResources().getColor(textColorsId));
        text_snr.setTextColor(row.getContext().getResources().getColor(textColorsId));
        text_location_angle.setTextColor(row.getContext().getResources().getColor(textColorsId));
        text_height_angle.setTextColor(row.getContext().getResources().getColor(textColorsId));
        return row;
    }

}

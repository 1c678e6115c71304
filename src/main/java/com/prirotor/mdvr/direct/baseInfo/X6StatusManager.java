/*
 * Shows a table of X6Info readings that arrive as JSON device messages, and offers a button that
 * starts an adjustment through mGeneral. getData registers this object for device messages, and
 * childClear unregisters it on an io thread. fillView stores the table and fills it with
 * placeholder rows; until then, deviceMsgCallback ignores every message. For each UPLOADGPSINFO
 * message, deviceMsgCallback updates the last X6Info reading kept in mLastX6Info. It then posts a
 * full rebuild of the rows to the table's thread, where setOBDData creates new row views on each
 * call.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.symetia.ibase.entity.BaseInfoEntity;
import com.symetia.ibase.entity.OBDInfo;
import com.symetia.ibase.entity.X6Info;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class X6StatusManager extends BaseManager implements STNetDeviceCallback {

    /**
     * Stays null until fillView runs, and deviceMsgCallback drops every message while it is null,
     * so the table must be supplied before updates appear.
     */
    TableLayout tableLayout;

    // after 5 continuous messages without X6Info data, mLastX6Info is set to null
    private X6Info mLastX6Info;
    /**
     * Counts messages in a row whose X6Info is null, and resets to 0 whenever a reading arrives.
     * It keeps rising past 5, but once it reaches 5 the stored reading is cleared on each further
     * empty message.
     */
    private int mCountOfCountinuousNullX6Info = 0;

    private String VIN = "";

    @Override
    public boolean shouldShowTab() {
        // The tab appears only when this static flag from VersionManager is true.
        return VersionManager.common_base_showBaseIfo6AxisInSingleTab;
    }

    @Override
    public void getData() {
        // Receive device messages carrying the six-axis data
        BaseBiz.registerDevMsgCallback(this);
    }

    @Override
    public void fillView(TableLayout tableLayout) {
        // Storing the table here is what enables deviceMsgCallback to start rebuilding rows.
        this.tableLayout = tableLayout;
        // Passing null data makes every value row show "0.0" with its unit until the first message
        // arrives.
        List<View> viewList = setOBDData(null, null);
        tableLayout.removeAllViews();
        updateAllViewListToTableLayout(tableLayout, viewList);
    }

    @Override
    public void childClear() {

        // The unregister call runs on an io thread, and errors go to ExceptionHandler. tableLayout
        // is left set, so any message delivered before the unregister completes can still post a
        // rebuild.
        Observable.fromCallable(() -> {
            BaseBiz.unRegisterDevMsgCallback(X6StatusManager.this);
            return 0;
        }).subscribeOn(Schedulers.io())
                .subscribe(
                        i->{
                        },
                        e->{
                            ExceptionHandler.INSTANCE.handle(e);
                        }
                );
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] bytes, int i,
                                  final int i2) {
        // Messages that arrive before fillView, or that carry no bytes, are ignored.
        if (bytes == null || tableLayout == null) return;
        String str = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));
        try {
            JSONObject jsonObjKey = new JSONObject(str);
            // Only objects whose KEY is UPLOADGPSINFO and that carry PARAM are handled; anything
            // else leaves the table and the counter unchanged.
            if (jsonObjKey.has("KEY") && "UPLOADGPSINFO".equals(jsonObjKey.getString("KEY"))) {
                if (!jsonObjKey.has("PARAM")){
                    return;
                }
                String param = jsonObjKey.getString("PARAM");
                final BaseInfoEntity baseInfoEntity = (new Gson()).fromJson(param, BaseInfoEntity.class);

                // A message with IButton or DT1 data returns here, before the counter, so it
                // neither refreshes nor ages the stored reading.
                if (null != baseInfoEntity.getIButton()) {
                    return;
                }

                if (null != baseInfoEntity.getDT1()) {
                    return;
                }
                final OBDInfo obdInfo = baseInfoEntity.getObdInfo();
                X6Info x6Info = baseInfoEntity.getX6Info();

                // after 5 continuous messages without X6Info data, set mLastX6Info null
                if (x6Info != null) {
                    mLastX6Info = x6Info;
                    mCountOfCountinuousNullX6Info = 0;
                } else {
                    mCountOfCountinuousNullX6Info++;
                    // Example: a reading arrives, then four messages without one; the old reading
                    // is still shown. On the fifth empty message, mLastX6Info becomes null and the
                    // rows fall back to "0.0".
                    if (mCountOfCountinuousNullX6Info >= 5) {
                        mLastX6Info = null;
                    }
                }

                // The runnable reads mLastX6Info when it runs, not when it is posted, so it shows
                // the latest stored reading. Each run discards the old rows, adds new ones and
                // then reapplies the table background.
                tableLayout.post(() -> {
                    List<View> list = setOBDData(obdInfo, mLastX6Info);
                    tableLayout.removeAllViews();
                    updateAllViewListToTableLayout(tableLayout, list);
                    initialTablelayoutBackground(tableLayout);
                });
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);

        }
    }

    /**
     * Builds seven new rows on each call: six value rows and one button row, in a fixed order.
     * Each value is the X6Info field divided by 100.0 and formatted with "##0.00". For example, X
     * = 981 gives "9.81" and X = -5 gives "-0.05". When x6Info is null, String.valueOf(0.0) gives
     * "0.0", with one decimal.
     */
    public List<View> setOBDData(OBDInfo obdInfo, X6Info x6Info) {

        List<View> viewList = new ArrayList<>();
        // The pattern keeps at least one integer digit and exactly two decimals, and DecimalFormat
        // uses the default locale's decimal separator.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");

        TableRow frequency = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView frequency_type = frequency.findViewById(R.id.base_info_type);
        TextView frequency_name = frequency.findViewById(R.id.base_info_name);
        TextView frequency_value = frequency.findViewById(R.id.base_info_value);
        // Only the first row shows the group label; the later rows set an empty type, so the label
        // appears once above the group.
        frequency_type.setText(MyApp.newInstance().getResources().getString(R.string.zhou));

        frequency_name.setText(MyApp.newInstance().getResources().getString(R.string.zhou_X));
        if (x6Info == null) {
            frequency_value.setText(String.valueOf(0.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        } else {
            frequency_value.setText(decimalFormat.format(x6Info.X / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        }
        TableRow frequency_1 = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        // Of all the rows, only this second one gets the profile_text_item_bg background here.
        frequency_1.setBackgroundResource(R.drawable.profile_text_item_bg);
        TextView frequency_type1 = frequency_1.findViewById(R.id.base_info_type);
        TextView frequency_name1 = frequency_1.findViewById(R.id.base_info_name);
        TextView frequency_value1 = frequency_1.findViewById(R.id.base_info_value);
        frequency_type1.setText("");
        frequency_name1.setText(MyApp.newInstance().getResources().getString(R.string.zhou_Y));
        if (x6Info == null) {
            frequency_value1.setText(String.valueOf(0.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        } else {
            frequency_value1.setText(decimalFormat.format(x6Info.Y / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        }
        TableRow frequency_2 = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView frequency_type2 = frequency_2.findViewById(R.id.base_info_type);
        TextView frequency_name2 = frequency_2.findViewById(R.id.base_info_name);
        TextView frequency_value2 = frequency_2.findViewById(R.id.base_info_value);
        frequency_type2.setText("");
        frequency_name2.setText(MyApp.newInstance().getResources().getString(R.string.zhou_Z));
        if (x6Info == null) {
            frequency_value2.setText(String.valueOf(0.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        } else {
            frequency_value2.setText(decimalFormat.format(x6Info.Z / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        }
        TableRow frequency_3 = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView frequency_type3 = frequency_3.findViewById(R.id.base_info_type);
        TextView frequency_name3 = frequency_3.findViewById(R.id.base_info_name);
        TextView frequency_value3 = frequency_3.findViewById(R.id.base_info_value);
        frequency_type3.setText("");
        // The AX, AY and AZ rows use the zhou_unit_rad unit string, while X, Y and Z use
        // zhou_unit_g. The scaling by 100 is the same for all six.
        frequency_name3.setText(MyApp.newInstance().getResources().getString(R.string.zhou_AX));
        if (x6Info == null) {
            frequency_value3.setText(String.valueOf(0.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        } else {
            frequency_value3.setText(decimalFormat.format(x6Info.AX / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        }
        TableRow frequency_4 = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView frequency_type4 = frequency_4.findViewById(R.id.base_info_type);
        TextView frequency_name4 = frequency_4.findViewById(R.id.base_info_name);
        TextView frequency_value4 = frequency_4.findViewById(R.id.base_info_value);
        frequency_type4.setText("");
        frequency_name4.setText(MyApp.newInstance().getResources().getString(R.string.zhou_AY));
        if (x6Info == null) {
            frequency_value4.setText(String.valueOf(0.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        } else {
            frequency_value4.setText(decimalFormat.format(x6Info.AY / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        }
        TableRow frequency_5 = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView frequency_type5 = frequency_5.findViewById(R.id.base_info_type);
        TextView frequency_name5 = frequency_5.findViewById(R.id.base_info_name);
        TextView frequency_value5 = frequency_5.findViewById(R.id.base_info_value);
        frequency_type5.setText("");
        frequency_name5.setText(MyApp.newInstance().getResources().getString(R.string.zhou_AZ));
        if (x6Info == null) {
            frequency_value5.setText(String.valueOf(0.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        } else {
            frequency_value5.setText(decimalFormat.format(x6Info.AZ / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        }



        TableRow button = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView button_name = button.findViewById(R.id.base_info_name);
        Button button1 = button.findViewById(R.id.base_info_btn);
        // The button view in the shared row layout has to be made visible for this row.
        button1.setVisibility(View.VISIBLE);
        button_name.setText(MyApp.newInstance().getResources().getString(R.string.zhou_unit_adjust));
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls adjustSixAxis and then setAdjustSixAxisWithExtern on mGeneral, in that
                // order.
                mGeneral.adjustSixAxis();
                mGeneral.setAdjustSixAxisWithExtern();
            }
        });

        viewList.add(frequency);
        viewList.add(frequency_1);
        viewList.add(frequency_2);
        viewList.add(frequency_3);
        viewList.add(frequency_4);
        viewList.add(frequency_5);
        viewList.add(button);
        return viewList;

    }


    /**
     * Builds a readable duration from a count of seconds; zero or a negative value gives an empty
     * builder. Example: 3725 gives 1 hour with remainder 125, then 2 minutes and 5 seconds, so the
     * result is "1 Hours 2 Minutes 5 Seconds". A value of 75 takes the middle branch and gives "1
     * Minutes 15 Seconds".
     */
    private StringBuilder getTimeFromSeconds(int allSeconds) {
        StringBuilder builder = new StringBuilder();
        int hours, minutes, seconds;
        if (allSeconds >= 3600) {
            hours = allSeconds / 3600;
            builder.append(hours).append(" Hours ");
            minutes = allSeconds % 3600;
            if (minutes >= 60) {
                seconds = minutes % 60;
                minutes = minutes / 60;
                builder.append(minutes).append(" Minutes ");
                // Zero seconds are left out, so 120 gives "2 Minutes " with a trailing space.
                if (seconds > 0) {
                    builder.append(seconds).append(" Seconds");
                }
            }
        } else if (allSeconds >= 60) {
            minutes = allSeconds / 60;
            seconds = allSeconds % 60;
            builder.append(minutes).append(" Minutes ");
            if (seconds > 0) {
                builder.append(seconds).append(" Seconds");
            }
        } else if (allSeconds > 0) {
            builder.append(allSeconds).append(" Seconds");
        }
        return builder;
    }

    @Override
    public int getTabTitleResId() {
        // String resource used as the title of this tab.
        return R.string.green_drive_sixaxis_data;
    }
}

/*
 * Fills list rows from a list of Wi-Fi scan results. Each row shows the network name, trimmed when
 * the login_filterSTwifi flag is on, a lock icon when WifiUitl reports that the network needs a
 * password, and a signal icon picked from a level WifiUitl computes from the raw scan strength.
 * The list is held by reference. getCount, getItem and getView all read whichever list was last
 * given to the constructor or setmWifiList.
 */
package com.prirotor.mdvr.direct.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.util.WifiUitl;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.util.List;

public class WifiListAdapter extends BaseAdapter {

    private static final String TAG = "WifiListAdapter";
    /**
     * Held by reference, not copied, so any change to the caller's list shows up in getCount and
     * getView.
     */
    private List<ScanResult> mWifiList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public WifiListAdapter(List<ScanResult> wifiList, LayoutInflater layoutInflater, Context context) {
        this.mWifiList = wifiList;
        mLayoutInflater = layoutInflater;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mWifiList.size();
    }

    @Override
    public Object getItem(int position) {
        return mWifiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when the list is
        // swapped or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one, and inflates wifi_item only when there
        // is none.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.wifi_item, null);
        }
        ScanResult scanResult = mWifiList.get(position);
        // Tagging the row with its scan result lets code that holds the row view read back which
        // network it shows.
        convertView.setTag(scanResult);
        TextView wifi_name_tv = (TextView) convertView.findViewById(R.id.wifi_ssid_tv);
        // With filtering on, the name drops a 3-character "ST-" prefix and any other SSID drops
        // its first 4 characters; an SSID shorter than 4 characters is shown whole.
        if (VersionManager.login_filterSTwifi) {
            if (scanResult.SSID.startsWith("ST-")) {
                wifi_name_tv.setText(scanResult.SSID.substring(3));
            } else if (scanResult.SSID.length() >= 4) {
                wifi_name_tv.setText(scanResult.SSID.substring(4));
            } else {
                wifi_name_tv.setText(scanResult.SSID);
            }
        } else {
            wifi_name_tv.setText(scanResult.SSID);
        }

        ImageView wifi_icon = (ImageView) convertView.findViewById(R.id.wifi_signal_iv);
        ImageView wifi_signal_lock = (ImageView) convertView.findViewById(R.id.wifi_signal_lock);

        // The lock is set to INVISIBLE rather than GONE, so it keeps its space and rows without a
        // lock stay aligned with locked ones.
        if (WifiUitl.isNeedPassword(scanResult)) {
            wifi_signal_lock.setVisibility(View.VISIBLE);
        } else {
            wifi_signal_lock.setVisibility(View.INVISIBLE);
        }

        int level;
        // The raw level is the scan's signal strength in dBm; WifiUitl reduces it to a small level
        // using 5 as the level count.
        level = WifiUitl.getSignalNumsLevel(scanResult.level, 5);
        // Only levels 1 through 4 pick a drawable, from the 25-of-100 icon up to the 100-of-100
        // icon; any other returned value sets no image on this call.
        if (level == 1) {
            wifi_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.wifi_signal_selected_25_of_100));
        } else if (level == 2) {
            wifi_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.wifi_signal_selected_50_of_100));
        } else if (level == 3) {
            wifi_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.wifi_signal_selected_75_of_100));
        } else if (level == 4) {
            wifi_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.wifi_signal_selected_100_of_100));
        }
        return convertView;
    }

    /**
     * Swaps the backing list only; the adapter itself triggers no redraw here.
     */
    public void setmWifiList(List<ScanResult> mWifiList) {
        this.mWifiList = mWifiList;
    }
}

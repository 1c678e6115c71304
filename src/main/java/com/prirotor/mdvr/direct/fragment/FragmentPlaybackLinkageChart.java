/*
 * Shows a speed chart for one playback channel inside the linkage playback screen. newInstance
 * stores a channel bit and two 14-digit timestamps as arguments, and onCreate parses them into
 * dates and second-of-day values. onCreateView finds the chart, progress bar and back button,
 * which are then driven by the host through setSeepValue, setCurrentSecond and the progress bar
 * methods. Chart updates are posted to the chart view so they run on its UI thread. The back click
 * calls back() on the host activity, and onDestroyView clears the chart's data.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.socks.library.KLog;
import com.prirotor.mdvr.direct.PlaybackLinkageActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.SpeedChartView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Chart fragment to show blackbox data in Linkage Playback
 */
public class FragmentPlaybackLinkageChart extends BaseFragment implements View.OnFocusChangeListener{
    private static final String TAG = FragmentPlaybackLinkageChart.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Host activity reference used by the back click; it stays null when the fragment is attached
     * to any other context.
     */
    private PlaybackLinkageActivity mPlaybackLinkageActivity;

    //bit of channel
    private long mBitChannel = -1;

    //start time
    private Date mStartDate;
    //end time
    private Date mEndDate;
    /**
     * Parses the "startTime" and "endTime" arguments, which must have exactly this yyyyMMddHHmmss
     * layout.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private final SimpleDateFormat mTimestampFormat = new SimpleDateFormat("HH:mm:ss");

    private SpeedChartView mSpeedChartView;
    //progressbar
    private View mProgressBar;

    //current second
    private int mCurrentSeconds;
    //start second
    private int mStartSeconds;
    //end second
    private int mEndSeconds;

    //start time
    private String mStartTime;
    //end time
    private String mEndTime;

    //buttons
    private Button mSpeedBtn;//speed
    private Button mAlarmBtn;//alarm
    private Button mOilBtn;//oil
    private Button mBackBtn;//back

    //buttons image
    private ImageView mSpeedImageView;//speed
    private ImageView mAlarmImageView;//alarm
    private ImageView mOilImageView;//oil
    private ImageView mBackImageView;//back


    /**
     * create instance of fragment
     * @param bitChannel
     * @param startTime
     * @param endTime
     * @return
     */
    public static FragmentPlaybackLinkageChart newInstance(long bitChannel, String startTime, String endTime) {
        // Arguments go into a Bundle rather than fields so the framework can restore them when it
        // recreates the fragment.
        FragmentPlaybackLinkageChart fragment = new FragmentPlaybackLinkageChart();
        Bundle args = new Bundle();
        args.putLong("channelBit", bitChannel);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check means only a PlaybackLinkageActivity host gets stored.
        if(context instanceof PlaybackLinkageActivity){
            mPlaybackLinkageActivity = (PlaybackLinkageActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null){
            // If "channelBit" is absent, the field's initial value of -1 is kept.
            mBitChannel = getArguments().getLong("channelBit", mBitChannel);
            mStartTime = getArguments().getString("startTime");
            mEndTime = getArguments().getString("endTime");

            // If either string fails to parse, the catch only prints the trace, so the dates can
            // stay null and the second counts stay 0.
            try {
                //start date
                mStartDate = mDateFormat.parse(mStartTime);
                mEndDate = mDateFormat.parse(mEndTime);
                // Seconds since midnight, with the date part ignored: a start string ending in
                // 083015 gives 8*3600 + 30*60 + 15 = 30615.
                mStartSeconds = mStartDate.getHours() * 60 * 60 + mStartDate.getMinutes() * 60 + mStartDate.getSeconds(); //计算开始秒数
                mEndSeconds = mEndDate.getHours() * 60 * 60 + mEndDate.getMinutes() * 60 + mEndDate.getSeconds(); //计算完成秒数
                if(DEBUG) Log.d(TAG, "startDate=" + mStartDate + ",endDate=" + mEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain the chart, progressbar and back button ids looked up
        // below, or the casts and setOnClickListener calls fail.
        View rootView = inflater.inflate(R.layout.playback_linkage_chart, container, false);

        mSpeedChartView = (SpeedChartView) rootView.findViewById(R.id.chart);
        mProgressBar = rootView.findViewById(R.id.progressbar);

        LinearLayout llBackBtn = (LinearLayout) rootView.findViewById(R.id.playback_chart_back_linearlayout);
        mBackBtn = (Button) rootView.findViewById(R.id.playback_chart_back_btn);
        // Of the buttons and images, only the back ones are looked up here; the shared
        // mOnClickListener handles the click.
        mBackBtn.setOnClickListener(mOnClickListener);
        mBackImageView = (ImageView) rootView.findViewById(R.id.playback_chart_back_imageview);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(mSpeedChartView != null){
            // Clears the chart when the view is torn down, so old lines are not kept while the
            // fragment instance lives on.
            mSpeedChartView.clearData();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * set data to SpeedChartView
     * @param times
     * @param data
     * @param channelId
     */
    public void setSeepValue(final List<Integer> times, final List<Float> data, final String channelId){
        if(DEBUG) Log.d(TAG, "setSeepValue()");


        // Calls made before onCreateView has found the chart are dropped rather than queued.
        if(mSpeedChartView != null){
            // This reads the last element of both lists, so it is skipped when either list is empty.
            if(!times.isEmpty() && !data.isEmpty()) KLog.e("ai",
                    "readBlackboxDataByHalfNewFileSystem FragmentPlaybackLinkageChart.setSeepValue()   last second = "+ String.valueOf(times.get(times.size() - 1)) + " last speed = " + String.valueOf(data.get(data.size() - 1)));

            // Posting to the view runs setLineData on its UI thread, so callers on a worker thread
            // can use this method; data and times are passed in that order.
            mSpeedChartView.post(() -> {
                mSpeedChartView.setLineData(data, times, channelId);
            });
        }

        if(DEBUG) Log.d(TAG, "setSeepValue(void)");
    }

    /**
     * update current progress when playback
     *
     */
    public void setCurrentSecond(final int seconds){
        if(DEBUG) Log.d(TAG, "setCurrentSecond()");
        // Moves the chart's playback marker; like setSeepValue, it does nothing until the chart
        // view exists.
        if(mSpeedChartView != null){
            mSpeedChartView.post(() -> {
                mSpeedChartView.setCurrentSecond(seconds);
            });
        }
        if(DEBUG) Log.d(TAG, "setCurrentSecond(void)");
    }

    /*
    * focus handler for the buttons, plays the click sound when focused
    * */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(DEBUG) Log.d(TAG, "onFocusChange(" + v + "," + hasFocus + ")");
        // The click sound plays only when focus is gained, not when it is lost.
        if(hasFocus){
            v.playSoundEffect(SoundEffectConstants.CLICK);
        }
        switch(v.getId()){
            case R.id.playback_chart_back_btn:
                break;
            default:
                break;
        }
    }

    /**
     * show progressbar
     */
    public void showProgressBar(){
        // mProgressBar is assigned in onCreateView, so this and hideProgresBar must only be called
        // after the view is created.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * hide progressbar
     */
    public void hideProgresBar(){
        mProgressBar.setVisibility(View.GONE);
    }


    /*
    * buttons & images handler
    * */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.playback_chart_back_btn) {
                // The button's background, text color and icon switch to their selected look
                // before leaving the screen.
                mBackBtn.setBackgroundResource(R.drawable.playback_chart_btn_bg_selected);
                mBackBtn.setTextColor(getResources().getColor(R.color.text_selected_color));
                mBackImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_options_back_icon_selected));
                //back to command list
                mPlaybackLinkageActivity.back();
            }
        }
    };
}

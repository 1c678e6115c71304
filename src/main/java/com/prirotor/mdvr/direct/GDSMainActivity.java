/*
 * Hosts the green-driving screen. A radio group picks one of eight numbered views, and each is
 * shown by replacing the container with a FragmentGDS built for that number. A "more" popup offers
 * logout, and logout and Back share one confirmation dialog whose OK path broadcasts an exit
 * action, shows a loading dialog and hands over to WifiListActivity. Separately, an upgrade
 * overlay hides the top layout while a self-reposting runnable on mUpgradeHandler advances a
 * progress bar. showGDSUpgradeLoading starts that runnable, setProgressBar later reports the
 * outcome, and handler messages show the result text and then hide the overlay.
 */
package com.prirotor.mdvr.direct;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.fragment.FragmentExitLoadingDialog;
import com.prirotor.mdvr.direct.fragment.FragmentGDS;
import com.prirotor.mdvr.direct.versions.VersionManager;

public class GDSMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private static final String TAG = "MainActivity";
    private static final boolean DEBUG = true;

    private TextView mEssidTextView;

    private RadioGroup mGreenRadioGroup;

    /**
     * 基本信息
     */

    public static int sBaseInfo = 1;
    /**
     * OBD 数据
     */
    public static int sObdData = 2;
    /**
     * 六轴数据
     */
    public static int sSixAxis = 3;
    /**
     * 驾驶行为
     */
    public static int sDriveBehavior = 4;
    /**
     * 导入 conFile
     */
    public static int sImportConFile = 5;
    /**
     * GDS固件 升级
     */
    public static int sGdsFirmwareUpgrade = 6;
    /**
     * OBD固件 标定
     */
    public static int sObdCalibrationUpgrade = 7;
    /**
     * 加载教程
     */
    public static int sLoadingTutorial = 8;

    private ImageView mAbMoreView;
    private PopupWindow mPopupWindow;
    private View mPopupView;
    private LinearLayout mSettingLinearLayout;

    /**
     * Starts at sBaseInfo so the fragment added at the end of init shows that view; it keeps its
     * last value when an unknown radio id arrives.
     */
    private int mCurrentState = sBaseInfo;
    /**
     * Filled once in init with the display size in pixels; the popup size and its drop-down offset
     * are both derived from it.
     */
    private Point mScreenPoint = new Point();
    private LinearLayout mLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gds_main);

        init();
    }

    // 初始化
    private void init() {

        //获取屏幕高宽
        getWindow().getWindowManager().getDefaultDisplay().getSize(mScreenPoint);

        mEssidTextView = (TextView) findViewById(R.id.essid_textview);
        mGreenRadioGroup = (RadioGroup) findViewById(R.id.green_drive_radiogroup);
        mGreenRadioGroup.setOnCheckedChangeListener(this);
        mAbMoreView = (ImageView) findViewById(R.id.ab_more_imageview);
        mAbMoreView.setOnClickListener(this);

        // Inflated without a parent; only the setting and logout rows stay visible, and both send
        // their clicks to onClick.
        mPopupView = LayoutInflater.from(this).inflate(R.layout.ab_popup_widow, null);
        mSettingLinearLayout = (LinearLayout) mPopupView.findViewById(R.id.setting_linearLayout);
        mSettingLinearLayout.setOnClickListener(this);
        mPopupView.findViewById(R.id.logout_linearLayout).setOnClickListener(this);
        mPopupView.findViewById(R.id.help_linearLayout).setVisibility(View.GONE);
        mPopupView.findViewById(R.id.about_linearLayout).setVisibility(View.GONE);
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(mPopupView);
        // The popup is a seventh of the screen wide and a tenth high, e.g. a 1280 x 720 screen
        // gives 182 x 72 pixels; showPopupWindow reuses the same /7 width for its offset.
        mPopupWindow.setWidth(mScreenPoint.x / 7);
        mPopupWindow.setHeight(mScreenPoint.y / 10);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), (Bitmap) null);
        mPopupWindow.setBackgroundDrawable(bgDrawable);

        mLinearLayout = (LinearLayout) findViewById(R.id.top);

        // gds 升级 loading
        gdsUpgradeLoading = findViewById(R.id.main_gds_upgrade_loading);
        mGDSProgressTv = (TextView) findViewById(R.id.main_gds_grade_tv);
        progressBar = (ProgressBar) findViewById(R.id.main_gds_progressbar);

        // The network name is read one second after setup, and with
        // VersionManager.login_filterSTwifi set its first four characters are dropped. If the
        // lookup throws, e.g. for a name shorter than four characters, the stack trace is printed
        // and the text view keeps its layout text, because setText comes after the lookup inside
        // the try.
        mEssidTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyApp application = (MyApp) getApplication();
                String essid = "--";
                try {
                    if (VersionManager.login_filterSTwifi) {
                        essid = application.getEssid().substring(4);
                    } else {
                        essid = application.getEssid();
                    }
                    mEssidTextView.setText(essid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        addFragment(mCurrentState);
    }

    /**
     * Each call builds a fresh FragmentGDS for the given state and replaces whatever sits in
     * R.id.container, so switching tabs does not stack fragments, and nothing is added to the back
     * stack.
     */
    private void addFragment(int state) {


        FragmentGDS fragmentGDS = FragmentGDS.newInstance(state);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentGDS).commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unmatched id leaves mCurrentState unchanged, so the current view is replaced by a new
        // fragment for the same state.
        switch (checkedId) {
            case R.id.green_drive_base_info:
                mCurrentState = sBaseInfo;
                break;
            case R.id.green_drive_obd_data:
                mCurrentState = sObdData;
                break;
            case R.id.green_drive_sixaxis_data:
                mCurrentState = sSixAxis;
                break;
            case R.id.green_drive_driving_behavior:
                mCurrentState = sDriveBehavior;
                break;
            case R.id.green_drive_import_confile:
                mCurrentState = sImportConFile;
                break;
            case R.id.green_drive_gds_upgrade:
                mCurrentState = sGdsFirmwareUpgrade;
                break;
            case R.id.green_drive_obd_upgrade:
                mCurrentState = sObdCalibrationUpgrade;
                break;
            case R.id.green_drive_loading_tutorial:
                mCurrentState = sLoadingTutorial;
                break;
            default:

                break;
        }

        addFragment(mCurrentState);
    }

    @Override
    public void onClick(View v) {
        // The more button and the popup rows share this listener; each helper returns true when it
        // consumed the click, so at most one of them acts.
        if (onMoreButtonSelected(v)) {
            return;
        }

        if (onPopupWindowSelected(v)) {
            return;
        }
    }

    /**
     * call this method to show a PopupWindow
     */
    private void showPopupWindow() {
        // Shifts the drop-down left by the popup width minus the button width so their right edges
        // line up, e.g. a 182-pixel popup and a 48-pixel button give -134; the 5 pixels drop it
        // just below the button.
        int offsetX = -(mScreenPoint.x / 7 - mAbMoreView.getWidth());
        int offsetY = 5;
        mPopupWindow.showAsDropDown(mAbMoreView, offsetX, offsetY);
    }

    @Override
    public void onBackPressed() {
        if (DEBUG) {
            Log.d(TAG, "onBackPressed()");
        }

        // Back does not close the activity directly; it goes through the same logout confirmation
        // as the popup.
        backPressed();
    }

    /**
     * this method will invoked when the "more" button on titlebar which in
     * ab_layout.xml is selected
     *
     * @param v if the view is "more" button return true; else return false.
     * @return true if "more" button be click;
     * false if not
     */
    private boolean onMoreButtonSelected(View v) {
        if (v.getId() != R.id.ab_more_imageview) {
            return false;
        }

        showPopupWindow();
        return true;
    }

    /**
     * handle PopupWindow item click event
     *
     * @param v the view that be clicked
     * @return true PopupWindow item is clicked;
     * return false if not
     */
    private boolean onPopupWindowSelected(View v) {
        // Starts true and only the default branch clears it, so both known rows dismiss the popup;
        // the setting row does nothing else.
        boolean isPopupWindowItemSelect = true;
        switch (v.getId()) {
            case R.id.setting_linearLayout:
                break;
            case R.id.logout_linearLayout:
                backPressed();
                break;
            default:
                isPopupWindowItemSelect = false;
                break;
        }

        if (isPopupWindowItemSelect) {
            mPopupWindow.dismiss();
        }

        return isPopupWindowItemSelect;
    }

    /**
     * exit the app when press the back key
     */
    private void backPressed() {
        if (DEBUG) {
            Log.d(TAG, "backPressed()");
        }
        // A new dialog is built on each call. Its OK listener sends the exit broadcast, dismisses
        // the dialog and then starts ExitAsyncTask, while cancel only dismisses.
        final FragmentCommonDialog dialog = new FragmentCommonDialog();
        dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
            @Override
            public void okListener() {
                final String BROADCAST_EXIT = "com.prirotor.mdvr.direct.exit";

                Intent intent = new Intent();
                intent.setAction(BROADCAST_EXIT);
                Log.v(TAG, "broadcast() exit app!");
                sendBroadcast(intent);      //发送广播

                dialog.dismiss();

                new ExitAsyncTask().execute();
            }
        });
        dialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
            @Override
            public void cancelListener() {
                dialog.dismiss();
            }
        });
        dialog.setTitle(getResources().getString(R.string.logout));
        dialog.setContent(getResources().getString(R.string.confirm_lagout));

        dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Exit AsyncTask
     */
    private class ExitAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * onPreExecute runs on the UI thread, so the loading dialog is shown there before
         * doInBackground opens WifiListActivity and finishes this activity.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            waitTaskCompleteBeforeExit();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Intent intent = new Intent(GDSMainActivity.this, WifiListActivity.class);
            startActivity(intent);
            finish();
            if (DEBUG) {
                Log.d(TAG, "ExitAsyncTask.doInBackground(void)");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


        }
    }

    /**
     * 在退出之前，等待后台任务执行完毕再退出
     *
     * @return FragmentExitLoadingDialog
     */
    private FragmentExitLoadingDialog waitTaskCompleteBeforeExit() {
        // Shown under the same tag as the logout dialog and returned to the caller.
        FragmentExitLoadingDialog exitLoadingDialog = new FragmentExitLoadingDialog();
        exitLoadingDialog.show(getSupportFragmentManager(), TAG);
        return exitLoadingDialog;
    }

    private View gdsUpgradeLoading;

    private TextView mGDSProgressTv;

    private ProgressBar progressBar;

    public void showGDSUpgradeLoading() {
        // 设置进度条最大值
        progressBar.setMax(100);
        // Resets the bar and the mode flag before posting the runnable. With progressing at 0 and
        // a 3400 ms interval, the first step is immediate and 98 is reached after 97 more steps,
        // about 330 s.
        prolength = 0;
        progressBar.setProgress(0);
        progressing = 0;
        interval = 3400;
        mUpgradeHandler.post(runnable);
        mGDSProgressTv.setText("系统正在升级...");
        // The top layout and the upgrade overlay swap visibility here and swap back in
        // hideGDSUpgradeLoading.
        mLinearLayout.setVisibility(View.GONE);
        gdsUpgradeLoading.setVisibility(View.VISIBLE);

    }

    public void hideGDSUpgradeLoading() {

        mLinearLayout.setVisibility(View.VISIBLE);
        gdsUpgradeLoading.setVisibility(View.GONE);
    }

    /**
     * Created without a Looper, so it binds to the thread that builds the activity, and runnable
     * and these messages run there. Messages 1 and 2 show the success or failure text and schedule
     * message 3, which hides the overlay 3000 ms later.
     */
    private Handler mUpgradeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:

                    mGDSProgressTv.setText("系统升级成功!");
                    this.sendEmptyMessageDelayed(3, 3000);
                    break;

                case 2:
                    mGDSProgressTv.setText("系统升级失败!");
                    this.sendEmptyMessageDelayed(3, 3000);
                    break;

                case 3:
                    hideGDSUpgradeLoading();
                    break;
            }
        }
    };

    /**
     * Status 1 switches to 50 ms steps, so a bar held at 98 goes to 99, then 100, and the runnable
     * sends success. Any other status makes the next step send failure straight away.
     */
    public void setProgressBar(int status) {
        if (status == 1) {
            progressing = 1;
            interval = 50;
            mUpgradeHandler.postDelayed(runnable, 10);

        } else {
            progressing = 2;
            mUpgradeHandler.post(runnable);

        }
    }

    /**
     * progressing is 0 while waiting, 1 after setProgressBar(1) and 2 after any other status;
     * interval is the delay in milliseconds between steps.
     */
    private int progressing = 0;
    private int interval = 3400;

    int prolength = 0;
    /**
     * Each run adds one to the bar and shows the new value as the activity title. At 98 it stops
     * reposting, holding the bar until setProgressBar posts it again. Below 100 it reposts itself
     * after interval unless progressing is 2, which sends message 2, and at 100 or more it sends
     * message 1.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            /**
             * 在这里改变进度条的进度
             * */
            prolength = progressBar.getProgress() + 1;
            progressBar.setProgress(prolength);

            // 在进度条前显示文字
            setTitle(String.valueOf(prolength));

            if (prolength != 98) {
                if (prolength < 100) {
                    if (progressing == 2) {
                        mUpgradeHandler.sendEmptyMessage(2);
                        mUpgradeHandler.removeCallbacks(this);
                    } else if (progressing == 1) {
                        mUpgradeHandler.postDelayed(this, interval);
                    } else {
                        mUpgradeHandler.postDelayed(this, interval);
                    }
                } else {
                    mUpgradeHandler.sendEmptyMessage(1);
                    mUpgradeHandler.removeCallbacks(this);
                }
            }

        }
    };

}

/*
 * Shows a dialog for viewing and changing per-module log levels on the connected device. When the
 * dialog is built, ButterKnife binds the views and initViews fills the five level labels, then
 * loads the module list from the device on a background thread and shows it in two pop-up lists.
 * Picking a module or a level edits the in-memory mLogLevelInfos list only. The OK button, wired
 * by the binding class, writes the entered time into every entry and sends the whole list back in
 * one call. A full-screen progress view covers the dialog during each request.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.utils.StringUtils;
import com.symetia.netdevice.LogLevelInfo;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志级別設定Fragment
 *
 */
public class PrintLogLevelDialogFragment extends BaseDialogFragment {

    /**
     * Left public because PrintLogLevelDialogFragment_ViewBinding assigns these fields directly;
     * they stay null until ButterKnife.bind runs and are reset to null by unbind.
     */
    public ListView   	mModuleLv;
    public ListView   	mLevelLv;
    public Button		mModuleSpinnerBtn;
    public Button		mLevelSpinnerBtn;
    public EditText		mTimeAvailableEdit;
    public View			mPrintProgressView;

    /**
     * Null until the device response is parsed; after that it is the one list that the module
     * adapter displays, the level list edits and setPrintLogLevel sends.
     */
    private List<LogLevelInfo> mLogLevelInfos;
    /**
     * Five level labels, filled in initViews. Index 0 is the default shown on the level button,
     * and logLevel2LevelStr indexes this array by level value.
     */
    private String[]  	mPrintLogLevelArr;

    private Unbinder 		mUnbinder;
    private final GeneralImpl 	mGeneral = GeneralImpl.getInstance();
    /**
     * Index into mLogLevelInfos of the module currently shown on the module button. It starts at 0
     * to match initPrintModuleAndLevel, which displays entry 0 first.
     */
    private int 			mModuleNamePosition = 0;
    private final Gson 		mGson = new Gson();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with the app's DialogStyle and uses the fragment's own layout, not
        // a default dialog frame.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.DialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_printlog_level_set, null);
        // Binding must come before initViews, because initViews reads the bound fields and would
        // hit null views without it.
        mUnbinder = ButterKnife.bind(this, view);


        dialog.setContentView(view);
        dialog.setCancelable(false);// 按返回鍵無法關閉對話框
        dialog.setCanceledOnTouchOutside(true);

        initViews();

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the dialog to four fifths of the screen width. For example, a 1080-pixel-wide
        // screen gives 864 pixels, and the height wraps the content. This is done in onStart
        // because the dialog window exists by then.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float width = dm.widthPixels * 4 / 5f;
        Objects.requireNonNull(getDialog().getWindow()).setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);//这里的宽高按自己的需要调整就好了
    }

    /**
     * 初始化畫面
     */
    private void initViews() {

        // The array order fixes what each list position means. The level click handler passes that
        // position to LogLevel.values(), so row i picks the i-th enum constant.
        mPrintLogLevelArr = new String[]{getString(R.string.printlog_level_item1), getString(R.string.printlog_level_item2), getString(R.string.printlog_level_item3), getString(R.string.printlog_level_item4), getString(R.string.printlog_level_item5)};

        // 初期值調整
        mLevelSpinnerBtn.setText(mPrintLogLevelArr[0]);
        // Puts the cursor after any preset text in the time field.
        mTimeAvailableEdit.setSelection(mTimeAvailableEdit.getText().length());
        // Returning true consumes every touch on the progress overlay, so controls under it cannot
        // be tapped while a request runs.
        mPrintProgressView.setOnTouchListener((v, event) -> true);

        // Starts the async load. The module list gets its adapter and click handler only after the
        // response arrives, so the module button does nothing until then.
        getPrintLogLevel();

        setLogLevelAdapterAndClick();
    }

    /**
     * 設定
     * @param view 點擊的view
     */
    public void setPrintLogLevel(View view) {
        // Called by the binding class through a debouncing click listener on the OK button, so
        // rapid repeated taps do not fire twice.
        setPrintLogLevel();
    }

    /**
     * 日誌等級
     */
    private void setLogLevelAdapterAndClick() {
        // 設定日誌等級的清單
        CommonAdapter<String> listAdapter = new CommonAdapter<String>(getContext(), Arrays.asList(mPrintLogLevelArr), R.layout.item_printlog_level) {
            @Override
            public void convert(ViewHolder holder, String s, int i) {
                TextView textView = holder.getConvertView().findViewById(R.id.tv_printlog_level);
                textView.setText(s);
            }
        };
        mLevelLv.setAdapter(listAdapter);
        // Picking a level updates the button text and closes the list at once. It changes the
        // selected module's entry only in memory, and nothing reaches the device until OK is
        // pressed.
        mLevelLv.setOnItemClickListener((parent, view, position, id) -> {
            mLevelSpinnerBtn.setText(mPrintLogLevelArr[position]);
            mLevelLv.setVisibility(View.GONE);
            // Guards clicks made before the response has been parsed. In that case only the label
            // changes.
            if (mLogLevelInfos == null || mModuleNamePosition >= mLogLevelInfos.size()) {
                return;
            }
            mLogLevelInfos.get(mModuleNamePosition).setLevel(LogLevelInfo.LogLevel.values()[position]);
        });
        // Opens or closes the level list and always closes the module list, so at most one list is
        // visible.
        mLevelSpinnerBtn.setOnClickListener(v -> setListViewVisibility(mLevelLv, mModuleLv));
    }

    /**
     * 切換清單的顯示，並隱藏另一個清單
     *
     */
    private void setListViewVisibility(ListView visibleLv, ListView gone) {
        // Toggles the first list and forces the second one closed. Calling it twice for the same
        // list opens the list and then closes it again.
        visibleLv.setVisibility(visibleLv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        gone.setVisibility(View.GONE);
    }

    /**
     * 獲取當前設定日誌等級
     *
     */
    private void getPrintLogLevel() {
        showProgressView();
        // getLogLevelConfig runs on a new thread, and the result is handled on the main thread
        // because the handler updates views. Parsing happens in the success handler, so a
        // JSONException there goes to the error handler, which hides the progress view.
        Observable.fromCallable(mGeneral::getLogLevelConfig).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(logLevelConfigResultData -> {
            String responseStr = logLevelConfigResultData.getResponseStr();
            // Order matters. The list must be parsed before the first entry is shown and before
            // the module adapter is given the list.
            jsonStr2LogLevels(responseStr);
            initPrintModuleAndLevel(mModuleSpinnerBtn, mLevelSpinnerBtn);
            setModuleAdapter(mModuleSpinnerBtn, mLevelSpinnerBtn);
            hideProgressView();
        }, throwable -> {
            hideProgressView();
            ExceptionHandler.INSTANCE.handle(throwable);
        });
    }

    /**
     * 將json字串轉換成LogLevelInfo
     *
     * @param jsonStr json字串
     * @throws JSONException
     */
    private void jsonStr2LogLevels(String jsonStr) throws JSONException {
        // Expects an object whose "RESPONSE" object holds a "LOGCFG" array. A missing key throws
        // JSONException, and Gson maps each array element to a LogLevelInfo.
        JSONObject jsonObject = new JSONObject(jsonStr);
        JSONObject result = jsonObject.getJSONObject("RESPONSE");
        mLogLevelInfos = mGson.fromJson(result.getJSONArray("LOGCFG").toString(), new TypeToken<List<LogLevelInfo>>() {
        }.getType());
        KLog.e("ai", "PrintLogLevelDialogFragment.init()  size " + mLogLevelInfos.size());
    }

    /**
     * 設定日誌等級
     */
    private void setPrintLogLevel() {
        // If nothing was loaded, the dialog closes without sending a request.
        if (mLogLevelInfos == null || mLogLevelInfos.isEmpty()) {
            dismiss();
            return;
        }

        showProgressView();
        // The time is applied inside the callable, so it runs on the background thread. If the
        // text cannot be parsed as a number, the exception goes to the error handler and the
        // dialog stays open with the progress view hidden.
        Observable.fromCallable(() -> {
            setLastPrintLogLevel();
            return mGeneral.setLogLevelConfig(mLogLevelInfos);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()
        ).subscribe(resultData -> {
            hideProgressView();
            // The dialog closes only after the device call succeeds. On failure it stays open so
            // the user can retry.
            dismiss();
            LogManager.d("setPrintLogLevel", "setPrintLogLevel result = " + resultData);
        }, throwable -> {
            hideProgressView();
            ExceptionHandler.INSTANCE.handle(throwable);
        });
    }

    /**
     * 設定目標使用時間
     */
    private void setLastPrintLogLevel() {
        String time = mTimeAvailableEdit.getText().toString();
        // The field holds minutes and is stored as seconds. For example, "5" becomes 300 and empty
        // text becomes 0. The same value is written into every module's entry, not just the
        // selected one.
        int seconds = StringUtils.isEmpty(time) ? 0 : Integer.valueOf(time) * 60;
        for (int i = 0; i < mLogLevelInfos.size(); i++) {
            mLogLevelInfos.get(i).setTimeAvailable(seconds);
        }
    }

    /**
     * 初始化顯示模組名稱和日誌等級
     *
     */
    private void initPrintModuleAndLevel(TextView mModuleNameTv, TextView mLevelTv) {
        // Shows the first module and its level. If the list is empty, the buttons keep their
        // initial text: level label 0 and whatever the layout sets for the module.
        if (mLogLevelInfos != null && !mLogLevelInfos.isEmpty()) {
            LogLevelInfo info = mLogLevelInfos.get(0);
            setPrintModuleAndLevel(mModuleNameTv, mLevelTv, info);
        }
    }

    /**
     * 獲取支援的模組列表並為其新增一個監聽器
     *
     */
    private void setModuleAdapter(Button mModuleNameTv, Button mLevelTv) {
        // The module button is wired here rather than in initViews, so the module list can only be
        // opened once data exists.
        mModuleNameTv.setOnClickListener(v -> setListViewVisibility(mModuleLv, mLevelLv));
        // The adapter is given mLogLevelInfos, so the rows show the entries held in that list.
        CommonAdapter<LogLevelInfo> listAdapter = new CommonAdapter<LogLevelInfo>(getContext(), mLogLevelInfos, R.layout.item_printlog_level) {
            @Override
            public void convert(ViewHolder holder, LogLevelInfo s, int a) {
                TextView textView = holder.getConvertView().findViewById(R.id.tv_printlog_level);
                textView.setText(modules2ModuleName(s));
            }
        };
        mModuleLv.setAdapter(listAdapter);

        mModuleLv.setOnItemClickListener((parent, view, position, id) -> {
            // Records which entry later level picks will modify, then shows that entry's current
            // name and level.
            mModuleNamePosition = position;
            setPrintModuleAndLevel(mModuleNameTv, mLevelTv, mLogLevelInfos.get(position));
            mModuleLv.setVisibility(View.GONE);
        });
    }

    /**
     * 設定模組名稱和日誌等級的顯示
     *
     */
    private void setPrintModuleAndLevel(TextView mModuleNameTv, TextView mLevelTv, LogLevelInfo info) {
        // Used both for the initial entry and for each module pick, so the level button always
        // shows the stored level of the selected module.
        mModuleNameTv.setText(modules2ModuleName(info));
        mLevelTv.setText(logLevel2LevelStr(info.getLevel()));
    }

    /**
     * 將模組名稱中的"."替換成"_"
     *
     * @param info logLevelInfo
     * @return 模組名稱字串
     */
    private String modules2ModuleName(LogLevelInfo info) {
        // Splits on literal dots and rejoins with underscores. For example, "AV.AUDIO" becomes
        // ["AV","AUDIO"], then "AV_AUDIO_", and the final underscore is trimmed to give
        // "AV_AUDIO".
        if (info == null || StringUtils.isEmpty(info.getModuleName())) {
            return "";
        }
        String[] moduleStr = info.getModuleName().split("\\.");
        // String.split drops trailing empty pieces, so a name made only of dots, such as "..",
        // splits to an empty array. Returning here avoids trimming an empty builder.
        if (moduleStr.length == 0) {
            return "";
        }

        StringBuilder module = new StringBuilder();
        for (String str : moduleStr) {
            module.append(str).append("_");
        }
        // Removes the single trailing separator that the loop always appends.
        return module.subSequence(0, module.length() - 1).toString();
    }

    /**
     * 日誌等級字串轉換
     *
     * @param logLevel 日誌等級枚舉
     * @return 日誌等級字串
     */
    private String logLevel2LevelStr(LogLevelInfo.LogLevel logLevel) {
        // Uses the enum's numeric value as the index into the label array. Any value outside the
        // range from ERROR's value to DEBUG's value falls back to ERROR's label.
        if (logLevel.getValue() >= LogLevelInfo.LogLevel.ERROR.getValue() && logLevel.getValue() <= LogLevelInfo.LogLevel.DEBUG.getValue()) {
            return mPrintLogLevelArr[logLevel.getValue()];
        }
        return mPrintLogLevelArr[LogLevelInfo.LogLevel.ERROR.getValue()];
    }


    @Override
    public void dismiss() {
        // Nulls every bound view field and removes the OK listener. After this, code that touches
        // the views must check for null, as showProgressView and hideProgressView do.
        mUnbinder.unbind();
        hideProgressView();
        super.dismiss();
    }

    /**
     * 控制view 畫面出現
     */
    private void showProgressView() {
        // The null check covers calls made after unbind has cleared the field. The visibility
        // check skips redundant updates.
        if (mPrintProgressView != null && mPrintProgressView.getVisibility() != View.VISIBLE) {
            mPrintProgressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隱藏view 畫面
     */
    private void hideProgressView() {
        if (mPrintProgressView != null && mPrintProgressView.getVisibility() != View.GONE) {
            mPrintProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * 測試用機制
     *
     */
    private void testPrintLogLevel() {
        // Fills the module list from a fixed embedded response instead of asking the device. It
        // parses the same "RESPONSE"/"LOGCFG" path as jsonStr2LogLevels and then runs the same
        // display and adapter setup that the success handler runs.
        try {
            String jsonStr = "{\n" +
                    "\t\"MODULE\": \"DEVEMM\",\n" +
                    "\t\"OPERATION\": \"GETLOGCFG\",\n" +
                    "\t\"RESPONSE\": {\n" +
                    "\t\t\"ERRORCAUSE\": \"SUCCESS\",\n" +
                    "\t\t\"ERRORCODE\": 0,\n" +
                    "\t\t\"LOGCFG\": [{\n" +
                    "\t\t\t\"LEVEL\": 0,\n" +
                    "\t\t\t\"MOUDLE\": \"APPCOM\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"AREALINE.FENCE\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 2,\n" +
                    "\t\t\t\"MOUDLE\": \"AREALINE.LIB\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"AV.AI\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"AV.AUDIO\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"AV.BUSINESS\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"AV.COMMON\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"AV.DEVICE\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"AV.INTERFACE\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"AV.PARAM\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"AV.PERIPHERAL\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"AV.VIDEO\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 0,\n" +
                    "\t\t\t\"MOUDLE\": \"DEFAULT\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"DEV.COMMON\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"DEV.CPX\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"DEV.DEVICEMANAGER\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"DEV.GPS\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"DEV.GSENSOR\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"DEV.MCU\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"DEV.PERIPH\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"DEV.POWEROFF\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"DEV.SERIALMANAGER\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"DEV.TIME\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"DEV.UPGRADE\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"FCGI.COMMON\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"FCGI.PARAM\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"FCGI.UPGRADE\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"GUI.BASIC\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"GUI.EXTENSIONLIB\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"GUI.FRAMEBUFFER\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"GUI.GTKTOOL\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"GUI.INDUSTRY\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 0,\n" +
                    "\t\t\t\"MOUDLE\": \"LIBCOM.HOTPLUG\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 0,\n" +
                    "\t\t\t\"MOUDLE\": \"LIBCOM.STREAMBUF\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 0,\n" +
                    "\t\t\t\"MOUDLE\": \"LOGMANAGE\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MAINBS.ALARM\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MAINBS.AUDIO\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MAINBS.AV\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 0,\n" +
                    "\t\t\t\"MOUDLE\": \"MAINBS.BASIC\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MAINBS.BOARDTEST\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MAINBS.MAINTAIN\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MAINBS.OSD\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MAINBS.RECORD\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MAINBS.RWATCH\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MAINBS.SNAP\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MAINBS.UPGRADE\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MSG.CLIENT\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"MSG.SERVER\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"NETDEV.BT\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"NETDEV.DIAL\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"NETDEV.ETH\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"NETDEV.MANAGER\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"NETDEV.WIFI\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 0,\n" +
                    "\t\t\t\"MOUDLE\": \"NETWORK.CORE\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"NETWORK.PROT.JTT808\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"NETWORK.PROT.N9M\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"NETWORK.PROT.ONVIF\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"NETWORK.PROT.SIMPLE\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"NETWORK.PROT.USBCAM\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"NETWORK.PROTOCOL\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"PARAM\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"STORAGE.BLKBOX\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"STORAGE.DEVICE\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"STORAGE.MANAGER\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 2,\n" +
                    "\t\t\t\"MOUDLE\": \"STORAGE.PLAY\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"STORAGE.QUERY\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 2,\n" +
                    "\t\t\t\"MOUDLE\": \"STORAGE.RECORD\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 1,\n" +
                    "\t\t\t\"MOUDLE\": \"STORAGE.SNAP\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 0,\n" +
                    "\t\t\t\"MOUDLE\": \"SYS.MEMINFO\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"LEVEL\": 0,\n" +
                    "\t\t\t\"MOUDLE\": \"SYS.TOP\"\n" +
                    "\t\t}],\n" +
                    "\t\t\"SERIAL\": 1\n" +
                    "\t},\n" +
                    "\t\"SESSION\": \"000001F1F9E524447031F1DA167D6503\"\n" +
                    "}";
            // Same parse path as jsonStr2LogLevels, but here the JSONException is caught locally
            // and passed to ExceptionHandler.
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject result = jsonObject.getJSONObject("RESPONSE");
            mLogLevelInfos = mGson.fromJson(result.getJSONArray("LOGCFG").toString(), new TypeToken<List<LogLevelInfo>>() {
            }.getType());
            KLog.e("ai", "PrintLogLevelDialogFragment.init()  size " + mLogLevelInfos.size());
            initPrintModuleAndLevel(mModuleSpinnerBtn, mLevelSpinnerBtn);
            setModuleAdapter(mModuleSpinnerBtn, mLevelSpinnerBtn);
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

}

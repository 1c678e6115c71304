/*
 * Shows a table of live vehicle data for a device that sends JSON frames, plus a panel for editing
 * the VIN and managing the car model. getData subscribes to the EventBus, the VIN LiveData and the
 * device message callback. fillView stores the TableLayout and draws placeholder rows.
 * deviceMsgCallback decodes UPLOADGPSINFO frames, updates the cached DT1 and X6Info on the UI
 * thread and rebuilds every row through setOBDData. The unit setting, the VIN and the support flag
 * are shared fields that shape later rebuilds. childClear undoes both subscriptions.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.symetia.ibase.entity.BaseInfoEntity;
import com.symetia.ibase.entity.DT1;
import com.symetia.ibase.entity.X6Info;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.SmartpadAiCalibrationViewModel;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.SpeedAlarmConfig;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.fragment.FragmentEditTextDialog;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.UnitUtils;
import com.prirotor.mdvr.direct.util.VinUtil;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DT1OBDstatusManager extends BaseManager implements STNetDeviceCallback {
    /**
     * VIN shown in the VIN row. It is filled from the view model's getVin LiveData or after a
     * successful setVin; while it is empty, the row shows the input hint instead.
     */
    String VIN = "";
    SmartpadAiCalibrationViewModel mSmartpadAiCalibrationViewModel;
    /**
     * Display unit from the latest SpeedAlarmConfig: 1 selects the mile and mpg labels plus the
     * metric2british conversion, and any other value keeps the metric labels. It only affects rows
     * built after it changes.
     */
    private int unit = 0;
    /**
     * Stays null until fillView runs, and deviceMsgCallback drops every frame while it is null.
     */
    TableLayout tableLayout;
    /**
     * Last non-null DT1 received. It is kept across frames that lack one, so the table does not
     * flicker, until the staleness rule in deviceMsgCallback clears it.
     */
    private DT1 mLastOBDInfo;
    private X6Info mLastX6Info;
    /**
     * Counts back-to-back frames without DT1 or X6Info data. A frame that carries the data resets
     * its counter to zero.
     */
    private int mCountOfCountinuousNullObdInfo = 0;
    private int mCountOfCountinuousNullX6Info = 0;
    /**
     * Copied from DT1.isAuthorized only when a DT1 is present, so it keeps its last value while
     * data is missing. It gates the VIN editor and the car-model buttons.
     */
    boolean isSupportOBD = false;
    /**
     * Wall-clock millis of the last frame that carried a DT1. It starts at 0, so the time half of
     * the clear rule is already met before any valid frame arrives.
     */
    private long lastValidValueTime;
    /**
     * In seconds; it is multiplied by 1000 where it is compared with millisecond timestamps.
     */
    private int MAX_INTERVAL_TIME = 5;

    /**
     * Starts the data flow: it registers for EventBus events, binds the VIN LiveData to the
     * hosting activity's lifecycle, asks the view model for the speed-alarm setting and the VIN,
     * and subscribes to raw device messages.
     */
    @Override
    public void getData() {
        EventBus.getDefault().register(this);
        mSmartpadAiCalibrationViewModel = new SmartpadAiCalibrationViewModel();
        // The activity behind the weak reference is cast to LifecycleOwner, so the observer is
        // removed when that activity is destroyed.
        mSmartpadAiCalibrationViewModel.liveData_getVin.observe((LifecycleOwner) getActivityWeakReference().get(), data -> {
            this.VIN = data;
        });

        mSmartpadAiCalibrationViewModel.getSpeedAlarmTriggerSource();
        mSmartpadAiCalibrationViewModel.getVin();

        // From here on, device frames reach deviceMsgCallback. This registration is undone in
        // childClear.
        BaseBiz.registerDevMsgCallback(this);
    }

    /**
     * Delivered on the main thread, so unit is written on the same thread that reads it in
     * setOBDData when rows are rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeedConfigReceived(SpeedAlarmConfig config) {
        unit = config.getUN();
    }

    /**
     * The table must be stored here before any device frame is drawn, because deviceMsgCallback
     * returns early while tableLayout is null.
     */
    @Override
    public void fillView(TableLayout tableLayout) {
        this.tableLayout = tableLayout;
        List<View> mList = new ArrayList<>();
        // Passing null for both inputs makes every data row show its placeholder and the six-axis
        // rows show 0.00.
        mList = setOBDData(null, null);
        tableLayout.removeAllViews();
        updateAllViewListToTableLayout(tableLayout, mList);
    }

    @Override
    public int getTabTitleResId() {
        return R.string.obd_data;
    }

    /**
     * Always false, so whether this tab is shown does not depend on the device data.
     */
    @Override
    public boolean shouldShowTab() {
        return false;
    }

    /**
     * Reverses getData. The EventBus unregisters right away, while the device-callback unregister
     * runs on the shared config executor, and any error it throws goes to ExceptionHandler.
     */
    @Override
    public void childClear() {
        EventBus.getDefault().unregister(this);
        Observable.fromCallable(() -> {
            BaseBiz.unRegisterDevMsgCallback(DT1OBDstatusManager.this);
            return 0;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(integer -> {

                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));

    }

    /**
     * Called with raw device bytes; only the bytes are inspected. Bad JSON is passed to
     * ExceptionHandler, and any other KEY value, or a frame with no PARAM, is ignored without
     * changing any state.
     */
    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] bytes, int i, int i1) {
        // Frames that arrive before fillView, or with no payload, are dropped and do not count
        // toward the null-frame counters.
        if (bytes == null || tableLayout == null) {
            return;
        }

        // The whole byte array is decoded as UTF-8 text before JSON parsing.
        String text = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));// UTF-8

        try {
            JSONObject mJsonObject = new JSONObject(text);
            if (mJsonObject.has("KEY")) {
                String mKey = mJsonObject.getString("KEY");
                if (("UPLOADGPSINFO").equals(mKey)) {
                    if (!mJsonObject.has("PARAM")) return;
                    String baseinfo = mJsonObject.getString("PARAM");

                    // A PARAM of JSON null makes Gson return null. Both temps then stay null, and
                    // the frame counts as missing data for both DT1 and X6Info.
                    BaseInfoEntity entity = new Gson().fromJson(baseinfo, BaseInfoEntity.class);
                    // Frames that carry an iButton section, or an obdInfo section at the entity
                    // level, return here without touching the cached values or the counters.
                    if (entity != null && entity.getIButton() != null) {//如果是i-button信息，则不处理
                        return;
                    }
                    if (entity != null && entity.getObdInfo() != null) {
                        return;
                    }

                    DT1 mTempObdInfo = null;
                    X6Info mTempX6Info = null;
                    if (entity != null) {
                        mTempObdInfo = entity.getDT1();
                        mTempX6Info = entity.getX6Info();
                    }
                    final DT1 finalObdTempInfo = mTempObdInfo;
                    final X6Info finalX6TempInfo = mTempX6Info;
                    // The cache update and the rebuild are posted to the table's UI thread, so the
                    // cached fields, the counters and the views are only changed on that thread.
                    tableLayout.post(() -> {
                        if (null != finalObdTempInfo) {
                            mLastOBDInfo = finalObdTempInfo;
                            mCountOfCountinuousNullObdInfo = 0;
                            // A valid DT1 refreshes the cache, resets the miss counter and records
                            // the time used by the staleness rule.
                            setLastValidValueTime(System.currentTimeMillis());
                        } else {
                            mCountOfCountinuousNullObdInfo++;
                            // A DT1 is cleared only when both conditions hold: at least 5 frames
                            // in a row without one, and more than 5000 ms since the last valid
                            // one. For example, 6 empty frames within 3 s of a valid frame keep
                            // the old values on screen.
                            if (mCountOfCountinuousNullObdInfo >= 5
                                    && (System.currentTimeMillis() - getLastValidValueTime() > (MAX_INTERVAL_TIME * 1000))) {
                                mLastOBDInfo = null;
                            }
                        }
                        if (null != finalX6TempInfo) {
                            mLastX6Info = finalX6TempInfo;
                            mCountOfCountinuousNullX6Info = 0;
                        } else {
                            mCountOfCountinuousNullX6Info++;
                            // X6Info has no time condition: the fifth empty frame in a row clears
                            // it, and the six-axis rows then fall back to 0.00.
                            if (mCountOfCountinuousNullX6Info >= 5) {
                                mLastX6Info = null;
                            }
                        }
                        // Every frame rebuilds the full row list from the cached values, even when
                        // nothing changed, and replaces all table children.
                        List<View> mList = new ArrayList<>();
                        mList = setOBDData(mLastOBDInfo, mLastX6Info);
                        tableLayout.removeAllViews();
                        updateAllViewListToTableLayout(tableLayout, mList);
                        // The background is reapplied after each rebuild because the row views are
                        // new.
                        initialTablelayoutBackground(tableLayout);
                    });
                }
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    public void setLastValidValueTime(long lastValidValueTime) {
        this.lastValidValueTime = lastValidValueTime;
    }

    public long getLastValidValueTime() {
        return lastValidValueTime;
    }

    /**
     * Builds one row view per item in a fixed order: module state, VIN, car-type version,
     * authorization, then each OBD reading, and the six-axis rows last. Each reading uses the
     * month_split string as its placeholder and replaces it only when the DT1, its obdInfo and
     * that field are present and the field is not -1. Scaled integers are divided by 100 and
     * formatted with df.
     */
    public List<View> setOBDData(final DT1 mOBDInfo, final X6Info mX6Info) {
        List<View> mList = new ArrayList<>();
        // The pattern gives at least one integer digit and exactly two decimals, so a raw 5 shown
        // as 5/100 becomes "0.05".
        DecimalFormat df = new DecimalFormat("##0.00");
        String unit_speed = getString(R.string.obd_unit_speed);
        // The unit labels are chosen once per rebuild, so a unit change shows up on the next
        // frame.
        if (unit == 1) {
            unit_speed = getString(R.string.device_status_speed_unit_mi);
        }
        String unit_dis = getString(R.string.obd_unit_distance);
        if (unit == 1) {
            unit_dis = "miles";
        }
        // Link status 1 or 2 shows the parse-success text and 3 shows parse-fail. A missing DT1 or
        // any other status keeps the unconnected text.
        String mState = getString(R.string.connect_status_unconnected);
        if (null != mOBDInfo) {
            if (mOBDInfo.getLinkStatus() == 1) {
                mState = getString(R.string.obd_parse_success);
            } else if (mOBDInfo.getLinkStatus() == 2) {
                mState = getString(R.string.obd_parse_success);
            } else if (mOBDInfo.getLinkStatus() == 3) {
                mState = getString(R.string.obd_parse_fail);
            }
            // This must run before the VIN and version rows are built, because their setup lambdas
            // read isSupportOBD.
            isSupportOBD = mOBDInfo.isAuthorized();
        }

        View mOBDstate = setSingleDeviceRow("OBD", getString(R.string.module_status), mState, null);
        mList.add(mOBDstate);

        String vinTip = getString(R.string.input_vin_tip);
        String vin = (!TextUtils.isEmpty(VIN)) ? VIN : vinTip;
        // The value text is underlined and bold in both cases. When isSupportOBD is false it turns
        // gray and is not clickable, so the editor cannot open.
        View mVin = setSingleDeviceRow("", getString(R.string.vin), vin,
                (checkBox, title, value, btn1, btn2) -> {
                    value.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    value.getPaint().setFakeBoldText(true);//加粗
                    if (isSupportOBD) {
                        value.setTextColor(getActivityWeakReference().get().getResources().getColor(R.color.text_selected_color));
                        value.setOnClickListener(v -> {
                            FragmentEditTextDialog dialog = new FragmentEditTextDialog();
                            dialog.setHint(getString(R.string.input_vin_tip));
                            dialog.setTitle(getString(R.string.vin));
                            dialog.setOnOKListener(new FragmentEditTextDialog.onOkListener() {

                                @Override
                                public void okListener(String text) {
                                    // Input that fails VinUtil.verifyVinByCustom leaves the dialog
                                    // open and shows an illegal-input toast. Valid input is
                                    // upper-cased before it is sent.
                                    if (VinUtil.verifyVinByCustom(text)) {

                                        text = text.toUpperCase();
                                        String finalText = text;
                                        // The result observer is attached before setVin is called.
                                        // A result of 0 stores the new VIN in the field, any other
                                        // code shows its ErrorCode message, and a null result is
                                        // ignored.
                                        mSmartpadAiCalibrationViewModel.liveData_setVin.observe((LifecycleOwner) getActivityWeakReference().get(), data -> {

                                            if (data == null) {
                                                return;
                                            }
                                            if (data == 0) {
                                                VIN = finalText;
                                            } else {
                                                Toast.makeText((Context) getActivityWeakReference().get(), getString(ErrorCode.parseCode(data)), Toast.LENGTH_SHORT).show();
                                            }

                                        });
                                        mSmartpadAiCalibrationViewModel.setVin(text);
                                        // The row shows the new text right away, before the device
                                        // confirms it. VIN itself only changes on a 0 result, so
                                        // the next rebuild shows the confirmed VIN or the old one.
                                        value.setText(text);
                                        dialog.dismiss();
                                    } else {
                                        ToastUtils.getInstance().showToast(dialog.getContext(), getString(R.string.illegal_input));
                                    }

                                }
                            });
                            dialog.show(getActivityWeakReference().get().getSupportFragmentManager(), "tips");
                        });
                    } else {
                        value.setTextColor(MyApp.newInstance().getResources().getColor(R.color.gray));
                        value.setClickable(false);
                    }
                    return null;
                });
        mList.add(mVin);

        String mVersionStr = getString(R.string.month_split);
        // An empty or missing car-type file version keeps the placeholder.
        if (mOBDInfo != null && !TextUtils.isEmpty(mOBDInfo.getCarTypeFileVersion())) {
            mVersionStr = mOBDInfo.getCarTypeFileVersion();
        }
        View mVersion = setSingleDeviceRow("", getString(R.string.car_type_version), mVersionStr,
                (checkBox, title, value, btn1, btn2) -> {
                    // The set-car-model button appears only when
                    // VersionManager.common_showSetCarBtn is true. The clear button is always
                    // visible, but both are enabled only when isSupportOBD is true.
                    if (VersionManager.common_showSetCarBtn) {
                        btn1.setVisibility(View.VISIBLE);
                        btn1.setText(R.string.set_car_model);
                        btn1.setOnClickListener(v -> {
                            if (getActivityWeakReference() != null) {
                                getActivityWeakReference().get().startActivity(new Intent((Context) getActivityWeakReference().get(), DT1SetCarTypeActivity.class));
                            }
                        });
                    } else {
                        btn1.setVisibility(View.GONE);
                    }
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(R.string.clear_model);
                    btn2.setOnClickListener(v -> {
                        FragmentCommonDialog dialog = new FragmentCommonDialog();
                        dialog.setTitle(getString(R.string.clear_model));
                        dialog.setContent(getString(R.string.clear_model_tip));
                        // After the user confirms, clearCarModel runs on the IO scheduler. Its
                        // integer result is mapped through ErrorCode and shown as a long toast on
                        // the main thread.
                        dialog.setOnOKListener(
                                () -> Observable.fromCallable(() -> mGeneral.clearCarModel())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> {
                                    String content = getString(ErrorCode.parseCode(integer));
                                    Toast.makeText((Context) getActivityWeakReference().get(), content, Toast.LENGTH_LONG).show();
                                })
                        );
                        dialog.setOnCancelListener(() -> {
                        });
                        dialog.show(getActivityWeakReference().get().getSupportFragmentManager(), "tips");
                    });
                    if (isSupportOBD) {
                        btn1.setEnabled(true);
                        btn2.setEnabled(true);
                    } else {
                        btn1.setEnabled(false);
                        btn2.setEnabled(false);
                    }
                    return null;
                });
        mList.add(mVersion);

        // Authorization 1 and 0 map to their texts; any other value keeps the placeholder.
        String mAuth = getString(R.string.month_split);
        if (null != mOBDInfo) {
            if (mOBDInfo.getAuth() == 1) {
                mAuth = getString(R.string.obd_authorized);
            } else if (mOBDInfo.getAuth() == 0) {
                mAuth = getString(R.string.obd_unauthorized);
            }
        }
        View mOBDauth = setSingleDeviceRow("", getString(R.string.obd_authorization_status), mAuth, null);
        mList.add(mOBDauth);

        String mSpeed = getString(R.string.month_split);
        // Speed is a value times 100. For example, 6050 becomes "60.50" plus the speed unit. With
        // unit 1 the raw value is converted by metric2british first and then divided by 100.
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().speed != -1) {
            double speed = mOBDInfo.getObdInfo().speed;
            if (unit == 1) {
                speed = UnitUtils.metric2british(mOBDInfo.getObdInfo().speed);
            }
            mSpeed = df.format(speed / 100.0) + " " + unit_speed;
        }
        View mOBDspeedMeter = setSingleDeviceRow("", getString(R.string.device_status_speed), mSpeed, null);
        mList.add(mOBDspeedMeter);

        String mR = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().rotateSpeed != -1) {
            mR = df.format(mOBDInfo.getObdInfo().rotateSpeed / 100.0) + " " + getString(R.string.obd_unit_rotation);
        }
        View mOBDobdR = setSingleDeviceRow("", getString(R.string.obd_R), mR, null);
        mList.add(mOBDobdR);

        String mT = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().totalMail != -1) {
            double totalMail;
            // Mileage outside 0 to 400000000 is written back as 0 into the DT1 object itself.
            // Because the same object is cached in mLastOBDInfo, the reset lasts across rebuilds.
            if (mOBDInfo.getObdInfo().totalMail > 400000000L || mOBDInfo.getObdInfo().totalMail < 0) {
                mOBDInfo.getObdInfo().totalMail = 0;
            }
            if (unit == 1) {
                totalMail = UnitUtils.metric2british(mOBDInfo.getObdInfo().totalMail);
            } else {
                totalMail = mOBDInfo.getObdInfo().totalMail;
            }
            mT = df.format(totalMail / 100.0) + " " + unit_dis;
        }
        View mOBDobdT = setSingleDeviceRow("", getString(R.string.obd_T), mT, null);
        mList.add(mOBDobdT);

        String mmpg = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().oilSpend != -1) {
            // Fuel economy arrives as km/L times 100. Under unit 1 it is multiplied by 2.352 and
            // labelled mpg; for example, 1250 gives 12.50 km/L, or 29.40 mpg.
            float mOilSpend = (float) mOBDInfo.getObdInfo().oilSpend / 100;
            String mLkm = df.format(mOilSpend) + " km/L";
            if (unit == 1) {
                String mMpg = df.format(mOilSpend * 2.352f) + " mpg";
                mmpg = mMpg;
            } else {
                mmpg = mLkm;
            }
        }
        View mOBDobdmpg = setSingleDeviceRow("", getString(R.string.obd_mpg), mmpg, null);
        mList.add(mOBDobdmpg);

        String mTotal_oil = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().totalOilSpend != -1) {
            // Total fuel and instant fuel use the same divide-by-100 scaling, with the litre and
            // litre-per-hour labels.
            mTotal_oil = df.format((float) mOBDInfo.getObdInfo().totalOilSpend / 100) + " " + getString(R.string.OBD_unit_L);
        }
        View mOBD_oil = setSingleDeviceRow("", getString(R.string.OBD_total_oil), mTotal_oil, null);
        mList.add(mOBD_oil);

        String mInstant_fuel = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().instantOilSpend != -1) {
            mInstant_fuel = df.format((float) mOBDInfo.getObdInfo().instantOilSpend / 100) + " " + getString(R.string.OBD_unit_L_hour);
        }
        View mOBD_instant_fuel = setSingleDeviceRow("", getString(R.string.OBD_instant_oil), mInstant_fuel, null);
        mList.add(mOBD_instant_fuel);

        String mLeft_oil = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().remaingingOil != -1) {
            // Remaining fuel is shown as a percentage; for example, 4550 shows as "45.50%".
            mLeft_oil = df.format((float) mOBDInfo.getObdInfo().remaingingOil / 100) + "%";
        }
        View mLeft_Fuel = setSingleDeviceRow("", getString(R.string.OBD_leave_oil), mLeft_oil, null);
        mList.add(mLeft_Fuel);

        String mGr = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().gear != -1) {
            // Gear codes 0 to 3 map to D, R, N and P. Any other value that is not -1 keeps the
            // placeholder.
            if (mOBDInfo.getObdInfo().gear == 0) {
                mGr = "D";
            } else if (mOBDInfo.getObdInfo().gear == 1) {
                mGr = "R";
            } else if (mOBDInfo.getObdInfo().gear == 2) {
                mGr = "N";
            } else if (mOBDInfo.getObdInfo().gear == 3) {
                mGr = "P";
            }
        }
        View mOBDobdGr = setSingleDeviceRow("", getString(R.string.obd_gr), mGr, null);
        mList.add(mOBDobdGr);

        String mTurn = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().turnDirection != -1) {
            if (mOBDInfo.getObdInfo().turnDirection == 0) {
                mTurn = getString(R.string.obd_no_turn);
            } else if (mOBDInfo.getObdInfo().turnDirection == 1) {
                mTurn = getString(R.string.obd_left_turn);
            } else if (mOBDInfo.getObdInfo().turnDirection == 2) {
                mTurn = getString(R.string.obd_right_turn);
            }
        }
        View mOBDright_left_turn = setSingleDeviceRow("", getString(R.string.obd_right_left_turn), mTurn, null);
        mList.add(mOBDright_left_turn);

        String mRuleable_Elayer = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().isBreak != -1) {
            // The brake shows "no" for 0 and "yes" for any positive value. Other negative values
            // besides -1 keep the placeholder.
            if (mOBDInfo.getObdInfo().isBreak == 0) {
                mRuleable_Elayer = getString(R.string.obd_brake_no);
            } else if (mOBDInfo.getObdInfo().isBreak > 0) {
                mRuleable_Elayer = getString(R.string.obd_brake_yes);
            }
        }
        View mOBDB = setSingleDeviceRow("", getString(R.string.obd_B), mRuleable_Elayer, null);
        mList.add(mOBDB);

        String mAngle = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().directionAngle != -1) {
            mAngle = df.format(mOBDInfo.getObdInfo().directionAngle / 100.0) + "°";
        }
        View mAngle_print = setSingleDeviceRow("", getString(R.string.obd_sa), mAngle, null);
        mList.add(mAngle_print);

        String mBatteryVoltage = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().batteryVoltage != -1) {
            mBatteryVoltage = df.format(mOBDInfo.getObdInfo().batteryVoltage / 100.0) + " " + getString(R.string.obd_unit_voltage);
        }
        View mBattery = setSingleDeviceRow("", getString(R.string.obd_vehicle_battery_voltage), mBatteryVoltage, null);
        mList.add(mBattery);

        String mSafetyBelt = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().safetyBelt != -1) {
            // Only 0 means buckled; every other value that is not -1 shows unbuckled.
            if (mOBDInfo.getObdInfo().safetyBelt == 0) {
                mSafetyBelt = getString(R.string.obd_elr_buckle);
            } else {
                mSafetyBelt = getString(R.string.obd_elr_notbuckle);
            }
        }
        View mBelt = setSingleDeviceRow("", getString(R.string.obd_elr), mSafetyBelt, null);
        mList.add(mBelt);

        String mA = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().accelerator != -1) {
            mA = df.format(mOBDInfo.getObdInfo().accelerator / 100.0) + "%";
        }
        View mAelement = setSingleDeviceRow("", getString(R.string.obd_a), mA, null);
        mList.add(mAelement);

        String mHb = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().highBeam != -1) {
            if (mOBDInfo.getObdInfo().highBeam == 1) {
                mHb = getString(R.string.fan_status_on);
            } else {
                mHb = getString(R.string.fan_status_off);
            }
        }
        View mOBD_Hb = setSingleDeviceRow("", getString(R.string.obd_hb), mHb, null);
        mList.add(mOBD_Hb);

        String mTime = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().runtime != -1) {
            // The runtime is read as a count of seconds and formatted as hh:mm:ss by
            // getTimeFromSeconds.
            mTime = getTimeFromSeconds(mOBDInfo.getObdInfo().runtime);
        }
        View mRunTime = setSingleDeviceRow("", getString(R.string.engine_hour), mTime, null);
        mList.add(mRunTime);

        String mCoolingWaterTemp = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().coolantTemp != -1) {
            mCoolingWaterTemp = df.format(mOBDInfo.getObdInfo().coolantTemp / 100.0) + " " + getString(R.string.device_status_temperature_unit);
        }
        View mOBD_conlongWaterTemp = setSingleDeviceRow("", getString(R.string.obd_coolant_temperature), mCoolingWaterTemp, null);
        mList.add(mOBD_conlongWaterTemp);

        String mOp = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().oilPressure != -1) {
            mOp = df.format(mOBDInfo.getObdInfo().oilPressure / 100.0) + " " + "Kpa";
        }
        View mOBDop = setSingleDeviceRow("", getString(R.string.obd_op), mOp, null);
        mList.add(mOBDop);

        String mIns = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().intakeAir != -1) {
            mIns = df.format(mOBDInfo.getObdInfo().intakeAir / 100.0) + " " + "g/s";
        }
        View mIns_print = setSingleDeviceRow("", getString(R.string.obd_ins), mIns, null);
        mList.add(mIns_print);

        String mEl = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().engineLoad != -1) {
            mEl = df.format(mOBDInfo.getObdInfo().engineLoad / 100.0) + " %";
        }
        View mEl_print = setSingleDeviceRow("", getString(R.string.obd_el), mEl, null);
        mList.add(mEl_print);

        String mCa = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().clutchStatus != -1) {
            if (mOBDInfo.getObdInfo().clutchStatus == 1) {
                mCa = getString(R.string.obd_cs_on);
            } else {
                mCa = getString(R.string.obd_cs_off);
            }
        }
        View mCl_print = setSingleDeviceRow("", getString(R.string.obd_cs), mCa, null);
        mList.add(mCl_print);

        // The trouble codes are joined as lowercase hex, with a comma after each code except the
        // last and a line break after every second code. For example, [26, 43, 60] gives
        // "0x1a,0x2b,\n0x3c".
        StringBuffer mTr = new StringBuffer(getString(R.string.month_split));
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null) {
            int[] mTemp = mOBDInfo.getObdInfo().problemCode;
            // A null or empty problemCode array leaves the placeholder in the buffer. Otherwise
            // the buffer is cleared before the codes are appended.
            if (mTemp != null && mTemp.length > 0) {
                mTr.delete(0, mTr.length());
                for (int i = 0; i < mTemp.length; ++i) {
                    mTr.append("0x" + Integer.toHexString(mTemp[i]));
                    if (i != (mTemp.length - 1)) {
                        mTr.append(",");
                        // When i is odd, a pair of codes has just been written, so a line break
                        // keeps two codes per line.
                        if ((i % 2) == 1) mTr.append("\n");
                    }
                }
            }
        }
        View mTr_print = setSingleDeviceRow("", getString(R.string.obd_problem_code), mTr.toString(), null);
        mList.add(mTr_print);

        String mFire = getString(R.string.month_split);
        if (mOBDInfo != null && mOBDInfo.getObdInfo() != null && mOBDInfo.getObdInfo().ignitionStatus != -1) {
            if (mOBDInfo.getObdInfo().ignitionStatus == 0) {
                mFire = getString(R.string.fan_status_off);
            } else {
                mFire = getString(R.string.fan_status_on);
            }
        }
        View mFire_print = setSingleDeviceRow("", getString(R.string.OBD_fire_status), mFire, null);
        mList.add(mFire_print);

        //set Gsensor
        TableRow mGsensorItemX = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        // The six-axis rows are inflated directly rather than through setSingleDeviceRow. Their
        // type, name and value views are looked up by the shared base_info ids.
        TextView mGsensorTypeX = mGsensorItemX.findViewById(R.id.base_info_type);
        TextView mGsensorNameX = mGsensorItemX.findViewById(R.id.base_info_name);
        TextView mGsensorValueX = mGsensorItemX.findViewById(R.id.base_info_value);
        // Only the X row carries the type label; the other five get an empty type, so the six read
        // as one group.
        mGsensorTypeX.setText(MyApp.newInstance().getResources().getString(R.string.zhou));
        mGsensorNameX.setText(MyApp.newInstance().getResources().getString(R.string.zhou_X));
        // Without X6Info every axis shows 0.00 rather than a placeholder. Otherwise each raw axis
        // value is divided by 100, so X=981 shows "9.81" with the g unit.
        if (mX6Info == null) {
            mGsensorValueX.setText("0.00 " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        } else {
            mGsensorValueX.setText(df.format(mX6Info.X / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        }

        TableRow mGsensorItemY = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView mGsensorTypeY = mGsensorItemY.findViewById(R.id.base_info_type);
        TextView mGsensorNameY = mGsensorItemY.findViewById(R.id.base_info_name);
        TextView mGsensorValueY = mGsensorItemY.findViewById(R.id.base_info_value);
        mGsensorTypeY.setText("");
        mGsensorNameY.setText(MyApp.newInstance().getResources().getString(R.string.zhou_Y));
        if (mX6Info == null) {
            mGsensorValueY.setText("0.00 " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        } else {
            mGsensorValueY.setText(df.format(mX6Info.Y / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        }

        TableRow mGsensorItemZ = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView mGsensorTypeZ = mGsensorItemZ.findViewById(R.id.base_info_type);
        TextView mGsensorNameZ = mGsensorItemZ.findViewById(R.id.base_info_name);
        TextView mGsensorValueZ = mGsensorItemZ.findViewById(R.id.base_info_value);
        mGsensorTypeZ.setText("");
        mGsensorNameZ.setText(MyApp.newInstance().getResources().getString(R.string.zhou_Z));
        if (mX6Info == null) {
            mGsensorValueZ.setText("0.00 " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        } else {
            mGsensorValueZ.setText(df.format(mX6Info.Z / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        }

        TableRow mGsensorItemAX = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView mGsensorTypeAX = mGsensorItemAX.findViewById(R.id.base_info_type);
        TextView mGsensorNameAX = mGsensorItemAX.findViewById(R.id.base_info_name);
        TextView mGsensorValueAX = mGsensorItemAX.findViewById(R.id.base_info_value);
        mGsensorTypeAX.setText("");
        mGsensorNameAX.setText(MyApp.newInstance().getResources().getString(R.string.zhou_AX));
        // The angular axes AX, AY and AZ use the same scaling as X, Y and Z but take the rad unit
        // label.
        if (mX6Info == null) {
            mGsensorValueAX.setText("0.00 " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        } else {
            mGsensorValueAX.setText(df.format(mX6Info.AX / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        }

        TableRow mGsensorItemAY = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView mGsensorTypeAY = mGsensorItemAY.findViewById(R.id.base_info_type);
        TextView mGsensorNameAY = mGsensorItemAY.findViewById(R.id.base_info_name);
        TextView mGsensorValueAY = mGsensorItemAY.findViewById(R.id.base_info_value);
        mGsensorTypeAY.setText("");
        mGsensorNameAY.setText(MyApp.newInstance().getResources().getString(R.string.zhou_AY));
        if (mX6Info == null) {
            mGsensorValueAY.setText("0.00 " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        } else {
            mGsensorValueAY.setText(df.format(mX6Info.AY / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        }

        TableRow mGsensorItemAZ = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView mGsensorTypeAZ = mGsensorItemAZ.findViewById(R.id.base_info_type);
        TextView mGsensorNameAZ = mGsensorItemAZ.findViewById(R.id.base_info_name);
        TextView mGsensorValueAZ = mGsensorItemAZ.findViewById(R.id.base_info_value);
        mGsensorTypeAZ.setText("");
        mGsensorNameAZ.setText(MyApp.newInstance().getResources().getString(R.string.zhou_AZ));
        if (mX6Info == null) {
            mGsensorValueAZ.setText("0.00 " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        } else {
            mGsensorValueAZ.setText(df.format(mX6Info.AZ / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        }

        // The last row only holds a name and a visible button; its value view is left untouched.
        TableRow mTempItem = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView mTempName = mTempItem.findViewById(R.id.base_info_name);
        Button mBaseBtn = mTempItem.findViewById(R.id.base_info_btn);
        mBaseBtn.setVisibility(View.VISIBLE);
        mTempName.setText(MyApp.newInstance().getResources().getString(R.string.zhou_unit_adjust));
        mBaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap triggers adjustSixAxis and then setAdjustSixAxisWithExtern on mGeneral, in
                // that order, and ignores any result.
                mGeneral.adjustSixAxis();
                mGeneral.setAdjustSixAxisWithExtern();
            }
        });

        // When VersionManager.common_base_showBaseIfo6AxisInSingleTab is true, the seven six-axis
        // views are still built but left out of the returned list.
        if (!VersionManager.common_base_showBaseIfo6AxisInSingleTab) {
            mList.add(mGsensorItemX);
            mList.add(mGsensorItemY);
            mList.add(mGsensorItemZ);
            mList.add(mGsensorItemAX);
            mList.add(mGsensorItemAY);
            mList.add(mGsensorItemAZ);
            mList.add(mTempItem);
        }
        return mList;
    }

    /**
     * Splits a second count into hours, minutes and seconds padded to two digits; for example,
     * 3725 gives 1 hour, 125 % 60 leftover, which is 2 minutes and 5 seconds, so "01:02:05". Hours
     * are not capped at 24, so they can take more than two digits.
     */
    private String getTimeFromSeconds(int seconds) {
        int hours = seconds / 3600;
        int sec = seconds % 3600;

        int minutes = sec / 60;
        // The seconds parameter is reused for the remainder after minutes; seconds % 60 gives the
        // same result as sec % 60.
        seconds = seconds % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
}

/*
 * Shows the cellular self-check as a table of 3G and 4G rows, with buttons to go back, refresh, or
 * move on to the server quick-setting screen. onCreate wires the buttons and calls getData.
 * getData empties the table, runs profilebiz.queryDevOps on an io thread, and hands the result to
 * setCommunicationModuleStatus on the main thread. That method inflates a fresh table through
 * initViews, fills each present module's cells through the 3G and 4G setters and setModuleSignal,
 * then picks the visible rows with hideCommunicationView. The view fields are state shared by all
 * these methods, and initViews must assign them before any setter runs.
 */
package com.prirotor.mdvr.direct;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.socks.library.KLog;
import com.symetia.ibase.entity.DevOpsEntity;
import com.symetia.ibase.entity.ServerState;
import com.symetia.ibase.entity.ThreeGEntity;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.entity.SelfCheckEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelfCheckResultActivity_Communication extends BaseActivity {

    /**
     * Shared singleton for both queries in this class. Its query calls are made only inside
     * fromCallable on the io scheduler, not on the main thread.
     */
    private final GeneralImpl profilebiz = GeneralImpl.getInstance();

    /**
     * Cleared at the start of each getData call, so a refresh starts from an empty list.
     */
    List<SelfCheckEntity> entities = new ArrayList<>();

    /**
     * Starts true. setServerStatus sets it to true again when it finds a positive entry in the
     * server state array.
     */
    private boolean isAllResultNormal = true;

    /**
     * Cell and row references for the 3G module. Each initViews call reassigns them, so after a
     * refresh they point into the newest inflated table rather than the one getData removed.
     */
    private TextView m3GModuleTypeTextView;
    private TextView m3GModuleStatusTextview;
    private TextView m3GModuleSimCardStatusTextView;
    private ImageView m3GModuleSignalImageView;
    private TextView m3GModuleDialStatusTextView;
    private TextView m3GModuleVersionInfoTextView;
    private TextView m3GModuleIpAddressTextView;
    private TextView m3GModuleIMEITextView;
    private TextView m3GModuleIMSITextView;
    private View m3GModuleIMEITableRow;
    private View m3GModuleIMSITableRow;
    private View m3GModuleIpAddressTableRow;
    private TableRow m3GModuleTypeTableRow;
    private TableRow m3GModuleStatusTablerow;
    private TableRow m3GModuleSimCardStatusTablerow;
    private TableRow m3GModuleSignalTableRow;
    private TableRow m3GModuleDialStatusTableRow;
    private TableRow m3GModuleVersionInfoTableRow;
    /**
     * 4G row containers, hidden or shown as a group by hideCommunicationView.
     */
    private TableRow m4GModuleTypeTableRow;
    private TableRow m4GModuleStatusTablerow;
    private TableRow m4GModuleSimCardStatusTablerow;
    private TableRow m4GModuleSignalTableRow;
    private TableRow m4GModuleDialStatusTableRow;
    private TableRow m4GModuleVersionInfoTableRow;

    /**
     * 4G counterparts of the 3G cells, written by the 4G setters.
     */
    private TextView m4GModuleTypeTextView;
    private TextView m4GModuleStatusTextview;
    private TextView m4GModuleSimCardStatusTextView;
    private ImageView m4GModuleSignalImageView;
    private TextView m4GModuleDialStatusTextView;
    private TextView m4GModuleVersionInfoTextView;
    private TextView m4GModuleIpAddressTextView;
    private TextView m4GModuleIMEITextView;
    private TextView m4GModuleIMSITextView;
    private View m4GModuleIMEITableRow;
    private View m4GModuleIMSITableRow;
    private View m4GModuleIpAddressTableRow;

    /**
     * Updated by set3GModuleStatus and set4GModuleStatus: true for status 1, false for status 2,
     * and unchanged for any other value.
     */
    private boolean g3exist = false;
    private boolean g4exist = false;
    private Button btnNext;
    private Button btnRefresh;

    /**
     * Looks up the buttons and the table container before the first getData call, because getData
     * hides btnRefresh and empties mTableLayout. Both must exist by then or the first load fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_check_result);
        btnRefresh = (Button) findViewById(R.id.btn_refresh);
        // Refresh reloads the whole table through getData. The button is hidden until the load's
        // onNext or error handler makes it visible again.
        btnRefresh.setOnClickListener(v -> getData());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        btnNext = (Button) findViewById(R.id.btn_next);
        // The next button is enabled whether or not the load succeeds, and it always opens
        // QuickSettingActivity_Server.
        btnNext.setEnabled(true);
        btnNext.setOnClickListener(v -> startActivity(new Intent(this, QuickSettingActivity_Server.class)));
        // Must be assigned before getData below, which empties this layout and then adds the
        // inflated table to it.
        mTableLayout = (TableLayout) findViewById(R.id.tablelayout);
        getData();
    }

    /**
     * Outer container of the self-check table. getData empties it, initViews adds one freshly
     * inflated table per load, and initialTablelayoutBackground walks it to stripe the rows.
     */
    private TableLayout mTableLayout;

    /**
     * Success handler of the load. By the time subscribe's onNext runs, doOnNext has already
     * filled the table, so only the refresh button is left to restore.
     */
    private void initTableLayout() {
        btnRefresh.setVisibility(View.VISIBLE);
    }

    private void getData() {
        //hide the refresh button while loading
        btnRefresh.setVisibility(View.GONE);
        // initViews inflates and appends a new table on every load, so the old one must be removed
        // first; otherwise a refresh would stack a second copy under the first.
        mTableLayout.removeAllViews();
        entities.clear();

        // The query runs on the io scheduler and the view updates run on the main thread. The
        // refresh button comes back in onNext, and if the query throws, the error is logged
        // and the button is shown so the user can retry.
        getCommunicationModuleStatus().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::setCommunicationModuleStatus)
                .subscribe(devOpsEntity -> initTableLayout(), throwable -> {
                    // A null result from queryDevOps also arrives here, because RxJava 2's
                    // fromCallable turns a null return into a NullPointerException error.
                    // Exceptions thrown inside setCommunicationModuleStatus arrive here too, since
                    // it runs in doOnNext.
                    KLog.e("ai", throwable.getMessage());
                    btnRefresh.setVisibility(View.VISIBLE);
                });
    }


    /**
     * Cold single-item source. Nothing is queried until getData subscribes, and subscribeOn moves
     * the queryDevOps call onto an io thread so the main thread does not wait for it.
     */
    private Observable<DevOpsEntity> getCommunicationModuleStatus(){
        return Observable.fromCallable(() -> {
            return profilebiz.queryDevOps();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Runs on the main thread once per load. initViews must come first, because every setter below
     * writes into view fields that initViews assigns; on the first load those fields are still
     * null. A module's cells are filled only when its entity is present.
     */
    private void setCommunicationModuleStatus(DevOpsEntity devOpsEntity){
        KLog.e("ai", "SelfCheckResultActivity_Server.setCommunicationModuleStatus() ");
        devOpsEntity.getWifiStateEntity();
        devOpsEntity.getGpsStateEntity();
        devOpsEntity.getBDStateEntity();
        ThreeGEntity _3GEntity = devOpsEntity.getThreeGEntity();
        ThreeGEntity _4GEntity = devOpsEntity.get4GEntity();
        devOpsEntity.getmRecordSateEntity();
        initViews();

        // The net type is written only when st is 1, the value set3GModuleStatus shows as exist.
        // For any other st the type cell keeps whatever text the layout gave it.
        if (_3GEntity != null) {
            if (_3GEntity.getSt() == 1) {
                set3GNetType(_3GEntity.getNt());
            }
            set3GModuleStatus(_3GEntity.getSt());
            // getSim() is passed as the imsi argument, so the IMSI row shows whatever getSim
            // returns.
            set3GSIMStatus(_3GEntity.getSimCardStatus(), _3GEntity.getImei(), _3GEntity.getSim());
            set3GDialStatus(_3GEntity.getDialStatus());
            set3GVersionInfo(_3GEntity.getVersioninfo());
            // The 3G row's ImageView is passed in, but getNm picks the icon family. For example, a
            // 3G entity reporting nm 4 gets 4G-style icons in the 3G row.
            setModuleSignal(m3GModuleSignalImageView, _3GEntity.getSi(), _3GEntity.getNm());
        }
        if (_4GEntity != null) {
            if (_4GEntity.getSt() == 1) {
                set4GNetType(_4GEntity.getNt());
            }
            // Mirrors the 3G block: the net type only when st is 1, then status, SIM with IMEI and
            // IMSI, dial, version and signal in the 4G cells.
            set4GModuleStatus(_4GEntity.getSt());
            set4GSIMStatus(_4GEntity.getSimCardStatus(), _4GEntity.getImei(), _4GEntity.getSim());
            set4GDialStatus(_4GEntity.getDialStatus());
            set4GVersionInfo(_4GEntity.getVersioninfo());
            setModuleSignal(m4GModuleSignalImageView, _4GEntity.getSi(), _4GEntity.getNm());
        }

        // Runs after all setters, so its choice overrides the g4 visibility left by initViews.
        // Both null → g4, so the 3G rows show layout defaults. Only 4G → g3. Only 3G → g4. Both
        // present → none.
        if(_3GEntity==null&&_4GEntity==null){
            hideCommunicationView("g4");
        }else if(_3GEntity==null&&_4GEntity!=null){
            hideCommunicationView("g3");
        }else if(_3GEntity!=null&&_4GEntity==null){
            hideCommunicationView("g4");
        }else{
            hideCommunicationView("none");
        }
    }

    /**
     * Inflates a new copy of the communication table, stores each row and cell in the fields, and
     * appends it to mTableLayout. It then applies the g4 action, so only the 3G rows show until
     * setCommunicationModuleStatus decides otherwise.
     */
    private void initViews() {
        // Inflated without a parent, so addView below attaches it with the container's default
        // layout parameters.
        View mTableView = LayoutInflater.from(this).inflate(R.layout.quicksetting_selfcheck_communication, null);
        m3GModuleTypeTextView=(TextView)mTableView.findViewById(R.id.three_g_module_type_textview);
        m3GModuleStatusTextview=(TextView)mTableView.findViewById(R.id.three_g_module_status_textview);
        m3GModuleSimCardStatusTextView=(TextView)mTableView.findViewById(R.id.three_sim_card_status_textview);
        m3GModuleSignalImageView=(ImageView) mTableView.findViewById(R.id.three_g_module_signal_imageview);
        m3GModuleDialStatusTextView=(TextView)mTableView.findViewById(R.id.three_g_module_dial_status_textview);
        m3GModuleVersionInfoTextView=(TextView)mTableView.findViewById(R.id.three_g_module_version_info_textview);
        m3GModuleIpAddressTextView=(TextView)mTableView.findViewById(R.id.three_g_module_ip_address_textview);
        m3GModuleIpAddressTableRow = mTableView.findViewById(R.id.three_g_module_ip_address_tablerow);
        m3GModuleIMEITableRow = mTableView.findViewById(R.id.three_g_module_imei_tablerow);
        m3GModuleIMEITextView=(TextView)mTableView.findViewById(R.id.three_g_module_imei_textview);
        m3GModuleIMSITableRow = mTableView.findViewById(R.id.three_g_module_imsi_tablerow);
        m3GModuleIMSITextView=(TextView)mTableView.findViewById(R.id.three_g_module_imsi_textview);

        m4GModuleTypeTextView=(TextView)mTableView.findViewById(R.id.four_g_module_type_textview);
        m4GModuleStatusTextview=(TextView)mTableView.findViewById(R.id.four_g_module_status_textview);
        m4GModuleSimCardStatusTextView=(TextView)mTableView.findViewById(R.id.four_sim_card_status_textview);
        m4GModuleSignalImageView=(ImageView) mTableView.findViewById(R.id.four_g_module_signal_imageview);
        m4GModuleDialStatusTextView=(TextView)mTableView.findViewById(R.id.four_g_module_dial_status_textview);
        m4GModuleVersionInfoTextView=(TextView)mTableView.findViewById(R.id.four_g_module_version_info_textview);
        m4GModuleIpAddressTextView=(TextView)mTableView.findViewById(R.id.four_g_module_ip_address_textview);
        m4GModuleIpAddressTableRow = mTableView.findViewById(R.id.four_g_module_ip_address_tablerow);
        m4GModuleIMEITableRow = mTableView.findViewById(R.id.four_g_module_imei_tablerow);
        m4GModuleIMEITextView=(TextView)mTableView.findViewById(R.id.four_g_module_imei_textview);
        m4GModuleIMSITableRow = mTableView.findViewById(R.id.four_g_module_imsi_tablerow);
        m4GModuleIMSITextView=(TextView)mTableView.findViewById(R.id.four_g_module_imsi_textview);
        m3GModuleTypeTableRow= (TableRow) mTableView.findViewById(R.id.three_g_module_type_tablerow);
        m3GModuleStatusTablerow=(TableRow) mTableView.findViewById(R.id.three_g_module_status_tablerow);
        m3GModuleSimCardStatusTablerow = (TableRow) mTableView.findViewById(R.id.three_sim_card_status_tablerow);
        m3GModuleSignalTableRow = (TableRow) mTableView.findViewById(R.id.three_g_module_signal_tablerow);
        m3GModuleDialStatusTableRow = (TableRow) mTableView.findViewById(R.id.three_g_module_dial_status_tablerow);
        m3GModuleVersionInfoTableRow = (TableRow) mTableView.findViewById(R.id.three_g_module_version_info_tablerow);
        m4GModuleTypeTableRow= (TableRow) mTableView.findViewById(R.id.four_g_module_type_tablerow);
        m4GModuleStatusTablerow=(TableRow)mTableView.findViewById(R.id.four_g_module_status_tablerow);
        m4GModuleSimCardStatusTablerow = (TableRow) mTableView.findViewById(R.id.four_sim_card_status_tablerow);
        m4GModuleSignalTableRow = (TableRow) mTableView.findViewById(R.id.four_g_module_signal_tablerow);
        m4GModuleDialStatusTableRow = (TableRow) mTableView.findViewById(R.id.four_g_module_dial_status_tablerow);
        m4GModuleVersionInfoTableRow = (TableRow) mTableView.findViewById(R.id.four_g_module_version_info_tablerow);

        m4GModuleIpAddressTextView=(TextView)mTableView.findViewById(R.id.four_g_module_ip_address_textview);
        m4GModuleIpAddressTableRow = mTableView.findViewById(R.id.four_g_module_ip_address_tablerow);
        m4GModuleIMEITableRow = mTableView.findViewById(R.id.four_g_module_imei_tablerow);
        m4GModuleIMEITextView=(TextView)mTableView.findViewById(R.id.four_g_module_imei_textview);
        m4GModuleIMSITableRow = mTableView.findViewById(R.id.four_g_module_imsi_tablerow);
        m4GModuleIMSITextView=(TextView)mTableView.findViewById(R.id.four_g_module_imsi_textview);
        // Attached before the visibility and striping calls below, because
        // initialTablelayoutBackground only reaches rows that are already inside mTableLayout.
        mTableLayout.addView(mTableView);
        hideCommunicationView("g4");
        initialTablelayoutBackground();
    }


    /**
     * Sets row visibility by action. g3 hides six 3G rows and shows five 4G rows; g4 shows five 3G
     * rows and hides nine 4G rows; all hides every row of both modules; none shows five rows of
     * each. Any other string changes no rows. Rows an action does not touch keep their current
     * visibility: a 4G IMEI row revealed by set4GIMEI stays visible under none.
     */
    public void hideCommunicationView(String action){
        if("g3".equals(action)){
            m3GModuleTypeTableRow.setVisibility(View.GONE);
            m3GModuleStatusTablerow.setVisibility(View.GONE);
            m3GModuleSimCardStatusTablerow.setVisibility(View.GONE);
            m3GModuleSignalTableRow.setVisibility(View.GONE);
            m3GModuleDialStatusTableRow.setVisibility(View.GONE);
            m3GModuleVersionInfoTableRow.setVisibility(View.GONE);

            m4GModuleTypeTableRow.setVisibility(View.VISIBLE);
            m4GModuleStatusTablerow.setVisibility(View.VISIBLE);
            m4GModuleSimCardStatusTablerow.setVisibility(View.VISIBLE);
            m4GModuleSignalTableRow.setVisibility(View.VISIBLE);
            m4GModuleDialStatusTableRow.setVisibility(View.VISIBLE);
        }
        else if("g4".equals(action)){
            m3GModuleTypeTableRow.setVisibility(View.VISIBLE);
            m3GModuleStatusTablerow.setVisibility(View.VISIBLE);
            m3GModuleSimCardStatusTablerow.setVisibility(View.VISIBLE);
            m3GModuleSignalTableRow.setVisibility(View.VISIBLE);
            m3GModuleDialStatusTableRow.setVisibility(View.VISIBLE);

            m4GModuleTypeTableRow.setVisibility(View.GONE);
            m4GModuleStatusTablerow.setVisibility(View.GONE);
            m4GModuleSimCardStatusTablerow.setVisibility(View.GONE);
            m4GModuleSignalTableRow.setVisibility(View.GONE);
            m4GModuleDialStatusTableRow.setVisibility(View.GONE);
            m4GModuleVersionInfoTableRow.setVisibility(View.GONE);
            m4GModuleIMEITableRow.setVisibility(View.GONE);
            m4GModuleIMSITableRow.setVisibility(View.GONE);
            m4GModuleIpAddressTableRow.setVisibility(View.GONE);
        }
        else if("all".equals(action)){
            m3GModuleTypeTableRow.setVisibility(View.GONE);
            m3GModuleStatusTablerow.setVisibility(View.GONE);
            m3GModuleSimCardStatusTablerow.setVisibility(View.GONE);
            m3GModuleSignalTableRow.setVisibility(View.GONE);
            m3GModuleDialStatusTableRow.setVisibility(View.GONE);
            m3GModuleVersionInfoTableRow.setVisibility(View.GONE);
            m3GModuleIMEITableRow.setVisibility(View.GONE);
            m3GModuleIMSITableRow.setVisibility(View.GONE);
            m3GModuleIpAddressTableRow.setVisibility(View.GONE);
            m3GModuleIpAddressTableRow.setVisibility(View.GONE);
            m4GModuleTypeTableRow.setVisibility(View.GONE);
            m4GModuleStatusTablerow.setVisibility(View.GONE);
            m4GModuleSimCardStatusTablerow.setVisibility(View.GONE);
            m4GModuleSignalTableRow.setVisibility(View.GONE);
            m4GModuleDialStatusTableRow.setVisibility(View.GONE);
            m4GModuleVersionInfoTableRow.setVisibility(View.GONE);
            m4GModuleIMEITableRow.setVisibility(View.GONE);
            m4GModuleIMSITableRow.setVisibility(View.GONE);
            m4GModuleIpAddressTableRow.setVisibility(View.GONE);
        }
        else if("none".equals(action)){
            m3GModuleTypeTableRow.setVisibility(View.VISIBLE);
            m3GModuleStatusTablerow.setVisibility(View.VISIBLE);
            m3GModuleSimCardStatusTablerow.setVisibility(View.VISIBLE);
            m3GModuleSignalTableRow.setVisibility(View.VISIBLE);
            m3GModuleDialStatusTableRow.setVisibility(View.VISIBLE);

            m4GModuleTypeTableRow.setVisibility(View.VISIBLE);
            m4GModuleStatusTablerow.setVisibility(View.VISIBLE);
            m4GModuleSimCardStatusTablerow.setVisibility(View.VISIBLE);
            m4GModuleSignalTableRow.setVisibility(View.VISIBLE);
            m4GModuleDialStatusTableRow.setVisibility(View.VISIBLE);
        }
        // Runs for every action, including unrecognised ones, so the stripes follow whichever rows
        // are left visible.
        initialTablelayoutBackground();
    }

    /**
     * 设置表格行交替背景颜色
     */
    private void initialTablelayoutBackground(){
        // count runs across the outer rows and the rows of nested TableLayouts, so stripes
        // alternate through the whole table instead of restarting in each nested layout. For
        // example, visible rows A, B, C get counts 1, 2, 3, giving trans_light_white,
        // profile_text_item_bg_default, trans_light_white. If B is GONE, C becomes count 2 and
        // takes the default drawable.
        int count = 0;
        for (int i = 0; i < mTableLayout.getChildCount(); i++) {
            View view = mTableLayout.getChildAt(i);
            if (view.getVisibility() == View.GONE)
                continue;

            if(view instanceof TableRow){
                ++count;
                view.setBackgroundResource(count % 2 == 0 ? R.drawable.profile_text_item_bg_default : R.color.trans_light_white);
            }
            else if(view instanceof TableLayout){
                TableLayout layout = ((TableLayout) view);
                for (int j = 0; j < layout.getChildCount(); j++) {
                    View child = layout.getChildAt(j);
                    if (child.getVisibility() == View.GONE)
                        continue;

                    ++count;
                    child.setBackgroundResource(count % 2 == 0 ? R.drawable.profile_text_item_bg_default : R.color.trans_light_white);
                }
            }

        }
    }

    /**
     * Maps nt to a label. 255 shows the unknown string, 0 to 5 each have their own label, and 6
     * and 7 both show LTE. Any other value, such as 9, leaves the cell's text as it was.
     */
    private void set3GNetType(int enum_net_type) {
        if(enum_net_type!=255) {
            switch (enum_net_type) {
                case 0:
                    m3GModuleTypeTextView.setText("GPRS");
                    break;
                case 1:
                    m3GModuleTypeTextView.setText("CDMA");
                    break;
                case 2:
                    m3GModuleTypeTextView.setText("EVDO");
                    break;
                case 3:
                    m3GModuleTypeTextView.setText("WCDMA");
                    break;
                case 4:
                    m3GModuleTypeTextView.setText("EDGE");
                    break;
                case 5:
                    m3GModuleTypeTextView.setText("TDSCDMA");
                    break;
                case 6:
                case 7:
                    m3GModuleTypeTextView.setText("LTE");
                    break;
                default:
                    break;
            }
        }else{
            m3GModuleTypeTextView.setText(R.string.unknown);
        }
    }

    /**
     * Same mapping as set3GNetType, written into the 4G type cell: for example nt 3 shows WCDMA
     * and nt 255 shows unknown.
     */
    private void set4GNetType(int enum_net_type) {
        if(enum_net_type!=255){
            switch (enum_net_type) {
                case 0:
                    m4GModuleTypeTextView.setText("GPRS");
                    break;
                case 1:
                    m4GModuleTypeTextView.setText("CDMA");
                    break;
                case 2:
                    m4GModuleTypeTextView.setText("EVDO");
                    break;
                case 3:
                    m4GModuleTypeTextView.setText("WCDMA");
                    break;
                case 4:
                    m4GModuleTypeTextView.setText("EDGE");
                    break;
                case 5:
                    m4GModuleTypeTextView.setText("TDSCDMA");
                    break;
                case 6:
                case 7:
                    m4GModuleTypeTextView.setText("LTE");
                    break;
                default:
                    break;
            }
        }else{
            m4GModuleTypeTextView.setText(R.string.unknown);
        }
    }

    /**
     * Status 1 shows exist and sets g3exist, 2 shows not_exist and clears it. Any other value
     * changes neither the text nor the flag.
     */
    private void set3GModuleStatus(int status) {
        if(status==1){
            m3GModuleStatusTextview.setText(R.string.exist);
            g3exist = true;
        } else if (status == 2) {
            m3GModuleStatusTextview.setText(R.string.not_exist);
            g3exist = false;
        }
    }

    /**
     * Same rule as set3GModuleStatus, applied to the 4G status cell and g4exist.
     */
    private void set4GModuleStatus(int status) {
        if(status==1){
            m4GModuleStatusTextview.setText(R.string.exist);
            g4exist = true;
        } else if (status == 2) {
            m4GModuleStatusTextview.setText(R.string.not_exist);
            g4exist = false;
        }
    }

    /**
     * Chooses the icon family from the network mode: 3 selects the 3g icons, 4 the 4g icons, and
     * 0, 1 or any other value the mixed icons. For example, NetWorkMode 4 with signal 3 sets
     * profile_icon_4g_3 on iv.
     */
    private void setModuleSignal(ImageView iv, int signal, int NetWorkMode) {

        if (NetWorkMode == 0 || NetWorkMode == 1) {//混合模式
            setMixModuleSignal(iv, signal);
        } else if (NetWorkMode == 3) {//3g
            set3GModuleSignal(iv, signal);
        } else if (NetWorkMode == 4) {//4g
            set4GModuleSignal(iv, signal);
        }else{
            setMixModuleSignal(iv, signal);
        }
    }

    /**
     * Signal levels 1 to 5 pick the matching mixed icon. Zero, negative or larger values leave the
     * ImageView's current drawable unchanged.
     */
    private void setMixModuleSignal(ImageView iv, int signal) {
        switch (signal) {
            case 1:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_mix_1));
                break;
            case 2:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_mix_2));
                break;
            case 3:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_mix_3));
                break;
            case 4:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_mix_4));
                break;
            case 5:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_mix_5));
                break;
            default:
                break;
        }
    }

    /**
     * 3G icon set for levels 1 to 5. Other levels leave the image as it was.
     */
    private void set3GModuleSignal(ImageView iv, int signal) {
        switch (signal) {
            case 1:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_3g_1));
                break;
            case 2:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_3g_2));
                break;
            case 3:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_3g_3));
                break;
            case 4:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_3g_4));
                break;
            case 5:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_3g_5));
                break;
            default:
                break;
        }
    }
    /**
     * 4G icon set for levels 1 to 5. Other levels leave the image as it was.
     */
    private void set4GModuleSignal(ImageView iv, int signal) {
        switch (signal) {
            case 1:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_4g_1));
                break;
            case 2:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_4g_2));
                break;
            case 3:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_4g_3));
                break;
            case 4:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_4g_4));
                break;
            case 5:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.profile_icon_4g_5));
                break;
            default:
                break;
        }
    }
    /**
     * SIM status 0 shows not_exist and leaves the IMEI and IMSI rows alone. Statuses 1, 2 and 3
     * show exist, unvalid or valid, and also reveal and fill both rows through set3GIMEI and
     * set3GIMSI. Any other value changes nothing.
     */
    private void set3GSIMStatus(int simstatus,String imei,String imsi) {
        switch (simstatus) {
            case 0:
                m3GModuleSimCardStatusTextView.setText(getResources().getString(R.string.not_exist));
                break;
            case 1:
                m3GModuleSimCardStatusTextView.setText(getResources().getString(R.string.exist));
                set3GIMEI(imei);
                set3GIMSI(imsi);
                break;
            case 2:
                m3GModuleSimCardStatusTextView.setText(getResources().getString(R.string.unvalid));
                set3GIMEI(imei);
                set3GIMSI(imsi);
                break;
            case 3:
                m3GModuleSimCardStatusTextView.setText(getResources().getString(R.string.valid));
                set3GIMEI(imei);
                set3GIMSI(imsi);
                break;
            default:
                break;
        }
    }
    /**
     * Same rule for the 4G cells. Because initViews hid the 4G IMEI and IMSI rows through the g4
     * action, a status of 1 to 3 is what brings them back.
     */
    private void set4GSIMStatus(int simstatus,String imei,String imsi) {
        switch (simstatus) {
            case 0:
                m4GModuleSimCardStatusTextView.setText(getResources().getString(R.string.not_exist));
                break;
            case 1:
                m4GModuleSimCardStatusTextView.setText(getResources().getString(R.string.exist));
                set4GIMEI(imei);
                set4GIMSI(imsi);
                break;
            case 2:
                m4GModuleSimCardStatusTextView.setText(getResources().getString(R.string.unvalid));
                set4GIMEI(imei);
                set4GIMSI(imsi);
                break;
            case 3:
                m4GModuleSimCardStatusTextView.setText(getResources().getString(R.string.valid));
                set4GIMEI(imei);
                set4GIMSI(imsi);
                break;
            default:
                break;
        }
    }

    /**
     * Dial statuses 0 to 5 map to unknown, dialing, dial_suceess, dial_failed, auth_failed and
     * dial_stoped. Other values keep the cell's current text.
     */
    private void set3GDialStatus(int dialstatus) {
        switch (dialstatus) {
            case 0:
                m3GModuleDialStatusTextView.setText(getResources().getString(R.string.unknown));
                break;
            case 1:
                m3GModuleDialStatusTextView.setText(getResources().getString(R.string.dialing));
                break;
            case 2:
                m3GModuleDialStatusTextView.setText(getResources().getString(R.string.dial_suceess));
                break;
            case 3:
                m3GModuleDialStatusTextView.setText(getResources().getString(R.string.dial_failed));
                break;
            case 4:
                m3GModuleDialStatusTextView.setText(getResources().getString(R.string.auth_failed));
                break;
            case 5:
                m3GModuleDialStatusTextView.setText(getResources().getString(R.string.dial_stoped));
                break;
            default:
                break;
        }
    }

    /**
     * Same dial-status mapping as the 3G version, written into the 4G cell.
     */
    private void set4GDialStatus(int dialstatus) {
        switch (dialstatus) {
            case 0:
                m4GModuleDialStatusTextView.setText(getResources().getString(R.string.unknown));
                break;
            case 1:
                m4GModuleDialStatusTextView.setText(getResources().getString(R.string.dialing));
                break;
            case 2:
                m4GModuleDialStatusTextView.setText(getResources().getString(R.string.dial_suceess));
                break;
            case 3:
                m4GModuleDialStatusTextView.setText(getResources().getString(R.string.dial_failed));
                break;
            case 4:
                m4GModuleDialStatusTextView.setText(getResources().getString(R.string.auth_failed));
                break;
            case 5:
                m4GModuleDialStatusTextView.setText(getResources().getString(R.string.dial_stoped));
                break;
            default:
                break;
        }
    }

    /**
     * "".endsWith(versioninfo) is true only when versioninfo is itself empty, so null and empty
     * both show unknown. Any other string, even whitespace, is shown as is.
     */
    private void set3GVersionInfo(String  versioninfo) {
        if(versioninfo==null||"".endsWith(versioninfo)){
            m3GModuleVersionInfoTextView.setText(getString(R.string.unknown));
        }
       else{
            m3GModuleVersionInfoTextView.setText(versioninfo);
        }
    }

    /**
     * Same null-or-empty test as set3GVersionInfo, for the 4G cell.
     */
    private void set4GVersionInfo(String  versioninfo) {
        if(versioninfo==null||"".endsWith(versioninfo)){
            m4GModuleVersionInfoTextView.setText(getString(R.string.unknown));
        }
        else{
            m4GModuleVersionInfoTextView.setText(versioninfo);
        }
    }

    /**
     * Shows the row before filling it, because set3GSIMStatus calls this only for a SIM status of
     * 1 to 3. TextUtils.isEmpty covers both null and empty and shows unknown. The row's background
     * is not set here; hideCommunicationView restripes later in setCommunicationModuleStatus.
     */
    private void set3GIMEI(String  imei) {
        m3GModuleIMEITableRow.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(imei)){
            m3GModuleIMEITextView.setText(getString(R.string.unknown));
        }
        else{
            m3GModuleIMEITextView.setText(imei);
        }
    }
    /**
     * 4G counterpart of set3GIMEI. It undoes the GONE that the g4 action in initViews applied to
     * this row.
     */
    private void set4GIMEI(String  imei) {
        m4GModuleIMEITableRow.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(imei)){
            m4GModuleIMEITextView.setText(getString(R.string.unknown));
        }
        else{
            m4GModuleIMEITextView.setText(imei);
        }
    }

    /**
     * Same pattern as set3GIMEI for the IMSI row, which receives the value passed as imsi.
     */
    private void set3GIMSI(String  imsi) {
        m3GModuleIMSITableRow.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(imsi)){
            m3GModuleIMSITextView.setText(getString(R.string.unknown));
        }
        else{
            m3GModuleIMSITextView.setText(imsi);
        }
    }

    /**
     * 4G IMSI row, shown and filled the same way; a null or empty value displays unknown.
     */
    private void set4GIMSI(String  imsi) {
        m4GModuleIMSITableRow.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(imsi)){
            m4GModuleIMSITextView.setText(getString(R.string.unknown));
        }
        else{
            m4GModuleIMSITextView.setText(imsi);
        }
    }

    /**
     * Same pattern as getCommunicationModuleStatus, here for queryServerStatus: one ServerState
     * computed on an io thread once subscribed.
     */
    private Observable<ServerState> getServerStatus(){
        return Observable.fromCallable(() -> profilebiz.queryServerStatus()).subscribeOn(Schedulers.io());
    }

    /**
     * Scans the cs array and stops at the first positive entry, setting isAllResultNormal to true.
     * If no entry is positive, the flag keeps its previous value.
     */
    private void setServerStatus(ServerState state){
        KLog.e("ai", "SelfCheckResultActivity_Communication.setServerStatus() ");
        int[] stateArray = state.getCs();
        for(int i : stateArray){
            if(i>0){
                isAllResultNormal = true;
                break;
            }
        }
    }
}

/*
 * Shows a self-check screen that queries the device's center-server state off the main thread and
 * sets the Next button, which opens FinishQuickSettingActivity, from whether any server reports a
 * positive state. getData hides the refresh button and clears the table and the entity list. It
 * then runs getServerStatus on the io scheduler, lets setServerStatus recompute isAllResultNormal
 * on the main thread, and finally calls initTableLayout to show refresh again and apply the flag
 * to Next. onCreate runs getData once, and the refresh button runs it again.
 */
package com.prirotor.mdvr.direct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import com.socks.library.KLog;
import com.symetia.ibase.entity.ChannelStateEntity;
import com.symetia.ibase.entity.DevOpsEntity;
import com.symetia.ibase.entity.RecordSateEntity;
import com.symetia.ibase.entity.ServerState;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.entity.SelfCheckEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 自检结果
 */
public class SelfCheckResultActivity extends BaseActivity {

    private Button btnRefresh, btnNext;
    private final GeneralImpl profilebiz = GeneralImpl.getInstance();
    /**
     * Row data for the table; emptied on every refresh and appended to by setVideoRecordState.
     */
    List<SelfCheckEntity> entities = new ArrayList<>();
    private TableLayout mTableLayout;
    /**
     * Set by setServerStatus from the server check, so Next stays disabled while no center server
     * is connected; setVideoRecordState clears it for a channel that is not normal.
     */
    private boolean isAllResultNormal = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_check_result);
        btnRefresh = (Button) findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(v -> {
            getData();
        });
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            finish();
        });
        btnNext = (Button) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(v -> {
            Intent intent = new Intent(SelfCheckResultActivity.this, FinishQuickSettingActivity.class);
            startActivity(intent);
        });
        mTableLayout = (TableLayout) findViewById(R.id.tl_table);
        getData();
    }

    /**
     * Runs on the main thread after a successful server check; Next follows isAllResultNormal as
     * setServerStatus left it.
     */
    private void initTableLayout() {
        btnRefresh.setVisibility(View.VISIBLE);
        btnNext.setEnabled(isAllResultNormal);
        btnNext.setEnabled(isAllResultNormal);
    }

    private void getData() {
        // Hidden while a query is in flight, so refresh cannot be pressed again until
        // initTableLayout shows it.
        btnRefresh.setVisibility(View.GONE);
        mTableLayout.removeAllViews();
        entities.clear();
        getServerStatus().observeOn(AndroidSchedulers.mainThread()).doOnNext(devOpsEntity -> {
            setServerStatus(devOpsEntity);
        }).subscribe(channelListEntity -> initTableLayout(), throwable -> {
            KLog.e("ai", throwable.getMessage());
        });

    }

    /**
     * 获取3G模块状态
     *
     * @return
     */
    private Observable<DevOpsEntity> getCommunicationModuleStatus() {
        return Observable.fromCallable(() -> profilebiz.queryDevOps())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 设置录像状态
     *
     * @param devOpsEntity
     */
    private void setVideoRecordState(RecordSateEntity devOpsEntity) {
        boolean isNormal = true;
        for (int i = 0; i < devOpsEntity.getChannelStateEntities().length; i++) {
            ChannelStateEntity mChannelStateEntity = devOpsEntity.getChannelStateEntities()[i];
            // Channels are labelled one-based: c = 0 is shown as the channel string followed by 1.
            String channelTitle = getResources().getString(R.string.channel) + (mChannelStateEntity.getC() + 1);
            // Only a cas of exactly 1 counts as normal, and a single abnormal channel clears
            // isAllResultNormal for the whole check.
            isNormal = mChannelStateEntity.getCas() == 1;
            isAllResultNormal = isAllResultNormal && isNormal;
            String item = "";
            // Only the first row carries the videotape fault label; later rows leave it blank, so
            // the channels read as one item.
            if (i == 0) {
                item = getResources().getString(R.string.videotape_fault);
            }
            String result = isNormal ? getResources().getString(R.string.tv_device_status_normal) :
                    getResources().getString(R.string.tv_device_status_not_normal);
            SelfCheckEntity selfCheckEntity = new SelfCheckEntity(item, result, channelTitle + "");
            entities.add(selfCheckEntity);
        }
    }

    //获取中心服务器状态
    private Observable<ServerState> getServerStatus() {
        return Observable.fromCallable(() -> profilebiz.queryServerStatus())
                .subscribeOn(Schedulers.io());
    }
    //设置中心服务器状态

    private void setServerStatus(ServerState serverState) {
        KLog.e("ai", "SelfCheckResultActivity.setServerStatus() ");
        int[] cs = serverState.getCs();
        // Reset before the loop so that the result of an earlier refresh never carries over.
        isAllResultNormal = false;
        for (int i : cs) {
            // One server with a positive state is enough to mark the result normal. An empty or
            // all-zero array leaves it not normal.
            if (i > 0) {
                isAllResultNormal = true;
                break;
            }
        }
    }
}

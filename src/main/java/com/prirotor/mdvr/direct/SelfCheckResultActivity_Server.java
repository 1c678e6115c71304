/*
 * Runs the server self-check step of a setup flow. On creation, and again on each refresh, getData
 * clears the table and the row list. It then queries the server state on an IO thread after a
 * two-second delay, and on the main thread turns the answer into a SelfCheckEntity row. When the
 * query succeeds, refresh reappears and next is enabled; when it fails, only refresh reappears.
 * Results are folded into isAllResultNormal with &=.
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

public class SelfCheckResultActivity_Server extends BaseActivity {

    private final GeneralImpl profilebiz = GeneralImpl.getInstance();
    /**
     * Rows collected from the queries, emptied at the start of every getData call.
     */
    List<SelfCheckEntity> entities = new ArrayList<>();
    private TableLayout mTableLayout;
    private Button btnRefresh, btnNext;
    /**
     * Starts true and is only ever ANDed, so one abnormal result keeps it false for the rest of
     * this activity's life.
     */
    private boolean isAllResultNormal = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_check_result);
        btnRefresh = findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(v -> getData());

        // btn_next_server only closes this screen, while btn_next opens the finish screen without
        // closing this one.
        findViewById(R.id.btn_next_server).setOnClickListener(v -> finish());
        btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(v -> {
            startActivity(new Intent(SelfCheckResultActivity_Server.this, FinishQuickSettingActivity.class));
        });
        mTableLayout = findViewById(R.id.tableLayout);
        getData();
    }

    private void initTableLayout() {
        btnRefresh.setVisibility(View.VISIBLE);
        btnNext.setEnabled(true);
    }

    private void getData() {
        // Refresh is hidden while a query is in flight, so it cannot start a second concurrent
        // query.
        btnRefresh.setVisibility(View.GONE);
        mTableLayout.removeAllViews();
        entities.clear();
        getServerStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(state -> {
                    setServerStatus(state);
                })
                .subscribe(state -> {
                    // Shows refresh again and enables next only on success; on error refresh is
                    // shown again so the user can retry.
                    initTableLayout();
                }, throwable -> {
                    // Logs only the throwable's message, then restores refresh so the user can
                    // retry.
                    KLog.e("ai", throwable.getMessage());
                    btnRefresh.setVisibility(View.VISIBLE);
                });
    }


    /**
     * Wraps profilebiz.queryDevOps() in an Observable that runs on the IO scheduler when
     * subscribed.
     */
    private Observable<DevOpsEntity> getCommunicationModuleStatus() {
        return Observable.fromCallable(() -> {
            return profilebiz.queryDevOps();
        }).subscribeOn(Schedulers.io());

    }

    /**
     * Adds one row per channel entry. The channel number is shown one-based, so c = 0 appears as
     * channel 1. A channel counts as normal only when getCas() equals 1.
     */
    private void setVideoRecordState(RecordSateEntity recordSateEntity) {

        for (int i = 0; i < recordSateEntity.getChannelStateEntities().length; i++) {

            ChannelStateEntity entity = recordSateEntity.getChannelStateEntities()[i];
            String channelName = getResources().getString(R.string.channel) + (entity.getC() + 1);
            boolean isNormal = entity.getCas() == 1;
            isAllResultNormal &= isNormal;
            String faultItem = "";
            // Only the first row carries the fault-item label, so the following rows group under
            // it.
            if (i == 0) {
                faultItem = getResources().getString(R.string.videotape_fault);
            }
            String state = isNormal ? getResources().getString(R.string.tv_device_status_normal) :
                    getResources().getString(R.string.tv_device_status_not_normal);
            entities.add(new SelfCheckEntity(faultItem, state, channelName + ""));
        }
    }


    private Observable<ServerState> getServerStatus() {
        return Observable.fromCallable(() -> {
            // Runs inside the callable on an IO thread, so the two-second wait does not block the
            // UI; an interruption reaches the error handler.
            Thread.sleep(2000);
            return profilebiz.queryServerStatus();
        }).subscribeOn(Schedulers.io());

    }

    private void setServerStatus(ServerState serverState) {
        KLog.e("ai", "SelfCheckResultActivity_Communication.setServerStatus() " );
        // The loop stops at the first positive entry; an empty array counts as not connected.
        int[] status = serverState.getCs();
        // Example: cs = {0, 0, 3} stops at 3 as connected, and {0, -1} is not connected.
        boolean isConnected = false;
        for (int s : status
                ) {
            if (s > 0) {
                isConnected = true;
                break;
            }
        }
        isAllResultNormal &= isConnected;
        String state = isConnected ? getResources().getString(R.string.tv_device_status_normal) :
                getResources().getString(R.string.tv_device_status_not_normal);
        // The row has empty fault-item and name columns and carries only the normal or not-normal
        // text.
        entities.add(new SelfCheckEntity("", state, ""));
    }
}

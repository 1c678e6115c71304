/*
 * Runs an offline maintenance photo flow through EventBus. Each subscriber handles one message
 * type, either by replacing the single container's fragment or by closing the screen. Camera and
 * thumbnail swaps use commitAllowingStateLoss, so they still apply when an event arrives after the
 * state has been saved. The single-photo swap uses a plain commit.
 */
package com.prirotor.mdvr.direct;

import android.os.Bundle;

import com.seldetor.video.entity.MessageEvent;
import com.prirotor.mdvr.direct.maintenance.FragmentCamera;
import com.prirotor.mdvr.direct.maintenance.FragmentMainTainPhotoThumbnails;
import com.prirotor.mdvr.direct.maintenance.FragmentPhotoSingleSlip;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One container holds the camera, thumbnail and single-photo fragments, and the screen switches
 * between them in response to bus events. The start time is stored on create, and the finish time
 * on finish (before the finished event) and on every stop.
 */
public class LocalMainTainPicActivity extends BaseActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_pic);
        // Registration here and unregistration in onDestroy keep the subscriber methods active for
        // the whole lifetime of the screen.
        registerEventBus();
        // Opens on the camera at fixed position 0 and saves every picture rather than only the
        // last one.
        addTakePicFragment(0,false);
        SharedPreferencesUtil.getInstance(this).setKeyOfflineMaintainStartTime(DateUtils.getCurrentFormatTime());
    }

    /**
     * selectType becomes the camera's fixed position. onlySaveLast is true only when retaking a
     * single photo, and false for the first capture and for captures started from thumbnails.
     */
    private void addTakePicFragment(int selectType,boolean onlySaveLast) {
        FragmentCamera fragmentCamera = FragmentCamera.getInstance(true);
        fragmentCamera.setFixedPosition(selectType);
        fragmentCamera.setOnlySaveLastPicture(onlySaveLast);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.maintain_pic_container, fragmentCamera)
                .commitAllowingStateLoss();
    }

    private void addThubnailsFragment() {
        FragmentMainTainPhotoThumbnails thumbnails = FragmentMainTainPhotoThumbnails.getInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.maintain_pic_container, thumbnails)
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentPre(MessageEvent.TakePicPreMsg msg) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addThumbFragment(MessageEvent.BrowsePhotoThumbnailMsg msg) {
        addThubnailsFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thubFragmentPre(MessageEvent.ThumbnilsPicPreMsg msg) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thubFragmentTake(MessageEvent.ThumbnilsPictakeMsg msg) {
        // Goes back from the thumbnails to the camera at the position chosen on the thumbnail
        // screen.
        addTakePicFragment(msg.getFixedPosition(),false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maintainSlip(MessageEvent.SinglePhotoSlipEvent msg) {
        msg.getCurrentType();
        int position = msg.getCurrentSelected();
        // The selected index is passed to the fragment's constructor.
        FragmentPhotoSingleSlip fragmentPhotoSingleSlip = new FragmentPhotoSingleSlip(position);
        getSupportFragmentManager().beginTransaction().replace(R.id.maintain_pic_container, fragmentPhotoSingleSlip).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slipPicFragmentPre(MessageEvent.ToPhotoThumbnail msg) {
        addThubnailsFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSinglePictureRePhoto(MessageEvent.RePhotoGraph msg) {
        addTakePicFragment(msg.getFixedPosition(),true);
    }

    /**
     * The time is saved before the event is posted, so the stored finish time is already updated
     * when LocalMaintainTakePictureFinished goes out.
     */
    @Override public void finish() {
        SharedPreferencesUtil.getInstance(this).setKeyOfflineMaintainFinishTime(DateUtils.getCurrentFormatTime());
        EventBus.getDefault().post(new MessageEvent.LocalMaintainTakePictureFinished());
        super.finish();
    }

    @Override protected void onStop() {
        super.onStop();
        // Uses the application context. The value is overwritten on every stop, so whichever stop
        // or finish comes last sets the stored time.
        SharedPreferencesUtil.getInstance( this.getApplicationContext()).setKeyOfflineMaintainFinishTime(DateUtils.getCurrentFormatTime());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus();
    }
}

/*
 * Lets the user drag five calibration points over a still image and sends them to the device
 * through C28CalibrateViewModel. The points arrive as five C28Dot values, either from the stored
 * parameters or, after the default button, from the default parameters. getPoints moves the last
 * dot to the front for mManager, and getC28Dots restores the device order on save. Any list whose
 * size is not five is rejected with a PARAM_ERROR message. A save result of 0 closes the screen,
 * and EventBus alerts appear in a dialog whose OK button closes it.
 */
package com.prirotor.mdvr.direct.c28calibrate;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class C28CalibrationActivity extends BaseActivity{
    @BindView(R.id.btn_back)
    Button           mBtnBack;
    @BindView(R.id.btn_save)
    Button           mBtnSave;
    @BindView(R.id.image)
    CommonCalibrateImageView mImage;
    @BindView(R.id.btn_default)
    Button           btnDefault;
    @BindView(R.id.layout_loadig)
    FrameLayout mLayoutLoadig;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    /**
     * Draws and edits the points, using the index order that getPoints produces.
     */
    C28CalibrateManager mManager;
    int currentChannel = -1;
    C28CalibrateViewModel mViewModel;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int bindLayout() {
        return R.layout.c28_calibration;
    }

    @Override
    public void initViews(View... mViews) {
        currentChannel = getIntent().getIntExtra("channel", 0);
        String path = getIntent().getStringExtra("filePath");
        EventBus.getDefault().register(this);
       mManager =  new C28CalibrateManager();
       mManager.setImagePath(mImage,path,1920, 1080);
        ConstraintSet constraintSet=new ConstraintSet();
        constraintSet.clone(mConstraintLayout);
        // Matches the image view to the picture's aspect ratio, for example "1.7777778" when the
        // manager reports 1920 by 1080.
        constraintSet.setDimensionRatio(R.id.image,""+1.0f*mManager.getImageWidth()/mManager.getImageHeight());
        constraintSet.applyTo(mConstraintLayout);
       mViewModel = ViewModelProviders.of(this).get(C28CalibrateViewModel.class);
        mViewModel.getLivedata_c28Param().observe(this, list -> {
            if(list==null) return;
            // Deferred twice so mImage has been laid out and reports its real width and height to
            // initData.
            getWindow().getDecorView().post(()->new Handler().post(()->{
                if(list.size()!=5){
                    Toast.makeText(this, getString(R.string.PARAM_ERROR), Toast.LENGTH_SHORT).show();
                }else{
                    List<Point> points = getPoints(list);
                    mManager.initData(points,mImage.getWidth(),mImage.getHeight(),false);
                        dismissProgress();
                    // Reset to null so the same list is not replayed to a new observer; the null
                    // check above skips it.
                    mViewModel.getLivedata_c28Param().setValue(null);
                }
            }));
        });
        mViewModel.getLivedata_error().observe(this,error->{
            Toast.makeText(this,getString(R.string.PARAM_ERROR),Toast.LENGTH_SHORT).show();
            dismissProgress();
        });
        mViewModel.getC28Param();
        mViewModel.getLivedata_setParamResult().observe(this,result->{
            if(result==null) return;
            dismissProgress();
            // Only 0 counts as success and finishes the screen; any other code keeps the edited
            // points for another attempt.
            if(result==0){
                Toast.makeText(getApplication(),getString(R.string.c34_save_success_no_turkey),Toast.LENGTH_SHORT).show();
               finish();
            }else{
                Toast.makeText(getApplication(),getString(R.string.c34_save_failed_no_turkey),Toast.LENGTH_SHORT).show();
            }
            mViewModel.getLivedata_setParamResult().setValue(null);

        });
        // Default parameters are applied at once, without the layout deferral, under the same
        // five-dot rule.
        mViewModel.getLivedata_getDefaultParam().observe(this,list->{
            if(list==null) return;
            if(list.size()!=5){
                Toast.makeText(this,getString(R.string.PARAM_ERROR),Toast.LENGTH_SHORT).show();
            }else{
                List<Point> points = getPoints(list);
                mManager.initData(points,mImage.getWidth(),mImage.getHeight(),false);
                dismissProgress();
                mViewModel.getLivedata_getDefaultParam().setValue(null);
            }
        });
        showProgress();
    }

    /**
     * Moves list index 4 to the front and keeps 0 to 3 after it, so dots [A, B, C, D, E] become
     * points [E, A, B, C, D]; callers pass exactly five entries.
     */
    private List<Point> getPoints(List<C28Dot> list) {
        List<Point> points=new ArrayList<>();
        points.add(new Point(list.get(4).getX(), list.get(4).getY()));
        points.add(new Point(list.get(0).getX(), list.get(0).getY()));
        points.add(new Point(list.get(1).getX(), list.get(1).getY()));
        points.add(new Point(list.get(2).getX(), list.get(2).getY()));
        points.add(new Point(list.get(3).getX(), list.get(3).getY()));
        return points;
    }



    @OnClick({R.id.btn_back,
            R.id.btn_save,
        R.id.btn_default
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:

                ArrayList<Point> points = mManager.getResultPointList();
                // Saving needs exactly five result points; otherwise nothing is sent.
                if(mManager.getResultPointList().size()!=5){
                    Toast.makeText(this,getString(R.string.PARAM_ERROR),Toast.LENGTH_SHORT).show();
                }else{
                    List<C28Dot> c28Dots = getC28Dots(points);
                    showProgress();
                    mViewModel.setC28Param(c28Dots);
                }
                break;
            case R.id.btn_default:
                // Only requests the defaults; the default observer in initViews draws them when
                // they arrive.
                mViewModel.getDefaultFixed();
                break;
            default:
                break;
        }

    }

    /**
     * Inverse of getPoints: points [E, A, B, C, D] go back to dots [A, B, C, D, E], so a save
     * without edits sends the dots in the order they were loaded.
     */
    private List<C28Dot> getC28Dots(ArrayList<Point> points) {
        List<C28Dot> dots=new ArrayList<>();
        dots.add(new C28Dot(points.get(1).x,points.get(1).y));
        dots.add(new C28Dot(points.get(2).x,points.get(2).y));
        dots.add(new C28Dot(points.get(3).x,points.get(3).y));
        dots.add(new C28Dot(points.get(4).x,points.get(4).y));
        //do not forget zero point
        dots.add(new C28Dot(points.get(0).x,points.get(0).y));
        return dots;
    }

    /*
    推送信息的监听
     */

    FragmentCommonDialog commonDialog;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.ResolutionErrorMessage message) {
        if (message == null) return;
        String string = message.getMessage();
        if (commonDialog == null) {
            commonDialog = FragmentCommonDialog.newInstance(false);
            commonDialog.setOnOKListener(() -> {
                commonDialog.dismiss();
                finish();
            });
            commonDialog.setTitle(getString(R.string.message));
        } else {
            commonDialog.dismiss();
        }
        commonDialog.setOnDismissListener(dialog -> {

        });
        commonDialog.setContent(string);
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    @Override
    public void finish() {
        // Unregistering here stops alert delivery while the screen closes, and onDestroy then
        // finds nothing left to unregister.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Covers closing paths that never call finish, without unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}

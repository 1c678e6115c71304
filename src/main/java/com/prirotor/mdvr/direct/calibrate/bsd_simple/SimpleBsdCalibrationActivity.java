/*
 * Shows a calibration image for one camera channel, loads the simple BSD parameters through
 * SimpleBsdViewModel, draws the stored point on the image, and lets the user reset or save that
 * point together with a height value. initViews does all the setup in order: it initialises the
 * calibrate manager with the image file from the intent, fixes the image view's aspect ratio,
 * registers the LiveData observers, then requests the parameters and shows progress.
 * getPointsInImage and getParamToSave convert points between 1280x720 device coordinates and image
 * pixels. mCurrentSimpleBsdParam is filled by the load observer, edited by the buttons and written
 * back into the view model's list on save. A resolution error event from EventBus shows a dialog
 * whose OK button closes the screen.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_simple;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SimpleBsdCalibrationActivity extends BaseActivity {

    /**
     * Entry loaded for the current direction. It stays null until the load observer runs, and the
     * default and save buttons do nothing while it is null.
     */
    SimpleBsdViewModel.SimpleBsdParam mCurrentSimpleBsdParam;

    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.image)
    CommonCalibrateImageView mImage;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.layout_loadig)
    FrameLayout mLayoutLoadig;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.text_height)
    TextView mTextHeight;
    @BindView(R.id.text_range)
    TextView mTextRange;

    /**
     * Camera channel from the intent extra "channel", 0 if the extra is absent; it is stamped onto
     * the parameter on save.
     */
    int currentChannel = -1;

    BaseCalibrationManager mManager;
     SimpleBsdViewModel mViewModel;

    /**
     * Height used in place of a stored 0 and by the default button.
     */
    private static int DEFAULT_BSD_HEIGHT = 300;

    @Override
    public int bindLayout() {
        return R.layout.easy_bsd_calibration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initViews(View... args) {

        currentChannel = getIntent().getIntExtra("channel",0);
        String filePath = getIntent().getStringExtra("filePath");

        // Unregistered in finish(), or in onDestroy when the activity is destroyed without finishing.
        EventBus.getDefault().register(this);

        mManager = new SimpleBsdCalibrateManager();

        // Loads the image from the intent's file path. The manager's image size is read right
        // after, so this must run before the ratio and any point mapping.
        mManager.init(mImage, filePath, 0, 0, false);
        ConstraintSet set = new ConstraintSet();
        set.clone(mConstraintLayout);
        // Sets the view's width:height ratio to the image's, e.g. a 1280x720 image gives
        // "1.7777778", so points drawn in image pixels line up with what is shown.
        set.setDimensionRatio(R.id.image,""+(mManager.getImageWidth()*1.f/mManager.getImageHeight()));
        set.applyTo(mConstraintLayout);
        // The shown range matches the save check below: newer platforms accept 240-400, and older
        // ones also accept 0.
        if (GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()){
            mTextRange.setText("CM"+"(240-400)");
        }else {
            mTextRange.setText("CM"+"(0,240-400)");

        }

        mViewModel = ViewModelProviders.of(this).get(SimpleBsdViewModel.class);

        // Load result: the entry at SIMPLE_BSD_CURRENT_DIRECTION becomes the parameter being
        // edited.
        mViewModel.getLivedata_getBsdParam().observe(this,simpleBsdParams -> {
            dismissProgress();

            // Null is also the value this observer writes back after handling a result, so null is
            // skipped.
            if (simpleBsdParams == null){
                return;
            }

            SimpleBsdViewModel.SimpleBsdParam simpleBsdParam = simpleBsdParams.get(Constant.SIMPLE_BSD_CURRENT_DIRECTION);

            // The work is queued behind the decor view's pending posts and then posted once more
            // to the main looper, so drawing happens after the layout work already queued.
            getWindow().getDecorView().post(() -> new Handler().post(() -> {
                mCurrentSimpleBsdParam = simpleBsdParam;
                // mCurrentSimpleBsdParam and simpleBsdParam are the same object, so the 300 set
                // here is what the next line shows.
                if (simpleBsdParam.getHeight() == 0){
                    mCurrentSimpleBsdParam.setHeight(DEFAULT_BSD_HEIGHT);
                }
                mTextHeight.setText(simpleBsdParam.getHeight()+"");
                List<Point> itemList = getPointsInImage(simpleBsdParam);
                mManager.drawPoints(itemList);

                // Clearing the value stops a re-delivered result, for example to a new observer,
                // from being applied twice.
                mViewModel.getLivedata_getBsdParam().setValue(null);

            }));
        });

        mViewModel.getLivedata_onError().observe(this,aBoolean -> {
            dismissProgress();
        });

        // Save result: 0 means success and closes the screen; any other code keeps the screen open
        // for another try.
        mViewModel.getLivedata_setBsdParamResult().observe(this,code ->{

            if (code == null){
                return;
            }

            dismissProgress();

            if (code == 0){
                Toast.makeText(this,getString(R.string.c34_save_success_no_turkey),Toast.LENGTH_SHORT).show();
                finish();
            }else {
                Toast.makeText(this,getString(R.string.c34_save_failed_no_turkey),Toast.LENGTH_SHORT).show();
            }


            // Reset so the result is not shown again if it is re-delivered.
            mViewModel.getLivedata_setBsdParamResult().setValue(null);
        });

        // The request starts only after all observers are registered, so its result cannot be
        // missed.
        mViewModel.getSimpleBsdParam();

        showProgress();

    }

    // Device coordinates are in a 1280x720 frame; map them onto the image
    private List<Point> getPointsInImage(SimpleBsdViewModel.SimpleBsdParam param){
        List<Point> itemList = new ArrayList<>();
        // A stored Y of 0 falls back to 630, which is 7/8 of 720 and matches the point the default
        // button places.
        int value = param.getY() == 0 ? 630 : param.getY();
        // Only Y comes from the parameter; x is always the frame's centre, 640 of 1280. E.g. on a
        // 640x360 image, Y 630 maps to (320, 315).
        int x = (int) (640 / 1280.f * mManager.getImageWidth());
        int y = (int) (value / 720.f * mManager.getImageHeight());
        itemList.add(new Point(x,y));

        return itemList;
    }



    @OnClick({R.id.btn_back, R.id.btn_save,R.id.btn_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resets the height to 300 and moves the point to the image's horizontal centre at 7/8
            // of its height. This is the same spot a stored Y of 0 maps to.
            case R.id.btn_default:

                if (mCurrentSimpleBsdParam == null){
                    return;
                }

                mTextHeight.setText(DEFAULT_BSD_HEIGHT+"");
                mCurrentSimpleBsdParam.setHeight(DEFAULT_BSD_HEIGHT);

                List<Point> itemList = new ArrayList<>();
                itemList.add(new Point(mManager.getImageWidth()/2,(int)(mManager.getImageHeight()*7/8.f)));
                mManager.drawPoints(itemList);
                break;

            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:

                // The height is read from the text field, not from mCurrentSimpleBsdParam, so the
                // typed value is what gets validated and saved.
                String heightStr = mTextHeight.getText().toString();

                if (TextUtils.isEmpty(heightStr)){
                    Toast.makeText(this,getString(R.string.please_input_the_right_value),Toast.LENGTH_SHORT).show();
                    return;
                }

                // The field takes digits only (its inputType), so this is a whole number.
                int height = Integer.parseInt(heightStr);
                boolean valid ;
                // E.g. 0 passes only on older platforms, while 239 and 401 fail on both.
                if (GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()){
                    valid = height <= 400 && height >= 240;
                }else {
                    valid = (height <= 400 && height >= 240) || height == 0;
                }

                if (!valid){
                    Toast.makeText(this,getString(R.string.please_input_the_right_value),Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mCurrentSimpleBsdParam ==null){
                    return;
                }

                // The list holds the point as the user placed it on the image. A null or empty
                // list makes getParamToSave return null, and nothing is saved.
                ArrayList<Point> resultPointList = mManager.getResultPointList();
                SimpleBsdViewModel.SimpleBsdParam newParam = getParamToSave(resultPointList);

                if (newParam ==null){
                    return;
                }

                // Only X and Y are copied from the mapped point; the other fields of the loaded
                // parameter are kept.
                mCurrentSimpleBsdParam.setX(newParam.getX());
                mCurrentSimpleBsdParam.setY(newParam.getY());

                mCurrentSimpleBsdParam.setChannel(currentChannel);
                mCurrentSimpleBsdParam.setHeight(Integer.parseInt(heightStr));
                // The edited entry replaces its slot in the view model's list, and the whole list
                // is sent.
                mViewModel.getBsdList().set(Constant.SIMPLE_BSD_CURRENT_DIRECTION, mCurrentSimpleBsdParam);

                showProgress();
                mViewModel.setSimpleBsdParam(mViewModel.getBsdList());
                break;
        }
    }

    // Maps the first image point back to 1280x720 device coordinates
    private SimpleBsdViewModel.SimpleBsdParam getParamToSave(ArrayList<Point> resultPointList){
        if (resultPointList == null || resultPointList.size() ==0){
            return null;
        }

        // Only the first point is used.
        Point point = resultPointList.get(0);

        // Scaling back truncates toward zero. (320, 315) on a 640x360 image gives (640, 630), but
        // a fractional result such as 629.9 becomes 629.
        int newX = (int)(point.x * 1.f / mManager.getImageWidth() * 1280) ;
        int newY = (int)(point.y * 1.f / mManager.getImageHeight() * 720) ;

        SimpleBsdViewModel.SimpleBsdParam mCurrentSimpleBsdParam = new SimpleBsdViewModel.SimpleBsdParam();
        mCurrentSimpleBsdParam.setX(newX);
        mCurrentSimpleBsdParam.setY(newY);

        return mCurrentSimpleBsdParam;
    }

    /**
     * Kept across events so a later error reuses the same dialog.
     */
    FragmentCommonDialog commonDialog;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.ResolutionErrorMessage event){

        if (event == null){
            return;
        }

        String message = event.getMessage();

        // The first event builds the dialog, and its OK button dismisses the dialog and closes the
        // activity. A later event dismisses the dialog that is showing and shows it again with the
        // new message.
        if (commonDialog == null){
            commonDialog = FragmentCommonDialog.newInstance(false);

            commonDialog.setOnOKListener(() ->{
                commonDialog.dismiss();
                finish();
            });

            commonDialog.setTitle(getString(R.string.message));
        }else {
            commonDialog.dismiss();
        }

        commonDialog.setOnDismissListener(dialog->{

        });
        commonDialog.setContent(message);
        commonDialog.show(getSupportFragmentManager(),"tip");
    }

    @Override
    public void finish() {
        // Unregistering here stops error events as soon as the screen starts closing.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The guard skips unregistering when finish() has already done it.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}

/*
 * Lets the user place eight calibration points on a snapshot image for one channel and store their
 * coordinates. initViews reads the image path and channel from the intent, loads the locally
 * stored list and asks the view model for remote default parameters. When non-empty remote data
 * arrives, initPoint picks the channel's entry, falling back to the remote list when the local
 * entry is missing or not enabled, and gives eight points to C8CalibrateManager to draw. Arrow
 * taps move points one step, and holding an arrow repeats a fast move through an Rx interval. Save
 * copies the manager's eight result points into the entity, hands the list it came from to the
 * view model and writes the local list to shared preferences.
 */
package com.prirotor.mdvr.direct.calibrate.c8;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/*
* JP8缺点标定-标准版
* */
public class Jp8DotLostCalibrationStandActivity extends AIbaseActivity {
    @BindView(R.id.img_up)
    ImageView mImgUp;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.img_down)
    ImageView mImgDown;
    @BindView(R.id.image)
    CommonCalibrateImageView mImage;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.btn_help)
    Button btnHelp;
    @BindView(R.id.layout_loadig)
    View mLayoutLoading;

    FragmentCommonDialog commonDialog;//消息提醒弹窗
    C8CalibrateManager mManager;
    private String snapImagePath = "";
    ArrayList<C8DotEntity> dotEntityData = new ArrayList<>();//配置文件的现有数据
    ArrayList<C8DotEntity> remoteEntityData = new ArrayList<>();//使用远程默认参数时的数据
    /**
     * Stays -1 when the intent has no "channel" extra, and then no entry matches unless one
     * carries channel -1.
     */
    private int channel = -1;
    /**
     * Null until initPoint finds an entry, and save clicks are ignored while it is null.
     */
    C8DotEntity c8DotEntity;//当前通道的数据
    boolean useRemote = false;//是否正在使用远程的数据
    private Jp8DotsLostCalibrationViewModel mViewModel;
    /**
     * Holds the one running repeat subscription; each ACTION_DOWN overwrites it.
     */
    Disposable mTouchDisposable;
    /**
     * Gates the repeat interval: cleared in onStop and set again in onStart.
     */
    private boolean movable = true;

    @Override
    public int bindLayout() {
        return R.layout.activity_calibration_jp8dot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... view) {
        btnHelp.setVisibility(View.GONE);
        mViewModel = ViewModelProviders.of(this).get(Jp8DotsLostCalibrationViewModel.class);
        snapImagePath = getIntent().getStringExtra("filePath");
        channel = getIntent().getIntExtra("channel", -1);
        mManager = new C8CalibrateManager();
        mManager.init(mImage, snapImagePath, 0, 0, false);

        // A result of 0 closes the screen and shows the success toast; any other value keeps the
        // screen open with a failure toast. The isFinishing check keeps views of a closing
        // activity from being touched.
        mViewModel.getLivedata_saveData().observe(this, result -> {
            if (isFinishing())
                return;
            mLayoutLoading.setVisibility(View.GONE);
            if (result == 0) {
                onBackPressed();
                Toast.makeText(MyApp.newInstance(), getString(R.string.calibration_completed), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(MyApp.newInstance(), getString(R.string.p2_preview_save_failed), Toast.LENGTH_SHORT).show();

        });
        dotEntityData.clear();
        // The local list is filled before the remote request is sent, so initPoint can read it
        // when the reply comes.
        dotEntityData.addAll(SharedPreferencesUtil.getInstance(this).getC8DotList());//先获取本地配置文件的数据
        // Points are drawn only from inside this observer, so an empty or failed remote reply
        // leaves the image without points, even when a local entry exists.
        mViewModel.getLivedata_getDefaultParam().observe(this, data -> {
            if (isFinishing())
                return;
            // Posting to the decor view and then again through a new Handler runs the work on a
            // later main-thread message.
            getWindow().getDecorView().post(() -> new Handler().post(() -> {
                dismissProgress();
                if (data == null || data.size() == 0) {
                    ToastUtils.getInstance().showToast(this, getString(R.string.c53_set_channel_use_tip));
                } else {
                    List<C8DotEntity> tempData = new ArrayList<>();
                    for (C8DotEntity entity : data) {
                        tempData.add(entity);
                    }
                    if (tempData.size() == 0) {
                        return;
                    }
                    // The reference is kept instead of a copy, so edits to a remote entry in
                    // c8DotEntity change this list, and that list is the one later passed to
                    // saveData.
                    remoteEntityData = data;//保存远程默认数据，与本地数据分开使用
                    initPoint(dotEntityData, false);//初始化标定点
                }
            }));
        });

        // Failure gives the same tip as an empty reply, and no points are drawn.
        mViewModel.getLivedata_error().observe(this, error -> {
            dismissProgress();
            ToastUtils.getInstance().showToast(this, getString(R.string.c53_set_channel_use_tip));
        });

        mImgLeft.setOnTouchListener(new MyTouchListener());
        mImgRight.setOnTouchListener(new MyTouchListener());
        mImgUp.setOnTouchListener(new MyTouchListener());
        mImgDown.setOnTouchListener(new MyTouchListener());
        // Observers are registered before the request, so the reply cannot arrive unobserved.
        mViewModel.getParam();
    }

    //初始化标定点
    private void initPoint(ArrayList<C8DotEntity> list, boolean useRemote) {
        // Records which list c8DotEntity came from, so save can pass that same list to
        // saveData.
        this.useRemote = useRemote;
        // The lookup runs on a posted message, while the useRemote field is set at once.
        getWindow().getDecorView().post(() -> new Handler().post(() -> {
            for (C8DotEntity entity : list) {
                if (entity == null)
                    continue;
                // The first non-null entry whose channel matches wins.
                if (entity.getChannel() == channel) {
                    // The enable check applies only to the local pass. Example: local entry for
                    // channel 2 with enable 0 calls initPoint on the remote list, where that entry
                    // is taken whatever its enable value.
                    if (!useRemote && entity.getEnable() != 1) {
                        initPoint(remoteEntityData, true);
                        return;
                    }
                    c8DotEntity = entity;
                    break;
                }
            }
            // In the remote pass useRemote is true, so a missing entry returns without drawing
            // instead of recursing again.
            if (c8DotEntity == null) {//本地没有该通道数据时改用远程数据
                if (!useRemote)
                    initPoint(remoteEntityData, true);
                return;
            }
            List<Point> data = new ArrayList<>();
            //0:左上 1:上中 2:右上 3:右中 4:右下 5:下中 6:左下 7:左中
            data.add(getDrawDimension(c8DotEntity.getLeftUpX(), c8DotEntity.getLeftUpY()));
            data.add(getDrawDimension(c8DotEntity.getTopMiddleX(), c8DotEntity.getTopMiddleY()));
            data.add(getDrawDimension(c8DotEntity.getRightUpX(), c8DotEntity.getRightUpY()));
            data.add(getDrawDimension(c8DotEntity.getRightMiddleX(), c8DotEntity.getRightMiddleY()));
            data.add(getDrawDimension(c8DotEntity.getRightDownX(), c8DotEntity.getRightDownY()));
            data.add(getDrawDimension(c8DotEntity.getBottomMiddleX(), c8DotEntity.getBottomMiddleY()));
            data.add(getDrawDimension(c8DotEntity.getLeftDownX(), c8DotEntity.getLeftDownY()));
            data.add(getDrawDimension(c8DotEntity.getLeftMiddleX(), c8DotEntity.getLeftMiddleY()));
            // The order of this list must match indices 0 to 7 read back from getResultPointList
            // at save.
            mManager.drawPoints(data);
        }));

    }

    //将坐标值截断为整数点
    private Point getDrawDimension(float x, float y) {
        // The casts truncate toward zero, so 12.9 becomes 12 and -3.7 becomes -3.
        Point point = new Point();
        point.x = ((int) x);
        point.y = ((int) y);
        return point;
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        movable = true;
    }


    @OnClick({R.id.btn_back, R.id.btn_save, R.id.img_up, R.id.img_left, R.id.img_right, R.id.img_down, R.id.btn_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Leaves without saving anything.
                finish();
                break;
            case R.id.img_up:
                // Each tap gives one normal step; fast steps come only from MyTouchListener while
                // an arrow is held.
                mManager.move(C8CalibrateManager.Direction.UP);
                break;
            case R.id.img_left:
                mManager.move(C8CalibrateManager.Direction.LEFT);
                break;
            case R.id.img_right:
                mManager.move(C8CalibrateManager.Direction.RIGHT);
                break;
            case R.id.img_down:
                mManager.move(C8CalibrateManager.Direction.DOWN);
                break;
            case R.id.btn_save:
                if (c8DotEntity == null)
                    break;
                mLayoutLoading.setVisibility(View.VISIBLE);
                // Needs at least eight points in drawing order, or the get calls below throw.
                ArrayList<Point> result = mManager.getResultPointList();
                c8DotEntity.setLeftUpX(result.get(0).x);//左上
                c8DotEntity.setLeftUpY(result.get(0).y);

                c8DotEntity.setTopMiddleX(result.get(1).x);//上中
                c8DotEntity.setTopMiddleY(result.get(1).y);

                c8DotEntity.setRightUpX(result.get(2).x);//右上
                c8DotEntity.setRightUpY(result.get(2).y);

                c8DotEntity.setRightMiddleX(result.get(3).x);//右中
                c8DotEntity.setRightMiddleY(result.get(3).y);

                c8DotEntity.setRightDownX(result.get(4).x);//右下
                c8DotEntity.setRightDownY(result.get(4).y);

                c8DotEntity.setBottomMiddleX(result.get(5).x);//下中
                c8DotEntity.setBottomMiddleY(result.get(5).y);

                c8DotEntity.setLeftDownX(result.get(6).x);//左下
                c8DotEntity.setLeftDownY(result.get(6).y);

                c8DotEntity.setLeftMiddleX(result.get(7).x);//左中
                c8DotEntity.setLeftMiddleY(result.get(7).y);
                // With enable set to 1, the stored local entry passes the enable check in
                // initPoint next time.
                c8DotEntity.setEnable(1);//打开坏点模式开关
                // The loading layout shown above stays visible until the save-result observer
                // hides it.
                mViewModel.saveData(useRemote ? remoteEntityData : dotEntityData);
                // Example: an entity for channel 3 from the remote list replaces the first local
                // entry with channel 3, or is appended when no local entry has that channel.
                if (useRemote) {
                    boolean replaced = false;
                    for (int i = 0; i < dotEntityData.size(); i++) {
                        C8DotEntity entity = dotEntityData.get(i);
                        if (entity != null && entity.getChannel() == channel) {
                            dotEntityData.set(i, c8DotEntity);
                            replaced = true;
                            break;
                        }
                    }
                    if (!replaced)
                        dotEntityData.add(c8DotEntity);
                }
                // The local write puts the current entity into the local list, so the edit is
                // kept and the other channels stay as they were.
                SharedPreferencesUtil.getInstance(this).setC8DotList(dotEntityData);//保存配置文件

                break;
        }
    }

    class MyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int viewId = v.getId();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The first fast move comes 500 ms after the press, then one every 100 ms on
                    // the main thread, so a one-second hold gives about six moves.
                    mTouchDisposable = Observable.interval(500, 100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .map(aLong -> viewId).subscribe(integer -> {
                                // After onStop the subscription cancels itself on its next tick.
                                if (!movable) {
                                    if (mTouchDisposable != null && !mTouchDisposable.isDisposed())
                                        mTouchDisposable.dispose();
                                    return;
                                }
                                if (integer == R.id.img_down) {
                                    mManager.move(C8CalibrateManager.Direction.DOWN_FAST);
                                } else if (integer == R.id.img_up) {
                                    mManager.move(C8CalibrateManager.Direction.UP_FAST);
                                } else if (integer == R.id.img_left) {
                                    mManager.move(C8CalibrateManager.Direction.LEFT_FAST);
                                } else if (integer == R.id.img_right) {
                                    mManager.move(C8CalibrateManager.Direction.RIGHT_FAST);
                                }
                            }, throwable -> {
                                // Errors in the stream go to the shared handler instead of
                                // crashing.
                                ExceptionHandler.INSTANCE.handle(throwable);
                            });
                    break;
                case MotionEvent.ACTION_UP: {
                    if (mTouchDisposable == null || mTouchDisposable.isDisposed())
                        break;
                    // Releasing the arrow stops the repeat.
                    mTouchDisposable.dispose();
                }
                break;
            }
            // Returning false leaves the view's own click handling running, so onViewClicked still
            // gets the tap.
            return false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart sets the flag back to true, so holding an arrow repeats again after a return.
        movable = false;
        if (mTouchDisposable == null || mTouchDisposable.isDisposed())
            return;
        // Ends a repeat still running when the screen stops.
        mTouchDisposable.dispose();
    }
}

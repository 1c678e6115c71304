/*
 * Shows saved snapshot images as a swipeable pager with indicator dots. On resume, or when the
 * fragment becomes visible again, loadPicture cancels any earlier load and posts a loading event.
 * It then reads and decodes every file in the snapshot folder on an IO thread, and on the main
 * thread switches between the pager and the no-pictures layout and builds the pages and dots.
 * mChannelPosiMap turns a page position into a 1-based channel number; choosing a page updates the
 * CH label and the global Constant.CURRENT_CHANNEL. The starting page comes from the static
 * CURRENT_SELECTED, which is shared by every instance.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CapturePageAdapter;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.util.DialogUtil;
import com.prirotor.mdvr.direct.util.FileComparator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class FragmentCaptureSlip extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Height threshold, in pixels, that initViews compares against the screen height.
     */
    private static final int SCREEN_HEIGTH = 720;
    /**
     * Horizontal margin applied to both sides of every indicator dot; being negative, it pulls
     * neighbouring dots closer together.
     */
    private static int MARGIN_SIZE = -100;
    @BindView(R.id.view_pager_slip)
    public ViewPager mSlipViewPager;
    @BindView(R.id.viewGroup)
    public ViewGroup group;
    @BindView(R.id.text_channel)
    public TextView mChannelTextView;
    @BindView(R.id.lay_pictures)
    public View mLayPagerView;
    @BindView(R.id.lay_no_pictures)
    public View mLayNoPicturesView;
    private ImageView[] mImageViewTips;
    private List<Bitmap> mBitmapsList;
    private LoginResult mLoginResult;
    private int mCurrentSelected;
    /**
     * Static, so the last swiped page and any setCurrentSelected value outlive this instance;
     * initSlipViews opens the pager at this index.
     */
    private static int CURRENT_SELECTED;
    private static final String CURRENT_SELECTED_POS = "CURRENT_SELECTED_POS";
    /**
     * Maps a pager position to a 1-based channel number; it is rebuilt from scratch on each load.
     */
    private Map<Integer, Integer> mChannelPosiMap;
    @BindView(R.id.text_device_license_plate)
    public TextView mLicenseTextView;
    Disposable mDisposable;


    public FragmentCaptureSlip() {
    }

    /**
     * The start index goes into the arguments Bundle, which the framework restores when it
     * recreates the fragment.
     */
    public static FragmentCaptureSlip getInstance(int currentSelected) {
        Bundle bundle = new Bundle();
        bundle.putInt(CURRENT_SELECTED_POS, currentSelected);
        FragmentCaptureSlip fragmentCaptureSlip = new FragmentCaptureSlip();
        fragmentCaptureSlip.setArguments(bundle);
        return fragmentCaptureSlip;
    }

    public void setCurrentSelected(int currentSelected) {
        CURRENT_SELECTED = currentSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginResult = GlobalDataUtils.getInstance().getLoginResult();
        // Without arguments, mCurrentSelected keeps its default of 0.
        if (getArguments() == null){
            return;
        }
        mCurrentSelected = getArguments().getInt(CURRENT_SELECTED_POS);
    }

    @Override
    public void initViews(View... views) {
        super.initViews(views);
        mSlipViewPager.setOnPageChangeListener(this);
        mBitmapsList = new ArrayList<>();
        Log.e("size", "width is " + DialogUtil.getScreenWidth(getActivity()) + " heigth is " + DialogUtil.getScreenHeight(getActivity()));
        if (DialogUtil.getScreenHeight(getActivity()) >= SCREEN_HEIGTH) {
            MARGIN_SIZE = -80;
        } else {
            MARGIN_SIZE = -80;
        }
        // The channel is reset to 1 until loaded pictures supply the real one.
        Constant.CURRENT_CHANNEL = 1;
        CURRENT_SELECTED = mCurrentSelected;
        // A global car number, when present, takes precedence over the name from the login result;
        // mLoginResult must already be set by onCreate.
        String carNumber = mLoginResult.getCarName();
        if (GlobalDataUtils.getInstance().getCarNumber() != null) {
            carNumber = GlobalDataUtils.getInstance().getCarNumber();
        }
        mLicenseTextView.setText(carNumber);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets snapshots saved elsewhere appear when the user comes
        // back.
        loadPicture();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the in-flight load is cancelled so its callback does not update views
        // nobody sees; when shown again, everything is reloaded.
        if (hidden) {
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        } else {
            loadPicture();
        }
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.img_return)
    public void onReturnToThumbnail(View view) {
        //返回上一级时刷新缩略图
        EventBus.getDefault().post(new MessageEvent.ScreenSnotSlipToThumbnail());
    }


    private void loadPicture() {
        // Only the newest load may deliver a result, so a slower earlier load cannot overwrite the
        // pager.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // MaintainLoadMsg(0) is posted before loading and MaintainLoadMsg(1) after a successful
        // result, to show and hide the waiting animation.
        EventBus.getDefault().post(new MessageEvent.MaintainLoadMsg(0));
        // RxJava 2 does not allow fromCallable to return null, so the constant 0 stands as the
        // emitted value; the real output is the refilled fields.
        mDisposable = Observable.fromCallable(() -> {
            getAllPicture();
            return 0;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
            //隐藏等待动画
            setViewVisibity(mBitmapsList);
            EventBus.getDefault().post(new MessageEvent.MaintainLoadMsg(1));
        }, throwable -> {
            // Errors such as a file name that does not parse go to the shared exception handler,
            // and the views are not updated.
            ExceptionHandler.INSTANCE.handle(throwable);
        });
    }

    /**
     * 从文件读取快照图片
     */
    private void getAllPicture() {
        // The list and channel map are rebuilt from scratch, so pages from an earlier load never
        // remain.
        mBitmapsList.clear();
        mChannelPosiMap = new ConcurrentHashMap<>();
        Map<Integer,Bitmap> map = new ConcurrentHashMap<>();
        File file = new File(Constant.SAVE_SNOPSHOT_FILES_PATH);
        // listFiles returns null for a missing or unreadable folder, which leads to the
        // no-pictures layout.
        File[] files = file.listFiles();
        List<File> fileList = new ArrayList<>();
        if (files != null && files.length > 0) {
            Collections.addAll(fileList,files);
            // Page order follows FileComparator, and page i takes its channel from the i-th file
            // in that order.
            Collections.sort(fileList,new FileComparator());
            for (int i = 0; i < fileList.size(); i++) {
                String path = fileList.get(i).getName();
                // The second underscore-separated part of the name is the 0-based channel: a name
                // like a_2_b.jpg gives 2, stored below as channel 3. A name without an underscore
                // or with a non-numeric part throws and ends the load.
                int position = Integer.valueOf(path.split("_")[1]);//获取通道
                Bitmap bitmap = BitmapFactory.decodeFile(fileList.get(i).getAbsolutePath());
                if (bitmap == null) {
                    // An undecodable file is shown as the no_device image, so the number of pages
                    // still equals the number of files.
                    bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.no_device));
                }
                map.put(position,bitmap);
                mBitmapsList.add(bitmap);
                mChannelPosiMap.put(i, position + 1);
            }
        }
    }

    /**
     * Fills pages by channel index 0 to getChannel()-1, mapping position i to channel i+1; a
     * channel missing from the map adds a null bitmap.
     */
    private void addBitMapList(Map<Integer,Bitmap> map) {
        for (int i = 0; i < mLoginResult.getChannel(); i++) {
            mBitmapsList.add(map.get(i));
            mChannelPosiMap.put(i,i + 1);
        }
    }

    /**
     * 设置布局显隐
     *
     */
    private void setViewVisibity(List<Bitmap> bitmapsList){
        boolean isShow;
        // A null or empty list shows the no-pictures layout and skips building the pager.
        if (bitmapsList!=null&&bitmapsList.size()>0){
            isShow = true;
        }else {
            isShow = false;
        }
        mLayPagerView.setVisibility(isShow?View.VISIBLE:View.GONE);
        mLayNoPicturesView.setVisibility(isShow?View.GONE:View.VISIBLE);
        if (isShow){
            initSlipViews(bitmapsList);
        }
    }

    /**
     * 初始化小红点以及滑动视图
     *
     * @param bitmapLis 图片集合
     */
    private void initSlipViews(List<Bitmap> bitmapLis) {
        // One dot per bitmap, so the dots match the page count.
        mImageViewTips = new ImageView[bitmapLis.size()];
        //防止热插拔后小红点堆叠
        group.removeAllViews();
        for (int i = 0; i < mImageViewTips.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            // These 0x0 params are replaced by the WRAP_CONTENT params that addView receives
            // below.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            mImageViewTips[i] = imageView;
            // The first dot starts highlighted; a different starting page corrects it through
            // onPageSelected.
            mImageViewTips[i].setBackgroundResource(i == 0 ? R.drawable.point_one : R.drawable.point_two);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            layoutParams.setMargins(MARGIN_SIZE, 0, MARGIN_SIZE, 0);
            group.addView(imageView, layoutParams);
        }

        ImageView[] pictureImageViews = new ImageView[bitmapLis.size()];
        for (int i = 0; i < pictureImageViews.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView
                    .setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmapLis.get(i));
            pictureImageViews[i] = imageView;
            // 点击view，回到缩略图界面
            pictureImageViews[i].setOnClickListener(v -> {
                EventBus.getDefault().post(new MessageEvent.ScreenSnotSlipToThumbnail());
            });
        }

        //设置适配器
        mSlipViewPager.setAdapter(new CapturePageAdapter(pictureImageViews));
        //设置viewpager滑动监听
        mSlipViewPager.setOnPageChangeListener(this);
        // If the index is not 0, ViewPager calls onPageSelected, which repaints the dots and the
        // channel label.
        mSlipViewPager.setCurrentItem(CURRENT_SELECTED);
        //设置通道
        mChannelTextView.setVisibility(View.VISIBLE);
        // For example, position 0 holding a file whose channel part is 2 shows CH-3.
        Integer channel = mChannelPosiMap.get(CURRENT_SELECTED);
        mChannelTextView.setText(String.format("CH-%s", channel));
        //将当前通道设置到全局中
        Constant.CURRENT_CHANNEL = channel;
    }


    /**
     * 设置小圆点显示动画
     *
     * @param selectItem 当前选中view的position
     */
    private void setImageBackground(int selectItem) {
        for (int i = 0; i < mImageViewTips.length; i++) {
            // Highlights only the dot at selectItem and resets every other dot.
            mImageViewTips[i].setBackgroundResource(i == selectItem ? R.drawable.point_one : R.drawable.point_two);
        }
    }

    public void onTakePic(View view) {

    }

    /**
     * ViewPager的滚动状态
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 滚动到position位置的view的偏移百分比
     * 正数代表右滑，负数表示左滑
     *
     * @param position             当前选择view的位置
     * @param positionOffset       滑动的百分比
     * @param positionOffsetPixels 滑动的距离
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    /**
     * viewPager切换到position位置回调
     */
    @Override
    public void onPageSelected(int position) {
        // Stored statically, so a reload or a new instance reopens on this page.
        CURRENT_SELECTED = position;
        // The label and the global channel follow the page, for example position 1 mapped to 4
        // shows CH-4.
        Integer channel = mChannelPosiMap.get(position);
        mChannelTextView.setText(String.format("CH-%s", channel));
        Constant.CURRENT_CHANNEL = channel;
        setImageBackground(position);
    }

    @Override
    public int bindLayout() {
        return R.layout.device_profile_operations_slip_capture;
    }

    @Override
    public void onDestroyView() {
        // The load is cancelled before the views are destroyed, so its callback never touches
        // views that are gone.
        if (mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        super.onDestroyView();
    }
}

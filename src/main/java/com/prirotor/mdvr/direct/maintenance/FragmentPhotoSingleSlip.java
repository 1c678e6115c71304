/*
 * Shows the maintenance camera pictures one at a time in a swipeable pager, with one indicator dot
 * per page. Whenever the fragment resumes or is shown again, loadImage reads the picture folder on
 * an IO thread. It rebuilds pictureBeans with the fixed-position shots first, in slot order, and
 * the other shots after them in time order, then hands the list to setViewVisibity and
 * initSlipViews on the main thread. onPageSelected fills the title, counter, car number and retake
 * button for each page. The static CURRENT_SELECTED holds the open page and is shared by delete,
 * retake and reload, and EventBus messages mark load start and end and ask for the thumbnail or
 * retake screens.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.LocalMainTainPicActivity;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MaintenanceActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.SlipViewPageAdapter;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.util.DialogUtil;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * 类的作用：
 * 1、查看单个拍照图片
 */
public class FragmentPhotoSingleSlip extends BaseFragment implements ViewPager.OnPageChangeListener {
    public ViewGroup group;
    public ViewPager mSlipViewPager;
    public View mLayPagerView;
    public View mLayNoPicturesView;
    public TextView mChannelTextView;
    public Button mDeleteButton;
    private ImageView[] mImageViews;
    private ImageView[] mImageViewTips;
    /**
     * Index of the page on screen, static so every instance of this fragment shares it; it is set
     * from mCurrentSelected in initViews, updated by onPageSelected, and read by onTakePic and the
     * delete confirm to pick the file.
     */
    private static int CURRENT_SELECTED;

    TextView carNumber;
    TextView textTitle;
    TextView textCount;
    Button btnTakePicture;
    ConstraintLayout mConstraintLayout;

    private static final int SCREEN_HEIGTH = 720;

    private static int MARGIN_SIZE = -100;

    private View mSlipPictureView;

    /**
     * Start page passed to the one-argument constructor; the no-argument constructor leaves it 0,
     * so the pager opens on the first picture.
     */
    private int mCurrentSelected;
    /**
     * Filled in place by the loader on an IO thread and read by the page and button handlers on
     * the main thread; the same list object is what loadImage emits.
     */
    List<CameraPictureBean> pictureBeans = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.device_profile_operations_slip_picture;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public FragmentPhotoSingleSlip(int currentSelected) {
        mCurrentSelected = currentSelected;
    }


    public FragmentPhotoSingleSlip() {

    }


    @Override
    public void initViews(View... views) {
        super.initViews(views);
        // Also set again in initSlipViews each time an adapter is installed.
        mSlipViewPager.setOnPageChangeListener(this);
        Log.e("size", "width is " + DialogUtil.getScreenWidth(getActivity()) + " heigth is " + DialogUtil.getScreenHeight(getActivity()));
        // Both branches give the indicator dots the same negative side margin, which pulls
        // neighbouring dots over one another.
        if (DialogUtil.getScreenHeight(getActivity()) >= SCREEN_HEIGTH) {
            MARGIN_SIZE = -80;
        } else {
            MARGIN_SIZE = -80;
        }
        Constant.CURRENT_CHANNEL = 1;
        // Copies the constructor's start page into the shared index before the first loadImage in
        // onResume reads it.
        CURRENT_SELECTED = mCurrentSelected;
    }

    @Override
    public void onResume() {
        super.onResume();
        //加载图片
        loadImage();
    }

    /**
     * Set in onAttach: false reads the car number from GlobalDataUtils, true reads it from
     * SharedPreferencesUtil (see onPageSelected).
     */
    private boolean showInputedCarNumber;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (mDisposable != null && mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        } else {
            //加载图片
            loadImage();
        }
    }


    public void returnToThumbnail(View v) {
        EventBus.getDefault().post(new MessageEvent.ToPhotoThumbnail());
    }

    public void onDelete(View v) {
        deletePicture();
    }


    public void onTakePic(View v) {
        // Deletes the file on screen before asking for a retake, and passes its fixed slot so the
        // new shot fills the same slot; the button is visible only for fixed-position pictures.
        String path = pictureBeans.get(CURRENT_SELECTED).getPath();
        new File(path).delete();
        MessageEvent.RePhotoGraph rePhotoGraph = new MessageEvent.RePhotoGraph();
        rePhotoGraph.setFixedPosition(pictureBeans.get(CURRENT_SELECTED).getFixedPosition());
        EventBus.getDefault().post(rePhotoGraph);
    }

    private void setViewVisibity(@NonNull List<CameraPictureBean> list) {
        // A non-empty list shows the pager and builds its pages; null or empty shows the
        // no-pictures layout and hides delete.
        if (list != null && list.size() > 0) {
            mLayPagerView.setVisibility(View.VISIBLE);
            mLayNoPicturesView.setVisibility(View.GONE);
            initSlipViews(list);
            if (mDeleteButton != null)
                mDeleteButton.setVisibility(View.VISIBLE);
        } else {
            mLayPagerView.setVisibility(View.GONE);
            mLayNoPicturesView.setVisibility(View.VISIBLE);
            if (mDeleteButton != null)
                mDeleteButton.setVisibility(View.GONE);
        }
    }


    private void initSlipViews(@NonNull List<CameraPictureBean> list) {
        // Builds one indicator dot per picture, with the first one highlighted; group is emptied
        // first so a reload does not add dots beside the old ones.
        mImageViewTips = new ImageView[list.size()];
        group.removeAllViews();
        for (int index = 0; index < mImageViewTips.length; index++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));//控制的是imageview的大小
            mImageViewTips[index] = imageView;

            if (index == 0) {
                mImageViewTips[index].setBackgroundResource(R.drawable.point_one);
            } else {
                mImageViewTips[index].setBackgroundResource(R.drawable.point_two);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.setMargins(MARGIN_SIZE, 0, MARGIN_SIZE, 0);
            group.addView(imageView, layoutParams);
        }

        // Builds one page view per picture, with Glide loading the file at its path, and feeds the
        // array to the pager through a new adapter.
        mImageViews = new ImageView[list.size()];

        for (int index = 0; index < mImageViews.length; index++) {
            ImageView imageView = new ImageView(getActivity());
            mImageViews[index] = imageView;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(list.get(index).getPath()).into(imageView);
        }

        mSlipViewPager.setAdapter(new SlipViewPageAdapter(mImageViews));
        mSlipViewPager.setOnPageChangeListener(this);
        // Opens on the shared position chosen before the reload; after a delete of the last page it
        // steps back one page.
        if (CURRENT_SELECTED >= list.size()) {
            CURRENT_SELECTED--;
        }
        mSlipViewPager.setCurrentItem(CURRENT_SELECTED);

        mChannelTextView.setVisibility(View.GONE);
    }


    private void setImageBackground(int selectItems) {
        // Guards against a call before the first initSlipViews; the dot array and the page array
        // always get the same length there.
        if (mImageViews == null) return;
        for (int i = 0; i < mImageViewTips.length; i++) {
            if (i == selectItems) {
                mImageViewTips[i].setBackgroundResource(R.drawable.point_one);
            } else {
                mImageViewTips[i].setBackgroundResource(R.drawable.point_two);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }


    @Override
    public void onPageSelected(int i) {
        // Returns early when nothing is loaded, since the lookups below index into pictureBeans.
        if (this.pictureBeans.size() <= 0) {
            return;
        }
        CURRENT_SELECTED = i;
        mChannelTextView.setVisibility(View.GONE);
        setImageBackground(i);
        final CameraPictureBean cameraPictureBean = pictureBeans.get(i);
        if (!cameraPictureBean.isFixedPosition()) {
            textTitle.setVisibility(View.GONE);
        } else {
            textTitle.setVisibility(View.VISIBLE);
            int fixedPosition = cameraPictureBean.getFixedPosition();
            List<String> names = new ArrayList<>();
            names.add(getString(R.string.maintain_camera_fixed_position_item1));
            names.add(getString(R.string.maintain_camera_fixed_position_item2));
            names.add(getString(R.string.maintain_camera_fixed_position_item3));
            names.add(getString(R.string.maintain_camera_fixed_position_item4));
            names.add(getString(R.string.maintain_camera_fixed_position_item5));
            names.add(getString(R.string.maintain_camera_fixed_position_item6));
            // Slots run from 1 to 6, so slot 3 shows names.get(2), the third label string.
            textTitle.setText(names.get(fixedPosition - 1));
        }

        // pictureIndex is the picture's position after placeholders are removed, so the counter
        // reads for example 2/4 for the second of four real pictures.
        textCount.setText(getResources().getString(R.string.maintain_camera_picture_count) + (cameraPictureBean.getPictureIndex() + 1) + "/" + pictureBeans.size());

        //判断是否固定拍照
        if (cameraPictureBean.isFixedPosition()) {
            btnTakePicture.setVisibility(View.VISIBLE);
        } else {
            btnTakePicture.setVisibility(View.GONE);
        }
        // Only one of these two blocks runs, chosen by the host activity in onAttach; the global
        // value is skipped when it is null.
        if (!showInputedCarNumber) {
            String carNumberString = GlobalDataUtils.getInstance().getCarNumber();
            if (carNumberString != null) {
                carNumber.setText(carNumberString);
            }
        }

        if (showInputedCarNumber) {
            String carNumberString = SharedPreferencesUtil.getInstance(getContext()).getCarNumber();
            carNumber.setText(carNumberString);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Handle of the current folder scan, checked before each new scan and when the view is
     * destroyed.
     */
    Disposable mDisposable;

    private void loadImage() {
        // The start message goes out before the scan, and the matching message with 1 is posted at
        // the end of the success path.
        if (mDisposable != null && mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        //发送加载开始消息
        EventBus.getDefault().post(new MessageEvent.MaintainLoadMsg(0));
        mDisposable = Observable.fromCallable(new Callable<List<CameraPictureBean>>() {
            @Override
            public List<CameraPictureBean> call() throws Exception {
                // Clears the shared list on the IO thread, so the pager shows the old pages until
                // the new list is delivered.
                pictureBeans.clear();
                File fixedPositionPhotoFile = new File(Constant.getMaintainCameraDirPath());
                // Names in this folder are read as prefix_timestamp.png for a normal shot or
                // prefix_timestamp_slot.png for a fixed-position shot.
                File[] pictures = fixedPositionPhotoFile.listFiles();
                //创建固定拍照图片占位对象
                List<CameraPictureBean> fixedPositionBeans = new ArrayList<>();
                //创建非固定拍照图片所有对象的list
                List<CameraPictureBean> normalBeans = new ArrayList<>();
                List<String> names = new ArrayList<>();
                names.add(getString(R.string.maintain_camera_fixed_position_item1));
                names.add(getString(R.string.maintain_camera_fixed_position_item2));
                names.add(getString(R.string.maintain_camera_fixed_position_item3));
                names.add(getString(R.string.maintain_camera_fixed_position_item4));
                names.add(getString(R.string.maintain_camera_fixed_position_item5));
                names.add(getString(R.string.maintain_camera_fixed_position_item6));
                //添加固定拍照图片占位对象
                for (int i = 0; i < 6; i++) {
                    CameraPictureBean cameraPictureBean = new CameraPictureBean();
                    cameraPictureBean.setFixedPosition(i + 1);
                    cameraPictureBean.setFixedPositionName(names.get(i));
                    fixedPositionBeans.add(cameraPictureBean);

                }
                //构建固定拍照图片和非固定拍照图片的数据对象
                for (File picture : pictures) {
                    CameraPictureBean cameraPictureBean = new CameraPictureBean();
                    cameraPictureBean.setFileName(picture.getName());
                    cameraPictureBean.setPath(picture.getAbsolutePath());
                    // Example: "a_1700_3.png" becomes "a_1700_3", splits into three parts, and
                    // takes timestamp 1700 and slot 3, replacing placeholder index 2. "a_1800.png"
                    // splits into two parts and becomes a normal shot. A name with no underscore
                    // has no substrings[1], and the exception goes to the error consumer. Names
                    // with four or more parts are skipped.
                    String deleteExtensionString = picture.getName().replace(".png", "");
                    String[] substrings = deleteExtensionString.split("_");
                    cameraPictureBean.setTimeStamp(substrings[1]);
                    if (substrings.length == 3) {
                        //证明是固定拍照图片
                        int fixedPostion = Integer.parseInt(substrings[2]);
                        cameraPictureBean.setFixedPosition(fixedPostion);
                        fixedPositionBeans.remove(fixedPostion - 1);
                        fixedPositionBeans.add(fixedPostion - 1, cameraPictureBean);

                    } else if (substrings.length == 2) {
                        //证明是非固定拍照图片
                        cameraPictureBean.setFixedPosition(0);
                        normalBeans.add(cameraPictureBean);
                    }
                }

                // Normal shots are ordered by timestamp read as a long, oldest first, so the time
                // part must be numeric.
                Collections.sort(normalBeans, new Comparator<CameraPictureBean>() {
                    @Override
                    public int compare(CameraPictureBean o1, CameraPictureBean o2) {
                        return Long.compare(Long.parseLong(o1.getTimeStamp()), Long.parseLong(o2.getTimeStamp()));
                    }
                });

                pictureBeans.addAll(fixedPositionBeans);
                pictureBeans.addAll(normalBeans);
                int index = 0;
                Iterator<CameraPictureBean> iterator = pictureBeans.iterator();
                // Drops placeholders for slots that have no file and numbers the remaining
                // pictures. Example: files in slots 2 and 5 plus two normal shots leave four
                // entries with pictureIndex 0..3.
                while (iterator.hasNext()) {
                    CameraPictureBean b = iterator.next();
                    if (TextUtils.isEmpty(b.getPath())) {
                        //假数据，删除
                        iterator.remove();
                    } else {
                        //真数据，给index赋值
                        b.setPictureIndex(index);
                        index++;
                    }
                }
                return pictureBeans;

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CameraPictureBean>>() {
                    @Override
                    public void accept(@NonNull List<CameraPictureBean> list) throws Exception {
                        //更改视图内容
                        setViewVisibity(list);


                        if (list != null) {
                            //调整viewpager的约束
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(mConstraintLayout);
                            // Width divided by height of the layout; for example 1280x720 gives
                            // about 1.78, which is not below 1920/1080, while 1024x768 gives 1.33,
                            // which is.
                            final float ratio = mConstraintLayout.getWidth() * 1.0f / mConstraintLayout.getHeight();
                            if (ratio < 1920f / 1080f) {
                                //宽高比小于16:9
                                constraintSet.constrainWidth(R.id.slip_viewpager, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                                constraintSet.constrainHeight(R.id.slip_viewpager, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                            } else {
                                //宽高比不小于16:9
                                constraintSet.constrainWidth(R.id.slip_viewpager, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                                constraintSet.constrainHeight(R.id.slip_viewpager, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                            }
                            constraintSet.applyTo(mConstraintLayout);

                        }

                        // Setting the pager to the page it already shows reports no page change,
                        // so for index 0 the labels are filled by calling onPageSelected directly.
                        if (CURRENT_SELECTED == 0) {
                            //如果不发生变化
                            onPageSelected(0);
                        }
                        EventBus.getDefault().post(new MessageEvent.MaintainLoadMsg(1));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Scan failures, such as an unparsable file name, go to the shared
                        // handler, and the load-finished message is not posted on this path.
                        ExceptionHandler.INSTANCE.handle(throwable);
                    }
                });
    }


    @Override
    public void onDestroyView() {
        if (mDisposable != null && mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Sets the global maintenance type from the host activity and picks where the car number
        // comes from. A host of any other type leaves both as they were.
        if (activity instanceof MainActivity) {
            Constant.CURRENT_MAINTAIN_TYPE = Constant.MAINTAIN_TYPE.LOGIN_DEVICE;
            showInputedCarNumber = false;
        } else if (activity instanceof MaintenanceActivity) {
            Constant.CURRENT_MAINTAIN_TYPE = Constant.MAINTAIN_TYPE.LOGIN_PLATFORM;
            showInputedCarNumber = true;
        } else if (activity instanceof LocalMainTainPicActivity) {
            Constant.CURRENT_MAINTAIN_TYPE = Constant.MAINTAIN_TYPE.OFFLINE;
            showInputedCarNumber = true;
        }

    }

    @Override
    public void onDetach() {

        super.onDetach();
        try {
            // Clears the support Fragment's private child fragment manager through reflection
            // after detaching. If that field cannot be found or written, the detach ends in a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void deletePicture() {
        final DialogUtil deleteDialog = new DialogUtil(getActivity(), R.layout.common_dialog, 0.5, 0.5625);
        TextView title = (TextView) deleteDialog.mCommonDialog.findViewById(R.id.common_title);
        TextView content = (TextView) deleteDialog.mCommonDialog.findViewById(R.id.common_content);
        title.setText(getResources().getString(R.string.tv_slip_picture_delete_title));
        content.setText(getResources().getString(R.string.tv_slip_picture_delete_content));
        deleteDialog.mCommonDialog.show();
        // common_dialog shows the main dialogs' buttons; here only this dialog's own pair shows.
        deleteDialog.mCommonDialog.findViewById(R.id.btn_dialog_confirm).setVisibility(View.VISIBLE);
        deleteDialog.mCommonDialog.findViewById(R.id.btn_dialog_cancel).setVisibility(View.VISIBLE);
        deleteDialog.mCommonDialog.findViewById(R.id.common_ok_btn).setVisibility(View.GONE);
        deleteDialog.mCommonDialog.findViewById(R.id.common_cancel_btn).setVisibility(View.GONE);
        deleteDialog.mCommonDialog.findViewById(R.id.btn_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                // Deletes the file of the picture on screen, then rescans the folder, and
                // initSlipViews moves the shared index back if it now falls past the end.
                FileUtils.deleteFile(pictureBeans.get(CURRENT_SELECTED).getPath());
                loadImage();
            }
        });
        deleteDialog.mCommonDialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
    }
}

/*
 * Shows the maintenance camera photos in a grid: six fixed-position slots first, then the other
 * photos sorted by timestamp. loadImage reads the maintenance directory on an io thread and builds
 * the bean list. On the main thread it stores that list in pictureBeans and installs a new adapter
 * and click listener through setBitMapAdapter. A load starts from initViews and each time the
 * fragment is shown again, and the running load held in mDisposable is disposed when the fragment
 * is hidden, destroyed or starts another load. Load progress, take-picture requests and photo
 * opening are reported by posting EventBus messages.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldetor.video.entity.MessageEvent;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class FragmentMainTainPhotoThumbnails extends BaseFragment {


    private final static String TYPE = "TYPE";

    public GridView mGridView;


    public TextView mNoPictureTextView;

    private static final int SPLIT_NUM = 4;

    private static final int MARGIN_WIDTH = 15;

    /**
     * The click listener reads this list by grid position, so it must be the list the adapter
     * shows; only the main-thread result handler replaces it.
     */
    List<CameraPictureBean> pictureBeans = new ArrayList<>();

    Button mButtonToCamera;


    private View mThumbnailsView;

    private CommonAdapter<CameraPictureBean> mBitmapAdapter;

    /**
     * Subscription of the current load; null until the first load starts.
     */
    Disposable mDisposable;


    public static FragmentMainTainPhotoThumbnails getInstance(){
        FragmentMainTainPhotoThumbnails fragmentMainTainPhotoThumbnails = new FragmentMainTainPhotoThumbnails();
        Bundle bundle =  new Bundle();
        fragmentMainTainPhotoThumbnails.setArguments(bundle);
        return fragmentMainTainPhotoThumbnails;
    }



    @Override
    public int bindLayout() {
        return R.layout.fragment_maintain_thumbnails_camera;
    }

    @Override
    public void initViews(View... view) {
        super.initViews(view);
        // The result handler uses mGridView and mNoPictureTextView, so they must be bound before a
        // load can finish.
        mThumbnailsView = view[0];
        loadImage();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops a running load so its result is not applied while hidden; showing again
        // reloads so photos added in the meantime appear.
        if(hidden){
            if(mDisposable != null && !mDisposable.isDisposed()){
                mDisposable.dispose();
            }
        }else{
            loadImage();
        }

    }


    public void onPre(View view){
        EventBus.getDefault().post(new MessageEvent.ThumbnilsPicPreMsg());

    }

    public void onTakePic(View view) {
        // Posts 0 rather than a slot number; a tap on an empty fixed slot in the grid posts the
        // slot number 1 to 6 instead.
        EventBus.getDefault().post(new MessageEvent.ThumbnilsPictakeMsg(0));
    }


    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy keeps a late result from touching the views of a
        // destroyed fragment.
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    private void setBitMapAdapter(List<CameraPictureBean> fileNames) {
        // Each load builds a fresh adapter and click listener instead of updating the data of the
        // old adapter.
        mBitmapAdapter = new CommonAdapter<CameraPictureBean>(getActivity(), fileNames, R.layout.layout_thumbnails_item_camera) {
            @Override
            public void convert(ViewHolder holder, CameraPictureBean item, int position) {
                ImageView showPicView = holder.getConvertView().findViewById(R.id.iv_show_pic);
                TextView mTextTittle = holder.getConvertView().findViewById(R.id.text_tittle);
                // Only fixed-slot beans show a title; other photos show the image alone.
                if(item.isFixedPosition()){
                    mTextTittle.setVisibility(View.VISIBLE);
                    mTextTittle.setText(item.getFixedPositionName());
                }else{
                    mTextTittle.setVisibility(View.GONE);
                }
                // An empty fixed slot has no path; the transparent drawable clears whatever a
                // recycled cell showed before.
                if(TextUtils.isEmpty(item.getPath())){
                    showPicView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                }else{
                    // override makes Glide decode the file at 240x180 instead of at full size.
                    Glide.with(getActivity()).
                            load(new File(item.getPath())).override(240,180).into(showPicView);
                }

            }

        };
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CameraPictureBean bean = pictureBeans.get(position);
                // Fixed slots fill grid positions 0 to 5, so position + 1 is the slot number; for
                // example, tapping the empty third cell posts 3. Any cell with a picture opens it
                // by its pictureIndex.
                if (bean.isFixedPosition() && TextUtils.isEmpty(bean.getPath())) {
                    EventBus.getDefault().post(new MessageEvent.ThumbnilsPictakeMsg(position + 1));
                } else {
                    EventBus.getDefault().post(new MessageEvent.SinglePhotoSlipEvent(0, bean.getPictureIndex()));
                }
            }
        });
        mGridView.setAdapter(mBitmapAdapter);
    }



    /**
     * Cancel any load still running before starting a new one, so an older load never replaces
     * pictureBeans after a newer one.
     */
    private void loadImage() {
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }

        // MaintainLoadMsg(0) marks the start of a load; MaintainLoadMsg(1) is posted only when a
        // result arrives, not on error.
        EventBus.getDefault().post(new MessageEvent.MaintainLoadMsg(0));

        List<String> fileNames = new ArrayList<>();


        mDisposable = Observable.fromCallable(new Callable<List<CameraPictureBean>>() {
            @Override
            public List<CameraPictureBean> call() throws Exception {

                // Runs on the io thread and fills a new list; the list the grid shows is only
                // replaced on the main thread once the result arrives.
                List<CameraPictureBean> loaded = new ArrayList<>();

                File file = new File(Constant.getMaintainCameraDirPath());
                File[] files = file.listFiles();

                List<CameraPictureBean> fixeds = new ArrayList<>();
                List<CameraPictureBean> unFixeds = new ArrayList<>();
                List<String> fixedPositionNameStrings = new ArrayList<>();
                fixedPositionNameStrings.add(getString(R.string.maintain_camera_fixed_position_item1));
                fixedPositionNameStrings.add(getString(R.string.maintain_camera_fixed_position_item2));
                fixedPositionNameStrings.add(getString(R.string.maintain_camera_fixed_position_item3));
                fixedPositionNameStrings.add(getString(R.string.maintain_camera_fixed_position_item4));
                fixedPositionNameStrings.add(getString(R.string.maintain_camera_fixed_position_item5));
                fixedPositionNameStrings.add(getString(R.string.maintain_camera_fixed_position_item6));


                // Six placeholder beans, one per fixed slot, with no path; a file for that slot
                // later replaces its placeholder.
                for (int i = 0; i < 6; i++) {
                    CameraPictureBean pictureBean = new CameraPictureBean();
                    pictureBean.setFixedPosition(i + 1);
                    pictureBean.setFixedPositionName(fixedPositionNameStrings.get(i));
                    fixeds.add(pictureBean);
                }

                if (files != null) {
                    for (File f : files) {
                        CameraPictureBean pictureBean = new CameraPictureBean();
                        pictureBean.setFileName(f.getName());
                        pictureBean.setPath(f.getAbsolutePath());
                        // file name: <prefix>_<timestamp>[_<fixed position>].png
                        String[] nameItems = f.getName().replace(".png", "").split("_");

                        // A name with no underscore throws here, and any exception in this
                        // callable ends the whole load in the error handler.
                        pictureBean.setTimeStamp(nameItems[1]);
                        // Example: X_123_3.png splits into [X, 123, 3] and replaces the
                        // placeholder at index 2; X_456.png splits into two items and goes to
                        // unFixeds. Names that split into four or more items are skipped.
                        if (nameItems.length == 3) {
                            pictureBean.setFixedPosition(Integer.parseInt(nameItems[2]));
                            pictureBean.setFixedPositionName(fixedPositionNameStrings.get(Integer.parseInt(nameItems[2]) - 1));
                            // The slot number must be 1 to 6 or the index is out of range. When
                            // two files name the same slot, the one listed last stays, and
                            // listFiles gives no fixed order.
                            fixeds.remove(Integer.parseInt(nameItems[2]) - 1);
                            fixeds.add(Integer.parseInt(nameItems[2]) - 1, pictureBean);
                        } else if (nameItems.length == 2) {
                            pictureBean.setFixedPosition(0);
                            unFixeds.add(pictureBean);
                        }
                    }
                }
                // Oldest timestamp first; a timestamp that is not a number throws
                // NumberFormatException.
                Collections.sort(unFixeds, new Comparator<CameraPictureBean>() {
                    @Override
                    public int compare(CameraPictureBean o1, CameraPictureBean o2) {

                        return Long.compare(Long.parseLong(o1.getTimeStamp()), Long.parseLong(o2.getTimeStamp()));
                    }
                });

                loaded.addAll(fixeds);
                loaded.addAll(unFixeds);
                // Numbers only the beans that have a file, in display order, so empty slots get no
                // index. For example, slots 1 and 3 filled plus one other photo give indices 0, 1
                // and 2.
                int index = 0;
                for (CameraPictureBean pictureBean : loaded) {
                    if (!TextUtils.isEmpty(pictureBean.getPath())) {
                        pictureBean.setPictureIndex(index);
                        index++;
                    }
                }
                return loaded;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CameraPictureBean>>() {
                    @Override
                    public void accept(List<CameraPictureBean> beans) throws Exception {

                        EventBus.getDefault().post(new MessageEvent.MaintainLoadMsg(1));
                        if (beans != null && beans.size() > 0) {
                            // The list and the adapter are replaced together, so the positions the
                            // click listener reads match the grid.
                            pictureBeans = beans;
                            setBitMapAdapter(beans);
                            mNoPictureTextView.setVisibility(View.GONE);
                        } else {
                            mNoPictureTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> {
                    // Errors from reading or parsing the files are delivered here on the main
                    // thread.
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * Decodes a down-sampled bitmap for a MediaStore cursor row whose display name starts with
     * CAM_, and returns null for any other name.
     */
    private synchronized Bitmap getBitMap(Cursor cursor) {
        String picName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));// 获取缩微图名称
        byte[] data = cursor.getBlob(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        if (picName.startsWith("CAM_")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            // An inSampleSize above 1 makes the decoder return a smaller image than the file
            // holds.
            options.inSampleSize = 5;
            options.inTempStorage = new byte[12 * 1024];

            Bitmap bmp = BitmapFactory.decodeFile(
                    new String(data, 0, data.length - 1), options);
            return bmp;
        }
        return null;
    }
}

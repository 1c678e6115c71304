/*
 * Shows a set of pictures as swipeable pages with a row of dot indicators, in one of two modes
 * chosen at construction: type 0 collects camera photos listed by the media store, and type 1
 * reads every file in the snapshot folder after converting its bmp files. initViews starts an
 * AsyncTask for the mode, which fills a bitmap list and an index-to-path or index-to-name map in
 * the background. Its onPostExecute then passes the bitmaps to setViewVisibity and initSlipViews,
 * which build the pager or show the empty layout. The static CURRENT_SELECTED holds the page index
 * shared by the pager callbacks, the channel label and deletion. When the parent is a
 * FragmentProfile, its load() is called before each task and its unLoad() in onPostExecute.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.SlipViewPageAdapter;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.FragmentProfile;
import com.prirotor.mdvr.direct.util.DialogUtil;
import com.prirotor.mdvr.direct.util.FileComparator;
import com.prirotor.mdvr.direct.util.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片滑动面板
 */
public class FragmentSlipPicture extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Screen height at or above which the indicator dots get the -50 margin; smaller screens get
     * -70.
     */
    private static final int SCREEN_HEIGTH = 720;
    /**
     * Bitmaps for type 1, filled by getAllPicture on the background thread and read in
     * onPostExecute; the type 0 task keeps its own list of the same name.
     */
    private List<Bitmap> mBitmapsList;
    private ViewGroup group;
    /**
     * Static, so the selected page index is shared by every instance; initViews seeds it from
     * mCurrentSelected and onPageSelected keeps it current.
     */
    private static int CURRENT_SELECTED = 0;
    private Fragment mParentFragment;
    /**
     * Horizontal margin on both sides of every indicator dot; a negative value pulls the dots
     * closer together.
     */
    private static int MARGIN_SIZE = -50;
    private MainActivity mainActivity;
    private int mCurrentSelected;
    /**
     * Next key for mStringsMap; it advances only when getBitMap decodes a photo, so it always
     * equals the page index the next bitmap will get.
     */
    private int filePathIndex = 0;
    /**
     * Page index to absolute file path of type 0 photos, used by deletePicture to find the file
     * shown on the current page.
     */
    private Map<Integer, String> mStringsMap;
    /**
     * Page index to file name for type 1, rebuilt by each getAllPicture; the second
     * underscore-separated part of a name gives the channel number.
     */
    private Map<Integer, String> mPathMap;
    /**
     * 0 selects media-store photos, 1 selects the snapshot folder; any other value starts no load.
     */
    private int mCurrentType;
    /**
     * Known only after deletePicture has run once; until then setViewVisibity skips it.
     */
    private Button mDeleteButton;
    private TextView mChannelTextView;
    private LoadImageAsyncTask mLoadImageAsyTask;
    private ShowAllPictureAsyTask mShowAllPictureAsyTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setParentFragment(Fragment parentFragmentt) {
        mParentFragment = parentFragmentt;
    }

    /**
     * type picks the loading mode (0 or 1) and currentSelected the page to open on.
     */
    public FragmentSlipPicture(int type, int currentSelected) {
        mCurrentType = type;
        mCurrentSelected = currentSelected;
    }

    public FragmentSlipPicture() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mSlipPictureView = inflater.inflate(
                R.layout.device_profile_operations_slip_picture, container,
                false);

        initViews(mSlipPictureView);
        return mSlipPictureView;
    }

    private ImageView[] mImageViews;
    private ImageView[] mImageViewTips;
    private View mSlipPictureView;
    private View mLayPagerView;
    private View mLayNoPicturesView;
    private ViewPager mSlipViewPager;

    /**
     * Runs from onCreateView, after onAttach has set mainActivity, so screen size and view
     * creation can use it. Resets the channel and the path counter, then starts the load for the
     * current type, cancelling any earlier task of the same kind.
     */
    private void initViews(View mSlipPictureView) {
        mLayPagerView = mSlipPictureView.findViewById(R.id.layout_pager);
        mLayNoPicturesView = mSlipPictureView
                .findViewById(R.id.layout_no_picture);
        mSlipViewPager = (ViewPager) mSlipPictureView
                .findViewById(R.id.slip_viewpager);
        mSlipViewPager.setOnPageChangeListener(this);
        group = (ViewGroup) mSlipPictureView.findViewById(R.id.viewGroup);
        mChannelTextView = (TextView) mSlipPictureView
                .findViewById(R.id.tv_picture_channel_num);
        mBitmapsList = new ArrayList<Bitmap>();
        mStringsMap = new HashMap<Integer, String>();
        filePathIndex = 0;
        Log.e("size",
                "width is " + DialogUtil.getScreenWidth(mainActivity) + " heigth is "
                        + DialogUtil.getScreenHeight(mainActivity));
        // E.g. a height of 720 gives -50 and 600 gives -70.
        if (DialogUtil.getScreenHeight(mainActivity) >= SCREEN_HEIGTH) {
            MARGIN_SIZE = -50;
        } else {
            MARGIN_SIZE = -70;
        }

        Constant.CURRENT_CHANNEL = 1;
        CURRENT_SELECTED = mCurrentSelected;
        if (mCurrentType == 0) {
            freeLoadImageAsyTask();
            mLoadImageAsyTask = new LoadImageAsyncTask();
            mLoadImageAsyTask.execute();
        } else if (mCurrentType == 1) {
            freeAllPictureAsyTask();
            mShowAllPictureAsyTask = new ShowAllPictureAsyTask();
            mShowAllPictureAsyTask.execute();

        }

    }

    /**
     * Loads the snapshot folder, for type 1 and for UpdateData.
     */
    private class ShowAllPictureAsyTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile) mParentFragment).load();
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            getAllPicture();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after getAllPicture has filled the outer mBitmapsList, so
            // views are only touched here.
            setViewVisibity(mBitmapsList);
            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile) mParentFragment).unLoad();
            }
            super.onPostExecute(result);
        }

    }

    /**
     * cancel(true) makes AsyncTask skip onPostExecute, so an older task can no longer overwrite
     * the views of a newer one.
     */
    private void freeAllPictureAsyTask() {
        if (mShowAllPictureAsyTask != null) {
            mShowAllPictureAsyTask.cancel(true);
            mShowAllPictureAsyTask = null;
        }
    }

    /**
     * Runs on the background thread. The first pass converts each name containing ".bmp" with
     * FileUtils.bmp2png; the folder is then listed again so the files that pass produced are
     * included, sorted with FileComparator and decoded in that order.
     */
    private void getAllPicture() {
        mBitmapsList.clear();
        mPathMap = new HashMap<Integer, String>();
        File mBmpFiles[] = new File(Constant.SAVE_SNOPSHOT_FILES_PATH)
                .listFiles();
        if (mBmpFiles != null && mBmpFiles.length > 0) {
            for (int i = 0; i < mBmpFiles.length; i++) {
                String filePathstring = mBmpFiles[i].getAbsolutePath();
                String filename = mBmpFiles[i].getName();
                if (filename.contains(".bmp")) {
                    Bitmap fileBitmap = BitmapFactory.decodeFile(filePathstring);
                    // The part before the first dot must be an integer: "12.bmp" passes 12, while
                    // a name such as "a.bmp" throws NumberFormatException and ends the task.
                    String[] aString = filename.split("\\.");
                    FileUtils.bmp2png(fileBitmap, Integer.valueOf(aString[0]));
                }
            }
        }
        mBmpFiles = new File(Constant.SAVE_SNOPSHOT_FILES_PATH).listFiles();
        List<File> mFiles = new ArrayList<File>();
        if (mBmpFiles != null && mBmpFiles.length > 0) {
            for (File f : mBmpFiles) {
                mFiles.add(f);
            }
            Collections.sort(mFiles, new FileComparator());
            for (int i = 0; i < mFiles.size(); i++) {
                String filePathstring = mFiles.get(i).getAbsolutePath();
                Bitmap fileBitmap = BitmapFactory.decodeFile(filePathstring);
                // A file that fails to decode still gets a page showing the no_device drawable, so
                // index i of the bitmap list and of mPathMap matches the sorted file list.
                if (fileBitmap == null) {
                    InputStream inputStream = getResources().openRawResource(
                            R.drawable.no_device);
                    fileBitmap = BitmapFactory.decodeStream(inputStream);
                }
                mPathMap.put(i, mFiles.get(i).getName());
                mBitmapsList.add(fileBitmap);
            }
        }

    }

    /**
     * A null or empty list hides the pager and the delete button and shows the no-picture layout
     * instead.
     */
    private void setViewVisibity(List<Bitmap> bitmaps) {
        if (bitmaps != null && bitmaps.size() > 0) {
            mLayPagerView.setVisibility(View.VISIBLE);
            mLayNoPicturesView.setVisibility(View.GONE);
            initSlipViews(bitmaps);
            if (mDeleteButton != null) {
                mDeleteButton.setVisibility(View.VISIBLE);
            }
        } else {
            mLayPagerView.setVisibility(View.GONE);
            mLayNoPicturesView.setVisibility(View.VISIBLE);
            if (mDeleteButton != null) {
                mDeleteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the display name and DATA column of the cursor's current row; only names starting with
     * "CAM_" are decoded, all others return null. The path is built from the blob without its last
     * byte.
     */
    private synchronized Bitmap getBitMap(Cursor cursor) {
        String filename = cursor.getString(cursor
                .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
        byte[] bitPath = cursor.getBlob(cursor
                .getColumnIndex(MediaStore.Images.Media.DATA));
        Bitmap mBitmap = null;
        if (filename.startsWith("CAM_")) {
            BitmapFactory.Options mOptions = new BitmapFactory.Options();
            mOptions.inDither = false; /* 不进行图片抖动处理 */
            mOptions.inPurgeable = true;/* 允许系统回收像素内存 */
            // BitmapFactory rounds this down to a power of two, so 5 acts as 4: a 1280x720 file
            // decodes to 320x180.
            mOptions.inSampleSize = 5;/* 图片长宽方向缩小倍数 */
            mOptions.inTempStorage = new byte[12 * 1024];
            mBitmap = BitmapFactory.decodeFile(
                    new String(bitPath, 0, bitPath.length - 1), mOptions);
            if (mBitmap != null) {
                // The key equals the number of photos decoded so far, which is the index this
                // bitmap gets in the task's list, so page n maps to its own file path.
                mStringsMap.put(
                        filePathIndex,
                        new String(bitPath, 0, bitPath.length - 1));// 保存图片路径
                filePathIndex++;
            }
        }
        return mBitmap;
    }

    /**
     * Rebuilds the dot row and one FIT_XY ImageView per bitmap, sets a new adapter and opens page
     * CURRENT_SELECTED; for type 1 it also shows that page's channel.
     */
    private void initSlipViews(List<Bitmap> bitmaps) {
        mImageViewTips = new ImageView[bitmaps.size()];
        group.removeAllViews();
        for (int i = 0; i < mImageViewTips.length; i++) {
            ImageView mImageView = new ImageView(mainActivity);
            // These params are replaced by the LinearLayout params passed to addView below.
            mImageView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            mImageViewTips[i] = mImageView;

            // The first dot starts as selected; setImageBackground moves the highlight when the
            // page changes.
            if (i == 0) {
                mImageViewTips[i].setBackgroundResource(R.drawable.point_one);
            } else {
                mImageViewTips[i].setBackgroundResource(R.drawable.point_two);
            }

            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            mLayoutParams.setMargins(MARGIN_SIZE, 0, MARGIN_SIZE, 0);
            group.addView(mImageView, mLayoutParams);
        }

        mImageViews = new ImageView[bitmaps.size()];

        for (int j = 0; j < mImageViews.length; j++) {
            ImageView imageView = new ImageView(mainActivity);
            mImageViews[j] = imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmaps.get(j));
        }

        mSlipViewPager.setAdapter(new SlipViewPageAdapter(mImageViews));
        mSlipViewPager.setOnPageChangeListener(this);
        mSlipViewPager.setCurrentItem(CURRENT_SELECTED);
        if (mCurrentType == 1) {
            mChannelTextView.setVisibility(View.VISIBLE);
            // E.g. a name whose second underscore-separated part is "3" shows "CH3" and sets
            // CURRENT_CHANNEL to 3.
            try {
                mChannelTextView.setText("CH"
                        + Integer.valueOf(mPathMap.get(CURRENT_SELECTED).split(
                        "_")[1]));
                Constant.CURRENT_CHANNEL = Integer.valueOf(mPathMap.get(
                        CURRENT_SELECTED).split("_")[1]);
            } catch (Exception e) {
                // If the lookup fails, e.g. CURRENT_SELECTED equals the page count so mPathMap has
                // no entry, it steps back one page and retries. At index 0 the label keeps its
                // previous text, and a failure in the retry is not caught.
                if (CURRENT_SELECTED > 0) {
                    CURRENT_SELECTED--;
                    mChannelTextView
                            .setText("CH"
                                    + Integer.valueOf(mPathMap.get(
                                    CURRENT_SELECTED).split("_")[1]));
                    Constant.CURRENT_CHANNEL = Integer.valueOf(mPathMap.get(
                            CURRENT_SELECTED).split("_")[1]);
                }
            }
        } else if (mCurrentType == 0) {
            mChannelTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Marks only the dot at selectItems as selected; initSlipViews must already have built
     * mImageViewTips.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < mImageViewTips.length; i++) {
            if (i == selectItems) {
                mImageViewTips[i].setBackgroundResource(R.drawable.point_one);
            } else {
                mImageViewTips[i].setBackgroundResource(R.drawable.point_two);
            }
        }
    }

    /**
     * Stores the page for deletion and the label, then sets the channel for type 1 pages; a page
     * with no stored name falls back to channel 1.
     */
    @Override
    public void onPageSelected(int pos) {
        CURRENT_SELECTED = pos;
        if (mCurrentType == 0) {
            mChannelTextView.setVisibility(View.GONE);
        } else {
            mChannelTextView.setVisibility(View.VISIBLE);
            if (mPathMap.get(pos) != null) {
                mChannelTextView.setText("CH"
                        + Integer.valueOf(mPathMap.get(pos).split("_")[1]));
                Constant.CURRENT_CHANNEL = Integer.valueOf(mPathMap.get(pos)
                        .split("_")[1]);
            } else {
                mChannelTextView.setText("CH1");
                Constant.CURRENT_CHANNEL = 1;
            }
        }
        setImageBackground(pos);
    }

    @Override
    public void onAttach(Activity activity) {
        // Other hosts leave mainActivity null.
        if (activity instanceof MainActivity) {
            this.mainActivity = (MainActivity) activity;
        }
        super.onAttach(activity);
    }

    /**
     * Cancels both loads so their onPostExecute cannot touch views that are being destroyed.
     */
    @Override
    public void onDestroyView() {
        freeAllPictureAsyTask();
        freeLoadImageAsyTask();
        super.onDestroyView();
    }

    /**
     * After detaching, sets the support Fragment's private mChildFragmentManager field to null by
     * reflection; if that field is missing or inaccessible, the exception is rethrown and the
     * detach fails.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Public reload that always runs the snapshot-folder load, whatever mCurrentType is.
     */
    public void UpdateData() {
        freeAllPictureAsyTask();
        mShowAllPictureAsyTask = new ShowAllPictureAsyTask();
        mShowAllPictureAsyTask.execute();
    }

    private void freeLoadImageAsyTask() {
        if (mLoadImageAsyTask != null) {
            mLoadImageAsyTask.cancel(true);
            mLoadImageAsyTask = null;
        }
    }

    /**
     * Loads type 0 photos from the media store into its own bitmap list, which hides the outer
     * field of the same name.
     */
    private class LoadImageAsyncTask extends
            AsyncTask<Void, Void, List<Bitmap>> {
        private List<Bitmap> mBitmapsList;
        private Cursor mCursor;

        @Override
        protected void onPreExecute() {
            mBitmapsList = new ArrayList<Bitmap>();
            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile) mParentFragment).load();
            }

            super.onPreExecute();
        }

        @Override
        protected List<Bitmap> doInBackground(Void... params) {

            // Walks every row of the external images table; FileUtils.getPicturesFromPath decides
            // whether a row belongs to the picture folder, and getBitMap keeps only "CAM_" names.
            mCursor = mainActivity.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                    null, null);
            while (mCursor.moveToNext()) {
                if (FileUtils.getPicturesFromPath(mCursor, Constant.SAVE_PICTURE_FILES_PATH)) { // 获取我们程序生成的照片文件夹中的文件
                    Bitmap bitmap = getBitMap(mCursor);
                    if (bitmap != null) {
                        mBitmapsList.add(bitmap);
                        System.gc();
                    }
                }
            }
            // moveToLast fails only when the query returned no rows; null is then returned and
            // onPostExecute leaves the views as they were.
            if (mCursor.moveToLast()) {
                return mBitmapsList;
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<Bitmap> result) {
            if (result != null) {
                // With a single photo the only valid page is 0, so an index left over from before
                // a deletion is reset.
                if (mBitmapsList.size() == 1) {
                    CURRENT_SELECTED = 0;
                }
                setViewVisibity(result);
            }
            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile) mParentFragment).unLoad();
            }
            super.onPostExecute(result);

        }

    }

    // 删除图片；
    public void deletePicture(Button deleteButton) {
        // Asks for confirmation before deleting the photo on the current page; the button is
        // stored so later loads can show or hide it along with the picture list.
        final DialogUtil deleteDialog = new DialogUtil(mainActivity,
                R.layout.common_dialog, 0.5, 0.5625);
        TextView mTitleTextView = (TextView) deleteDialog.mCommonDialog
                .findViewById(R.id.common_title);
        TextView mContentTextView = (TextView) deleteDialog.mCommonDialog
                .findViewById(R.id.common_content);
        mTitleTextView.setText(mainActivity.getResources().getString(
                R.string.tv_slip_picture_delete_title));
        mContentTextView.setText(mainActivity.getResources().getString(
                R.string.tv_slip_picture_delete_content));
        deleteDialog.mCommonDialog.show();
        mDeleteButton = deleteButton;
        deleteDialog.mCommonDialog.findViewById(R.id.common_ok_btn)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                        // The path comes from mStringsMap, which only getBitMap fills, so this
                        // looks up the type 0 photo at the current page.
                        FileUtils.deleteFile(mStringsMap.get(CURRENT_SELECTED));
                        freeLoadImageAsyTask();
                        // Restarting the counter lets the reload number paths from 0 again so they
                        // line up with the new pages.
                        filePathIndex = 0;
                        mLoadImageAsyTask = new LoadImageAsyncTask();
                        mLoadImageAsyTask.execute();
                    }
                });
        deleteDialog.mCommonDialog.findViewById(R.id.common_cancel_btn)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
    }
}

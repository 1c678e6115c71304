/*
 * A fragment that shows a grid of picture thumbnails and reports taps to its maintenance fragment.
 * When the type is 0, LoadImageAsyncTask queries the MediaStore, keeps rows that FileUtils accepts
 * for the saved-pictures path, and decodes the downsampled CAM_ images. For any other type,
 * UpdateData runs ShowThumbnailAsyTask, which converts .bmp snapshots and then decodes every file
 * in the snapshot directory in FileComparator order. Both tasks bracket their work with
 * load/unLoad on a FragmentProfile parent, then either bind the grid through setBitMapAdapter or
 * show the no-pictures text. A tap passes the type and the grid position to maintainSlip.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.FragmentProfile;
import com.prirotor.mdvr.direct.util.FileComparator;
import com.prirotor.mdvr.direct.util.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用于在维护界面内显示缩略图
 */
public class FragmentMainTainThumbnails extends Fragment {

    /**
     * The type chooses the loading path in initViews, and the fragment receives tap callbacks
     * through maintainSlip.
     */
    public FragmentMainTainThumbnails(int type, final FragmentDeviceMaintenance fragment) {

        mCurrentType = type;
        mFragmentDeviceOperations = fragment;
    }

    /**
     * Leaves mCurrentType at 0 and mFragmentDeviceOperations null, so initViews takes the
     * MediaStore path and taps are ignored.
     */
    public FragmentMainTainThumbnails() {
    }

    private int mCurrentType;

    /**
     * Subtracted once from the root view width in setImageSize before the width is split into
     * columns.
     */
    private final static int MARGIN_WIDTH = 15;

    /**
     * Number of equal cells per row; with a root width of 735, each cell is (735 - 15) / 4 = 180
     * pixels square.
     */
    private final static int SPLIT_NUM = 4;

    private View mThumbnailsView;

    private GridView mGridView;

    private List<Bitmap> mBitmapsList;

    private TextView mNoPictureTextView;

    private MainActivity mainActivity;

    private CommonAdapter<Bitmap> mBitmapAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * At most one load task is kept here; freeLoadImageAsyncTask cancels the old one before it is
     * replaced.
     */
    private LoadImageAsyncTask mLoadImageAsyTask;

    private FragmentDeviceMaintenance mFragmentDeviceOperations;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mThumbnailsView = inflater.inflate(
                R.layout.fragment_maintain_thumbnails, container, false);
        initViews(mThumbnailsView);
        return mThumbnailsView;
    }

    /**
     * Only a FragmentProfile parent is acted on; it gets load() before and unLoad() after each
     * task's work.
     */
    private Fragment mParentFragment;

    public void setParentFragment(Fragment parentFragment) {
        mParentFragment = parentFragment;

    }

    private void initViews(View thumbnailsView) {

        mGridView = (GridView) thumbnailsView.findViewById(R.id.gv_thumbnails);
        mNoPictureTextView = (TextView) thumbnailsView
                .findViewById(R.id.tv_operations_no_pictures);
        // ShowThumbnailAsyTask clears and refills this field, so it must exist before UpdateData
        // runs.
        mBitmapsList = new ArrayList<Bitmap>();
        // Type 0 reads the MediaStore, and every other value reads the snapshot directory.
        if (mCurrentType == 0) {
            freeLoadImageAsyncTask();
            mLoadImageAsyTask = new LoadImageAsyncTask();
            mLoadImageAsyTask.execute();
        } else {
            UpdateData();
        }

    }

    /**
     * cancel(true) may interrupt doInBackground, and a cancelled AsyncTask never reaches
     * onPostExecute.
     */
    private void freeLoadImageAsyncTask() {
        if (mLoadImageAsyTask != null) {
            mLoadImageAsyTask.cancel(true);
            mLoadImageAsyTask = null;
        }
    }

    @Override
    public void onDestroy() {
        freeLoadImageAsyncTask();
        freeShowThumbnailAsyTask();
        super.onDestroy();
    }

    /**
     * onDestroyView and onDestroy both free the tasks; the later call finds null fields and does
     * nothing.
     */
    @Override
    public void onDestroyView() {

        freeLoadImageAsyncTask();
        freeShowThumbnailAsyTask();
        super.onDestroyView();
    }

    private void freeShowThumbnailAsyTask() {
        if (mShowThumbnailAsyTask != null) {
            mShowThumbnailAsyTask.cancel(true);
            mShowThumbnailAsyTask = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // mainActivity stays null for any other host, yet the adapter and the content resolver
        // query both depend on it.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        super.onAttach(activity);
    }

    private ShowThumbnailAsyTask mShowThumbnailAsyTask;

    /**
     * Fills the outer mBitmapsList from the snapshot directory, then shows the grid or the empty
     * message on the UI thread.
     */
    private class ShowThumbnailAsyTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile) mParentFragment).load();
            }

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Writes the shared list on the background thread; onPostExecute reads it only after
            // this returns.
            getAllPicture();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (mBitmapsList != null && mBitmapsList.size() > 0) {
                setBitMapAdapter(mBitmapsList);
                mNoPictureTextView.setVisibility(View.GONE);
            } else {
                mNoPictureTextView.setVisibility(View.VISIBLE);
            }
            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile) mParentFragment).unLoad();
            }

            super.onPostExecute(result);

        }

    }

    // 将图片以集合的形式通过Adapter类显示在GridView中
    private void setBitMapAdapter(List<Bitmap> bitmapsList) {
        // Each cell is resized from the current root width before its bitmap is set, so rows fit
        // SPLIT_NUM cells.
        mBitmapAdapter = new CommonAdapter<Bitmap>(mainActivity, bitmapsList,
                R.layout.layout_thumbnails_item) {
            @Override
            public void convert(ViewHolder helper, Bitmap mBitmap, int position) {
                ImageView imageView = (ImageView) helper.getConvertView()
                        .findViewById(R.id.iv_show_pic);
                setImageSize(imageView);
                imageView.setImageBitmap(mBitmap);
            }
        };

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                if (mFragmentDeviceOperations != null) {
                    // The position is the index in the bitmap list that was bound, sent together
                    // with the current type.
                    mFragmentDeviceOperations.maintainSlip(mCurrentType, position);
                }
            }
        });
        mGridView.setAdapter(mBitmapAdapter);
    }

    // 异步加载数据库中的图片
    private class LoadImageAsyncTask extends AsyncTask<Void, Void, List<Bitmap>> {
        /**
         * This list shadows the outer mBitmapsList, so this task never touches the field that
         * ShowThumbnailAsyTask uses.
         */
        private Cursor mCursor;
        private List<Bitmap> mBitmapsList;

        @Override
        protected void onPreExecute() {
            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile) mParentFragment).load();
            }
            mBitmapsList = new ArrayList<Bitmap>();
            super.onPreExecute();
        }

        @Override
        protected List<Bitmap> doInBackground(Void... params) {
            // 获取数据库里所有的照片
            mCursor = mainActivity.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                    null, null);

            // Rows are kept only when FileUtils matches them to the saved-pictures path, and only
            // non-null bitmaps are added. As a result, list indexes can differ from cursor rows.
            while (mCursor.moveToNext()) {
                if (FileUtils.getPicturesFromPath(mCursor,
                        Constant.SAVE_PICTURE_FILES_PATH)) {
                    Bitmap picBitmap = getBitMap(mCursor);
                    if (picBitmap != null) {
                        mBitmapsList.add(picBitmap);
                        System.gc();
                    }

                }
            }

            // moveToLast fails only for an empty cursor, which returns null; a non-empty cursor
            // with no matches returns an empty list. Both lead to the no-pictures text.
            if (mCursor.moveToLast()) {
                return mBitmapsList;
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<Bitmap> bitmapsList) {

            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile) mParentFragment).unLoad();
            }

            if (bitmapsList != null && bitmapsList.size() > 0) {
                setBitMapAdapter(bitmapsList);
                mNoPictureTextView.setVisibility(View.GONE);
            } else {
                mNoPictureTextView.setVisibility(View.VISIBLE);
            }
            super.onPostExecute(bitmapsList);

        }
    };

    /**
     * Reads the DATA column as bytes and drops the last byte to build the file path. Names that
     * don't start with CAM_ return null, and callers skip them.
     */
    private synchronized Bitmap getBitMap(Cursor cursor) {
        BitmapFactory.Options options;
        // 获取图片名称
        String pictureName = cursor.getString(cursor
                .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
        // 获取图片路径
        byte[] data = cursor.getBlob(cursor
                .getColumnIndex(MediaStore.Images.Media.DATA));
        Bitmap bitmap = null;
        // 若名称以CAM_开头，对数据库里的图片进行缩放处理
        if (pictureName.startsWith("CAM_")) {
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            // BitmapFactory rounds sample sizes down to a power of two, so this decodes like 4.
            // For example, a 1920x1080 file comes out at 480x270.
            options.inSampleSize = 5; // width，hight设为原来的五分之一
            options.inTempStorage = new byte[12 * 1024];
            bitmap = BitmapFactory.decodeFile(
                    new String(data, 0, data.length - 1), options);

        }
        return bitmap;
    }

    private void setImageSize(ImageView imageView) {
        // Uses the root view's width at bind time; before layout that width is 0, giving (0 - 15)
        // / 4 = -3 with integer division.
        int imgVwDm = (mThumbnailsView.getWidth() - MARGIN_WIDTH) / SPLIT_NUM;
        LinearLayout.LayoutParams imgvwDimens = new LinearLayout.LayoutParams(imgVwDm, imgVwDm);
        imageView.setLayoutParams(imgvwDimens);

    }

    /**
     * The first pass converts .bmp files through bmp2png, and the second pass decodes every file
     * in the directory in FileComparator order.
     */
    private void getAllPicture() {
        mBitmapsList.clear();

        File[] allPicFiles = new File(Constant.SAVE_SNOPSHOT_FILES_PATH)
                .listFiles();

        if (allPicFiles != null && allPicFiles.length > 0) {
            for (int i = 0; i < allPicFiles.length; i++) {
                String filePathstring = allPicFiles[i].getAbsolutePath();
                String picFileName = allPicFiles[i].getName();

                if (picFileName.contains(".bmp")) {
                    Bitmap picBitmap = BitmapFactory.decodeFile(filePathstring);
                    // The text before the first dot is the channel number, so "3.bmp" gives 3. A
                    // non-numeric name throws NumberFormatException on the background thread.
                    String channelString = picFileName.split("\\.")[0];
                    FileUtils.bmp2png(picBitmap, Integer.valueOf(channelString));
                }

            }
        }

        // The directory is listed again so that files written by bmp2png in the first pass are
        // included.
        allPicFiles = new File(Constant.SAVE_SNOPSHOT_FILES_PATH).listFiles();
        List<File> picFilesList = new ArrayList<File>();
        if (allPicFiles != null && allPicFiles.length > 0) {

            Collections.addAll(picFilesList, allPicFiles);
            Collections.sort(picFilesList, new FileComparator());

            for (int i = 0; i < picFilesList.size(); i++) {
                String picPathstring = picFilesList.get(i).getAbsolutePath();

                Bitmap picBitmap = BitmapFactory.decodeFile(picPathstring);
                // Files that fail to decode get the no_device drawable, so each sorted file still
                // fills one grid position and tap indexes stay aligned.
                if (picBitmap == null) {

                    InputStream inputStream = getResources().openRawResource(
                            R.drawable.no_device);
                    picBitmap = BitmapFactory.decodeStream(inputStream);

                }
                mBitmapsList.add(picBitmap);
            }
        }

    }

    /**
     * Cancels any running snapshot task and starts a new scan; the other fragment can call it to
     * refresh the grid.
     */
    public void UpdateData() {
        freeShowThumbnailAsyTask();
        mShowThumbnailAsyTask = new ShowThumbnailAsyTask();
        mShowThumbnailAsyTask.execute();

    }

}

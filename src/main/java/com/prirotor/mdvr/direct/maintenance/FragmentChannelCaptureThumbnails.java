/*
 * Shows one thumbnail per channel for the snapshots saved under Constant.SAVE_SNOPSHOT_FILES_PATH,
 * and posts EventBus messages when a cell or the return button is clicked. getChannelPicture runs
 * getAllPicture off the main thread. getAllPicture deletes .bmp and empty files, then builds
 * mCaptureMapList with every picture path and mAllPicPathList with one slot per channel, null
 * where a channel has no picture. Back on the main thread, the grid adapter is built from
 * mAllPicPathList, or the no-pictures text is shown. Loading starts in initViews, runs again each
 * time the fragment is shown, and is disposed when it is hidden or destroyed.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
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
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentChannelCaptureThumbnails extends BaseFragment {
    @BindView(R.id.gv_thumbnails)
    public GridView mGridView;
    private List<String> mAllPicPathList;
    private View mThumbnailsView;
    @BindView(R.id.tv_operations_no_pictures)
    public TextView mNoPictureTextView;
    /**
     * Subscription of the current load. It is disposed before a new load starts and when the
     * fragment is hidden or destroyed.
     */
    Disposable mDisposable;
    /**
     * Read in onCreate. Its getChannel() sets how many grid slots addAllPicPathList creates.
     */
    private LoginResult mLoginResult;
    /**
     * Every non-empty picture path, in FileComparator order. A clicked cell's path is looked up
     * here to get the index sent in SinglePhotoSlipEvent.
     */
    private List<String> mCaptureMapList;

    /**
     * Number of grid columns and the horizontal margin in pixels, both used by setImageSize.
     */
    private final static int  SPLIT_NUM = 3 ;
    private final static int MARGIN_WIDTH = 15;

    public static FragmentChannelCaptureThumbnails getInstance() {
        return  new FragmentChannelCaptureThumbnails();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginResult = GlobalDataUtils.getInstance().getLoginResult();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_capture_thumbnails;
    }

    @Override
    public void initViews(View... view) {
        super.initViews( view );
        // The first view is the root. setImageSize divides its width among the cells.
        mThumbnailsView=view[0];
        mAllPicPathList=new ArrayList<>();
        getChannelPicture();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged( hidden );
        // Hiding cancels a running load, and showing the fragment again rescans the folder.
        if (hidden) {
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        } else {
            getChannelPicture();
        }
    }

    @OnClick(R.id.btn_thumbnail_return)
    public void onPre(View view){
        EventBus.getDefault().post( new MessageEvent.ScreenSnotThuPre() );
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    private void setBitMapAdapter(List<String> mPathList) {
        CommonAdapter adapter = new CommonAdapter<String>( getActivity(), mPathList, R.layout.layout_thumbnails_capture_item ) {
            @Override
            public void convert(ViewHolder holder, String path, int position) {
                ImageView imageView=(ImageView) holder.getConvertView().findViewById( R.id.iv_show_pic_capture );
                TextView channelName=(TextView) holder.getConvertView().findViewById( R.id.tv_show_channelname );
                setImageSize(imageView);
                // TextUtils.isEmpty is also true for null, so a channel without a picture gets a
                // gray cell labeled with its 1-based position. For example, position 0 shows CH-1.
                if (TextUtils.isEmpty( path )) {
                    imageView.setImageDrawable( new ColorDrawable(Color.GRAY) );
                    channelName.setText( String.format( "CH-%s", (position + 1) ) );
                    channelName.setVisibility( View.VISIBLE );
                }else{
                    channelName.setVisibility( View.GONE );
                    Glide.with( mContext ).load( path ).into( imageView );
                }

            }
        };

        mGridView.setOnItemClickListener( (AdapterView.OnItemClickListener) (parent, view, position, id) -> {
            // A null slot means that channel has no picture, so the position itself is sent for a
            // single-frame preview. Otherwise the path's index in mCaptureMapList is sent.
            if (mPathList.get( position ) == null) {
                LogManager.d("---> positon is " + position);
                EventBus.getDefault().post(new MessageEvent.AddPreFragment( VideoFrameType.SINGLE, position ));
            } else {
                int eachPicIndex = mCaptureMapList.indexOf(mPathList.get( position ));

                EventBus.getDefault().post( new MessageEvent.SinglePhotoSlipEvent( 1, eachPicIndex ) );

            }

        } );

        mGridView.setAdapter( adapter );
    }

    private void setImageSize(ImageView imageView) {
        // Width uses integer division. A 1080-pixel root gives (1080 - 15) / 3 = 355, and the
        // height 355 * 9 / 16.0 = 199.6875 truncates to 199, giving a 16:9 cell.
        int width=(mThumbnailsView.getWidth()-(MARGIN_WIDTH))/SPLIT_NUM;
        imageView.setLayoutParams( new FrameLayout.LayoutParams( width,(int) (width  * 9 / 16.0f)) );
    }

    private void getChannelPicture() {
        // Disposing first keeps an earlier load's result from arriving after this one.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // MaintainLoadMsg(0) marks the start of the load. MaintainLoadMsg(1) is posted only from
        // the success callback, so an error goes to ExceptionHandler without the end message.
        EventBus.getDefault().post(new MessageEvent.MaintainLoadMsg(0));
        mDisposable =Observable.fromCallable( () -> {
            getAllPicture();
            return 0;
        } ).subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( integer -> {
                    // An empty list leaves the grid's previous adapter in place and shows the
                    // no-pictures text.
                    if (mAllPicPathList != null && mAllPicPathList.size() > 0) {
                        setBitMapAdapter(mAllPicPathList);
                        mNoPictureTextView.setVisibility( View.GONE );
                    } else {
                        mNoPictureTextView.setVisibility( View.VISIBLE );
                    }
                    EventBus.getDefault().post( new MessageEvent.MaintainLoadMsg( 1 ) );
                }, throwable -> ExceptionHandler.INSTANCE.handle( throwable ) );


    }

    /**
     * Runs the same load, start message and result handling as getChannelPicture, but through
     * AsyncTask instead of RxJava.
     */
    private  class  ShowThumbnailAsyTask extends AsyncTask<Void, Void, Void> {

        public ShowThumbnailAsyTask() {

        }

        @Override
        protected void onPreExecute() {
            EventBus.getDefault().post( new MessageEvent.MaintainLoadMsg( 0 ) );
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            getAllPicture();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (mAllPicPathList != null && mAllPicPathList.size() > 0) {
                setBitMapAdapter(mAllPicPathList);
                mNoPictureTextView.setVisibility( View.GONE );
            } else {
                mNoPictureTextView.setVisibility( View.VISIBLE );
            }
            EventBus.getDefault().post( new MessageEvent.MaintainLoadMsg( 1 ) );
            super.onPostExecute( result );
        }
    }

    private void getAllPicture() {
        // Fresh collections are created on each run, so no paths from an earlier scan remain.
        mAllPicPathList = new ArrayList<>();
        mCaptureMapList = new CopyOnWriteArrayList<>();
        Map<Integer, String> mCaptureOrgMap =  new ConcurrentHashMap<>(  );
        // 先删除所有bmp文件
        File[] bmpFiles = new File( Constant.SAVE_SNOPSHOT_FILES_PATH ).listFiles();
        if (bmpFiles != null) {
            for (File file : bmpFiles) {
                if (file.getName().endsWith( ".bmp" )) {
                    file.delete();
                }
            }
        }


        // The folder is listed again after the .bmp deletion, so the removed files are not parsed
        // below. A missing folder (null) or an empty one returns with mAllPicPathList empty.
        File[] files = new File( Constant.SAVE_SNOPSHOT_FILES_PATH ).listFiles();
        List<File> copyFiles = new ArrayList<>();
        if (files == null || files.length == 0) {
            return;
        }

        Collections.addAll( copyFiles, files );

        Collections.sort( copyFiles, new FileComparator() );

        List<File> deleteFiles = new CopyOnWriteArrayList<>();

        for (int k = 0; k < copyFiles.size(); k++) {
            File file = copyFiles.get( k );
            // The channel is the second underscore-separated part of the name; for example, a_2_b
            // gives 2. A name without an underscore, or with a non-number in that part, throws and
            // fails the whole load.
            int channel = Integer.valueOf( file.getName().split( "_" )[1] );
            String path = file.getAbsolutePath();

            // Zero-length files are deleted after the loop instead of being shown.
            if (file.length() == 0) {
                deleteFiles.add( file );
                continue;
            }else {
                mCaptureMapList.add(path);

                // A later file in sort order for the same channel replaces the earlier one here.
                // Each channel keeps one path, while mCaptureMapList keeps them all.
                mCaptureOrgMap.put(channel,path);
            }

        }

        addAllPicPathList( mCaptureOrgMap );

        deleteFailedPic( deleteFiles );

    }

    private void addAllPicPathList(Map<Integer, String> mTempMap) {
        List<String> allPicPathList = new ArrayList<>();
        // Slots run from channel 0 to getChannel() - 1. Keys outside that range are dropped and
        // missing channels become null; for example, 4 channels with pictures on 0 and 2 give [p0,
        // null, p2, null].
        for (int i = 0; i < mLoginResult.getChannel(); i++) {
            allPicPathList.add(mTempMap.get(i));
        }
        mAllPicPathList = allPicPathList;
    }

    private void deleteFailedPic(List<File> mFailedPicFiles) {
        // The result of delete is ignored, so a file that cannot be removed is collected again on
        // the next scan.
        for (File mFile : mFailedPicFiles) {
            mFile.delete();
        }
    }


}

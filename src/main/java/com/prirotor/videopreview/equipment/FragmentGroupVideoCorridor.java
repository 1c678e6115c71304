/*
 * Shows one page of up to four live video tiles in a corridor layout, where tile i shows global
 * channel page*4+i. onCreateView picks a layout from the channel count and from how many channels
 * are stored as rotated and not mirrored. It then reorders the view ids so each rotated channel
 * lands in a matching slot. Focus and double-tap events go up to the parent fragment, while alarm
 * status is stored and pushed to every tile. On pause each tile's last frame is saved in
 * BitmapCache under the same key that onResume reads back.
 */
package com.prirotor.videopreview.equipment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnovia.avstream.RealPlayInterface;
import com.garritix.video.view.BitmapCache;
import com.garritix.video.view.OnChannelUIRefresh;
import com.garritix.video.view.R;
import com.garritix.video.view.VideoFrameType;
import com.garritix.video.view.VideoView;
import com.garritix.video.view.entity.MdvrInfo;
import com.garritix.video.view.utils.SharedPreferencesUtil;

public class FragmentGroupVideoCorridor extends Fragment implements
        VideoView.OnVideoFrameFocusListener, VideoView.OnVideoFrameDoubleTapListener, RealPlayInterface, OnChannelUIRefresh, VideoView.OnVideoPreviewRevAlarmListener {

    private static final String TAG = "FragmentGroupVideo";
    private static final boolean DEBUG = true;

    private static final String PARAM_PAGE = "page";
    private static final String PARAM_COUNT = "count";

    /**
     * Placeholder sizes only; onCreateView replaces both arrays to match mCount before looking up
     * any view.
     */
    private VideoView mVideoViews[] = new VideoView[4];
    private int[] mVideoViewIds = new int[]{R.id.videoView_ch_01, R.id.videoView_ch_02, R.id.videoView_ch_03, R.id.videoView_ch_04};

    private Fragment mParentFragment;

    /**
     * 页面号
     */
    private int mPage;
    /**
     * Number of channels on this page; read from the arguments and forced to 4 for a three-channel
     * page in onCreateView.
     */
    private int mCount;
    /**
     * 每页通道数
     */
    private int mode = 4;

    /**
     * Alarm values are kept so tiles created later in onCreateView start with the latest status
     * from onVideoPreviewRevAlarmListener.
     */
    private int revMainStatus;
    private int revSubStatus;
    private int revHardDiskSubStatus;
    private int revMainType;
    private int revSubType;
    private int revHardDiskSubType;
    private int revMirrorStatus;
    private int revMirrorType;



    /**
     * Page and count go into the arguments Bundle so the values survive the fragment being
     * recreated by the system.
     */
    public static FragmentGroupVideoCorridor newInstance(int page, int count) {
        FragmentGroupVideoCorridor fragment = new FragmentGroupVideoCorridor();
        Bundle args = new Bundle();
        args.putInt(PARAM_PAGE, page);
        args.putInt(PARAM_COUNT, count);
        fragment.setArguments(args);
        return fragment;
    }

    private MdvrInfo mdvrInfos[];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPage = getArguments().getInt(PARAM_PAGE);
            mCount = getArguments().getInt(PARAM_COUNT);
            if (DEBUG)
                Log.d(TAG, "mPage=" + mPage + " mCount=" + mCount);
            // A negative count means a full page, e.g. -1 becomes 4 channels.
            if (mCount < 0) {
                mCount = mode;
            }
        }
        // Stored device info indexed by global channel number; it can be null, in which case no
        // tile is rotated or reordered.
        mdvrInfos = SharedPreferencesUtil.getInstance(getActivity()).getMdvrInfoInfos();

    }

    /**
     * Read only in onCreateView, so it must be set before the view is built; later calls do not
     * reach existing tiles.
     */
    private boolean isAhdSetting;

    public void setAhdSetting(boolean ahdSetting) {
        isAhdSetting = ahdSetting;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG)
            Log.d(TAG, mPage + " onCreateView()");

        View v = null;

        // Each branch sizes mVideoViews and mVideoViewIds to the same length, because the loop
        // below pairs them index by index.
        if (mCount == 1) {
            mVideoViews = new VideoView[1];
            v = inflater.inflate(R.layout.video_group_corridor_one, container,
                    false);
            mVideoViewIds = new int[]{R.id.videoView_ch_01};
        } else if (mCount == 2) {
            mVideoViews = new VideoView[2];
            mVideoViewIds = new int[]{R.id.videoView_ch_01, R.id.videoView_ch_02};

            // Zero, one or two rotated channels select the plain, one-rotated or two-rotated
            // layout. With exactly one rotated, exchange moves it into a matching slot.
            if (countRotateNum(mCount) == 0) {
                v = inflater.inflate(R.layout.video_group_corridortwo, container, false);
            } else if (countRotateNum(mCount) == 1) {
                v = inflater.inflate(R.layout.video_group_corridortwo_one, container, false);
                exchange();
            } else if (countRotateNum(mCount) == 2) {
                v = inflater.inflate(R.layout.video_group_corridortwo_two, container, false);

            }
        } else if (mCount == 3 || mCount == 4) {
            mVideoViews = new VideoView[4];
            // 三路时按四路布局显示，第四个窗口隐藏
            if (mCount == 3) {
                // Raising mCount to 4 lets the loop below set up all four tiles. isChange then
                // hides the fourth tile, and because both fields stay set, a rebuilt view keeps
                // that tile hidden.
                mCount = 4;
                isChange = true;
            }
            mVideoViewIds = new int[]{R.id.videoView_ch_01, R.id.videoView_ch_02, R.id.videoView_ch_03, R.id.videoView_ch_04};
            if (countRotateNum(mCount) == 0) {
                v = inflater.inflate(R.layout.video_group_corridorfour,
                        container, false);
            } else if (countRotateNum(mCount) == 1) {
                v = inflater.inflate(R.layout.video_group_corridorfour_one, container, false);
                exchangeChannel();
            } else if (countRotateNum(mCount) >= 2) {
                v = inflater.inflate(R.layout.video_group_corridorfour_two, container, false);
                exchangeBy2Channel();

            }
        }

        // Views are looked up through the possibly swapped id array, so tile i may take the view
        // sitting in another slot of the layout. For example, after ids 1 and 3 are swapped, tile
        // 1 uses videoView_ch_04.
        for (int i = 0; i < mVideoViews.length; i++) {
            mVideoViews[i] = (VideoView) v.findViewById(mVideoViewIds[i]);

            // Only the first mCount tiles get a channel, listeners and alarm status; any others
            // stay unconfigured.
            if (i + 1 <= mCount) {
                mVideoViews[i].setGesture(true);
                // Global channel number: on page 2, tile 1 shows channel 2*4+1 = 9.
                mVideoViews[i].setmChannel(mPage * mode + i);

                mVideoViews[i].setVideoFrameFocusListener(this);
                mVideoViews[i].setVideoFrameDoubleTapListener(this);

                mVideoViews[i].setAhdSetting(isAhdSetting);
                if (isChange && 3 == i) {
                    mVideoViews[i].setVisibility(View.INVISIBLE);
                }
                mVideoViews[i].setRevAlarmStatus(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType,
                        revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType, VideoFrameType.GROUP);
                if (mdvrInfos != null && (mPage * mode + i) < mdvrInfos.length) {
                    MdvrInfo info = mdvrInfos[mPage * mode + i];
                    // The rotate flag is applied only when rt is neither 0 nor 2, and never on a
                    // single-channel page.
                    if (info.getRt() != 0 && info.getRt() != 2 && mCount != 1)
                        mVideoViews[i].setPositiveRotate(info.isPositiveRotate());

                    if (info.isOpenMirror()) {
                    }
                }
            }
        }

        if (DEBUG)
            Log.d("receiveParameter", TAG + " onCreateView(" + revMainStatus + "," + revSubStatus + "," + revHardDiskSubStatus + "," + revMainType + "," + revSubType + "," + revHardDiskSubType + ")");

        return v;
    }

    /**
     * Set once a three-channel page is shown as four; marks tile index 3 as hidden.
     */
    private boolean isChange = false;

    /**
     * Swaps the id of each rotated, non-mirrored channel among tiles 0 to 2 with slot 3. It is
     * called when exactly one channel is rotated, so at most one swap happens. If the rotated
     * channel is tile 3, nothing moves.
     */
    private void exchangeChannel() {
        for (int i = 0; i < 4; i++) {
            if (mdvrInfos == null)
                break;
            if ((mPage * mode + i) < mdvrInfos.length) {
                MdvrInfo info = mdvrInfos[mPage * mode + i];
                if (info.getRt() != 0 && info.getRt() != 2 && i != 3 && !info.isOpenMirror()) {
                    swap(mVideoViewIds, i, 3);
                }
            }
        }
    }

    /**
     * Used when one of two channels is rotated. If that is channel 0, its id swaps with slot 1; if
     * it is channel 1, it is already there.
     */
    private void exchange() {
        for (int i = 0; i < 2; i++) {
            if (mdvrInfos == null)
                break;
            if ((mPage * mode + i) < mdvrInfos.length) {
                MdvrInfo info = mdvrInfos[mPage * mode + i];
                if (info.getRt() != 0 && info.getRt() != 2 && i == 0 && !info.isOpenMirror()) {
                    swap(mVideoViewIds, i, 1);
                }
            }
        }

    }

    /**
     * Reached only when countRotateNum found at least two rotated channels, so mdvrInfos is
     * non-null here. The first two rotated tile indexes are collected and moved onto the ids of
     * slots 2 and 3. For example, with rotated tiles 0 and 2, ids [a,b,c,d] become [d,b,c,a] and
     * then [c,b,d,a]: tile 0 takes slot 2 and tile 2 takes slot 3. Rotated tiles 2 and 3 need no
     * swap.
     */
    private void exchangeBy2Channel() {
        int reservePosition[] = new int[2];
        int index = 0;

        for (int i = 0; i < 4; i++) {
            if ((mPage * mode + i) < mdvrInfos.length) {
                if (mdvrInfos == null)
                    return;
                MdvrInfo info = mdvrInfos[mPage * mode + i];
                if ((info.getRt() != 0 && info.getRt() != 2) && !info.isOpenMirror() && index <= 1) {
                    reservePosition[index] = i;
                    index++;
                }
            }
        }

        // Each branch keeps the second rotated tile in slot 3 and the first in slot 2.
        if (reservePosition[0] == 0 && reservePosition[1] == 1) {
            swap(mVideoViewIds, reservePosition[0], 2);
            swap(mVideoViewIds, reservePosition[1], 3);
        } else if ((reservePosition[0] == 0 || reservePosition[0] == 1) && reservePosition[1] == 2) {
            swap(mVideoViewIds, reservePosition[0], 3);
            swap(mVideoViewIds, 2, reservePosition[0]);
        } else if ((reservePosition[0] == 0 || reservePosition[0] == 1) && reservePosition[1] == 3) {
            swap(mVideoViewIds, reservePosition[0], 2);
        }

    }

    /**
     * Counts channels among the first mcount tiles of this page whose rt is neither 0 nor 2 and
     * whose mirror is off. It returns 0 when mdvrInfos is null and skips channels past the end of
     * the array.
     */
    private int countRotateNum(int mcount) {
        int num = 0;
        for (int i = 0; i < mcount; i++) {
            if (mdvrInfos == null)
                break;
            if ((mPage * mode + i) < mdvrInfos.length) {
                MdvrInfo info = mdvrInfos[mPage * mode + i];
                if (info.getRt() != 0 && info.getRt() != 2 && !info.isOpenMirror())
                    num = num + 1;

            }
        }
        return num;
    }

    private void swap(int a[], int i, int j) {
        int tmp = a[i];
        a[i] = a[j];
        a[j] = tmp;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (DEBUG)
            Log.d(TAG, mPage + " onActivityCreated()");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        if (DEBUG)
            Log.d(TAG, mPage + " onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (DEBUG)
            Log.d(TAG, mPage + " onDestroyView()");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (DEBUG)
            Log.d(TAG, mPage + " onDetach()");
        super.onDetach();
        // Recycles each tile's view after detaching; the views are not reused afterwards.
        for (int i = 0; i < mVideoViews.length; i++) {
            if (mVideoViews[i] != null)
                mVideoViews[i].recycle();
        }
    }

    @Override
    public void onStart() {
        if (DEBUG)
            Log.d(TAG, mPage + " onStart()");
        super.onStart();
    }

    @Override
    public void onStop() {
        if (DEBUG)
            Log.d(TAG, mPage + " onStop()");
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (DEBUG)
            Log.d(TAG, mPage + " onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        if (DEBUG)
            Log.d(TAG, mPage + " onResume()");

        super.onResume();
        // Restores the frame cached at pause for each tile, so the page does not appear blank
        // until live frames arrive.
        for (int i = 0; i < mVideoViews.length; i++) {
            onChannelUIRefresh(i);
        }
    }

    @Override
    public void onPause() {
        if (DEBUG)
            Log.d(TAG, mPage + " onPause()");
        super.onPause();

        // The key mPage*4+i matches the key read in onChannelUIRefresh; a null thumbnail is
        // ignored by BitmapCache.
        for (int i = 0; i < mVideoViews.length; i++) {
            if (mVideoViews[i] != null)
                BitmapCache.wirteBitmap(mPage * 4 + i, mVideoViews[i].getLittleBitmap());
        }

    }


    @Override
    public void onVideoFrameFocusListener(int channel) {
        if (DEBUG)
            Log.d(TAG, "onVideoFrameFocusListener(" + channel + ")");

        // Focus is forwarded only when the parent implements the focus interface.
        if (mParentFragment instanceof VideoView.OnVideoFrameFocusListener) {
            ((VideoView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(channel);
        }
    }

    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
        if (DEBUG)
            Log.d(TAG, "onVideoFrameDoubleTapListener(" + channel + ")");

        if (DEBUG)
            Log.d(TAG, "onVideoFrameDoubleTapListener()" + (mParentFragment instanceof VideoView.OnVideoFrameDoubleTapListener));
        if (mParentFragment instanceof VideoView.OnVideoFrameDoubleTapListener)
            ((VideoView.OnVideoFrameDoubleTapListener) mParentFragment).onVideoFrameDoubleTapListener(channel);
    }


    /**
     * Target for focus and double-tap events. If it is null or lacks the matching interface, the
     * events stop here.
     */
    public void setParentFragment(Fragment fragment) {
        mParentFragment = fragment;
    }

    @Override
    public void RealPlayRGBFrame(int channel, byte[] rgbData, int width, int height, int ratote) {
        // Maps a global channel to its tile on this page, e.g. channel 9 goes to tile 9 % 4 = 1.
        channel = channel % mode;

        if (mVideoViews[channel] != null)
            mVideoViews[channel].setBitmap(rgbData, width, height, ratote);
    }

    @Override
    public void onChannelUIRefresh(final int channel) {
        // The channel argument is a tile index. The cached frame is drawn 10 ms later through the
        // view's message queue, and nothing is drawn when no frame was cached.
        final VideoView.LittleBitmap littleBitmap = BitmapCache.readBitmap(mPage * 4 + channel);
        if (littleBitmap != null) {
            if (mVideoViews[channel] != null)
                mVideoViews[channel].postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mVideoViews[channel].setBitmap(littleBitmap.getData(), littleBitmap.getWidth(), littleBitmap.getHeight());
                    }
                }, 10);
        }

    }

    /**
     * channel is a tile index on this page, not a global channel number.
     */
    public void setCheckedChannelFrameColor(int channel) {
        if (mVideoViews[channel] != null)
            mVideoViews[channel].setSelectedFrameColor();
    }

    public void restoreCheckedChannelFrameColor(int channel) {
        if (mVideoViews[channel] != null)
            mVideoViews[channel].restoreDefaultFrameColor();
    }

    @Override
    public void onVideoPreviewRevAlarmListener(int revMainStatus, int revSubStatus, int revHardDiskSubStatus,
                                               int revMainType, int revSubType, int revHardDiskSubType, int revMirrorStatus, int revMirrorType) {
        if (DEBUG)
            Log.d("receiveParameter", TAG + " onVideoPreviewRevAlarmListener(" + revMainStatus + "," + revSubStatus + "," + revMainType + "," + revSubType + ")");

        // All eight values are stored for views created later, then pushed to every tile that
        // already exists.
        this.revMainStatus = revMainStatus;
        this.revSubStatus = revSubStatus;
        this.revMainType = revMainType;
        this.revSubType = revSubType;
        this.revHardDiskSubStatus = revHardDiskSubStatus;
        this.revHardDiskSubType = revHardDiskSubType;
        this.revMirrorStatus = revMirrorStatus;
        this.revMirrorType = revMirrorType;

        for (int i = 0; i < mVideoViews.length; i++) {
            if (mVideoViews[i] != null)
                mVideoViews[i].setRevAlarmStatus(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType, VideoFrameType.GROUP);
        }
    }
}

/*
 * Shows one video pane per channel and attaches each pane to a sub-stream preview when a channel
 * event arrives on the main thread. onCreate reads the channel count from the arguments, gets the
 * preview object for that count, takes the shared per-channel open-stream flags from
 * GlobalDataUtils (or makes a fresh array), and collects the original channel numbers of the
 * stored IPC entities. initViews inflates the panes in channel order, startPlayVideo handles each
 * channel once, and onDestroy closes every channel and publishes the cleared flags.
 */
package com.seldetor.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.seldetor.video.entity.IPCEntity;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.utils.IPCManager;
import com.seldetor.video.view.IPCVideoLayout;
import com.seldetor.video.view.IPCVideoView;
import com.symetia.common.STEnumType;
import com.symetia.ibase.IPreview;
import com.symetia.ibase.base.BaseFragment;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentIPCVideoView extends BaseFragment {
    private static final String TAG = "FragmentIPCVideoView";
    private static final boolean DEBUG = true;

    private static final String CHANNEL = "channel";

    private List<Integer> mChannelList = new ArrayList<>();
    private IPCVideoLayout mIpcVideoLayout;
    private LayoutInflater mLayoutInflater;
    private IPreview mPreview;
    private int mChannelCounts;
    /**
     * Channels already handled by startPlayVideo in this instance; its size is compared with the
     * channel count to tell when every pane has been started.
     */
    private Map<Integer, Boolean> isOpenVideoMap = new HashMap<>();
    /**
     * Indexed by channel; true means a stream is already open, so the pane only needs the surface
     * switched instead of a new open. The array is shared with other screens through
     * GlobalDataUtils.
     */
    private boolean[] isOpenStreamTag;
    private GlobalDataUtils globalDataUtils = GlobalDataUtils.getInstance();

    public static FragmentIPCVideoView newInstance(int channel) {
        FragmentIPCVideoView fragment = new FragmentIPCVideoView();
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL, channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mChannelCounts = getArguments().getInt(CHANNEL);
        }
        mChannelList.clear();
        // The preview object is needed by both startPlayVideo and stopAllVideo, so it must be set
        // here before any event or destroy.
        mPreview = PreviewImpl.getInstance(mChannelCounts);
        isOpenStreamTag = globalDataUtils.getIsOpenStreamTag();
        // With no shared array yet, a fresh all-false array of mChannelCounts entries lets later
        // code index by channel. For example, 4 channels give four closed flags.
        if (isOpenStreamTag == null || isOpenStreamTag.length == 0) {
            isOpenStreamTag = new boolean[mChannelCounts];
        }

        // Only the original channel numbers are kept; startPlayVideo uses them to mark a pane as
        // IPC.
        List<IPCEntity> ipcEntityList = new ArrayList<>(IPCManager.queryAll());
        for (IPCEntity entity : ipcEntityList) {
            int originalChannel = entity.getOriginalChannel();
            mChannelList.add(originalChannel);
        }
        mLayoutInflater = LayoutInflater.from(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Streams are closed and the cleared flags published before the bus is unregistered.
        stopAllVideo();
        unRegisterEventBus();
    }

    @Deprecated
    public void stopAllVideo() {
        // Closes channels 0 to mChannelCounts-1 and clears each flag. Publishing the all-false
        // array makes the next screen open streams again rather than switching surfaces.
        for (int i = 0; i < mChannelCounts; i++) {
            mPreview.closeVideo(i);
            isOpenStreamTag[i] = false;
        }
        globalDataUtils.setIsOpenStreamTag(isOpenStreamTag);
    }


    @Override
    public int bindLayout() {
        return R.layout.video_ipc;
    }

    @Override
    public void initViews(View... views) {
        mIpcVideoLayout = views[0].findViewById(R.id.videoLayout);
        mIpcVideoLayout.setChannel(mChannelCounts);

        // Children are added in channel order, so child index equals channel number;
        // startPlayVideo depends on this when it calls getChildAt(channel).
        mIpcVideoLayout.removeAllViews();
        for (int i = 0; i < mChannelCounts; i++) {
            IPCVideoView ipcVideoView = (IPCVideoView) mLayoutInflater.inflate(R.layout.video_ipc_item, null, false);
            ipcVideoView.restoreDefaultFrameColor();
            ipcVideoView.setChannel(i);
            mIpcVideoLayout.addView(ipcVideoView);
        }
    }


    @Override
    public void doBusiness(Context mContext) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startPlayVideo(MessageEvent.ChannelMsgEvent event) {
        // A channel is handled once per instance; a repeated event for a channel already in the
        // map returns early.
        int channel = event.getChannel();
        //预览
        if (isOpenVideoMap.get(channel) != null && isOpenVideoMap.get(channel)) {
            return;
        }
        isOpenVideoMap.put(channel, true);

        // Pane lookup by channel relies on the one-child-per-channel order built in initViews.
        IPCVideoView childAt = (IPCVideoView) mIpcVideoLayout.getChildAt(channel);
        if (mChannelList.contains(channel)) {
            childAt.setIPC(true);
            childAt.setTag(channel);
        }
        // An already open stream is only moved onto this pane. Otherwise openVideo is called and
        // the flag becomes true only when it returns 0; any other return leaves it false.
        if (isOpenStreamTag[channel]) {
            mPreview.switchSurface(channel, childAt, STEnumType.STStreamType.SUB, 0, false);
        } else {
            //打开视频
            isOpenStreamTag[channel] = mPreview.openVideo(channel, STEnumType.STStreamType.SUB, childAt, 0, false) == 0;
        }
        // The flags are shared only once every channel has had an event. With 4 channels, this
        // happens on the fourth distinct channel.
        if (isOpenVideoMap.size() == mChannelCounts) {
            globalDataUtils.setIsOpenStreamTag(isOpenStreamTag);
        }
    }

    public void pauseVideo() {
        for (int i = 0; i < mChannelCounts; i++) {
        }
    }

}

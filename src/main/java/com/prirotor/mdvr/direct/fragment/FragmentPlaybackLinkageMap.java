package com.prirotor.mdvr.direct.fragment;

/**
 * show map to Linkage Playback
 */
public class FragmentPlaybackLinkageMap extends BaseFragment {
}

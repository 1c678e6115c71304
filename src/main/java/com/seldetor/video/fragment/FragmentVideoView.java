/*
 * Declares a video fragment relying entirely on BaseVideoFragment's inherited behaviour.
 */
package com.seldetor.video.fragment;

public class FragmentVideoView extends BaseVideoFragment{

}

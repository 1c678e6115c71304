/*
 * Callback telling a listener that the UI for one channel should refresh.
 */
package com.garritix.video.view;

public interface OnChannelUIRefresh {
    void onChannelUIRefresh(int channel);
}

/*
 * Callback that receives the number of a channel whose UI should be refreshed.
 */
package com.seldetor.video.listener;

public interface OnChannelUIRefresh {
    void onChannelUIRefresh(int channel);
}

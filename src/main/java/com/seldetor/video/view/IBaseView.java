/*
 * Contract for a view that stores and reports one channel number.
 */
package com.seldetor.video.view;

public interface IBaseView {
    void setChannel(int channel);

    int getChannel();
}

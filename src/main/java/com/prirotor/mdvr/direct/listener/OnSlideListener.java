/*
 * Callback for a slide gesture, with a flag that is true when upward.
 */
package com.prirotor.mdvr.direct.listener;

public interface OnSlideListener {
    void onSlideListener(boolean isUp);
}

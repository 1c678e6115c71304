/*
 * Camera-screen callbacks for the loading indicator and the take-picture button's state.
 */
package com.prirotor.mdvr.direct.listener;

public interface OnCameraListener {
    void showLoad(boolean isShow);

    void takePictureVisibility(int visibility);

    void takePictureEnable(boolean isEnable);
}

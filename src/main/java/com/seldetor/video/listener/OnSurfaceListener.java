/*
 * Callback for a surface zoom event, passing one boolean flag named in.
 */
package com.seldetor.video.listener;

public interface OnSurfaceListener {
   void onZoomView(boolean in);
}

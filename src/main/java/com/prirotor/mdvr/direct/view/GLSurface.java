/*
 * A GL surface that is used to read the GPU renderer name once its surface exists and, from that
 * name, to choose the video decoding mode. The choice is saved through SharedPreferencesUtil and
 * applied to STManager. Only the one-argument constructor installs this renderer, and its frame
 * callbacks do nothing.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.AttributeSet;

import com.socks.library.KLog;
import com.symetia.common.STVideoDecodeType;
import com.symetia.manager.STManager;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLSurface extends GLSurfaceView {
    public GLSurface(Context context) {
        super(context);
        getHolder().setFormat(PixelFormat.RGB_888);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
                try {
                    // Keeps the first token before a '-' or, failing that, before a space; for
                    // example "Abc-X1" gives "Abc". A name with neither character leaves s empty.
                    String ss = gl10.glGetString(GL10.GL_RENDERER);
                    KLog.e("ai", "gpu ::: " + ss);
                    String s = "";
                    if (ss.contains("-")) {
                        String[] strings = ss.split("-");
                        if (strings.length > 0) {
                            s = strings[0];
                        }
                    } else if (ss.contains(" ")) {
                        String[] strings = ss.split(" ");
                        if (strings.length > 0) {
                            s = strings[0];
                        }
                    }
                    // HARD_NV12 is picked only when the token equals the literal here and isHuawei
                    // holds; every other device gets HARD, so the initial SOFT value is always
                    // overwritten.
                    STVideoDecodeType decodeType = STVideoDecodeType.SOFT;
                    if ("Mali".equals(s) && isHuawei()) {
                        decodeType = STVideoDecodeType.HARD_NV12;
                    } else {
                        decodeType = STVideoDecodeType.HARD;
                    }
                    // The detected hardware type is always saved. A stored preview decode type of
                    // 0 still makes STManager use SOFT.
                    SharedPreferencesUtil.getInstance(getContext().getApplicationContext()).setPreviewHardwareDecodeType(decodeType.getValue());
                    if (SharedPreferencesUtil.getInstance(getContext().getApplicationContext()).getPreviewDecodeType() == 0) {
                        STManager.setVideoDecodeType(STVideoDecodeType.SOFT);
                    } else {
                        STManager.setVideoDecodeType(decodeType);
                    }
                } catch (Exception e) {
                    // Any failure, such as a null renderer string, falls back to SOFT and saves
                    // SOFT as the hardware type.
                    ExceptionHandler.INSTANCE.handle(e);
                    STManager.setVideoDecodeType(STVideoDecodeType.SOFT);
                    SharedPreferencesUtil.getInstance(getContext().getApplicationContext()).setPreviewHardwareDecodeType(STVideoDecodeType.SOFT.getValue());
                }
            }

            @Override
            public void onSurfaceChanged(GL10 gl10, int i, int i1) {

            }

            @Override
            public void onDrawFrame(GL10 gl10) {

            }
        });
    }

    /**
     * The comparisons are case-sensitive; the brand match uses lowercase "honor".
     */
    private boolean isHuawei() {
        return "HUAWEI".equals(Build.MANUFACTURER) || "HUAWEI".equals(Build.BRAND)
                || "honor".equals(Build.BRAND);
    }

    /**
     * This constructor sets neither the pixel format nor a renderer, so no decode type is chosen
     * for views built this way.
     */
    public GLSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

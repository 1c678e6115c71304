package com.prirotor.mdvr.direct.view;

import android.content.Context;

/**
 * The pop-up list under a choice field of the green-drive page: the GDS tool's
 * {@link com.symetia.gdstool.view.SpinerPopWindow} under the app's name.
 */
public class SpinerPopWindow extends com.symetia.gdstool.view.SpinerPopWindow {

    /**
     * This only passes the context on to the GDS tool's pop-up.
     */
    public SpinerPopWindow(Context context) {
        super(context);
    }
}

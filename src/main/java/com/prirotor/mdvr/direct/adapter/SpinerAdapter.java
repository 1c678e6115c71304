package com.prirotor.mdvr.direct.adapter;

import android.content.Context;

import java.util.List;

/**
 * The drop-down list of file names and engine types on the green-drive page: the GDS tool's
 * {@link com.symetia.gdstool.view.SpinerAdapter} under the app's name.
 */
public class SpinerAdapter extends com.symetia.gdstool.view.SpinerAdapter {

    /** Told the position of the entry picked in the pop-up list. */
    public interface IOnItemSelectListener extends com.symetia.gdstool.view.SpinerAdapter.IOnItemSelectListener {
    }

    /**
     * This adds nothing to the GDS tool's adapter; all behaviour lives in the superclass.
     */
    public SpinerAdapter(Context context, List<String> objects) {
        super(context, objects);
    }
}

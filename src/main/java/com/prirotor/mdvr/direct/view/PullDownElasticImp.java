package com.prirotor.mdvr.direct.view;

import android.content.Context;

/**
 * The pull-down refresh header of the server status page: the GDS tool's
 * {@link com.symetia.gdstool.biz.PullDownElasticImp} under the app's name.
 */
public class PullDownElasticImp extends com.symetia.gdstool.biz.PullDownElasticImp {

    /**
     * This only passes the context on to the GDS tool's header.
     */
    public PullDownElasticImp(Context context) {
        super(context);
    }
}

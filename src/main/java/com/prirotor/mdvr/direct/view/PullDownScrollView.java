package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-down-to-refresh container of the server status page: the GDS tool's
 * {@link com.symetia.gdstool.view.PullDownScrollView}, whose refresh listener is told this view.
 */
public class PullDownScrollView extends com.symetia.gdstool.view.PullDownScrollView {

    /** Called once per release beyond the header's height. */
    public interface RefreshListener {
        void onRefresh(PullDownScrollView view);
    }

    public PullDownScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(final RefreshListener listener) {
        // The base class's view argument is dropped and this view is passed instead. A null
        // listener throws only when a refresh fires.
        super.setRefreshListener(view -> listener.onRefresh(PullDownScrollView.this));
    }
}

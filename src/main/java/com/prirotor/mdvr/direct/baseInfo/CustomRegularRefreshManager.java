/*
 * Replaces the standard start flow: start hands the table straight to useOwnStartMethod, where
 * each subclass schedules its own fetching and rendering.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.widget.TableLayout;

public abstract class CustomRegularRefreshManager extends BaseManager{
    @Override
    public void start(TableLayout mTableLayout) {
        useOwnStartMethod(mTableLayout);
    }

    public abstract void useOwnStartMethod(TableLayout mTableLayout);

    @Override
    public abstract void getData();

    @Override
    public abstract void fillView(TableLayout mTableLayout);

    @Override
    public abstract void childClear();
}

/*
 * Callbacks for a result string, a submitted value, and load/unload signals.
 */
package com.prirotor.mdvr.direct.listener;

public interface OnResultListener {

    void onGetResultListener(String result, boolean isShow);

    void onSubmitListener(String submit);

    void load();

    void unLoad();
}

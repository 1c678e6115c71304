/*
 * Callback reporting whether an edit operation finished successfully.
 */
package com.prirotor.mdvr.direct.listener;

public interface OnEditListener {

    void onEditComplete(boolean isSuccess);
}

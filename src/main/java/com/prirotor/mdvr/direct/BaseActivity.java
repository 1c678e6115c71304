/*
 * Shared base for this app's activities. It sets a screen density from the long edge when an
 * activity is created, and keeps a static reference to the most recently created or resumed
 * activity. It forwards permission results for one request code to a PermissionsChecker that the
 * subclass must first fetch through getPermissionsChecker. It offers guarded EventBus register and
 * unregister helpers. On stop, it removes the activity from any RMNetSDK stream, playback or
 * device callback lists whose interface the subclass implements.
 */
package com.prirotor.mdvr.direct;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.symetia.ibase.listener.PermissionsChecker;
import com.symetia.ibase.utils.ScreenUtil;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netplayback.STNetPlaybackCallback;
import com.symetia.netstream.STNetStreamCallback;
import com.symetia.rmmiddleware.RMNetSDK;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends FragmentActivity {
    /**
     * Overwritten in both onCreate and onResume, so it points at the last activity to come to the
     * foreground. It is not cleared in onDestroy.
     */
    public static BaseActivity mBaseActivity = null;
    public PermissionsChecker permissionsChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setCustomDensityByLongEdge(this, getApplication());
        mBaseActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBaseActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public PermissionsChecker getPermissionsChecker() {
        // Also caches the singleton in the field, which is what lets onRequestPermissionsResult
        // forward results later.
        permissionsChecker = PermissionsChecker.getInstance();
        return permissionsChecker;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If getPermissionsChecker was never called, this returns before reaching super, so the
        // framework's handling is skipped as well.
        if (null == permissionsChecker) {
            return;
        }
        // Only request code 15 is forwarded to the checker; every code still reaches super once a
        // checker exists.
        if (requestCode == 15) {
            permissionsChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void registerEventBus() {
        // The isRegistered checks make repeated register or unregister calls harmless, since
        // EventBus rejects double registration of the same subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    protected void unRegisterEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The instanceof checks let subclasses opt in just by implementing a callback interface;
        // each matching one is unregistered on every stop.
        if (this instanceof STNetStreamCallback) {
            RMNetSDK.unregisterStreamMsgCallback((STNetStreamCallback)this);
        }
        if (this instanceof STNetPlaybackCallback) {
            RMNetSDK.unregisterPlaybackMsgCallback((STNetPlaybackCallback)this);
        }
        if (this instanceof STNetDeviceCallback) {
            RMNetSDK.unregisterDevMsgCallback((STNetDeviceCallback)this);
        }
    }
}

package com.prirotor.mdvr.direct;

/**
 * Base of activities that subscribe to EventBus themselves (the launcher registers in onCreate and
 * unregisters in onDestroy); everything else comes from {@link BaseActivity}.
 */
public class BaseEventbusActivity extends BaseActivity {
}

package com.prirotor.mdvr.direct.VersionUpgradeEntity;

/**
 * EventBus events that the version rows post while they check, send and follow an upgrade.
 */
public class VersionUpgradeEvents {

    /**
     * An upgrade task has started; the host shows its upgrade progress dialog.
     */
    public static class BeforeTaskEvent {
    }

    /**
     * An upgrade task has ended (failed or timed out); the host hides its progress dialog.
     */
    public static class AfterTaskEvent {
    }

    /**
     * A pre-upgrade check has started.
     */
    public static class BeforeCheckEvent {
    }

    /**
     * A pre-upgrade check has finished.
     */
    public static class AfterCheckEvent {
    }

    /**
     * The device came back online after an upgrade, which counts as success.
     */
    public static class AfterUpgradeSuccess {
    }

    /**
     * A tick of the firmware upgrade's waiting period, on which the host checks its Wi-Fi link.
     */
    public static class FireWareUpgradeProgress {
    }

    /**
     * Progress (1-99) of an upgrade whose progress is estimated by time, not reported by the
     * device.
     */
    public static class MockedProgressEvent {
        /**
         * The value is a percent from 1 to 99. Completion is signalled separately by
         * AfterUpgradeSuccess.
         */
        private int progress;

        /**
         * The value is stored as given; whoever posts the event keeps it in range.
         */
        public MockedProgressEvent(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }
    }
}

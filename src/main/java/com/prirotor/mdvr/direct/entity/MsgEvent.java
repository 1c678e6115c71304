/*
 * Event payload classes grouped as static nested types. Each takes its data through the
 * constructor, and the empty ones signal by their class alone.
 */
package com.prirotor.mdvr.direct.entity;

import com.seldetor.video.view.IconView;

import java.util.List;

public class MsgEvent {
    /**
     * The constructor stores mRectList as passed, so later changes to the caller's list show
     * through the event.
     */
    public static class LostRactMsg{
        public int channel;
        public List<IconView.ColorRect> mRectList;

        public LostRactMsg(int channel, List<IconView.ColorRect> mRectList) {
            this.channel = channel;
            this.mRectList = mRectList;
        }
    }
    public static class UpdateBwcStatus {
        BwcInfo bwcInfo;

        public BwcInfo getBwcInfo() {
            return bwcInfo;
        }

        public UpdateBwcStatus(BwcInfo bwcInfo) {
            this.bwcInfo = bwcInfo;
        }
    }

    public static class RefreshPreviewBwcStatus {
        /**
         * These are the codes expected in bwcStatus. The constructor does no range check, so
         * values outside 0 to 4 pass through unchanged.
         */
        public static final int UPDATE_COLOR_WHITE = 0;
        public static final int UPDATE_COLOR_RED = 1;
        public static final int UPDATE_COLOR_GREEN = 2;
        public static final int UPDATE_COLOR_2HZ = 3;
        public static final int UPDATE_COLOR_BLACK = 4;
        private int bwcStatus;

        public int getBwcStatus() {
            return bwcStatus;
        }

        public RefreshPreviewBwcStatus(int bwcStatus) {
            this.bwcStatus = bwcStatus;
        }
    }

    /**
     * These are marker events with no fields, so a receiver tells them apart only by class.
     */
    public static class WifiTextClickEvent {

    }

    public static class UserPrivacy {

    }
    public static class ReLoadWebView {

    }

}

package com.seldetor.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.prirotor.mdvr.direct.entity.MsgEvent;
import com.seldetor.video.entity.GuidlineEvent;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.RecordStatusEntity;
import com.seldetor.video.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent overlay drawn over one channel's video: the channel name (and car number), the
 * frame (highlighted when the channel is selected), a recording dot (green normal, red alarm),
 * a warning when the device reports the camera invalid, the rectangles the device detects on the
 * picture (ColorRect), an optional centre cross line, the guidelines while they are turned on
 * (GuidlineEvent, stored flag) and an optional centre text. It follows the device's messages for
 * its channel over EventBus while attached.
 */
public class IconView extends View implements IBaseView {

    /** True while the device reports some channel recording normally (last SENDRECORDSTATUS). */
    public static boolean isNormalRecord;
    /** True while the device reports some channel recording on alarm. */
    public static boolean isAlarmRecord;

    private static final int DEFAULT_FRAME_COLOR = Color.TRANSPARENT;
    private static final int SELECTED_FRAME_COLOR = 0xFF2196F3;
    private static final int NORMAL_RECORD_COLOR = 0xFF4CAF50;
    private static final int ALARM_RECORD_COLOR = 0xFFF44336;
    private static final int GUIDELINE_COLOR = Color.GREEN;

    /**
     * Camera state the device reports for a channel through its error code: code 28 sets the
     * first flag, code 82 the second, code 0 clears both.
     */
    public static class CameraInvalidState {
        /**
         * Both flags false means the camera is valid.
         */
        private final boolean invalidByCode28;
        private final boolean invalidByCode82;
        private final int channel;

        public CameraInvalidState(boolean invalidByCode28, boolean invalidByCode82, int channel) {
            this.invalidByCode28 = invalidByCode28;
            this.invalidByCode82 = invalidByCode82;
            this.channel = channel;
        }

        boolean isInvalid() {
            return invalidByCode28 || invalidByCode82;
        }
    }

    /**
     * A rectangle to outline on the picture, in the pixel space of a frame of frameWidth x
     * frameHeight (the stream's resolution); it is scaled to the view when drawn.
     */
    public static class ColorRect {
        private final int color;
        private final int x;
        private final int y;
        private final int width;
        private final int height;
        private final int frameWidth;
        private final int frameHeight;

        public ColorRect(int color, int x, int y, int width, int height, int frameWidth, int frameHeight) {
            this.color = color;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
        }
    }

    private int mChannel;
    private String mCarNumber = "";
    private boolean mCrossLineStatus;
    private boolean mShowCenterText;
    private String mCenterText = "";
    private boolean mCameraInvalid;
    private boolean mGuidelines;
    private int mRecordColor = Color.TRANSPARENT;
    /**
     * The list is replaced, never changed here. onLostRect keeps the event's own list object.
     */
    private List<ColorRect> mColorRects = new ArrayList<>();
    private final Paint mFramePaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes are given in dp and scaled by density: a 2 dp frame stroke, 12 dp text and a 6 dp
     * margin.
     */
    private final float mDensity;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * mDensity);
        mFramePaint.setColor(DEFAULT_FRAME_COLOR);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(12 * mDensity);
        mTextPaint.setShadowLayer(2, 1, 1, Color.BLACK);
        // The stored flag gives only the starting state. After that, guidelines follow
        // GuidlineEvent alone.
        mGuidelines = SharedPreferencesUtil.getInstance(context).getGuidelineStatus();
    }

    /**
     * Resets what is remembered across views: the recording flags.
     */
    public static void clearData() {
        // The dot colours already set on each view are not touched.
        isNormalRecord = false;
        isAlarmRecord = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching can repeat, and registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching unregisters and drops the rectangles. A later attach registers again and gets
        // the sticky record status once more.
        recycle();
    }

    /**
     * Stops following the device's messages and drops the rectangles.
     */
    public void recycle() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mColorRects = new ArrayList<>();
    }

    /**
     * The event is sticky, so a view registered after the last status still gets it at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRecordStatus(MessageEvent.RecordStatus event) {
        RecordStatusEntity entity = event.getStatusEntity();
        if (entity == null) {
            return;
        }
        // MSRS holds one recording bit per channel, MSRST marks which of those record on alarm.
        int recording = entity.getMsrs();
        int alarm = entity.getMsrst();
        // These statics are shared, and every view writes the same values. Example: MSRS 0b0101
        // with MSRST 0b0100 means channel 0 records normally and channel 2 on alarm, so both flags
        // become true.
        isNormalRecord = (recording & ~alarm) != 0;
        isAlarmRecord = (recording & alarm) != 0;
        // In the same example, channel 1's bit is 0, so its dot is hidden.
        if (((recording >> mChannel) & 1) == 0) {
            mRecordColor = Color.TRANSPARENT;
        } else if (((alarm >> mChannel) & 1) == 1) {
            mRecordColor = ALARM_RECORD_COLOR;
        } else {
            mRecordColor = NORMAL_RECORD_COLOR;
        }
        invalidate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraInvalidState(CameraInvalidState state) {
        // Each view keeps only its own channel's state, so events for other channels are ignored.
        if (state.channel != mChannel) {
            return;
        }
        mCameraInvalid = state.isInvalid();
        invalidate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLostRect(MsgEvent.LostRactMsg msg) {
        if (msg.channel != mChannel) {
            return;
        }
        // A null list becomes empty, so onDraw never iterates null.
        mColorRects = msg.mRectList == null ? new ArrayList<>() : msg.mRectList;
        invalidate();
    }

    /** Guidelines on or off, for all channels or for this view's channel. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuidlineEvent(GuidlineEvent event) {
        // An event meant for all channels applies to every view.
        if (event.isForSingleChannel() && event.getnChannel() != mChannel) {
            return;
        }
        mGuidelines = event.isEnableGuildLines();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float margin = 6 * mDensity;
        float textHeight = mTextPaint.getTextSize();

        for (ColorRect rect : mColorRects) {
            // A rectangle without a frame size is skipped, which avoids a division by zero.
            if (rect.frameWidth <= 0 || rect.frameHeight <= 0) {
                continue;
            }
            // X and Y are scaled separately. For a 1920x1080 frame on a 960x540 view, both scales
            // are 0.5, so x = 200 is drawn at 100.
            float sx = w / (float) rect.frameWidth;
            float sy = h / (float) rect.frameHeight;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2 * mDensity);
            mPaint.setColor(rect.color);
            canvas.drawRect(rect.x * sx, rect.y * sy, (rect.x + rect.width) * sx,
                    (rect.y + rect.height) * sy, mPaint);
        }

        if (mCrossLineStatus) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mDensity);
            mPaint.setColor(Color.RED);
            canvas.drawLine(w / 2f, 0, w / 2f, h, mPaint);
            canvas.drawLine(0, h / 2f, w, h / 2f, mPaint);
        }

        if (mGuidelines) {
            // Three horizontal lines split the picture into quarters, five vertical ones into sixths.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2 * mDensity);
            mPaint.setColor(GUIDELINE_COLOR);
            for (int i = 1; i < 4; i++) {
                // For h = 400, the lines fall at 100, 200 and 300.
                canvas.drawLine(0, h * i / 4f, w, h * i / 4f, mPaint);
            }
            for (int i = 1; i < 6; i++) {
                canvas.drawLine(w * i / 6f, 0, w * i / 6f, h, mPaint);
            }
        }

        mTextPaint.setTextAlign(Paint.Align.LEFT);
        // Channels are shown 1-based: channel 0 is labelled CH1.
        String label = "CH" + (mChannel + 1);
        if (mCarNumber != null && !mCarNumber.isEmpty()) {
            label = mCarNumber + " " + label;
        }
        // The y value is the baseline, so adding the text size puts the top of the label near the
        // margin.
        canvas.drawText(label, margin, margin + textHeight, mTextPaint);

        if (mRecordColor != Color.TRANSPARENT) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mRecordColor);
            float r = 4 * mDensity;
            // The dot has a 4 dp radius and sits in the top-right corner, inset by the margin.
            canvas.drawCircle(w - margin - r, margin + r, r, mPaint);
        }

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mCameraInvalid) {
            mTextPaint.setColor(Color.YELLOW);
            canvas.drawText("!", w / 2f, h / 2f - textHeight, mTextPaint);
            // The colour is set back so the centre text below is drawn white.
            mTextPaint.setColor(Color.WHITE);
        }
        if (mShowCenterText && mCenterText != null) {
            canvas.drawText(mCenterText, w / 2f, h / 2f + textHeight / 2, mTextPaint);
        }

        // The stroke is centred on the path, so insetting by half its width keeps the whole frame
        // inside the view.
        float half = mFramePaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, w - half, h - half, mFramePaint);
    }

    @Override
    public void setChannel(int channel) {
        // State is cleared only on a real change of channel. The old channel's dot, warning and
        // rectangles must not show on the new one. The dot stays hidden until the next status
        // event.
        if (mChannel != channel) {
            mChannel = channel;
            mCameraInvalid = false;
            mRecordColor = Color.TRANSPARENT;
            mColorRects = new ArrayList<>();
        }
        invalidate();
    }

    @Override
    public int getChannel() {
        return mChannel;
    }

    void setCarNumber(String carNumber) {
        mCarNumber = carNumber;
        invalidate();
    }

    /** Shows or hides the centre cross line. */
    public void setCrossLineStatus(boolean status) {
        mCrossLineStatus = status;
        invalidate();
    }

    /**
     * This does not redraw. The change shows at the next draw.
     */
    public void setShowCenterText(boolean show) {
        mShowCenterText = show;
    }

    /**
     * This does not redraw either.
     */
    public void setCenterText(String text) {
        mCenterText = text;
    }

    /**
     * The default frame colour is transparent, so only the selected cell shows a frame.
     */
    public void setSelectedFrameColor() {
        mFramePaint.setColor(SELECTED_FRAME_COLOR);
        invalidate();
    }

    public void restoreDefaultFrameColor() {
        mFramePaint.setColor(DEFAULT_FRAME_COLOR);
        invalidate();
    }
}

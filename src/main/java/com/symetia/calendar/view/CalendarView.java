/*
 * Draws one month as a seven-column grid of cells: a row of weekday names, then six week rows,
 * with day d of the month in cell index mFirstColumn + d - 1 counted left to right from the first
 * week row. setMonth works out the first column and the month length. onDraw uses them to place
 * and colour each day. The GestureDetector sends taps and long presses to onDayTouched, which
 * turns the touch point back into a day with the same geometry, moves the selection and then calls
 * the listener.
 */
package com.symetia.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.symetia.calendar.listener.OnItemClickListener;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Month calendar of recordings: a row of weekday names over a grid of up to six weeks. Days with
 * recordings are drawn on a coloured disc (locked, alarm or normal recording, from the maps the
 * caller sets); taps and long presses on a day go to the OnItemClickListener.
 */
public class CalendarView extends View {

    private static final int COLUMNS = 7;
    /**
     * Six week rows are the most a month can need: a 31-day month whose 1st falls in column 6 puts
     * day 31 at index 36, which is row 36 / 7 = 5, the sixth row.
     */
    private static final int ROWS = 6;
    private static final int COLOR_NORMAL = 0xFF4CAF50;
    private static final int COLOR_ALARM = 0xFFF44336;
    private static final int COLOR_LOCK = 0xFFFF9800;

    private int mYear;
    /** Month of the year, 1..12. */
    private int mMonth;
    /**
     * Day of the month outlined on the grid; it is not checked against the month length, and a
     * value outside 1..mDaysOfMonth simply draws no outline.
     */
    private int mSelectedDay;
    /** Column of the 1st of the month, 0 = Sunday. */
    private int mFirstColumn;
    /**
     * Length of the month from getActualMaximum, so February gives 28 or 29 depending on the year.
     */
    private int mDaysOfMonth;

    /**
     * Keyed by day of the month; a day counts as marked only when its value is TRUE, and a null
     * map or a missing key counts as unmarked (see isMarked).
     */
    private Map<Integer, Boolean> mNormalMap = new HashMap<>();
    private Map<Integer, Boolean> mAlarmMap = new HashMap<>();
    private Map<Integer, Boolean> mLockMap = new HashMap<>();

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] mWeekNames;
    private final GestureDetector mGestureDetector;
    private OnItemClickListener mOnItemClickListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
        mSelectPaint.setStyle(Paint.Style.STROKE);
        mSelectPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mSelectPaint.setColor(Color.GRAY);
        // The array is indexed by the Calendar day constants, so SUNDAY + i gives Sunday..Saturday
        // for columns 0..6, the same column order as mFirstColumn.
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        mWeekNames = new String[COLUMNS];
        for (int i = 0; i < COLUMNS; i++) {
            mWeekNames[i] = shortWeekdays[Calendar.SUNDAY + i];
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based; the + 1 gives the 1..12 month that setMonth expects.
        setMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event keeps the detector receiving the rest of the
                // gesture; without it no tap or long press would ever be reported.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // onSingleTapUp reports at once without waiting for a possible double tap, since
                // this view has no double-tap action.
                onDayTouched(e, false);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onDayTouched(e, true);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Shows the given month (1..12) with the given day selected.
     */
    public void jumpDate(int year, int month, int day) {
        // Only the month and selection change; the record maps stay as they were, so the caller
        // sets new maps for the new month.
        setMonth(year, month, day);
        invalidate();
    }

    public void setVideoNormalRecordMap(Map<Integer, Boolean> map) {
        // The caller's map itself is kept, not a copy, and it is read again on each draw.
        mNormalMap = map;
        invalidate();
    }

    public void setVideoAlarmRecordMap(Map<Integer, Boolean> map) {
        mAlarmMap = map;
        invalidate();
    }

    public void setVideoLockRecordMap(Map<Integer, Boolean> map) {
        mLockMap = map;
        invalidate();
    }

    private void setMonth(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mSelectedDay = day;
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only year, month and day 1 are set; month - 1
        // converts back to the zero-based Calendar month.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Example: a month whose 1st is a Wednesday gives DAY_OF_WEEK 4, and 4 - SUNDAY (1) puts
        // it in column 3.
        mFirstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        mDaysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private boolean hasVideo(int day) {
        return isMarked(mNormalMap, day) || isMarked(mAlarmMap, day) || isMarked(mLockMap, day);
    }

    private static boolean isMarked(Map<Integer, Boolean> map, int day) {
        // Boolean.TRUE.equals also handles a null value or a missing key; the int day is boxed for
        // the lookup.
        return map != null && Boolean.TRUE.equals(map.get(day));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
    }

    /** The weekday row and the six week rows share the height equally. */
    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) (ROWS + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = cellWidth();
        float ch = cellHeight();
        // The text size is 40% of the smaller cell side, so labels fit in both narrow and short
        // cells.
        mTextPaint.setTextSize(Math.min(cw, ch) * 0.4f);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The ascent is negative and the descent positive, so this offset lowers the baseline
        // until the glyphs are centred on the y given to drawText.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < COLUMNS; i++) {
            float cx = getPaddingLeft() + cw * i + cw / 2;
            canvas.drawText(mWeekNames[i], cx, getPaddingTop() + ch / 2 + textOffset, mTextPaint);
        }
        float radius = Math.min(cw, ch) * 0.4f;
        for (int day = 1; day <= mDaysOfMonth; day++) {
            // Example: with mFirstColumn 3, day 10 has index 12, which gives column 12 % 7 = 5 and
            // row 12 / 7 + 1 = 2, the second week row below the weekday row.
            int index = mFirstColumn + day - 1;
            float cx = getPaddingLeft() + cw * (index % COLUMNS) + cw / 2;
            float cy = getPaddingTop() + ch * (index / COLUMNS + 1) + ch / 2;
            Integer markColor = null;
            // A day has at most one disc: locked beats alarm, and alarm beats normal.
            if (isMarked(mLockMap, day)) {
                markColor = COLOR_LOCK;
            } else if (isMarked(mAlarmMap, day)) {
                markColor = COLOR_ALARM;
            } else if (isMarked(mNormalMap, day)) {
                markColor = COLOR_NORMAL;
            }
            if (markColor != null) {
                mMarkPaint.setColor(markColor);
                canvas.drawCircle(cx, cy, radius, mMarkPaint);
            }
            if (day == mSelectedDay) {
                // The selection outline has the same radius as the disc, so it traces the disc's
                // edge.
                canvas.drawCircle(cx, cy, radius, mSelectPaint);
            }
            // White text on a disc, black otherwise.
            mTextPaint.setColor(markColor != null ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mTextPaint);
        }
        // Resets the colour so the next pass draws the weekday row in black.
        mTextPaint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Finds the day under the touch; touches on the weekday row or on empty cells are ignored.
     */
    private void onDayTouched(MotionEvent e, boolean longPress) {
        float cw = cellWidth();
        float ch = cellHeight();
        int column = (int) ((e.getX() - getPaddingLeft()) / cw);
        // The - 1 skips the weekday row, so a touch there gives row -1 and is ignored.
        int row = (int) ((e.getY() - getPaddingTop()) / ch) - 1;
        if (column < 0 || column >= COLUMNS || row < 0 || row >= ROWS) {
            return;
        }
        // The inverse of the drawing index: row 1, column 5 with mFirstColumn 3 gives 7 + 5 - 3 +
        // 1 = 10.
        int day = row * COLUMNS + column - mFirstColumn + 1;
        // Cells before the 1st or after the last day fall outside 1..mDaysOfMonth and are ignored.
        if (day < 1 || day > mDaysOfMonth) {
            return;
        }
        // The selection moves even when no listener is set.
        mSelectedDay = day;
        invalidate();
        if (mOnItemClickListener == null) {
            return;
        }
        boolean hasVideo = hasVideo(day);
        // onClickData always comes first, then the long-press or tap callback.
        mOnItemClickListener.onClickData(longPress, hasVideo);
        if (longPress) {
            // After clear() the Date is midnight, local time, of the touched day.
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mYear, mMonth - 1, day);
            Date date = calendar.getTime();
            mOnItemClickListener.OnLongPressClick(date);
        } else {
            mOnItemClickListener.OnItemClick(day, hasVideo);
        }
    }
}

package com.symetia.calendar.listener;

import java.util.Date;

/**
 * Receives taps on the days of a CalendarView.
 */
public interface OnItemClickListener {
    /**
     * A day was tapped: its day of the month and whether it has any recording.
     */
    void OnItemClick(int date, boolean isHasVideo);

    /**
     * A day was long pressed.
     */
    void OnLongPressClick(Date selectDate);

    /**
     * Any tap on a day, long or short, with whether that day has a recording.
     */
    void onClickData(boolean longClick, boolean isHasVideo);
}

/*
 * Gives callers typed, final references to the views inside the device_playback_calendar_new
 * layout, so they need not look each one up by ID. Either inflate overload builds the tree and
 * hands it to bind, or a caller that already has an inflated tree calls bind directly. bind
 * resolves every field by ID before it calls the private constructor, so a binding that exists
 * never holds a null view. The first lookup that fails ends in a NullPointerException naming its
 * field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetia.calendar.view.CalendarView;
import com.prirotor.mdvr.direct.R;

public final class DevicePlaybackCalendarNewBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so the layout's root must be a FrameLayout or
   * a subclass; otherwise bind throws ClassCastException after all its lookups have succeeded.
   */
  private final FrameLayout rootView;

  public final LinearLayout calendarLayout;

  public final TextView calendarMonthTextview;

  public final ImageButton calendarNextmonthBtn;

  public final ImageButton calendarNextyearBtn;

  public final ImageButton calendarPremonthBtn;

  public final ImageButton calendarPreyearBtn;

  /**
   * Typed as a FrameLayout, so the view at R.id.calendar_progressBar must be a FrameLayout or a
   * subclass for the cast in bind to succeed.
   */
  public final FrameLayout calendarProgressBar;

  /**
   * This is the CalendarView from com.symetia.calendar.view, not the platform
   * android.widget.CalendarView, and the view at R.id.calendar_view must be that class for the
   * cast in bind to succeed.
   */
  public final CalendarView calendarView;

  public final TextView calendarYearTextview;

  public final ImageView imageView2;

  public final RelativeLayout layout526PlaybackType;

  public final ImageButton playbackStorageTypeBtn;

  public final ImageButton playbackStorageTypeBtn526;

  public final TextView playbackStorageTypeTextview;

  public final TextView playbackStorageTypeTextview526;

  public final ImageButton playbackVideoTypeBtn;

  public final TextView playbackVideoTypeTextview;

  public final TextView textView1;

  /**
   * Only stores views that are already resolved and does no lookups or checks of its own, so it
   * relies on bind having rejected every null first.
   */
  private DevicePlaybackCalendarNewBinding(FrameLayout rootView,
      LinearLayout calendarLayout, TextView calendarMonthTextview,
      ImageButton calendarNextmonthBtn, ImageButton calendarNextyearBtn,
      ImageButton calendarPremonthBtn, ImageButton calendarPreyearBtn,
      FrameLayout calendarProgressBar, CalendarView calendarView,
      TextView calendarYearTextview, ImageView imageView2,
      RelativeLayout layout526PlaybackType,
      ImageButton playbackStorageTypeBtn, ImageButton playbackStorageTypeBtn526,
      TextView playbackStorageTypeTextview,
      TextView playbackStorageTypeTextview526,
      ImageButton playbackVideoTypeBtn, TextView playbackVideoTypeTextview,
      TextView textView1) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarMonthTextview = calendarMonthTextview;
    this.calendarNextmonthBtn = calendarNextmonthBtn;
    this.calendarNextyearBtn = calendarNextyearBtn;
    this.calendarPremonthBtn = calendarPremonthBtn;
    this.calendarPreyearBtn = calendarPreyearBtn;
    this.calendarProgressBar = calendarProgressBar;
    this.calendarView = calendarView;
    this.calendarYearTextview = calendarYearTextview;
    this.imageView2 = imageView2;
    this.layout526PlaybackType = layout526PlaybackType;
    this.playbackStorageTypeBtn = playbackStorageTypeBtn;
    this.playbackStorageTypeBtn526 = playbackStorageTypeBtn526;
    this.playbackStorageTypeTextview = playbackStorageTypeTextview;
    this.playbackStorageTypeTextview526 = playbackStorageTypeTextview526;
    this.playbackVideoTypeBtn = playbackVideoTypeBtn;
    this.playbackVideoTypeTextview = playbackVideoTypeTextview;
    this.textView1 = textView1;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  public static DevicePlaybackCalendarNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent goes to LayoutInflater.inflate with attachToRoot false, so it only supplies layout
   * parameters; attaching, if asked for, is done afterwards by addView, which needs a non-null
   * parent.
   */
  public static DevicePlaybackCalendarNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_playback_calendar_new, parent, false);
    // Attaching happens before bind, so the view is already in parent if a lookup in bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first absent one. For example, if
   * R.id.calendar_view is absent, the seven earlier lookups succeed, missingId is left as
   * "calendarView", and the later lookups never run.
   */
  public static DevicePlaybackCalendarNewBinding bind(View rootView) {
    // Name of the binding field whose view was not found
    String missingId;
    // Each null check breaks out of this labeled block, which skips the return, so control falls
    // through to the throw with missingId holding the name set just before the failing lookup.
    missingId: {
      missingId = "calendarLayout";
      // findViewById searches rootView and its descendants; if the ID belongs to a view of another
      // type, the cast throws ClassCastException instead of the NullPointerException below.
      LinearLayout calendarLayout = (LinearLayout) rootView.findViewById(R.id.calendar_layout);
      if (calendarLayout == null) {
        break missingId;
      }

      missingId = "calendarMonthTextview";
      TextView calendarMonthTextview = (TextView) rootView.findViewById(R.id.calendar_month_textview);
      if (calendarMonthTextview == null) {
        break missingId;
      }

      missingId = "calendarNextmonthBtn";
      ImageButton calendarNextmonthBtn = (ImageButton) rootView.findViewById(R.id.calendar_nextmonth_btn);
      if (calendarNextmonthBtn == null) {
        break missingId;
      }

      missingId = "calendarNextyearBtn";
      ImageButton calendarNextyearBtn = (ImageButton) rootView.findViewById(R.id.calendar_nextyear_btn);
      if (calendarNextyearBtn == null) {
        break missingId;
      }

      missingId = "calendarPremonthBtn";
      ImageButton calendarPremonthBtn = (ImageButton) rootView.findViewById(R.id.calendar_premonth_btn);
      if (calendarPremonthBtn == null) {
        break missingId;
      }

      missingId = "calendarPreyearBtn";
      ImageButton calendarPreyearBtn = (ImageButton) rootView.findViewById(R.id.calendar_preyear_btn);
      if (calendarPreyearBtn == null) {
        break missingId;
      }

      missingId = "calendarProgressBar";
      FrameLayout calendarProgressBar = (FrameLayout) rootView.findViewById(R.id.calendar_progressBar);
      if (calendarProgressBar == null) {
        break missingId;
      }

      missingId = "calendarView";
      CalendarView calendarView = (CalendarView) rootView.findViewById(R.id.calendar_view);
      if (calendarView == null) {
        break missingId;
      }

      missingId = "calendarYearTextview";
      TextView calendarYearTextview = (TextView) rootView.findViewById(R.id.calendar_year_textview);
      if (calendarYearTextview == null) {
        break missingId;
      }

      missingId = "imageView2";
      ImageView imageView2 = (ImageView) rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "layout526PlaybackType";
      RelativeLayout layout526PlaybackType = (RelativeLayout) rootView.findViewById(R.id.layout_526_playback_type);
      if (layout526PlaybackType == null) {
        break missingId;
      }

      missingId = "playbackStorageTypeBtn";
      ImageButton playbackStorageTypeBtn = (ImageButton) rootView.findViewById(R.id.playback_storage_type_btn);
      if (playbackStorageTypeBtn == null) {
        break missingId;
      }

      missingId = "playbackStorageTypeBtn526";
      ImageButton playbackStorageTypeBtn526 = (ImageButton) rootView.findViewById(R.id.playback_storage_type_btn_526);
      if (playbackStorageTypeBtn526 == null) {
        break missingId;
      }

      missingId = "playbackStorageTypeTextview";
      TextView playbackStorageTypeTextview = (TextView) rootView.findViewById(R.id.playback_storage_type_textview);
      if (playbackStorageTypeTextview == null) {
        break missingId;
      }

      missingId = "playbackStorageTypeTextview526";
      TextView playbackStorageTypeTextview526 = (TextView) rootView.findViewById(R.id.playback_storage_type_textview_526);
      if (playbackStorageTypeTextview526 == null) {
        break missingId;
      }

      missingId = "playbackVideoTypeBtn";
      ImageButton playbackVideoTypeBtn = (ImageButton) rootView.findViewById(R.id.playback_video_type_btn);
      if (playbackVideoTypeBtn == null) {
        break missingId;
      }

      missingId = "playbackVideoTypeTextview";
      TextView playbackVideoTypeTextview = (TextView) rootView.findViewById(R.id.playback_video_type_textview);
      if (playbackVideoTypeTextview == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      return new DevicePlaybackCalendarNewBinding((FrameLayout) rootView, calendarLayout,
          calendarMonthTextview, calendarNextmonthBtn, calendarNextyearBtn, calendarPremonthBtn,
          calendarPreyearBtn, calendarProgressBar, calendarView, calendarYearTextview, imageView2,
          layout526PlaybackType, playbackStorageTypeBtn, playbackStorageTypeBtn526,
          playbackStorageTypeTextview, playbackStorageTypeTextview526, playbackVideoTypeBtn,
          playbackVideoTypeTextview, textView1);
    }
    // The message carries the field name, not the resource name; for example, a missing
    // R.id.calendar_progressBar gives "Missing required view with ID: calendarProgressBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

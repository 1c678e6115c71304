/*
 * Wraps the device_playback_calendar layout so callers reach its child views through typed final
 * fields instead of repeated findViewById calls. Control runs from either inflate overload into
 * bind, which looks up fifty-six views by resource id and passes them, with the root, to the
 * private constructor; bind is the only caller of that constructor. A binding therefore either
 * comes back with every field set or is never created, because the first failed lookup throws a
 * NullPointerException naming the field. The root must be a FrameLayout, since bind casts it and
 * getRoot returns it as one.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.ButtonOfDate;

/**
 * Every field is final and set once in the constructor, and the private constructor leaves the
 * static inflate and bind methods as the only ways to get an instance.
 */
public final class DevicePlaybackCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts whatever view it is given to
   * FrameLayout before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field below, this holds the view object found in the layout itself, so
   * text or state set through it shows directly on screen.
   */
  @NonNull
  public final TextView calendarMonthTextview;

  @NonNull
  public final ImageButton calendarNextmonthBtn;

  @NonNull
  public final ImageButton calendarNextyearBtn;

  /**
   * The ButtonOfDate fields run from calendarNo0 to calendarNo41, forty-two in all, declared in
   * string order of their names (0, 1, 10 to 19, 2, 20 to 29, 3, and so on) rather than numeric
   * order, so code that walks the cells should go by the number in the name, not by where the
   * field sits.
   */
  @NonNull
  public final ButtonOfDate calendarNo0;

  @NonNull
  public final ButtonOfDate calendarNo1;

  @NonNull
  public final ButtonOfDate calendarNo10;

  @NonNull
  public final ButtonOfDate calendarNo11;

  @NonNull
  public final ButtonOfDate calendarNo12;

  @NonNull
  public final ButtonOfDate calendarNo13;

  @NonNull
  public final ButtonOfDate calendarNo14;

  @NonNull
  public final ButtonOfDate calendarNo15;

  @NonNull
  public final ButtonOfDate calendarNo16;

  @NonNull
  public final ButtonOfDate calendarNo17;

  @NonNull
  public final ButtonOfDate calendarNo18;

  @NonNull
  public final ButtonOfDate calendarNo19;

  @NonNull
  public final ButtonOfDate calendarNo2;

  @NonNull
  public final ButtonOfDate calendarNo20;

  @NonNull
  public final ButtonOfDate calendarNo21;

  @NonNull
  public final ButtonOfDate calendarNo22;

  @NonNull
  public final ButtonOfDate calendarNo23;

  @NonNull
  public final ButtonOfDate calendarNo24;

  @NonNull
  public final ButtonOfDate calendarNo25;

  @NonNull
  public final ButtonOfDate calendarNo26;

  @NonNull
  public final ButtonOfDate calendarNo27;

  @NonNull
  public final ButtonOfDate calendarNo28;

  @NonNull
  public final ButtonOfDate calendarNo29;

  @NonNull
  public final ButtonOfDate calendarNo3;

  @NonNull
  public final ButtonOfDate calendarNo30;

  @NonNull
  public final ButtonOfDate calendarNo31;

  @NonNull
  public final ButtonOfDate calendarNo32;

  @NonNull
  public final ButtonOfDate calendarNo33;

  @NonNull
  public final ButtonOfDate calendarNo34;

  @NonNull
  public final ButtonOfDate calendarNo35;

  @NonNull
  public final ButtonOfDate calendarNo36;

  @NonNull
  public final ButtonOfDate calendarNo37;

  @NonNull
  public final ButtonOfDate calendarNo38;

  @NonNull
  public final ButtonOfDate calendarNo39;

  @NonNull
  public final ButtonOfDate calendarNo4;

  @NonNull
  public final ButtonOfDate calendarNo40;

  @NonNull
  public final ButtonOfDate calendarNo41;

  @NonNull
  public final ButtonOfDate calendarNo5;

  @NonNull
  public final ButtonOfDate calendarNo6;

  @NonNull
  public final ButtonOfDate calendarNo7;

  @NonNull
  public final ButtonOfDate calendarNo8;

  @NonNull
  public final ButtonOfDate calendarNo9;

  @NonNull
  public final ImageButton calendarPremonthBtn;

  @NonNull
  public final ImageButton calendarPreyearBtn;

  /**
   * Declared and cast as a FrameLayout, not a ProgressBar, so whatever element carries
   * calendar_progressBar in the layout must be a FrameLayout or subclass, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout calendarProgressBar;

  @NonNull
  public final TextView calendarYearTextview;

  /**
   * Required like every other view: bind checks that it is present, so taking it out of the layout
   * makes every bind throw, whether or not any caller reads this field.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageButton playbackStorageTypeBtn;

  @NonNull
  public final TextView playbackStorageTypeTextview;

  @NonNull
  public final ImageButton playbackVideoTypeBtn;

  @NonNull
  public final TextView playbackVideoTypeTextview;

  /**
   * Last field and also the last view bind looks up, so it is reported as missing only when every
   * other view is present.
   */
  @NonNull
  public final TextView textView1;

  /**
   * Private and reached only from bind, after every lookup has returned non-null, so no field of a
   * constructed binding is null. Parameters are positional and many share the ButtonOfDate type,
   * so swapping two of them in the call would still compile but wire a cell to the wrong field.
   */
  private DevicePlaybackCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView calendarMonthTextview, @NonNull ImageButton calendarNextmonthBtn,
      @NonNull ImageButton calendarNextyearBtn, @NonNull ButtonOfDate calendarNo0,
      @NonNull ButtonOfDate calendarNo1, @NonNull ButtonOfDate calendarNo10,
      @NonNull ButtonOfDate calendarNo11, @NonNull ButtonOfDate calendarNo12,
      @NonNull ButtonOfDate calendarNo13, @NonNull ButtonOfDate calendarNo14,
      @NonNull ButtonOfDate calendarNo15, @NonNull ButtonOfDate calendarNo16,
      @NonNull ButtonOfDate calendarNo17, @NonNull ButtonOfDate calendarNo18,
      @NonNull ButtonOfDate calendarNo19, @NonNull ButtonOfDate calendarNo2,
      @NonNull ButtonOfDate calendarNo20, @NonNull ButtonOfDate calendarNo21,
      @NonNull ButtonOfDate calendarNo22, @NonNull ButtonOfDate calendarNo23,
      @NonNull ButtonOfDate calendarNo24, @NonNull ButtonOfDate calendarNo25,
      @NonNull ButtonOfDate calendarNo26, @NonNull ButtonOfDate calendarNo27,
      @NonNull ButtonOfDate calendarNo28, @NonNull ButtonOfDate calendarNo29,
      @NonNull ButtonOfDate calendarNo3, @NonNull ButtonOfDate calendarNo30,
      @NonNull ButtonOfDate calendarNo31, @NonNull ButtonOfDate calendarNo32,
      @NonNull ButtonOfDate calendarNo33, @NonNull ButtonOfDate calendarNo34,
      @NonNull ButtonOfDate calendarNo35, @NonNull ButtonOfDate calendarNo36,
      @NonNull ButtonOfDate calendarNo37, @NonNull ButtonOfDate calendarNo38,
      @NonNull ButtonOfDate calendarNo39, @NonNull ButtonOfDate calendarNo4,
      @NonNull ButtonOfDate calendarNo40, @NonNull ButtonOfDate calendarNo41,
      @NonNull ButtonOfDate calendarNo5, @NonNull ButtonOfDate calendarNo6,
      @NonNull ButtonOfDate calendarNo7, @NonNull ButtonOfDate calendarNo8,
      @NonNull ButtonOfDate calendarNo9, @NonNull ImageButton calendarPremonthBtn,
      @NonNull ImageButton calendarPreyearBtn, @NonNull FrameLayout calendarProgressBar,
      @NonNull TextView calendarYearTextview, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageButton playbackStorageTypeBtn,
      @NonNull TextView playbackStorageTypeTextview, @NonNull ImageButton playbackVideoTypeBtn,
      @NonNull TextView playbackVideoTypeTextview, @NonNull TextView textView1) {
    // Plain assignments with no checks: the non-null values come from bind's lookups, and the
    // @NonNull annotations only inform tools; they test nothing at run time.
    this.rootView = rootView;
    this.calendarMonthTextview = calendarMonthTextview;
    this.calendarNextmonthBtn = calendarNextmonthBtn;
    this.calendarNextyearBtn = calendarNextyearBtn;
    this.calendarNo0 = calendarNo0;
    this.calendarNo1 = calendarNo1;
    this.calendarNo10 = calendarNo10;
    this.calendarNo11 = calendarNo11;
    this.calendarNo12 = calendarNo12;
    this.calendarNo13 = calendarNo13;
    this.calendarNo14 = calendarNo14;
    this.calendarNo15 = calendarNo15;
    this.calendarNo16 = calendarNo16;
    this.calendarNo17 = calendarNo17;
    this.calendarNo18 = calendarNo18;
    this.calendarNo19 = calendarNo19;
    this.calendarNo2 = calendarNo2;
    this.calendarNo20 = calendarNo20;
    this.calendarNo21 = calendarNo21;
    this.calendarNo22 = calendarNo22;
    this.calendarNo23 = calendarNo23;
    this.calendarNo24 = calendarNo24;
    this.calendarNo25 = calendarNo25;
    this.calendarNo26 = calendarNo26;
    this.calendarNo27 = calendarNo27;
    this.calendarNo28 = calendarNo28;
    this.calendarNo29 = calendarNo29;
    this.calendarNo3 = calendarNo3;
    this.calendarNo30 = calendarNo30;
    this.calendarNo31 = calendarNo31;
    this.calendarNo32 = calendarNo32;
    this.calendarNo33 = calendarNo33;
    this.calendarNo34 = calendarNo34;
    this.calendarNo35 = calendarNo35;
    this.calendarNo36 = calendarNo36;
    this.calendarNo37 = calendarNo37;
    this.calendarNo38 = calendarNo38;
    this.calendarNo39 = calendarNo39;
    this.calendarNo4 = calendarNo4;
    this.calendarNo40 = calendarNo40;
    this.calendarNo41 = calendarNo41;
    this.calendarNo5 = calendarNo5;
    this.calendarNo6 = calendarNo6;
    this.calendarNo7 = calendarNo7;
    this.calendarNo8 = calendarNo8;
    this.calendarNo9 = calendarNo9;
    this.calendarPremonthBtn = calendarPremonthBtn;
    this.calendarPreyearBtn = calendarPreyearBtn;
    this.calendarProgressBar = calendarProgressBar;
    this.calendarYearTextview = calendarYearTextview;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.playbackStorageTypeBtn = playbackStorageTypeBtn;
    this.playbackStorageTypeTextview = playbackStorageTypeTextview;
    this.playbackVideoTypeBtn = playbackVideoTypeBtn;
    this.playbackVideoTypeTextview = playbackVideoTypeTextview;
    this.textView1 = textView1;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers can use layout
   * methods on the root without casting; it is the same object bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach. With a null parent the
   * inflater has no container to build layout parameters from, so the root gets none from its XML
   * attributes until the caller adds it somewhere.
   */
  @NonNull
  public static DevicePlaybackCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the binding be created against a parent container; attachToParent decides whether the new
   * root is also added to that parent.
   */
  @NonNull
  public static DevicePlaybackCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters of the parent's type for
    // the root, but attachToRoot stays false so the call returns the layout's own root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.device_playback_calendar, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws for a missing view, the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view from any source, such as one inflated elsewhere, and searches it with
   * findViewById, which checks the view itself and then its descendants. A view that exists but
   * has a different type from its field fails the cast with ClassCastException instead of taking
   * the missing-view path.
   */
  @NonNull
  public static DevicePlaybackCalendarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing aborts the bind
    // and its field name goes into the exception message.
    int id;
    // Declared before the labeled block so they stay in scope after a break; when the throw below
    // runs, name holds the field of the lookup that just failed.
    String name;
    // Labeled block used as a forward jump: every break leads straight to the throw after the
    // block, while the success path leaves by the return at its end, so control reaches the throw
    // only through a break.
    missingId: {
      // Lookups run in the same order as the field declarations. When several views are missing,
      // only the first in this order is reported: a layout lacking both calendar_no5 and
      // calendar_month_textview fails with calendarMonthTextview, and fixing that exposes the next
      // one on the following run.
      id = R.id.calendar_month_textview;
      name = "calendarMonthTextview";
      TextView calendarMonthTextview = (TextView) rootView.findViewById(id);
      if (calendarMonthTextview == null) {
        break missingId;
      }

      id = R.id.calendar_nextmonth_btn;
      name = "calendarNextmonthBtn";
      ImageButton calendarNextmonthBtn = (ImageButton) rootView.findViewById(id);
      if (calendarNextmonthBtn == null) {
        break missingId;
      }

      id = R.id.calendar_nextyear_btn;
      name = "calendarNextyearBtn";
      ImageButton calendarNextyearBtn = (ImageButton) rootView.findViewById(id);
      if (calendarNextyearBtn == null) {
        break missingId;
      }

      // First of the forty-two date cells; each follows the same pattern as the other lookups, and
      // the cast ties the layout element to the ButtonOfDate type.
      id = R.id.calendar_no0;
      name = "calendarNo0";
      ButtonOfDate calendarNo0 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo0 == null) {
        break missingId;
      }

      id = R.id.calendar_no1;
      name = "calendarNo1";
      ButtonOfDate calendarNo1 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo1 == null) {
        break missingId;
      }

      id = R.id.calendar_no10;
      name = "calendarNo10";
      ButtonOfDate calendarNo10 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo10 == null) {
        break missingId;
      }

      id = R.id.calendar_no11;
      name = "calendarNo11";
      ButtonOfDate calendarNo11 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo11 == null) {
        break missingId;
      }

      id = R.id.calendar_no12;
      name = "calendarNo12";
      ButtonOfDate calendarNo12 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo12 == null) {
        break missingId;
      }

      id = R.id.calendar_no13;
      name = "calendarNo13";
      ButtonOfDate calendarNo13 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo13 == null) {
        break missingId;
      }

      id = R.id.calendar_no14;
      name = "calendarNo14";
      ButtonOfDate calendarNo14 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo14 == null) {
        break missingId;
      }

      id = R.id.calendar_no15;
      name = "calendarNo15";
      ButtonOfDate calendarNo15 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo15 == null) {
        break missingId;
      }

      id = R.id.calendar_no16;
      name = "calendarNo16";
      ButtonOfDate calendarNo16 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo16 == null) {
        break missingId;
      }

      id = R.id.calendar_no17;
      name = "calendarNo17";
      ButtonOfDate calendarNo17 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo17 == null) {
        break missingId;
      }

      id = R.id.calendar_no18;
      name = "calendarNo18";
      ButtonOfDate calendarNo18 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo18 == null) {
        break missingId;
      }

      id = R.id.calendar_no19;
      name = "calendarNo19";
      ButtonOfDate calendarNo19 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo19 == null) {
        break missingId;
      }

      // calendarNo2 is looked up only after calendarNo19 because lookups follow the name-sorted
      // field order; a layout lacking cells 2 and 15 reports calendarNo15.
      id = R.id.calendar_no2;
      name = "calendarNo2";
      ButtonOfDate calendarNo2 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo2 == null) {
        break missingId;
      }

      id = R.id.calendar_no20;
      name = "calendarNo20";
      ButtonOfDate calendarNo20 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo20 == null) {
        break missingId;
      }

      id = R.id.calendar_no21;
      name = "calendarNo21";
      ButtonOfDate calendarNo21 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo21 == null) {
        break missingId;
      }

      id = R.id.calendar_no22;
      name = "calendarNo22";
      ButtonOfDate calendarNo22 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo22 == null) {
        break missingId;
      }

      id = R.id.calendar_no23;
      name = "calendarNo23";
      ButtonOfDate calendarNo23 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo23 == null) {
        break missingId;
      }

      id = R.id.calendar_no24;
      name = "calendarNo24";
      ButtonOfDate calendarNo24 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo24 == null) {
        break missingId;
      }

      id = R.id.calendar_no25;
      name = "calendarNo25";
      ButtonOfDate calendarNo25 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo25 == null) {
        break missingId;
      }

      id = R.id.calendar_no26;
      name = "calendarNo26";
      ButtonOfDate calendarNo26 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo26 == null) {
        break missingId;
      }

      id = R.id.calendar_no27;
      name = "calendarNo27";
      ButtonOfDate calendarNo27 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo27 == null) {
        break missingId;
      }

      id = R.id.calendar_no28;
      name = "calendarNo28";
      ButtonOfDate calendarNo28 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo28 == null) {
        break missingId;
      }

      id = R.id.calendar_no29;
      name = "calendarNo29";
      ButtonOfDate calendarNo29 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo29 == null) {
        break missingId;
      }

      id = R.id.calendar_no3;
      name = "calendarNo3";
      ButtonOfDate calendarNo3 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo3 == null) {
        break missingId;
      }

      id = R.id.calendar_no30;
      name = "calendarNo30";
      ButtonOfDate calendarNo30 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo30 == null) {
        break missingId;
      }

      id = R.id.calendar_no31;
      name = "calendarNo31";
      ButtonOfDate calendarNo31 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo31 == null) {
        break missingId;
      }

      id = R.id.calendar_no32;
      name = "calendarNo32";
      ButtonOfDate calendarNo32 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo32 == null) {
        break missingId;
      }

      id = R.id.calendar_no33;
      name = "calendarNo33";
      ButtonOfDate calendarNo33 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo33 == null) {
        break missingId;
      }

      id = R.id.calendar_no34;
      name = "calendarNo34";
      ButtonOfDate calendarNo34 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo34 == null) {
        break missingId;
      }

      id = R.id.calendar_no35;
      name = "calendarNo35";
      ButtonOfDate calendarNo35 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo35 == null) {
        break missingId;
      }

      id = R.id.calendar_no36;
      name = "calendarNo36";
      ButtonOfDate calendarNo36 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo36 == null) {
        break missingId;
      }

      id = R.id.calendar_no37;
      name = "calendarNo37";
      ButtonOfDate calendarNo37 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo37 == null) {
        break missingId;
      }

      id = R.id.calendar_no38;
      name = "calendarNo38";
      ButtonOfDate calendarNo38 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo38 == null) {
        break missingId;
      }

      id = R.id.calendar_no39;
      name = "calendarNo39";
      ButtonOfDate calendarNo39 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo39 == null) {
        break missingId;
      }

      id = R.id.calendar_no4;
      name = "calendarNo4";
      ButtonOfDate calendarNo4 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo4 == null) {
        break missingId;
      }

      id = R.id.calendar_no40;
      name = "calendarNo40";
      ButtonOfDate calendarNo40 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo40 == null) {
        break missingId;
      }

      // calendarNo41 is the highest-numbered cell, yet the single-digit cells 5 to 9 still come
      // after it in this lookup sequence.
      id = R.id.calendar_no41;
      name = "calendarNo41";
      ButtonOfDate calendarNo41 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo41 == null) {
        break missingId;
      }

      id = R.id.calendar_no5;
      name = "calendarNo5";
      ButtonOfDate calendarNo5 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo5 == null) {
        break missingId;
      }

      id = R.id.calendar_no6;
      name = "calendarNo6";
      ButtonOfDate calendarNo6 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo6 == null) {
        break missingId;
      }

      id = R.id.calendar_no7;
      name = "calendarNo7";
      ButtonOfDate calendarNo7 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo7 == null) {
        break missingId;
      }

      id = R.id.calendar_no8;
      name = "calendarNo8";
      ButtonOfDate calendarNo8 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo8 == null) {
        break missingId;
      }

      id = R.id.calendar_no9;
      name = "calendarNo9";
      ButtonOfDate calendarNo9 = (ButtonOfDate) rootView.findViewById(id);
      if (calendarNo9 == null) {
        break missingId;
      }

      id = R.id.calendar_premonth_btn;
      name = "calendarPremonthBtn";
      ImageButton calendarPremonthBtn = (ImageButton) rootView.findViewById(id);
      if (calendarPremonthBtn == null) {
        break missingId;
      }

      id = R.id.calendar_preyear_btn;
      name = "calendarPreyearBtn";
      ImageButton calendarPreyearBtn = (ImageButton) rootView.findViewById(id);
      if (calendarPreyearBtn == null) {
        break missingId;
      }

      id = R.id.calendar_progressBar;
      name = "calendarProgressBar";
      FrameLayout calendarProgressBar = (FrameLayout) rootView.findViewById(id);
      if (calendarProgressBar == null) {
        break missingId;
      }

      id = R.id.calendar_year_textview;
      name = "calendarYearTextview";
      TextView calendarYearTextview = (TextView) rootView.findViewById(id);
      if (calendarYearTextview == null) {
        break missingId;
      }

      id = R.id.imageView1;
      name = "imageView1";
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      name = "imageView2";
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // The four playback type views are required like the rest, so a layout variant that leaves
      // them out cannot be bound with this class.
      id = R.id.playback_storage_type_btn;
      name = "playbackStorageTypeBtn";
      ImageButton playbackStorageTypeBtn = (ImageButton) rootView.findViewById(id);
      if (playbackStorageTypeBtn == null) {
        break missingId;
      }

      id = R.id.playback_storage_type_textview;
      name = "playbackStorageTypeTextview";
      TextView playbackStorageTypeTextview = (TextView) rootView.findViewById(id);
      if (playbackStorageTypeTextview == null) {
        break missingId;
      }

      id = R.id.playback_video_type_btn;
      name = "playbackVideoTypeBtn";
      ImageButton playbackVideoTypeBtn = (ImageButton) rootView.findViewById(id);
      if (playbackVideoTypeBtn == null) {
        break missingId;
      }

      id = R.id.playback_video_type_textview;
      name = "playbackVideoTypeTextview";
      TextView playbackVideoTypeTextview = (TextView) rootView.findViewById(id);
      if (playbackVideoTypeTextview == null) {
        break missingId;
      }

      // Final lookup: reaching the constructor call below means all fifty-six ids resolved.
      id = R.id.textView1;
      name = "textView1";
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // Only the root is cast here, after all lookups, so a root that is not a FrameLayout but
      // contains every id fails with ClassCastException at this point. Arguments are positional
      // and mirror the constructor's parameter list.
      return new DevicePlaybackCalendarBinding((FrameLayout) rootView, calendarMonthTextview,
          calendarNextmonthBtn, calendarNextyearBtn, calendarNo0, calendarNo1, calendarNo10,
          calendarNo11, calendarNo12, calendarNo13, calendarNo14, calendarNo15, calendarNo16,
          calendarNo17, calendarNo18, calendarNo19, calendarNo2, calendarNo20, calendarNo21,
          calendarNo22, calendarNo23, calendarNo24, calendarNo25, calendarNo26, calendarNo27,
          calendarNo28, calendarNo29, calendarNo3, calendarNo30, calendarNo31, calendarNo32,
          calendarNo33, calendarNo34, calendarNo35, calendarNo36, calendarNo37, calendarNo38,
          calendarNo39, calendarNo4, calendarNo40, calendarNo41, calendarNo5, calendarNo6,
          calendarNo7, calendarNo8, calendarNo9, calendarPremonthBtn, calendarPreyearBtn,
          calendarProgressBar, calendarYearTextview, imageView1, imageView2, playbackStorageTypeBtn,
          playbackStorageTypeTextview, playbackVideoTypeBtn, playbackVideoTypeTextview, textView1);
    }
    // Reached only through a break. String.concat appends the field name, so a missing cell gives
    // "Missing required view with ID: calendarNo7"; the message names the Java field, not the
    // resource id value held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

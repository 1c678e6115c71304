/*
 * Wraps the views of the playback_calendar layout so callers get typed references instead of
 * repeated findViewById calls. inflate builds the layout from R.layout.playback_calendar and hands
 * its root to bind. bind looks up each required child by ID in a fixed order, then either
 * constructs the binding or throws naming the first view it could not find. The resulting object
 * holds a LinearLayout root, three TextViews, four ImageButtons, 42 ButtonOfDate cells and two
 * ImageViews, all in final fields set once. Callers use getRoot to place the tree and the public
 * fields to read or update the children.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.ButtonOfDate;

public final class PlaybackCalendarBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to LinearLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.calendar_month_textview; this class only stores the reference and never sets
   * its text.
   */
  @NonNull
  public final TextView calendarMonthTextview;

  /**
   * Bound from R.id.calendar_nextmonth_btn; this class attaches no click listener, so any reaction
   * to presses is set up by whoever holds the binding.
   */
  @NonNull
  public final ImageButton calendarNextmonthBtn;

  @NonNull
  public final ImageButton calendarNextyearBtn;

  /**
   * First of 42 ButtonOfDate fields, calendarNo0 through calendarNo41, each mapped to the ID with
   * the same number (calendar_no0 to calendar_no41). They are separate fields, not an array, so
   * code that walks them by index has to list them itself.
   */
  @NonNull
  public final ButtonOfDate calendarNo0;

  @NonNull
  public final ButtonOfDate calendarNo1;

  /**
   * Declared after calendarNo1 and before calendarNo2 because members are ordered by name as text,
   * not by number; the constructor parameters and the lookups in bind follow the same order.
   */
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

  /**
   * Highest-numbered cell. Adding a cell means a new ID in the layout plus a field, a constructor
   * parameter, an assignment, a lookup in bind and an argument in the constructor call there.
   */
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

  /**
   * Bound from R.id.calendar_premonth_btn; like the other ImageButtons it is only stored here,
   * with no listener or state.
   */
  @NonNull
  public final ImageButton calendarPremonthBtn;

  @NonNull
  public final ImageButton calendarPreyearBtn;

  @NonNull
  public final TextView calendarYearTextview;

  /**
   * Looked up as R.id.imageView1; it is required like every other child, so a layout without it
   * makes bind throw even if no caller ever uses this field.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  /**
   * Takes every view already resolved by bind. Parameter order must match the argument list in
   * bind exactly: most parameters share the ButtonOfDate type, so a swap would still compile yet
   * bind the wrong cell.
   */
  private PlaybackCalendarBinding(@NonNull LinearLayout rootView,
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
      @NonNull ImageButton calendarPreyearBtn, @NonNull TextView calendarYearTextview,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TextView textView1) {
    // Plain stores with no checks; the non-null guarantee comes entirely from bind having rejected
    // missing views first.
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
    this.calendarYearTextview = calendarYearTextview;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
  }

  /**
   * Returns LinearLayout rather than View, narrowing the ViewBinding contract so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes from XML are not
   * turned into LayoutParams until the view is added to a container.
   */
  @NonNull
  public static PlaybackCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams suited to it. attachToRoot is
    // false so inflate returns the layout's own root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.playback_calendar, parent, false);
    // Attaching is done here, after inflation. parent must be non-null when attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces from here too, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout containing
   * every required ID; findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static PlaybackCalendarBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Labelled block: a failed lookup breaks out to the throw after the block, while a full pass
    // reaches the return inside it. The first missing view ends the search, so the exception names
    // only that one even if others are missing too.
    missingId: {
      missingId = "calendarMonthTextview";
      // findViewById yields null when no view under rootView has this ID. A view that has the ID
      // but is of another class fails with ClassCastException at this assignment instead of
      // reaching the null check.
      TextView calendarMonthTextview = rootView.findViewById(R.id.calendar_month_textview);
      if (calendarMonthTextview == null) {
        break missingId;
      }

      missingId = "calendarNextmonthBtn";
      ImageButton calendarNextmonthBtn = rootView.findViewById(R.id.calendar_nextmonth_btn);
      if (calendarNextmonthBtn == null) {
        break missingId;
      }

      missingId = "calendarNextyearBtn";
      ImageButton calendarNextyearBtn = rootView.findViewById(R.id.calendar_nextyear_btn);
      if (calendarNextyearBtn == null) {
        break missingId;
      }

      missingId = "calendarNo0";
      // Each ButtonOfDate lookup repeats the same three steps: record the field name, look up the
      // matching calendar_noN ID, and break if it is absent.
      ButtonOfDate calendarNo0 = rootView.findViewById(R.id.calendar_no0);
      if (calendarNo0 == null) {
        break missingId;
      }

      missingId = "calendarNo1";
      ButtonOfDate calendarNo1 = rootView.findViewById(R.id.calendar_no1);
      if (calendarNo1 == null) {
        break missingId;
      }

      missingId = "calendarNo10";
      // Lookups follow name order as text, so calendarNo10 is checked before calendarNo2. If
      // calendarNo2 and calendarNo15 were both absent, the message would name calendarNo15,
      // because its step comes earlier.
      ButtonOfDate calendarNo10 = rootView.findViewById(R.id.calendar_no10);
      if (calendarNo10 == null) {
        break missingId;
      }

      missingId = "calendarNo11";
      ButtonOfDate calendarNo11 = rootView.findViewById(R.id.calendar_no11);
      if (calendarNo11 == null) {
        break missingId;
      }

      missingId = "calendarNo12";
      ButtonOfDate calendarNo12 = rootView.findViewById(R.id.calendar_no12);
      if (calendarNo12 == null) {
        break missingId;
      }

      missingId = "calendarNo13";
      ButtonOfDate calendarNo13 = rootView.findViewById(R.id.calendar_no13);
      if (calendarNo13 == null) {
        break missingId;
      }

      missingId = "calendarNo14";
      ButtonOfDate calendarNo14 = rootView.findViewById(R.id.calendar_no14);
      if (calendarNo14 == null) {
        break missingId;
      }

      missingId = "calendarNo15";
      ButtonOfDate calendarNo15 = rootView.findViewById(R.id.calendar_no15);
      if (calendarNo15 == null) {
        break missingId;
      }

      missingId = "calendarNo16";
      ButtonOfDate calendarNo16 = rootView.findViewById(R.id.calendar_no16);
      if (calendarNo16 == null) {
        break missingId;
      }

      missingId = "calendarNo17";
      ButtonOfDate calendarNo17 = rootView.findViewById(R.id.calendar_no17);
      if (calendarNo17 == null) {
        break missingId;
      }

      missingId = "calendarNo18";
      ButtonOfDate calendarNo18 = rootView.findViewById(R.id.calendar_no18);
      if (calendarNo18 == null) {
        break missingId;
      }

      missingId = "calendarNo19";
      ButtonOfDate calendarNo19 = rootView.findViewById(R.id.calendar_no19);
      if (calendarNo19 == null) {
        break missingId;
      }

      missingId = "calendarNo2";
      // calendarNo2 is checked only after calendarNo10 through calendarNo19 have all been found.
      ButtonOfDate calendarNo2 = rootView.findViewById(R.id.calendar_no2);
      if (calendarNo2 == null) {
        break missingId;
      }

      missingId = "calendarNo20";
      ButtonOfDate calendarNo20 = rootView.findViewById(R.id.calendar_no20);
      if (calendarNo20 == null) {
        break missingId;
      }

      missingId = "calendarNo21";
      ButtonOfDate calendarNo21 = rootView.findViewById(R.id.calendar_no21);
      if (calendarNo21 == null) {
        break missingId;
      }

      missingId = "calendarNo22";
      ButtonOfDate calendarNo22 = rootView.findViewById(R.id.calendar_no22);
      if (calendarNo22 == null) {
        break missingId;
      }

      missingId = "calendarNo23";
      ButtonOfDate calendarNo23 = rootView.findViewById(R.id.calendar_no23);
      if (calendarNo23 == null) {
        break missingId;
      }

      missingId = "calendarNo24";
      ButtonOfDate calendarNo24 = rootView.findViewById(R.id.calendar_no24);
      if (calendarNo24 == null) {
        break missingId;
      }

      missingId = "calendarNo25";
      ButtonOfDate calendarNo25 = rootView.findViewById(R.id.calendar_no25);
      if (calendarNo25 == null) {
        break missingId;
      }

      missingId = "calendarNo26";
      ButtonOfDate calendarNo26 = rootView.findViewById(R.id.calendar_no26);
      if (calendarNo26 == null) {
        break missingId;
      }

      missingId = "calendarNo27";
      ButtonOfDate calendarNo27 = rootView.findViewById(R.id.calendar_no27);
      if (calendarNo27 == null) {
        break missingId;
      }

      missingId = "calendarNo28";
      ButtonOfDate calendarNo28 = rootView.findViewById(R.id.calendar_no28);
      if (calendarNo28 == null) {
        break missingId;
      }

      missingId = "calendarNo29";
      ButtonOfDate calendarNo29 = rootView.findViewById(R.id.calendar_no29);
      if (calendarNo29 == null) {
        break missingId;
      }

      missingId = "calendarNo3";
      ButtonOfDate calendarNo3 = rootView.findViewById(R.id.calendar_no3);
      if (calendarNo3 == null) {
        break missingId;
      }

      missingId = "calendarNo30";
      ButtonOfDate calendarNo30 = rootView.findViewById(R.id.calendar_no30);
      if (calendarNo30 == null) {
        break missingId;
      }

      missingId = "calendarNo31";
      ButtonOfDate calendarNo31 = rootView.findViewById(R.id.calendar_no31);
      if (calendarNo31 == null) {
        break missingId;
      }

      missingId = "calendarNo32";
      ButtonOfDate calendarNo32 = rootView.findViewById(R.id.calendar_no32);
      if (calendarNo32 == null) {
        break missingId;
      }

      missingId = "calendarNo33";
      ButtonOfDate calendarNo33 = rootView.findViewById(R.id.calendar_no33);
      if (calendarNo33 == null) {
        break missingId;
      }

      missingId = "calendarNo34";
      ButtonOfDate calendarNo34 = rootView.findViewById(R.id.calendar_no34);
      if (calendarNo34 == null) {
        break missingId;
      }

      missingId = "calendarNo35";
      ButtonOfDate calendarNo35 = rootView.findViewById(R.id.calendar_no35);
      if (calendarNo35 == null) {
        break missingId;
      }

      missingId = "calendarNo36";
      ButtonOfDate calendarNo36 = rootView.findViewById(R.id.calendar_no36);
      if (calendarNo36 == null) {
        break missingId;
      }

      missingId = "calendarNo37";
      ButtonOfDate calendarNo37 = rootView.findViewById(R.id.calendar_no37);
      if (calendarNo37 == null) {
        break missingId;
      }

      missingId = "calendarNo38";
      ButtonOfDate calendarNo38 = rootView.findViewById(R.id.calendar_no38);
      if (calendarNo38 == null) {
        break missingId;
      }

      missingId = "calendarNo39";
      ButtonOfDate calendarNo39 = rootView.findViewById(R.id.calendar_no39);
      if (calendarNo39 == null) {
        break missingId;
      }

      missingId = "calendarNo4";
      ButtonOfDate calendarNo4 = rootView.findViewById(R.id.calendar_no4);
      if (calendarNo4 == null) {
        break missingId;
      }

      missingId = "calendarNo40";
      ButtonOfDate calendarNo40 = rootView.findViewById(R.id.calendar_no40);
      if (calendarNo40 == null) {
        break missingId;
      }

      missingId = "calendarNo41";
      // Last of the two-digit cells. calendarNo5 through calendarNo9 follow it because, as text,
      // they sort after calendarNo41.
      ButtonOfDate calendarNo41 = rootView.findViewById(R.id.calendar_no41);
      if (calendarNo41 == null) {
        break missingId;
      }

      missingId = "calendarNo5";
      ButtonOfDate calendarNo5 = rootView.findViewById(R.id.calendar_no5);
      if (calendarNo5 == null) {
        break missingId;
      }

      missingId = "calendarNo6";
      ButtonOfDate calendarNo6 = rootView.findViewById(R.id.calendar_no6);
      if (calendarNo6 == null) {
        break missingId;
      }

      missingId = "calendarNo7";
      ButtonOfDate calendarNo7 = rootView.findViewById(R.id.calendar_no7);
      if (calendarNo7 == null) {
        break missingId;
      }

      missingId = "calendarNo8";
      ButtonOfDate calendarNo8 = rootView.findViewById(R.id.calendar_no8);
      if (calendarNo8 == null) {
        break missingId;
      }

      missingId = "calendarNo9";
      ButtonOfDate calendarNo9 = rootView.findViewById(R.id.calendar_no9);
      if (calendarNo9 == null) {
        break missingId;
      }

      missingId = "calendarPremonthBtn";
      // From here the remaining lookups are the non-cell views, still in name order.
      ImageButton calendarPremonthBtn = rootView.findViewById(R.id.calendar_premonth_btn);
      if (calendarPremonthBtn == null) {
        break missingId;
      }

      missingId = "calendarPreyearBtn";
      ImageButton calendarPreyearBtn = rootView.findViewById(R.id.calendar_preyear_btn);
      if (calendarPreyearBtn == null) {
        break missingId;
      }

      missingId = "calendarYearTextview";
      TextView calendarYearTextview = rootView.findViewById(R.id.calendar_year_textview);
      if (calendarYearTextview == null) {
        break missingId;
      }

      missingId = "imageView1";
      // The two generic ImageView IDs and textView1 are as strictly required as the calendar
      // cells.
      ImageView imageView1 = rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root itself is a
      // LinearLayout; a root of another class throws ClassCastException here, after all the
      // children were found.
      return new PlaybackCalendarBinding((LinearLayout) rootView, calendarMonthTextview,
          calendarNextmonthBtn, calendarNextyearBtn, calendarNo0, calendarNo1, calendarNo10,
          calendarNo11, calendarNo12, calendarNo13, calendarNo14, calendarNo15, calendarNo16,
          calendarNo17, calendarNo18, calendarNo19, calendarNo2, calendarNo20, calendarNo21,
          calendarNo22, calendarNo23, calendarNo24, calendarNo25, calendarNo26, calendarNo27,
          calendarNo28, calendarNo29, calendarNo3, calendarNo30, calendarNo31, calendarNo32,
          calendarNo33, calendarNo34, calendarNo35, calendarNo36, calendarNo37, calendarNo38,
          calendarNo39, calendarNo4, calendarNo40, calendarNo41, calendarNo5, calendarNo6,
          calendarNo7, calendarNo8, calendarNo9, calendarPremonthBtn, calendarPreyearBtn,
          calendarYearTextview, imageView1, imageView2, textView1);
    }
    // Reached only through a break. concat appends the recorded name, giving for example "Missing
    // required view with ID: calendarNo7". That is the Java field name, not the resource ID
    // calendar_no7.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a date and time picker layout rooted in a LinearLayout. It exposes six NumberPicker views,
 * three LinearLayouts named for hour, minute and seconds, and an amPm button. inflate builds the
 * root detached, attaches it only if asked, and calls bind. bind looks up all ten views and throws
 * on the first one missing.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.prirotor.mdvr.direct.R;

public final class DatePickerWidgetBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Field names follow the resource IDs with the leading underscore dropped and the first letter
   * capitalized. For example, R.id._hour_ll becomes HourLl and R.id._day becomes Day.
   */
  public final NumberPicker Day;

  public final NumberPicker Hour;

  public final LinearLayout HourLl;

  public final NumberPicker Minute;

  public final LinearLayout MinuteLl;

  public final NumberPicker Month;

  public final NumberPicker Seconds;

  public final LinearLayout SecondsLl;

  public final NumberPicker Year;

  /**
   * Unlike the other fields, this one keeps its resource ID unchanged: R.id.amPm.
   */
  public final Button amPm;

  private DatePickerWidgetBinding(LinearLayout rootView, NumberPicker Day,
      NumberPicker Hour, LinearLayout HourLl, NumberPicker Minute,
      LinearLayout MinuteLl, NumberPicker Month, NumberPicker Seconds,
      LinearLayout SecondsLl, NumberPicker Year, Button amPm) {
    this.rootView = rootView;
    this.Day = Day;
    this.Hour = Hour;
    this.HourLl = HourLl;
    this.Minute = Minute;
    this.MinuteLl = MinuteLl;
    this.Month = Month;
    this.Seconds = Seconds;
    this.SecondsLl = SecondsLl;
    this.Year = Year;
    this.amPm = amPm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DatePickerWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach set to false, so bind receives the LinearLayout root itself.
   * The parent, if any, only supplies layout parameters, and attachToParent true needs a non-null
   * parent for addView.
   */
  public static DatePickerWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required. If both _day and _year are missing, the exception names Day, because
   * Day is checked first.
   */
  public static DatePickerWidgetBinding bind(View rootView) {
    NumberPicker Day = rootView.findViewById(R.id._day);
    if (Day == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("Day"));
    }

    NumberPicker Hour = rootView.findViewById(R.id._hour);
    if (Hour == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("Hour"));
    }

    LinearLayout HourLl = rootView.findViewById(R.id._hour_ll);
    if (HourLl == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("HourLl"));
    }

    NumberPicker Minute = rootView.findViewById(R.id._minute);
    if (Minute == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("Minute"));
    }

    LinearLayout MinuteLl = rootView.findViewById(R.id._minute_ll);
    if (MinuteLl == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("MinuteLl"));
    }

    NumberPicker Month = rootView.findViewById(R.id._month);
    if (Month == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("Month"));
    }

    NumberPicker Seconds = rootView.findViewById(R.id._seconds);
    if (Seconds == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("Seconds"));
    }

    LinearLayout SecondsLl = rootView.findViewById(R.id._seconds_ll);
    if (SecondsLl == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("SecondsLl"));
    }

    NumberPicker Year = rootView.findViewById(R.id._year);
    if (Year == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("Year"));
    }

    Button amPm = rootView.findViewById(R.id.amPm);
    if (amPm == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("amPm"));
    }

    // If the root is not a LinearLayout, this cast throws ClassCastException, even though all ten
    // lookups succeeded.
    return new DatePickerWidgetBinding((LinearLayout) rootView, Day, Hour, HourLl, Minute,
        MinuteLl, Month, Seconds, SecondsLl, Year, amPm);
  }
}

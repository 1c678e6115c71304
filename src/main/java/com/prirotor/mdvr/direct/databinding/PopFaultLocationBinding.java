/*
 * Exposes the five text views of the pop_fault_location layout, named for altitude, direction,
 * latitude, longitude and speed, as final fields under a ScrollView root. The two-argument inflate
 * delegates to the three-argument form, which inflates and then calls bind. bind resolves each
 * view in a fixed order and stops at the first one absent, so a layout missing several of them
 * reports only the earliest.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class PopFaultLocationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvPlatformAltitude;

  @NonNull
  public final TextView tvPlatformDirection;

  @NonNull
  public final TextView tvPlatformLatitude;

  @NonNull
  public final TextView tvPlatformLongitude;

  @NonNull
  public final TextView tvPlatformSpeed;

  private PopFaultLocationBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvPlatformAltitude, @NonNull TextView tvPlatformDirection,
      @NonNull TextView tvPlatformLatitude, @NonNull TextView tvPlatformLongitude,
      @NonNull TextView tvPlatformSpeed) {
    this.rootView = rootView;
    this.tvPlatformAltitude = tvPlatformAltitude;
    this.tvPlatformDirection = tvPlatformDirection;
    this.tvPlatformLatitude = tvPlatformLatitude;
    this.tvPlatformLongitude = tvPlatformLongitude;
    this.tvPlatformSpeed = tvPlatformSpeed;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFaultLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFaultLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent; addView
    // then attaches it only when asked.
    View root = inflater.inflate(R.layout.pop_fault_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFaultLocationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_platform_altitude;
      missingId = "tvPlatformAltitude";
      TextView tvPlatformAltitude = (TextView) rootView.findViewById(id);
      if (tvPlatformAltitude == null) {
        break missingId;
      }

      id = R.id.tv_platform_direction;
      missingId = "tvPlatformDirection";
      TextView tvPlatformDirection = (TextView) rootView.findViewById(id);
      if (tvPlatformDirection == null) {
        break missingId;
      }

      id = R.id.tv_platform_latitude;
      missingId = "tvPlatformLatitude";
      TextView tvPlatformLatitude = (TextView) rootView.findViewById(id);
      if (tvPlatformLatitude == null) {
        break missingId;
      }

      id = R.id.tv_platform_longitude;
      missingId = "tvPlatformLongitude";
      TextView tvPlatformLongitude = (TextView) rootView.findViewById(id);
      if (tvPlatformLongitude == null) {
        break missingId;
      }

      id = R.id.tv_platform_speed;
      missingId = "tvPlatformSpeed";
      TextView tvPlatformSpeed = (TextView) rootView.findViewById(id);
      if (tvPlatformSpeed == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, after all children are found, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new PopFaultLocationBinding((ScrollView) rootView, tvPlatformAltitude,
          tvPlatformDirection, tvPlatformLatitude, tvPlatformLongitude, tvPlatformSpeed);
    }
    // Reached only through a break; missingId then holds the field name of the view that was null,
    // for example tvPlatformSpeed when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

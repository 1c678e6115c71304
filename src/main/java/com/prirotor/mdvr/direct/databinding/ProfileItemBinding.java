/*
 * Wraps the profile_item layout, whose root is a ScrollView, in one object that holds twenty-seven
 * named views: an ImageView, a RelativeLayout and a TextView for each of nine left-side profile
 * entries. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks each view up by its
 * resource ID in a fixed order and stops at the first one that is absent. A binding object
 * therefore exists only with every field filled, and after construction it keeps nothing but these
 * final references.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class ProfileItemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it already typed as a ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The fields come in threes per entry, in the order image, container, text. bind fills them in
   * that same order, which is also the order in which a missing view is detected and reported.
   */
  @NonNull
  public final ImageView profileLeftBaseInfoImageview;

  @NonNull
  public final RelativeLayout profileLeftBaseInfoRelativeLayout;

  @NonNull
  public final TextView profileLeftBaseInfoTextview;

  @NonNull
  public final ImageView profileLeftDeviceModuleImageview;

  @NonNull
  public final RelativeLayout profileLeftDeviceModuleRelativeLayout;

  @NonNull
  public final TextView profileLeftDeviceModuleTextview;

  @NonNull
  public final ImageView profileLeftGreenDrivingImageview;

  @NonNull
  public final RelativeLayout profileLeftGreenDrivingRelativeLayout;

  @NonNull
  public final TextView profileLeftGreenDrivingTextview;

  @NonNull
  public final ImageView profileLeftHwconfigTableImageview;

  @NonNull
  public final RelativeLayout profileLeftHwconfigTableRelativeLayout;

  @NonNull
  public final TextView profileLeftHwconfigTableTextview;

  @NonNull
  public final ImageView profileLeftLocationInfoImageview;

  @NonNull
  public final RelativeLayout profileLeftLocationInfoRelativeLayout;

  @NonNull
  public final TextView profileLeftLocationModuleTextview;

  @NonNull
  public final ImageView profileLeftOperationsImageview;

  @NonNull
  public final RelativeLayout profileLeftOperationsRelativeLayout;

  @NonNull
  public final TextView profileLeftOperationsTextview;

  @NonNull
  public final ImageView profileLeftOtherInfoImageview;

  @NonNull
  public final RelativeLayout profileLeftOtherInfoRelativeLayout;

  @NonNull
  public final TextView profileLeftOtherInfoTextview;

  @NonNull
  public final ImageView profileLeftStorageDeviceImageview;

  @NonNull
  public final RelativeLayout profileLeftStorageDeviceRelativeLayout;

  @NonNull
  public final TextView profileLeftStorageDeviceTextview;

  @NonNull
  public final ImageView profileLeftVersionInfoImageview;

  @NonNull
  public final RelativeLayout profileLeftVersionInfoRelativeLayout;

  @NonNull
  public final TextView profileLeftVersionInfoTextview;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null. The constructor itself only stores the references and checks nothing.
   */
  private ProfileItemBinding(@NonNull ScrollView rootView,
      @NonNull ImageView profileLeftBaseInfoImageview,
      @NonNull RelativeLayout profileLeftBaseInfoRelativeLayout,
      @NonNull TextView profileLeftBaseInfoTextview,
      @NonNull ImageView profileLeftDeviceModuleImageview,
      @NonNull RelativeLayout profileLeftDeviceModuleRelativeLayout,
      @NonNull TextView profileLeftDeviceModuleTextview,
      @NonNull ImageView profileLeftGreenDrivingImageview,
      @NonNull RelativeLayout profileLeftGreenDrivingRelativeLayout,
      @NonNull TextView profileLeftGreenDrivingTextview,
      @NonNull ImageView profileLeftHwconfigTableImageview,
      @NonNull RelativeLayout profileLeftHwconfigTableRelativeLayout,
      @NonNull TextView profileLeftHwconfigTableTextview,
      @NonNull ImageView profileLeftLocationInfoImageview,
      @NonNull RelativeLayout profileLeftLocationInfoRelativeLayout,
      @NonNull TextView profileLeftLocationModuleTextview,
      @NonNull ImageView profileLeftOperationsImageview,
      @NonNull RelativeLayout profileLeftOperationsRelativeLayout,
      @NonNull TextView profileLeftOperationsTextview,
      @NonNull ImageView profileLeftOtherInfoImageview,
      @NonNull RelativeLayout profileLeftOtherInfoRelativeLayout,
      @NonNull TextView profileLeftOtherInfoTextview,
      @NonNull ImageView profileLeftStorageDeviceImageview,
      @NonNull RelativeLayout profileLeftStorageDeviceRelativeLayout,
      @NonNull TextView profileLeftStorageDeviceTextview,
      @NonNull ImageView profileLeftVersionInfoImageview,
      @NonNull RelativeLayout profileLeftVersionInfoRelativeLayout,
      @NonNull TextView profileLeftVersionInfoTextview) {
    this.rootView = rootView;
    this.profileLeftBaseInfoImageview = profileLeftBaseInfoImageview;
    this.profileLeftBaseInfoRelativeLayout = profileLeftBaseInfoRelativeLayout;
    this.profileLeftBaseInfoTextview = profileLeftBaseInfoTextview;
    this.profileLeftDeviceModuleImageview = profileLeftDeviceModuleImageview;
    this.profileLeftDeviceModuleRelativeLayout = profileLeftDeviceModuleRelativeLayout;
    this.profileLeftDeviceModuleTextview = profileLeftDeviceModuleTextview;
    this.profileLeftGreenDrivingImageview = profileLeftGreenDrivingImageview;
    this.profileLeftGreenDrivingRelativeLayout = profileLeftGreenDrivingRelativeLayout;
    this.profileLeftGreenDrivingTextview = profileLeftGreenDrivingTextview;
    this.profileLeftHwconfigTableImageview = profileLeftHwconfigTableImageview;
    this.profileLeftHwconfigTableRelativeLayout = profileLeftHwconfigTableRelativeLayout;
    this.profileLeftHwconfigTableTextview = profileLeftHwconfigTableTextview;
    this.profileLeftLocationInfoImageview = profileLeftLocationInfoImageview;
    this.profileLeftLocationInfoRelativeLayout = profileLeftLocationInfoRelativeLayout;
    this.profileLeftLocationModuleTextview = profileLeftLocationModuleTextview;
    this.profileLeftOperationsImageview = profileLeftOperationsImageview;
    this.profileLeftOperationsRelativeLayout = profileLeftOperationsRelativeLayout;
    this.profileLeftOperationsTextview = profileLeftOperationsTextview;
    this.profileLeftOtherInfoImageview = profileLeftOtherInfoImageview;
    this.profileLeftOtherInfoRelativeLayout = profileLeftOtherInfoRelativeLayout;
    this.profileLeftOtherInfoTextview = profileLeftOtherInfoTextview;
    this.profileLeftStorageDeviceImageview = profileLeftStorageDeviceImageview;
    this.profileLeftStorageDeviceRelativeLayout = profileLeftStorageDeviceRelativeLayout;
    this.profileLeftStorageDeviceTextview = profileLeftStorageDeviceTextview;
    this.profileLeftVersionInfoImageview = profileLeftVersionInfoImageview;
    this.profileLeftVersionInfoRelativeLayout = profileLeftVersionInfoRelativeLayout;
    this.profileLeftVersionInfoTextview = profileLeftVersionInfoTextview;
  }

  /**
   * Returns the inflated layout root; every other field was found within this view, so adding it
   * to a window or container brings all of them along.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params. The root
   * keeps default params until someone adds it to a container.
   */
  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater uses the parent only to
    // build the root's layout params. Attaching is done below, so that bind always gets the layout
    // root and never the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // with a null parent this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the freshly inflated root, so a layout that lacks any expected ID fails at this
    // point with bind's NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up. Each step overwrites it before its lookup,
    // so when a lookup fails it names exactly that view.
    String missingId;
    // A labelled block, not a loop. Any break leaves it and lands on the throw below, while the
    // success path returns from inside, so the throw is reached only when some view is absent.
    missingId: {
      missingId = "profileLeftBaseInfoImageview";
      // findViewById searches the given view and its descendants and returns null when no view
      // carries the ID. The result is cast to the declared widget type, so a view with this ID but
      // of another type fails with a ClassCastException rather than at the null check.
      ImageView profileLeftBaseInfoImageview = rootView.findViewById(R.id.profile_left_base_info_imageview);
      if (profileLeftBaseInfoImageview == null) {
        break missingId;
      }

      missingId = "profileLeftBaseInfoRelativeLayout";
      RelativeLayout profileLeftBaseInfoRelativeLayout = rootView.findViewById(R.id.profile_left_base_info_relativeLayout);
      if (profileLeftBaseInfoRelativeLayout == null) {
        break missingId;
      }

      missingId = "profileLeftBaseInfoTextview";
      TextView profileLeftBaseInfoTextview = rootView.findViewById(R.id.profile_left_base_info_textview);
      if (profileLeftBaseInfoTextview == null) {
        break missingId;
      }

      missingId = "profileLeftDeviceModuleImageview";
      ImageView profileLeftDeviceModuleImageview = rootView.findViewById(R.id.profile_left_device_module_imageview);
      if (profileLeftDeviceModuleImageview == null) {
        break missingId;
      }

      missingId = "profileLeftDeviceModuleRelativeLayout";
      RelativeLayout profileLeftDeviceModuleRelativeLayout = rootView.findViewById(R.id.profile_left_device_module_relativeLayout);
      if (profileLeftDeviceModuleRelativeLayout == null) {
        break missingId;
      }

      missingId = "profileLeftDeviceModuleTextview";
      TextView profileLeftDeviceModuleTextview = rootView.findViewById(R.id.profile_left_device_module_textview);
      if (profileLeftDeviceModuleTextview == null) {
        break missingId;
      }

      missingId = "profileLeftGreenDrivingImageview";
      ImageView profileLeftGreenDrivingImageview = rootView.findViewById(R.id.profile_left_green_driving_imageview);
      if (profileLeftGreenDrivingImageview == null) {
        break missingId;
      }

      missingId = "profileLeftGreenDrivingRelativeLayout";
      RelativeLayout profileLeftGreenDrivingRelativeLayout = rootView.findViewById(R.id.profile_left_green_driving_relativeLayout);
      if (profileLeftGreenDrivingRelativeLayout == null) {
        break missingId;
      }

      missingId = "profileLeftGreenDrivingTextview";
      TextView profileLeftGreenDrivingTextview = rootView.findViewById(R.id.profile_left_green_driving_textview);
      if (profileLeftGreenDrivingTextview == null) {
        break missingId;
      }

      // For example, if the layout lacks profile_left_hwconfig_table_imageview, the nine lookups
      // above succeed, missingId is set to this step's name, the lookup returns null, and the
      // method throws with the message Missing required view with ID:
      // profileLeftHwconfigTableImageview.
      missingId = "profileLeftHwconfigTableImageview";
      ImageView profileLeftHwconfigTableImageview = rootView.findViewById(R.id.profile_left_hwconfig_table_imageview);
      if (profileLeftHwconfigTableImageview == null) {
        break missingId;
      }

      missingId = "profileLeftHwconfigTableRelativeLayout";
      RelativeLayout profileLeftHwconfigTableRelativeLayout = rootView.findViewById(R.id.profile_left_hwconfig_table_relativeLayout);
      if (profileLeftHwconfigTableRelativeLayout == null) {
        break missingId;
      }

      missingId = "profileLeftHwconfigTableTextview";
      TextView profileLeftHwconfigTableTextview = rootView.findViewById(R.id.profile_left_hwconfig_table_textview);
      if (profileLeftHwconfigTableTextview == null) {
        break missingId;
      }

      missingId = "profileLeftLocationInfoImageview";
      ImageView profileLeftLocationInfoImageview = rootView.findViewById(R.id.profile_left_location_info_imageview);
      if (profileLeftLocationInfoImageview == null) {
        break missingId;
      }

      missingId = "profileLeftLocationInfoRelativeLayout";
      RelativeLayout profileLeftLocationInfoRelativeLayout = rootView.findViewById(R.id.profile_left_location_info_relativeLayout);
      if (profileLeftLocationInfoRelativeLayout == null) {
        break missingId;
      }

      // Looked up under the location_module ID, while the image and container of this entry use
      // location_info IDs. The layout and this line must name the same ID, or binding fails here.
      missingId = "profileLeftLocationModuleTextview";
      TextView profileLeftLocationModuleTextview = rootView.findViewById(R.id.profile_left_location_module_textview);
      if (profileLeftLocationModuleTextview == null) {
        break missingId;
      }

      missingId = "profileLeftOperationsImageview";
      ImageView profileLeftOperationsImageview = rootView.findViewById(R.id.profile_left_operations_imageview);
      if (profileLeftOperationsImageview == null) {
        break missingId;
      }

      missingId = "profileLeftOperationsRelativeLayout";
      RelativeLayout profileLeftOperationsRelativeLayout = rootView.findViewById(R.id.profile_left_operations_relativeLayout);
      if (profileLeftOperationsRelativeLayout == null) {
        break missingId;
      }

      missingId = "profileLeftOperationsTextview";
      TextView profileLeftOperationsTextview = rootView.findViewById(R.id.profile_left_operations_textview);
      if (profileLeftOperationsTextview == null) {
        break missingId;
      }

      missingId = "profileLeftOtherInfoImageview";
      ImageView profileLeftOtherInfoImageview = rootView.findViewById(R.id.profile_left_other_info_imageview);
      if (profileLeftOtherInfoImageview == null) {
        break missingId;
      }

      missingId = "profileLeftOtherInfoRelativeLayout";
      RelativeLayout profileLeftOtherInfoRelativeLayout = rootView.findViewById(R.id.profile_left_other_info_relativeLayout);
      if (profileLeftOtherInfoRelativeLayout == null) {
        break missingId;
      }

      missingId = "profileLeftOtherInfoTextview";
      TextView profileLeftOtherInfoTextview = rootView.findViewById(R.id.profile_left_other_info_textview);
      if (profileLeftOtherInfoTextview == null) {
        break missingId;
      }

      missingId = "profileLeftStorageDeviceImageview";
      ImageView profileLeftStorageDeviceImageview = rootView.findViewById(R.id.profile_left_storage_device_imageview);
      if (profileLeftStorageDeviceImageview == null) {
        break missingId;
      }

      missingId = "profileLeftStorageDeviceRelativeLayout";
      RelativeLayout profileLeftStorageDeviceRelativeLayout = rootView.findViewById(R.id.profile_left_storage_device_relativeLayout);
      if (profileLeftStorageDeviceRelativeLayout == null) {
        break missingId;
      }

      missingId = "profileLeftStorageDeviceTextview";
      TextView profileLeftStorageDeviceTextview = rootView.findViewById(R.id.profile_left_storage_device_textview);
      if (profileLeftStorageDeviceTextview == null) {
        break missingId;
      }

      // The version-info entry is checked last, so its views are reported missing only when every
      // earlier view was found.
      missingId = "profileLeftVersionInfoImageview";
      ImageView profileLeftVersionInfoImageview = rootView.findViewById(R.id.profile_left_version_info_imageview);
      if (profileLeftVersionInfoImageview == null) {
        break missingId;
      }

      missingId = "profileLeftVersionInfoRelativeLayout";
      RelativeLayout profileLeftVersionInfoRelativeLayout = rootView.findViewById(R.id.profile_left_version_info_relativeLayout);
      if (profileLeftVersionInfoRelativeLayout == null) {
        break missingId;
      }

      missingId = "profileLeftVersionInfoTextview";
      TextView profileLeftVersionInfoTextview = rootView.findViewById(R.id.profile_left_version_info_textview);
      if (profileLeftVersionInfoTextview == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeeded. rootView is cast to ScrollView, so
      // a root of another type passes every lookup and then fails here with a ClassCastException.
      return new ProfileItemBinding((ScrollView) rootView, profileLeftBaseInfoImageview,
          profileLeftBaseInfoRelativeLayout, profileLeftBaseInfoTextview,
          profileLeftDeviceModuleImageview, profileLeftDeviceModuleRelativeLayout,
          profileLeftDeviceModuleTextview, profileLeftGreenDrivingImageview,
          profileLeftGreenDrivingRelativeLayout, profileLeftGreenDrivingTextview,
          profileLeftHwconfigTableImageview, profileLeftHwconfigTableRelativeLayout,
          profileLeftHwconfigTableTextview, profileLeftLocationInfoImageview,
          profileLeftLocationInfoRelativeLayout, profileLeftLocationModuleTextview,
          profileLeftOperationsImageview, profileLeftOperationsRelativeLayout,
          profileLeftOperationsTextview, profileLeftOtherInfoImageview,
          profileLeftOtherInfoRelativeLayout, profileLeftOtherInfoTextview,
          profileLeftStorageDeviceImageview, profileLeftStorageDeviceRelativeLayout,
          profileLeftStorageDeviceTextview, profileLeftVersionInfoImageview,
          profileLeftVersionInfoRelativeLayout, profileLeftVersionInfoTextview);
    }
    // The message carries the field name, not the resource ID name, for example
    // profileLeftBaseInfoImageview rather than profile_left_base_info_imageview. Only the first
    // missing view is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

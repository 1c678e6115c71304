/*
 * Collects the eighteen required views of the ab_popup_widow layout into one object with a
 * LinearLayout root: eight LinearLayouts, six divider images, two other images and two text views.
 * inflate builds the hierarchy and hands it to bind, and only bind creates instances through the
 * private constructor, after finding every id. The lookup walks the fields in alphabetical order
 * and stops at the first absent view, so a layout missing several ids reports only the earliest of
 * them.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class AbPopupWidowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLinearLayout;

  @NonNull
  public final LinearLayout acceptanceLinearLayout;

  @NonNull
  public final LinearLayout aesKeyLinearLayout;

  @NonNull
  public final LinearLayout decodeLinearLayout;

  /**
   * divider1 through divider6 are separate ImageView fields bound from the ids divider1 to
   * divider6, and the layout must contain all six.
   */
  @NonNull
  public final ImageView divider1;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final ImageView divider3;

  @NonNull
  public final ImageView divider4;

  @NonNull
  public final ImageView divider5;

  @NonNull
  public final ImageView divider6;

  @NonNull
  public final LinearLayout helpLinearLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout logoutLinearLayout;

  @NonNull
  public final LinearLayout platformLinearLayout;

  @NonNull
  public final LinearLayout settingLinearLayout;

  /**
   * Bound from id text_decodeType; each field name here is its id converted to camel case, e.g.
   * aes_key_linearLayout becomes aesKeyLinearLayout.
   */
  @NonNull
  public final TextView textDecodeType;

  @NonNull
  public final TextView textView1;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which passes
   * only non-null views.
   */
  private AbPopupWidowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutLinearLayout, @NonNull LinearLayout acceptanceLinearLayout,
      @NonNull LinearLayout aesKeyLinearLayout, @NonNull LinearLayout decodeLinearLayout,
      @NonNull ImageView divider1, @NonNull ImageView divider2, @NonNull ImageView divider3,
      @NonNull ImageView divider4, @NonNull ImageView divider5, @NonNull ImageView divider6,
      @NonNull LinearLayout helpLinearLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout logoutLinearLayout,
      @NonNull LinearLayout platformLinearLayout, @NonNull LinearLayout settingLinearLayout,
      @NonNull TextView textDecodeType, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.aboutLinearLayout = aboutLinearLayout;
    this.acceptanceLinearLayout = acceptanceLinearLayout;
    this.aesKeyLinearLayout = aesKeyLinearLayout;
    this.decodeLinearLayout = decodeLinearLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.helpLinearLayout = helpLinearLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.logoutLinearLayout = logoutLinearLayout;
    this.platformLinearLayout = platformLinearLayout;
    this.settingLinearLayout = settingLinearLayout;
    this.textDecodeType = textDecodeType;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static AbPopupWidowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the popup content comes back detached and without
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static AbPopupWidowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is never forwarded to the inflater; the view is added by hand after inflation,
    // which throws if root is null while attachToRoot is true.
    View rootView = inflater.inflate(R.layout.ab_popup_widow, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified View to a new instance of {@link AbPopupWidowBinding}.
   */
  @NonNull
  public static AbPopupWidowBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // missingId is set before each lookup, so a break leaves the name of the view just searched
    // for. If divider4 alone is absent, the message ends in "divider4" and the lookups for
    // divider5 onward never run.
    missingId: {
      missingId = "aboutLinearLayout";
      LinearLayout aboutLinearLayout = rootView.findViewById(R.id.about_linearLayout);
      if (aboutLinearLayout == null) {
        break missingId;
      }

      missingId = "acceptanceLinearLayout";
      LinearLayout acceptanceLinearLayout = rootView.findViewById(R.id.acceptance_linearLayout);
      if (acceptanceLinearLayout == null) {
        break missingId;
      }

      missingId = "aesKeyLinearLayout";
      LinearLayout aesKeyLinearLayout = rootView.findViewById(R.id.aes_key_linearLayout);
      if (aesKeyLinearLayout == null) {
        break missingId;
      }

      missingId = "decodeLinearLayout";
      LinearLayout decodeLinearLayout = rootView.findViewById(R.id.decode_linearLayout);
      if (decodeLinearLayout == null) {
        break missingId;
      }

      missingId = "divider1";
      ImageView divider1 = rootView.findViewById(R.id.divider1);
      if (divider1 == null) {
        break missingId;
      }

      missingId = "divider2";
      ImageView divider2 = rootView.findViewById(R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      missingId = "divider3";
      ImageView divider3 = rootView.findViewById(R.id.divider3);
      if (divider3 == null) {
        break missingId;
      }

      missingId = "divider4";
      ImageView divider4 = rootView.findViewById(R.id.divider4);
      if (divider4 == null) {
        break missingId;
      }

      missingId = "divider5";
      ImageView divider5 = rootView.findViewById(R.id.divider5);
      if (divider5 == null) {
        break missingId;
      }

      missingId = "divider6";
      ImageView divider6 = rootView.findViewById(R.id.divider6);
      if (divider6 == null) {
        break missingId;
      }

      missingId = "helpLinearLayout";
      LinearLayout helpLinearLayout = rootView.findViewById(R.id.help_linearLayout);
      if (helpLinearLayout == null) {
        break missingId;
      }

      missingId = "imageView1";
      ImageView imageView1 = rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "logoutLinearLayout";
      LinearLayout logoutLinearLayout = rootView.findViewById(R.id.logout_linearLayout);
      if (logoutLinearLayout == null) {
        break missingId;
      }

      missingId = "platformLinearLayout";
      LinearLayout platformLinearLayout = rootView.findViewById(R.id.platform_linearLayout);
      if (platformLinearLayout == null) {
        break missingId;
      }

      missingId = "settingLinearLayout";
      LinearLayout settingLinearLayout = rootView.findViewById(R.id.setting_linearLayout);
      if (settingLinearLayout == null) {
        break missingId;
      }

      missingId = "textDecodeType";
      TextView textDecodeType = rootView.findViewById(R.id.text_decodeType);
      if (textDecodeType == null) {
        break missingId;
      }

      missingId = "textView1";
      // Looks up R.id.textView1, the same id name AbBinding uses; findViewById searches only this
      // popup's own hierarchy.
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast still requires the passed root
      // to be a LinearLayout.
      return new AbPopupWidowBinding((LinearLayout) rootView, aboutLinearLayout,
          acceptanceLinearLayout, aesKeyLinearLayout, decodeLinearLayout, divider1, divider2,
          divider3, divider4, divider5, divider6, helpLinearLayout, imageView1, imageView2,
          logoutLinearLayout, platformLinearLayout, settingLinearLayout, textDecodeType, textView1);
    }
    // Throws with the single name recorded last, e.g. "Missing required view with ID:
    // aboutLinearLayout" when the very first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

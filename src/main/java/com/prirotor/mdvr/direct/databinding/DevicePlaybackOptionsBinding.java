/*
 * Binds the views of the device_playback_options layout to typed public final fields, so callers
 * reach each widget without repeated lookups. Callers get an instance from one of the two inflate
 * overloads, which inflate the layout resource and pass its root to bind. They can also call bind
 * directly on a view tree inflated elsewhere. bind looks up every required child by resource ID in
 * a fixed order. It either passes all of them to the private constructor or throws on the first
 * one that is absent, so any instance that exists holds a non-null reference in every field.
 * Nothing changes after construction; the binding only keeps references into the tree returned by
 * getRoot().
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Instances come only from bind, through the private constructor, and every field is final, so the
 * set of views a binding refers to is fixed for its lifetime. To work with a different view tree,
 * call bind or inflate again and use the new instance.
 */
public final class DevicePlaybackOptionsBinding implements ViewBinding {
  /**
   * Holds the top-level view that bind was given and is exposed only through getRoot(). bind casts
   * its argument to LinearLayout, so a root of another type fails with a ClassCastException before
   * this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.layout_select_type. It is the first view bind checks, so a tree lacking it
   * reports layoutSelectType even if other views are missing as well.
   */
  @NonNull
  public final LinearLayout layoutSelectType;

  /**
   * Each numbered CheckBox field has a TextView partner with the same number, found under IDs of
   * the form playback_chN_cb and playback_chN_tv. The pairs are listed in string order of their
   * names, which is why 10 to 19 come before 1.
   */
  @NonNull
  public final CheckBox playbackCh10Cb;

  @NonNull
  public final TextView playbackCh10Tv;

  @NonNull
  public final CheckBox playbackCh11Cb;

  @NonNull
  public final TextView playbackCh11Tv;

  @NonNull
  public final CheckBox playbackCh12Cb;

  @NonNull
  public final TextView playbackCh12Tv;

  @NonNull
  public final CheckBox playbackCh13Cb;

  @NonNull
  public final TextView playbackCh13Tv;

  @NonNull
  public final CheckBox playbackCh14Cb;

  @NonNull
  public final TextView playbackCh14Tv;

  @NonNull
  public final CheckBox playbackCh15Cb;

  @NonNull
  public final TextView playbackCh15Tv;

  @NonNull
  public final CheckBox playbackCh16Cb;

  @NonNull
  public final TextView playbackCh16Tv;

  @NonNull
  public final CheckBox playbackCh17Cb;

  @NonNull
  public final TextView playbackCh17Tv;

  @NonNull
  public final CheckBox playbackCh18Cb;

  @NonNull
  public final TextView playbackCh18Tv;

  @NonNull
  public final CheckBox playbackCh19Cb;

  @NonNull
  public final TextView playbackCh19Tv;

  /**
   * The 1 pair falls between the 19 and 20 pairs because names are compared as strings. After
   * playbackCh1, the next character is a digit in playbackCh10Cb and playbackCh19Tv but a letter
   * in playbackCh1Cb, and digits sort before letters.
   */
  @NonNull
  public final CheckBox playbackCh1Cb;

  @NonNull
  public final TextView playbackCh1Tv;

  @NonNull
  public final CheckBox playbackCh20Cb;

  @NonNull
  public final TextView playbackCh20Tv;

  @NonNull
  public final CheckBox playbackCh21Cb;

  @NonNull
  public final TextView playbackCh21Tv;

  @NonNull
  public final CheckBox playbackCh22Cb;

  @NonNull
  public final TextView playbackCh22Tv;

  @NonNull
  public final CheckBox playbackCh23Cb;

  @NonNull
  public final TextView playbackCh23Tv;

  @NonNull
  public final CheckBox playbackCh24Cb;

  @NonNull
  public final TextView playbackCh24Tv;

  @NonNull
  public final CheckBox playbackCh25Cb;

  @NonNull
  public final TextView playbackCh25Tv;

  @NonNull
  public final CheckBox playbackCh26Cb;

  @NonNull
  public final TextView playbackCh26Tv;

  @NonNull
  public final CheckBox playbackCh27Cb;

  @NonNull
  public final TextView playbackCh27Tv;

  @NonNull
  public final CheckBox playbackCh28Cb;

  @NonNull
  public final TextView playbackCh28Tv;

  @NonNull
  public final CheckBox playbackCh29Cb;

  @NonNull
  public final TextView playbackCh29Tv;

  /**
   * The 2 pair comes after 29 for the same string-order reason. After playbackCh2Tv the sequence
   * continues with 31 and 32, then 3 to 9.
   */
  @NonNull
  public final CheckBox playbackCh2Cb;

  @NonNull
  public final TextView playbackCh2Tv;

  @NonNull
  public final CheckBox playbackCh31Cb;

  @NonNull
  public final TextView playbackCh31Tv;

  @NonNull
  public final CheckBox playbackCh32Cb;

  @NonNull
  public final TextView playbackCh32Tv;

  @NonNull
  public final CheckBox playbackCh3Cb;

  @NonNull
  public final TextView playbackCh3Tv;

  @NonNull
  public final CheckBox playbackCh4Cb;

  @NonNull
  public final TextView playbackCh4Tv;

  @NonNull
  public final CheckBox playbackCh5Cb;

  @NonNull
  public final TextView playbackCh5Tv;

  @NonNull
  public final CheckBox playbackCh6Cb;

  @NonNull
  public final TextView playbackCh6Tv;

  @NonNull
  public final CheckBox playbackCh7Cb;

  @NonNull
  public final TextView playbackCh7Tv;

  @NonNull
  public final CheckBox playbackCh8Cb;

  @NonNull
  public final TextView playbackCh8Tv;

  @NonNull
  public final CheckBox playbackCh9Cb;

  @NonNull
  public final TextView playbackCh9Tv;

  /**
   * Four groups, suffixed All1 to All4, each bind a CheckBox, a LinearLayout and a TextView found
   * under playback_ch_allN_cb, playback_ch_allN_layout and playback_ch_allN_tv. Within each group,
   * bind checks them in that Cb, Layout, Tv order.
   */
  @NonNull
  public final CheckBox playbackChAll1Cb;

  @NonNull
  public final LinearLayout playbackChAll1Layout;

  @NonNull
  public final TextView playbackChAll1Tv;

  @NonNull
  public final CheckBox playbackChAll2Cb;

  @NonNull
  public final LinearLayout playbackChAll2Layout;

  @NonNull
  public final TextView playbackChAll2Tv;

  @NonNull
  public final CheckBox playbackChAll3Cb;

  @NonNull
  public final LinearLayout playbackChAll3Layout;

  @NonNull
  public final TextView playbackChAll3Tv;

  @NonNull
  public final CheckBox playbackChAll4Cb;

  @NonNull
  public final LinearLayout playbackChAll4Layout;

  @NonNull
  public final TextView playbackChAll4Tv;

  /**
   * The EditText under R.id.playback_date_et. The binding only holds the reference, so reading or
   * checking its text is up to the code that uses the binding.
   */
  @NonNull
  public final EditText playbackDateEt;

  /**
   * Both Buttons are plain references, and no listener is attached anywhere in this class. Click
   * handling has to be set by whoever owns the binding, after bind returns.
   */
  @NonNull
  public final Button playbackOptionsBackBtn;

  @NonNull
  public final Button playbackOptionsLookBtn;

  /**
   * The storage-type entry is an ImageButton plus a separate TextView, found by two independent
   * lookups. Renaming either ID in the layout requires changing the matching findViewById call in
   * bind; otherwise bind throws and names this field.
   */
  @NonNull
  public final ImageButton playbackStorageTypeBtn;

  @NonNull
  public final TextView playbackStorageTypeTextview;

  /**
   * The video-type pair works the same way as the storage-type pair. Its two fields are the last
   * ones bind looks up, so they are reported only when every other view is present.
   */
  @NonNull
  public final ImageButton playbackVideoTypeBtn;

  @NonNull
  public final TextView playbackVideoTypeTextview;

  /**
   * Private, so that only bind, which has already rejected every null lookup, can build a binding.
   * The parameter list mirrors the field order exactly. Because most parameters share a type,
   * swapping two adjacent same-typed arguments in bind would still compile but would bind the
   * wrong view.
   */
  private DevicePlaybackOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSelectType, @NonNull CheckBox playbackCh10Cb,
      @NonNull TextView playbackCh10Tv, @NonNull CheckBox playbackCh11Cb,
      @NonNull TextView playbackCh11Tv, @NonNull CheckBox playbackCh12Cb,
      @NonNull TextView playbackCh12Tv, @NonNull CheckBox playbackCh13Cb,
      @NonNull TextView playbackCh13Tv, @NonNull CheckBox playbackCh14Cb,
      @NonNull TextView playbackCh14Tv, @NonNull CheckBox playbackCh15Cb,
      @NonNull TextView playbackCh15Tv, @NonNull CheckBox playbackCh16Cb,
      @NonNull TextView playbackCh16Tv, @NonNull CheckBox playbackCh17Cb,
      @NonNull TextView playbackCh17Tv, @NonNull CheckBox playbackCh18Cb,
      @NonNull TextView playbackCh18Tv, @NonNull CheckBox playbackCh19Cb,
      @NonNull TextView playbackCh19Tv, @NonNull CheckBox playbackCh1Cb,
      @NonNull TextView playbackCh1Tv, @NonNull CheckBox playbackCh20Cb,
      @NonNull TextView playbackCh20Tv, @NonNull CheckBox playbackCh21Cb,
      @NonNull TextView playbackCh21Tv, @NonNull CheckBox playbackCh22Cb,
      @NonNull TextView playbackCh22Tv, @NonNull CheckBox playbackCh23Cb,
      @NonNull TextView playbackCh23Tv, @NonNull CheckBox playbackCh24Cb,
      @NonNull TextView playbackCh24Tv, @NonNull CheckBox playbackCh25Cb,
      @NonNull TextView playbackCh25Tv, @NonNull CheckBox playbackCh26Cb,
      @NonNull TextView playbackCh26Tv, @NonNull CheckBox playbackCh27Cb,
      @NonNull TextView playbackCh27Tv, @NonNull CheckBox playbackCh28Cb,
      @NonNull TextView playbackCh28Tv, @NonNull CheckBox playbackCh29Cb,
      @NonNull TextView playbackCh29Tv, @NonNull CheckBox playbackCh2Cb,
      @NonNull TextView playbackCh2Tv, @NonNull CheckBox playbackCh31Cb,
      @NonNull TextView playbackCh31Tv, @NonNull CheckBox playbackCh32Cb,
      @NonNull TextView playbackCh32Tv, @NonNull CheckBox playbackCh3Cb,
      @NonNull TextView playbackCh3Tv, @NonNull CheckBox playbackCh4Cb,
      @NonNull TextView playbackCh4Tv, @NonNull CheckBox playbackCh5Cb,
      @NonNull TextView playbackCh5Tv, @NonNull CheckBox playbackCh6Cb,
      @NonNull TextView playbackCh6Tv, @NonNull CheckBox playbackCh7Cb,
      @NonNull TextView playbackCh7Tv, @NonNull CheckBox playbackCh8Cb,
      @NonNull TextView playbackCh8Tv, @NonNull CheckBox playbackCh9Cb,
      @NonNull TextView playbackCh9Tv, @NonNull CheckBox playbackChAll1Cb,
      @NonNull LinearLayout playbackChAll1Layout, @NonNull TextView playbackChAll1Tv,
      @NonNull CheckBox playbackChAll2Cb, @NonNull LinearLayout playbackChAll2Layout,
      @NonNull TextView playbackChAll2Tv, @NonNull CheckBox playbackChAll3Cb,
      @NonNull LinearLayout playbackChAll3Layout, @NonNull TextView playbackChAll3Tv,
      @NonNull CheckBox playbackChAll4Cb, @NonNull LinearLayout playbackChAll4Layout,
      @NonNull TextView playbackChAll4Tv, @NonNull EditText playbackDateEt,
      @NonNull Button playbackOptionsBackBtn, @NonNull Button playbackOptionsLookBtn,
      @NonNull ImageButton playbackStorageTypeBtn, @NonNull TextView playbackStorageTypeTextview,
      @NonNull ImageButton playbackVideoTypeBtn, @NonNull TextView playbackVideoTypeTextview) {
    // These are plain reference assignments with no checks. The non-null guarantee on every field
    // comes entirely from bind, not from this body.
    this.rootView = rootView;
    this.layoutSelectType = layoutSelectType;
    this.playbackCh10Cb = playbackCh10Cb;
    this.playbackCh10Tv = playbackCh10Tv;
    this.playbackCh11Cb = playbackCh11Cb;
    this.playbackCh11Tv = playbackCh11Tv;
    this.playbackCh12Cb = playbackCh12Cb;
    this.playbackCh12Tv = playbackCh12Tv;
    this.playbackCh13Cb = playbackCh13Cb;
    this.playbackCh13Tv = playbackCh13Tv;
    this.playbackCh14Cb = playbackCh14Cb;
    this.playbackCh14Tv = playbackCh14Tv;
    this.playbackCh15Cb = playbackCh15Cb;
    this.playbackCh15Tv = playbackCh15Tv;
    this.playbackCh16Cb = playbackCh16Cb;
    this.playbackCh16Tv = playbackCh16Tv;
    this.playbackCh17Cb = playbackCh17Cb;
    this.playbackCh17Tv = playbackCh17Tv;
    this.playbackCh18Cb = playbackCh18Cb;
    this.playbackCh18Tv = playbackCh18Tv;
    this.playbackCh19Cb = playbackCh19Cb;
    this.playbackCh19Tv = playbackCh19Tv;
    this.playbackCh1Cb = playbackCh1Cb;
    this.playbackCh1Tv = playbackCh1Tv;
    this.playbackCh20Cb = playbackCh20Cb;
    this.playbackCh20Tv = playbackCh20Tv;
    this.playbackCh21Cb = playbackCh21Cb;
    this.playbackCh21Tv = playbackCh21Tv;
    this.playbackCh22Cb = playbackCh22Cb;
    this.playbackCh22Tv = playbackCh22Tv;
    this.playbackCh23Cb = playbackCh23Cb;
    this.playbackCh23Tv = playbackCh23Tv;
    this.playbackCh24Cb = playbackCh24Cb;
    this.playbackCh24Tv = playbackCh24Tv;
    this.playbackCh25Cb = playbackCh25Cb;
    this.playbackCh25Tv = playbackCh25Tv;
    this.playbackCh26Cb = playbackCh26Cb;
    this.playbackCh26Tv = playbackCh26Tv;
    this.playbackCh27Cb = playbackCh27Cb;
    this.playbackCh27Tv = playbackCh27Tv;
    this.playbackCh28Cb = playbackCh28Cb;
    this.playbackCh28Tv = playbackCh28Tv;
    this.playbackCh29Cb = playbackCh29Cb;
    this.playbackCh29Tv = playbackCh29Tv;
    this.playbackCh2Cb = playbackCh2Cb;
    this.playbackCh2Tv = playbackCh2Tv;
    this.playbackCh31Cb = playbackCh31Cb;
    this.playbackCh31Tv = playbackCh31Tv;
    this.playbackCh32Cb = playbackCh32Cb;
    this.playbackCh32Tv = playbackCh32Tv;
    this.playbackCh3Cb = playbackCh3Cb;
    this.playbackCh3Tv = playbackCh3Tv;
    this.playbackCh4Cb = playbackCh4Cb;
    this.playbackCh4Tv = playbackCh4Tv;
    this.playbackCh5Cb = playbackCh5Cb;
    this.playbackCh5Tv = playbackCh5Tv;
    this.playbackCh6Cb = playbackCh6Cb;
    this.playbackCh6Tv = playbackCh6Tv;
    this.playbackCh7Cb = playbackCh7Cb;
    this.playbackCh7Tv = playbackCh7Tv;
    this.playbackCh8Cb = playbackCh8Cb;
    this.playbackCh8Tv = playbackCh8Tv;
    this.playbackCh9Cb = playbackCh9Cb;
    this.playbackCh9Tv = playbackCh9Tv;
    this.playbackChAll1Cb = playbackChAll1Cb;
    this.playbackChAll1Layout = playbackChAll1Layout;
    this.playbackChAll1Tv = playbackChAll1Tv;
    this.playbackChAll2Cb = playbackChAll2Cb;
    this.playbackChAll2Layout = playbackChAll2Layout;
    this.playbackChAll2Tv = playbackChAll2Tv;
    this.playbackChAll3Cb = playbackChAll3Cb;
    this.playbackChAll3Layout = playbackChAll3Layout;
    this.playbackChAll3Tv = playbackChAll3Tv;
    this.playbackChAll4Cb = playbackChAll4Cb;
    this.playbackChAll4Layout = playbackChAll4Layout;
    this.playbackChAll4Tv = playbackChAll4Tv;
    this.playbackDateEt = playbackDateEt;
    this.playbackOptionsBackBtn = playbackOptionsBackBtn;
    this.playbackOptionsLookBtn = playbackOptionsLookBtn;
    this.playbackStorageTypeBtn = playbackStorageTypeBtn;
    this.playbackStorageTypeTextview = playbackStorageTypeTextview;
    this.playbackVideoTypeBtn = playbackVideoTypeBtn;
    this.playbackVideoTypeTextview = playbackVideoTypeTextview;
  }

  /**
   * Returns the same LinearLayout that bind received. This satisfies ViewBinding, so generic code
   * can show or attach the binding's root without knowing the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With no container, the root gets no layout parameters from one and
   * is not attached anywhere, so the caller must add getRoot() to a hierarchy or set it as
   * content.
   */
  @NonNull
  public static DevicePlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, its layout parameters shape the inflated root, and attachToParent only
   * decides whether the root is added to parent afterwards. Passing true reaches parent.addView,
   * so true requires a non-null parent.
   */
  @NonNull
  public static DevicePlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attaching, LayoutInflater returns the parent
    // itself, but bind must receive the layout's own root, which it casts to LinearLayout, so
    // attaching is done separately.
    View root = inflater.inflate(R.layout.device_playback_options, parent, false);
    if (attachToParent) {
      // Adding the root after inflation gives the same end result as inflating with attachment,
      // while root still refers to the layout's own top view.
      parent.addView(root);
    }
    // bind runs on root, not on parent, so lookups search only the newly inflated tree. This holds
    // even when root has joined a parent that contains other views with the same IDs.
    return bind(root);
  }

  /**
   * Checks that every required view exists under rootView and builds the binding from them.
   * findViewById searches rootView and its descendants and returns the first match, so if an ID
   * occurs more than once, the first one found is bound. bind also works on a tree inflated by
   * other code, as long as its root is a LinearLayout.
   */
  @NonNull
  public static DevicePlaybackOptionsBinding bind(@NonNull View rootView) {
    // Name of the field whose view is looked up last; reported if that view is missing.
    String missingId;
    // The labeled block lets any failed lookup jump with break straight to the throw below,
    // instead of nesting one if per view. When every lookup succeeds, the block is left through
    // the return, so the throw is reached only by a break.
    missingId: {
      // Each step writes missingId before its lookup, so at a break the variable names exactly the
      // view that came back null.
      missingId = "layoutSelectType";
      LinearLayout layoutSelectType = rootView.findViewById(R.id.layout_select_type);
      if (layoutSelectType == null) {
        // Stops at the first absent view and skips all later lookups, so only one name is ever
        // reported even when several views are missing.
        break missingId;
      }

      // The reported name depends on lookup order. For example, if playback_ch1_tv and
      // playback_ch5_cb were both absent, the step for playbackCh1Tv runs first, and the message
      // ends with playbackCh1Tv, not playbackCh5Cb.
      missingId = "playbackCh10Cb";
      CheckBox playbackCh10Cb = rootView.findViewById(R.id.playback_ch10_cb);
      if (playbackCh10Cb == null) {
        break missingId;
      }

      missingId = "playbackCh10Tv";
      TextView playbackCh10Tv = rootView.findViewById(R.id.playback_ch10_tv);
      if (playbackCh10Tv == null) {
        break missingId;
      }

      missingId = "playbackCh11Cb";
      CheckBox playbackCh11Cb = rootView.findViewById(R.id.playback_ch11_cb);
      if (playbackCh11Cb == null) {
        break missingId;
      }

      missingId = "playbackCh11Tv";
      TextView playbackCh11Tv = rootView.findViewById(R.id.playback_ch11_tv);
      if (playbackCh11Tv == null) {
        break missingId;
      }

      missingId = "playbackCh12Cb";
      CheckBox playbackCh12Cb = rootView.findViewById(R.id.playback_ch12_cb);
      if (playbackCh12Cb == null) {
        break missingId;
      }

      missingId = "playbackCh12Tv";
      TextView playbackCh12Tv = rootView.findViewById(R.id.playback_ch12_tv);
      if (playbackCh12Tv == null) {
        break missingId;
      }

      missingId = "playbackCh13Cb";
      CheckBox playbackCh13Cb = rootView.findViewById(R.id.playback_ch13_cb);
      if (playbackCh13Cb == null) {
        break missingId;
      }

      missingId = "playbackCh13Tv";
      TextView playbackCh13Tv = rootView.findViewById(R.id.playback_ch13_tv);
      if (playbackCh13Tv == null) {
        break missingId;
      }

      missingId = "playbackCh14Cb";
      CheckBox playbackCh14Cb = rootView.findViewById(R.id.playback_ch14_cb);
      if (playbackCh14Cb == null) {
        break missingId;
      }

      missingId = "playbackCh14Tv";
      TextView playbackCh14Tv = rootView.findViewById(R.id.playback_ch14_tv);
      if (playbackCh14Tv == null) {
        break missingId;
      }

      missingId = "playbackCh15Cb";
      CheckBox playbackCh15Cb = rootView.findViewById(R.id.playback_ch15_cb);
      if (playbackCh15Cb == null) {
        break missingId;
      }

      missingId = "playbackCh15Tv";
      TextView playbackCh15Tv = rootView.findViewById(R.id.playback_ch15_tv);
      if (playbackCh15Tv == null) {
        break missingId;
      }

      missingId = "playbackCh16Cb";
      CheckBox playbackCh16Cb = rootView.findViewById(R.id.playback_ch16_cb);
      if (playbackCh16Cb == null) {
        break missingId;
      }

      missingId = "playbackCh16Tv";
      TextView playbackCh16Tv = rootView.findViewById(R.id.playback_ch16_tv);
      if (playbackCh16Tv == null) {
        break missingId;
      }

      missingId = "playbackCh17Cb";
      CheckBox playbackCh17Cb = rootView.findViewById(R.id.playback_ch17_cb);
      if (playbackCh17Cb == null) {
        break missingId;
      }

      missingId = "playbackCh17Tv";
      TextView playbackCh17Tv = rootView.findViewById(R.id.playback_ch17_tv);
      if (playbackCh17Tv == null) {
        break missingId;
      }

      missingId = "playbackCh18Cb";
      CheckBox playbackCh18Cb = rootView.findViewById(R.id.playback_ch18_cb);
      if (playbackCh18Cb == null) {
        break missingId;
      }

      missingId = "playbackCh18Tv";
      TextView playbackCh18Tv = rootView.findViewById(R.id.playback_ch18_tv);
      if (playbackCh18Tv == null) {
        break missingId;
      }

      missingId = "playbackCh19Cb";
      CheckBox playbackCh19Cb = rootView.findViewById(R.id.playback_ch19_cb);
      if (playbackCh19Cb == null) {
        break missingId;
      }

      missingId = "playbackCh19Tv";
      TextView playbackCh19Tv = rootView.findViewById(R.id.playback_ch19_tv);
      if (playbackCh19Tv == null) {
        break missingId;
      }

      // The 1 pair is checked after the 19 pair, following the same string order as the fields. A
      // missing playback_ch1_cb is therefore reported only once every view from 10 to 19 has been
      // found.
      missingId = "playbackCh1Cb";
      CheckBox playbackCh1Cb = rootView.findViewById(R.id.playback_ch1_cb);
      if (playbackCh1Cb == null) {
        break missingId;
      }

      missingId = "playbackCh1Tv";
      TextView playbackCh1Tv = rootView.findViewById(R.id.playback_ch1_tv);
      if (playbackCh1Tv == null) {
        break missingId;
      }

      missingId = "playbackCh20Cb";
      CheckBox playbackCh20Cb = rootView.findViewById(R.id.playback_ch20_cb);
      if (playbackCh20Cb == null) {
        break missingId;
      }

      missingId = "playbackCh20Tv";
      TextView playbackCh20Tv = rootView.findViewById(R.id.playback_ch20_tv);
      if (playbackCh20Tv == null) {
        break missingId;
      }

      missingId = "playbackCh21Cb";
      CheckBox playbackCh21Cb = rootView.findViewById(R.id.playback_ch21_cb);
      if (playbackCh21Cb == null) {
        break missingId;
      }

      missingId = "playbackCh21Tv";
      TextView playbackCh21Tv = rootView.findViewById(R.id.playback_ch21_tv);
      if (playbackCh21Tv == null) {
        break missingId;
      }

      missingId = "playbackCh22Cb";
      CheckBox playbackCh22Cb = rootView.findViewById(R.id.playback_ch22_cb);
      if (playbackCh22Cb == null) {
        break missingId;
      }

      missingId = "playbackCh22Tv";
      TextView playbackCh22Tv = rootView.findViewById(R.id.playback_ch22_tv);
      if (playbackCh22Tv == null) {
        break missingId;
      }

      missingId = "playbackCh23Cb";
      CheckBox playbackCh23Cb = rootView.findViewById(R.id.playback_ch23_cb);
      if (playbackCh23Cb == null) {
        break missingId;
      }

      missingId = "playbackCh23Tv";
      TextView playbackCh23Tv = rootView.findViewById(R.id.playback_ch23_tv);
      if (playbackCh23Tv == null) {
        break missingId;
      }

      missingId = "playbackCh24Cb";
      CheckBox playbackCh24Cb = rootView.findViewById(R.id.playback_ch24_cb);
      if (playbackCh24Cb == null) {
        break missingId;
      }

      missingId = "playbackCh24Tv";
      TextView playbackCh24Tv = rootView.findViewById(R.id.playback_ch24_tv);
      if (playbackCh24Tv == null) {
        break missingId;
      }

      missingId = "playbackCh25Cb";
      CheckBox playbackCh25Cb = rootView.findViewById(R.id.playback_ch25_cb);
      if (playbackCh25Cb == null) {
        break missingId;
      }

      missingId = "playbackCh25Tv";
      TextView playbackCh25Tv = rootView.findViewById(R.id.playback_ch25_tv);
      if (playbackCh25Tv == null) {
        break missingId;
      }

      missingId = "playbackCh26Cb";
      CheckBox playbackCh26Cb = rootView.findViewById(R.id.playback_ch26_cb);
      if (playbackCh26Cb == null) {
        break missingId;
      }

      missingId = "playbackCh26Tv";
      TextView playbackCh26Tv = rootView.findViewById(R.id.playback_ch26_tv);
      if (playbackCh26Tv == null) {
        break missingId;
      }

      missingId = "playbackCh27Cb";
      CheckBox playbackCh27Cb = rootView.findViewById(R.id.playback_ch27_cb);
      if (playbackCh27Cb == null) {
        break missingId;
      }

      missingId = "playbackCh27Tv";
      TextView playbackCh27Tv = rootView.findViewById(R.id.playback_ch27_tv);
      if (playbackCh27Tv == null) {
        break missingId;
      }

      missingId = "playbackCh28Cb";
      CheckBox playbackCh28Cb = rootView.findViewById(R.id.playback_ch28_cb);
      if (playbackCh28Cb == null) {
        break missingId;
      }

      missingId = "playbackCh28Tv";
      TextView playbackCh28Tv = rootView.findViewById(R.id.playback_ch28_tv);
      if (playbackCh28Tv == null) {
        break missingId;
      }

      missingId = "playbackCh29Cb";
      CheckBox playbackCh29Cb = rootView.findViewById(R.id.playback_ch29_cb);
      if (playbackCh29Cb == null) {
        break missingId;
      }

      missingId = "playbackCh29Tv";
      TextView playbackCh29Tv = rootView.findViewById(R.id.playback_ch29_tv);
      if (playbackCh29Tv == null) {
        break missingId;
      }

      missingId = "playbackCh2Cb";
      CheckBox playbackCh2Cb = rootView.findViewById(R.id.playback_ch2_cb);
      if (playbackCh2Cb == null) {
        break missingId;
      }

      missingId = "playbackCh2Tv";
      TextView playbackCh2Tv = rootView.findViewById(R.id.playback_ch2_tv);
      if (playbackCh2Tv == null) {
        break missingId;
      }

      // The 31 and 32 pairs are checked right after the 2 pair and before 3 to 9. A tree lacking
      // both playback_ch3_cb and playback_ch32_tv reports playbackCh32Tv.
      missingId = "playbackCh31Cb";
      CheckBox playbackCh31Cb = rootView.findViewById(R.id.playback_ch31_cb);
      if (playbackCh31Cb == null) {
        break missingId;
      }

      missingId = "playbackCh31Tv";
      TextView playbackCh31Tv = rootView.findViewById(R.id.playback_ch31_tv);
      if (playbackCh31Tv == null) {
        break missingId;
      }

      missingId = "playbackCh32Cb";
      CheckBox playbackCh32Cb = rootView.findViewById(R.id.playback_ch32_cb);
      if (playbackCh32Cb == null) {
        break missingId;
      }

      missingId = "playbackCh32Tv";
      TextView playbackCh32Tv = rootView.findViewById(R.id.playback_ch32_tv);
      if (playbackCh32Tv == null) {
        break missingId;
      }

      missingId = "playbackCh3Cb";
      CheckBox playbackCh3Cb = rootView.findViewById(R.id.playback_ch3_cb);
      if (playbackCh3Cb == null) {
        break missingId;
      }

      missingId = "playbackCh3Tv";
      TextView playbackCh3Tv = rootView.findViewById(R.id.playback_ch3_tv);
      if (playbackCh3Tv == null) {
        break missingId;
      }

      missingId = "playbackCh4Cb";
      CheckBox playbackCh4Cb = rootView.findViewById(R.id.playback_ch4_cb);
      if (playbackCh4Cb == null) {
        break missingId;
      }

      missingId = "playbackCh4Tv";
      TextView playbackCh4Tv = rootView.findViewById(R.id.playback_ch4_tv);
      if (playbackCh4Tv == null) {
        break missingId;
      }

      missingId = "playbackCh5Cb";
      CheckBox playbackCh5Cb = rootView.findViewById(R.id.playback_ch5_cb);
      if (playbackCh5Cb == null) {
        break missingId;
      }

      missingId = "playbackCh5Tv";
      TextView playbackCh5Tv = rootView.findViewById(R.id.playback_ch5_tv);
      if (playbackCh5Tv == null) {
        break missingId;
      }

      missingId = "playbackCh6Cb";
      CheckBox playbackCh6Cb = rootView.findViewById(R.id.playback_ch6_cb);
      if (playbackCh6Cb == null) {
        break missingId;
      }

      missingId = "playbackCh6Tv";
      TextView playbackCh6Tv = rootView.findViewById(R.id.playback_ch6_tv);
      if (playbackCh6Tv == null) {
        break missingId;
      }

      missingId = "playbackCh7Cb";
      CheckBox playbackCh7Cb = rootView.findViewById(R.id.playback_ch7_cb);
      if (playbackCh7Cb == null) {
        break missingId;
      }

      missingId = "playbackCh7Tv";
      TextView playbackCh7Tv = rootView.findViewById(R.id.playback_ch7_tv);
      if (playbackCh7Tv == null) {
        break missingId;
      }

      missingId = "playbackCh8Cb";
      CheckBox playbackCh8Cb = rootView.findViewById(R.id.playback_ch8_cb);
      if (playbackCh8Cb == null) {
        break missingId;
      }

      missingId = "playbackCh8Tv";
      TextView playbackCh8Tv = rootView.findViewById(R.id.playback_ch8_tv);
      if (playbackCh8Tv == null) {
        break missingId;
      }

      missingId = "playbackCh9Cb";
      CheckBox playbackCh9Cb = rootView.findViewById(R.id.playback_ch9_cb);
      if (playbackCh9Cb == null) {
        break missingId;
      }

      missingId = "playbackCh9Tv";
      TextView playbackCh9Tv = rootView.findViewById(R.id.playback_ch9_tv);
      if (playbackCh9Tv == null) {
        break missingId;
      }

      // In each All group the CheckBox is checked before its LinearLayout and TextView. A group
      // missing all three of its views reports only its Cb name, such as playbackChAll1Cb.
      missingId = "playbackChAll1Cb";
      CheckBox playbackChAll1Cb = rootView.findViewById(R.id.playback_ch_all1_cb);
      if (playbackChAll1Cb == null) {
        break missingId;
      }

      missingId = "playbackChAll1Layout";
      LinearLayout playbackChAll1Layout = rootView.findViewById(R.id.playback_ch_all1_layout);
      if (playbackChAll1Layout == null) {
        break missingId;
      }

      missingId = "playbackChAll1Tv";
      TextView playbackChAll1Tv = rootView.findViewById(R.id.playback_ch_all1_tv);
      if (playbackChAll1Tv == null) {
        break missingId;
      }

      missingId = "playbackChAll2Cb";
      CheckBox playbackChAll2Cb = rootView.findViewById(R.id.playback_ch_all2_cb);
      if (playbackChAll2Cb == null) {
        break missingId;
      }

      missingId = "playbackChAll2Layout";
      LinearLayout playbackChAll2Layout = rootView.findViewById(R.id.playback_ch_all2_layout);
      if (playbackChAll2Layout == null) {
        break missingId;
      }

      missingId = "playbackChAll2Tv";
      TextView playbackChAll2Tv = rootView.findViewById(R.id.playback_ch_all2_tv);
      if (playbackChAll2Tv == null) {
        break missingId;
      }

      missingId = "playbackChAll3Cb";
      CheckBox playbackChAll3Cb = rootView.findViewById(R.id.playback_ch_all3_cb);
      if (playbackChAll3Cb == null) {
        break missingId;
      }

      missingId = "playbackChAll3Layout";
      LinearLayout playbackChAll3Layout = rootView.findViewById(R.id.playback_ch_all3_layout);
      if (playbackChAll3Layout == null) {
        break missingId;
      }

      missingId = "playbackChAll3Tv";
      TextView playbackChAll3Tv = rootView.findViewById(R.id.playback_ch_all3_tv);
      if (playbackChAll3Tv == null) {
        break missingId;
      }

      missingId = "playbackChAll4Cb";
      CheckBox playbackChAll4Cb = rootView.findViewById(R.id.playback_ch_all4_cb);
      if (playbackChAll4Cb == null) {
        break missingId;
      }

      missingId = "playbackChAll4Layout";
      LinearLayout playbackChAll4Layout = rootView.findViewById(R.id.playback_ch_all4_layout);
      if (playbackChAll4Layout == null) {
        break missingId;
      }

      missingId = "playbackChAll4Tv";
      TextView playbackChAll4Tv = rootView.findViewById(R.id.playback_ch_all4_tv);
      if (playbackChAll4Tv == null) {
        break missingId;
      }

      // The remaining lookups cover the single views, ending with the two type entries. A tree
      // that has every numbered pair and All group but lacks playback_date_et fails here with
      // playbackDateEt.
      missingId = "playbackDateEt";
      EditText playbackDateEt = rootView.findViewById(R.id.playback_date_et);
      if (playbackDateEt == null) {
        break missingId;
      }

      missingId = "playbackOptionsBackBtn";
      Button playbackOptionsBackBtn = rootView.findViewById(R.id.playback_options_back_btn);
      if (playbackOptionsBackBtn == null) {
        break missingId;
      }

      missingId = "playbackOptionsLookBtn";
      Button playbackOptionsLookBtn = rootView.findViewById(R.id.playback_options_look_btn);
      if (playbackOptionsLookBtn == null) {
        break missingId;
      }

      missingId = "playbackStorageTypeBtn";
      ImageButton playbackStorageTypeBtn = rootView.findViewById(R.id.playback_storage_type_btn);
      if (playbackStorageTypeBtn == null) {
        break missingId;
      }

      missingId = "playbackStorageTypeTextview";
      TextView playbackStorageTypeTextview = rootView.findViewById(R.id.playback_storage_type_textview);
      if (playbackStorageTypeTextview == null) {
        break missingId;
      }

      missingId = "playbackVideoTypeBtn";
      ImageButton playbackVideoTypeBtn = rootView.findViewById(R.id.playback_video_type_btn);
      if (playbackVideoTypeBtn == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means every required lookup succeeded.
      missingId = "playbackVideoTypeTextview";
      TextView playbackVideoTypeTextview = rootView.findViewById(R.id.playback_video_type_textview);
      if (playbackVideoTypeTextview == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A tree whose root is not a LinearLayout,
      // but which has every child ID, fails with a ClassCastException instead of the missing-view
      // message. The argument order must match the constructor's parameter list one for one.
      return new DevicePlaybackOptionsBinding((LinearLayout) rootView, layoutSelectType,
          playbackCh10Cb, playbackCh10Tv, playbackCh11Cb, playbackCh11Tv, playbackCh12Cb,
          playbackCh12Tv, playbackCh13Cb, playbackCh13Tv, playbackCh14Cb, playbackCh14Tv,
          playbackCh15Cb, playbackCh15Tv, playbackCh16Cb, playbackCh16Tv, playbackCh17Cb,
          playbackCh17Tv, playbackCh18Cb, playbackCh18Tv, playbackCh19Cb, playbackCh19Tv,
          playbackCh1Cb, playbackCh1Tv, playbackCh20Cb, playbackCh20Tv, playbackCh21Cb,
          playbackCh21Tv, playbackCh22Cb, playbackCh22Tv, playbackCh23Cb, playbackCh23Tv,
          playbackCh24Cb, playbackCh24Tv, playbackCh25Cb, playbackCh25Tv, playbackCh26Cb,
          playbackCh26Tv, playbackCh27Cb, playbackCh27Tv, playbackCh28Cb, playbackCh28Tv,
          playbackCh29Cb, playbackCh29Tv, playbackCh2Cb, playbackCh2Tv, playbackCh31Cb,
          playbackCh31Tv, playbackCh32Cb, playbackCh32Tv, playbackCh3Cb, playbackCh3Tv,
          playbackCh4Cb, playbackCh4Tv, playbackCh5Cb, playbackCh5Tv, playbackCh6Cb,
          playbackCh6Tv, playbackCh7Cb, playbackCh7Tv, playbackCh8Cb, playbackCh8Tv, playbackCh9Cb,
          playbackCh9Tv, playbackChAll1Cb, playbackChAll1Layout, playbackChAll1Tv, playbackChAll2Cb,
          playbackChAll2Layout, playbackChAll2Tv, playbackChAll3Cb, playbackChAll3Layout,
          playbackChAll3Tv, playbackChAll4Cb, playbackChAll4Layout, playbackChAll4Tv,
          playbackDateEt, playbackOptionsBackBtn, playbackOptionsLookBtn, playbackStorageTypeBtn,
          playbackStorageTypeTextview, playbackVideoTypeBtn, playbackVideoTypeTextview);
    }
    // The message carries the binding's field name, not the resource ID name. For example, a
    // missing R.id.playback_options_look_btn yields "Missing required view with ID:
    // playbackOptionsLookBtn". The exception is thrown here, so a missing view shows up as soon as
    // the caller inflates or binds, not on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a LinearLayout root and nineteen required children: buttons, their
 * LinearLayout containers, a FrameLayout, and a TimelineView and TimelineLayout from the
 * com.com.timeline package. inflate creates the hierarchy, optionally adds it to a parent, then
 * calls bind. bind resolves each child by ID in the same order the fields are declared and jumps
 * to a single throw at the first miss. A binding therefore exists only when every child was found,
 * and callers can use the public fields without null checks.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.com.timeline.TimelineLayout;
import com.com.timeline.TimelineView;
import com.prirotor.mdvr.direct.R;

/**
 * Instances are immutable, and the only way to create one is through bind, whether called directly
 * or through inflate.
 */
public final class TimelineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelExportBtn;

  @NonNull
  public final LinearLayout cancelExportLayout;

  @NonNull
  public final Button cutBackBtn;

  @NonNull
  public final Button cutBackupBtn;

  @NonNull
  public final LinearLayout cutBackupLayout;

  @NonNull
  public final Button cutBtn;

  @NonNull
  public final Button cutPlayBtn;

  @NonNull
  public final Button cutUnlockBtn;

  @NonNull
  public final LinearLayout cutUnlockLayout;

  @NonNull
  public final LinearLayout layoutCutBack;

  @NonNull
  public final LinearLayout layoutCutPlay;

  @NonNull
  public final Button preBtn;

  @NonNull
  public final LinearLayout preLayout;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TimelineLayout timelineLayout;

  @NonNull
  public final FrameLayout timelineProgressBar;

  @NonNull
  public final Button videoExportBtn;

  @NonNull
  public final LinearLayout videoExportLayout;

  /**
   * The constructor is private, so bind is its only caller. Many parameters share the types Button
   * or LinearLayout, so swapping two arguments in the bind call would still compile but would wire
   * the wrong views to the fields. Keep the order here, in the field list and in that call the
   * same.
   */
  private TimelineLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelExportBtn,
      @NonNull LinearLayout cancelExportLayout, @NonNull Button cutBackBtn,
      @NonNull Button cutBackupBtn, @NonNull LinearLayout cutBackupLayout, @NonNull Button cutBtn,
      @NonNull Button cutPlayBtn, @NonNull Button cutUnlockBtn,
      @NonNull LinearLayout cutUnlockLayout, @NonNull LinearLayout layoutCutBack,
      @NonNull LinearLayout layoutCutPlay, @NonNull Button preBtn, @NonNull LinearLayout preLayout,
      @NonNull LinearLayout startTimeLayout, @NonNull TimelineView timeline,
      @NonNull TimelineLayout timelineLayout, @NonNull FrameLayout timelineProgressBar,
      @NonNull Button videoExportBtn, @NonNull LinearLayout videoExportLayout) {
    this.rootView = rootView;
    this.cancelExportBtn = cancelExportBtn;
    this.cancelExportLayout = cancelExportLayout;
    this.cutBackBtn = cutBackBtn;
    this.cutBackupBtn = cutBackupBtn;
    this.cutBackupLayout = cutBackupLayout;
    this.cutBtn = cutBtn;
    this.cutPlayBtn = cutPlayBtn;
    this.cutUnlockBtn = cutUnlockBtn;
    this.cutUnlockLayout = cutUnlockLayout;
    this.layoutCutBack = layoutCutBack;
    this.layoutCutPlay = layoutCutPlay;
    this.preBtn = preBtn;
    this.preLayout = preLayout;
    this.startTimeLayout = startTimeLayout;
    this.timeline = timeline;
    this.timelineLayout = timelineLayout;
    this.timelineProgressBar = timelineProgressBar;
    this.videoExportBtn = videoExportBtn;
    this.videoExportLayout = videoExportLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the parent produce the layout params while inflate
    // returns the inflated LinearLayout. Attaching directly would return the parent, and the cast
    // in bind would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.timeline_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the name of the field whose view is looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "cancelExportBtn";
      // The lookups run in field order, so only the first missing view is reported and later IDs
      // are never searched. Adding a field means adding a block here, with its own missingId
      // assignment placed before its lookup.
      Button cancelExportBtn = rootView.findViewById(R.id.cancel_export_btn);
      if (cancelExportBtn == null) {
        break missingId;
      }

      missingId = "cancelExportLayout";
      LinearLayout cancelExportLayout = rootView.findViewById(R.id.cancel_export_layout);
      if (cancelExportLayout == null) {
        break missingId;
      }

      missingId = "cutBackBtn";
      Button cutBackBtn = rootView.findViewById(R.id.cut_back_btn);
      if (cutBackBtn == null) {
        break missingId;
      }

      missingId = "cutBackupBtn";
      Button cutBackupBtn = rootView.findViewById(R.id.cut_backup_btn);
      if (cutBackupBtn == null) {
        break missingId;
      }

      missingId = "cutBackupLayout";
      LinearLayout cutBackupLayout = rootView.findViewById(R.id.cut_backup_layout);
      if (cutBackupLayout == null) {
        break missingId;
      }

      missingId = "cutBtn";
      Button cutBtn = rootView.findViewById(R.id.cut_btn);
      if (cutBtn == null) {
        break missingId;
      }

      missingId = "cutPlayBtn";
      Button cutPlayBtn = rootView.findViewById(R.id.cut_play_btn);
      if (cutPlayBtn == null) {
        break missingId;
      }

      missingId = "cutUnlockBtn";
      Button cutUnlockBtn = rootView.findViewById(R.id.cut_unlock_btn);
      if (cutUnlockBtn == null) {
        break missingId;
      }

      missingId = "cutUnlockLayout";
      LinearLayout cutUnlockLayout = rootView.findViewById(R.id.cut_unlock_layout);
      if (cutUnlockLayout == null) {
        break missingId;
      }

      missingId = "layoutCutBack";
      LinearLayout layoutCutBack = rootView.findViewById(R.id.layout_cut_back);
      if (layoutCutBack == null) {
        break missingId;
      }

      missingId = "layoutCutPlay";
      LinearLayout layoutCutPlay = rootView.findViewById(R.id.layout_cut_play);
      if (layoutCutPlay == null) {
        break missingId;
      }

      missingId = "preBtn";
      Button preBtn = rootView.findViewById(R.id.pre_btn);
      if (preBtn == null) {
        break missingId;
      }

      missingId = "preLayout";
      LinearLayout preLayout = rootView.findViewById(R.id.pre_layout);
      if (preLayout == null) {
        break missingId;
      }

      missingId = "startTimeLayout";
      LinearLayout startTimeLayout = rootView.findViewById(R.id.start_time_layout);
      if (startTimeLayout == null) {
        break missingId;
      }

      missingId = "timeline";
      // The generic findViewById result is cast to the declared type on assignment. A view with
      // this ID but a different class fails here with ClassCastException rather than returning
      // null.
      TimelineView timeline = rootView.findViewById(R.id.timeline);
      if (timeline == null) {
        break missingId;
      }

      missingId = "timelineLayout";
      TimelineLayout timelineLayout = rootView.findViewById(R.id.timeline_layout);
      if (timelineLayout == null) {
        break missingId;
      }

      missingId = "timelineProgressBar";
      // The field name and the resource ID are spelled differently, and the error message uses the
      // field name, "timelineProgressBar".
      FrameLayout timelineProgressBar = rootView.findViewById(R.id.timeline_progressBar);
      if (timelineProgressBar == null) {
        break missingId;
      }

      missingId = "videoExportBtn";
      Button videoExportBtn = rootView.findViewById(R.id.video_export_btn);
      if (videoExportBtn == null) {
        break missingId;
      }

      missingId = "videoExportLayout";
      LinearLayout videoExportLayout = rootView.findViewById(R.id.video_export_layout);
      if (videoExportLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root must be a
      // LinearLayout, or the cast throws.
      return new TimelineLayoutBinding((LinearLayout) rootView, cancelExportBtn, cancelExportLayout,
          cutBackBtn, cutBackupBtn, cutBackupLayout, cutBtn, cutPlayBtn, cutUnlockBtn,
          cutUnlockLayout, layoutCutBack, layoutCutPlay, preBtn, preLayout, startTimeLayout,
          timeline, timelineLayout, timelineProgressBar, videoExportBtn, videoExportLayout);
    }
    // Example: if the first sixteen lookups succeed but timeline_progressBar is absent, the
    // message is "Missing required view with ID: timelineProgressBar", and videoExportBtn and
    // videoExportLayout are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the Wi-Fi list activity layout: a RelativeLayout root and seventeen required descendants,
 * including buttons, layout containers, a ListView, text views and an EditText. Both inflate
 * overloads load the layout and defer to bind. bind looks up each descendant by ID in the
 * alphabetical order of the field names and throws on the first one missing. A returned binding
 * therefore has every field non-null, and callers can use the fields without searching the view
 * tree again.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class WifiListActivityBinding implements ViewBinding {
  /**
   * Root of the layout, cast to RelativeLayout in bind. It is stored apart from layoutRoot, which
   * is found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLocalPlayback;

  @NonNull
  public final Button btnMaintainTakepic;

  /**
   * Typed LinearLayout here. VideoFragmentviewBinding types its view under the same R.id.container
   * as FrameLayout, so the type depends on each layout, not on the ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * A ConstraintLayout nested inside the RelativeLayout root. Its type must match the layout, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layLogo;

  @NonNull
  public final LinearLayout layTaskList;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Found by R.id.layout_root. It is the root itself only if the root carries that ID, because
   * findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ListView taskListview;

  @NonNull
  public final TextView textHint;

  /**
   * An EditText, although its neighbours in this group are TextViews. The view under text_hint_ip
   * must be editable, or the lookup throws ClassCastException.
   */
  @NonNull
  public final EditText textHintIp;

  @NonNull
  public final TextView textHintLog;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSystemtime;

  @NonNull
  public final TextView tvLoginCachPath;

  /**
   * Private; the 18 arguments come from bind in field order, after every lookup has succeeded.
   */
  private WifiListActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnLocalPlayback, @NonNull Button btnMaintainTakepic,
      @NonNull LinearLayout container, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout layLogo, @NonNull LinearLayout layTaskList,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutRoot,
      @NonNull ListView taskListview, @NonNull TextView textHint, @NonNull EditText textHintIp,
      @NonNull TextView textHintLog, @NonNull TextView textName, @NonNull TextView textSystemtime,
      @NonNull TextView tvLoginCachPath) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLocalPlayback = btnLocalPlayback;
    this.btnMaintainTakepic = btnMaintainTakepic;
    this.container = container;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layLogo = layLogo;
    this.layTaskList = layTaskList;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.taskListview = taskListview;
    this.textHint = textHint;
    this.textHintIp = textHintIp;
    this.textHintLog = textHintLog;
    this.textName = textName;
    this.textSystemtime = textSystemtime;
    this.tvLoginCachPath = tvLoginCachPath;
  }

  /**
   * Returns the root as RelativeLayout rather than the View declared by ViewBinding, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The inflater never attaches, so root stays the
   * inflated RelativeLayout.
   */
  @NonNull
  public static WifiListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must contain all seventeen IDs in its subtree and must itself be a
   * RelativeLayout.
   */
  @NonNull
  public static WifiListActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // The lookups run in the alphabetical order of the field names. The first ID missing in that
      // order is the one reported.
      id = R.id.btn_exit;
      missingId = "btnExit";
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_local_playback;
      missingId = "btnLocalPlayback";
      Button btnLocalPlayback = rootView.findViewById(id);
      if (btnLocalPlayback == null) {
        break missingId;
      }

      id = R.id.btn_maintain_takepic;
      missingId = "btnMaintainTakepic";
      Button btnMaintainTakepic = rootView.findViewById(id);
      if (btnMaintainTakepic == null) {
        break missingId;
      }

      // Uses the same R.id.container constant as other layouts. Only this layout's view matters,
      // and it must be a LinearLayout here.
      id = R.id.container;
      missingId = "container";
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView1;
      missingId = "imageView1";
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lay_logo;
      missingId = "layLogo";
      ConstraintLayout layLogo = rootView.findViewById(id);
      if (layLogo == null) {
        break missingId;
      }

      id = R.id.lay_task_list;
      missingId = "layTaskList";
      LinearLayout layTaskList = rootView.findViewById(id);
      if (layTaskList == null) {
        break missingId;
      }

      id = R.id.layout_content;
      missingId = "layoutContent";
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // layout_root is looked up like any child. Its absence is reported as "layoutRoot" even
      // though rootView itself was given.
      id = R.id.layout_root;
      missingId = "layoutRoot";
      RelativeLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.task_listview;
      missingId = "taskListview";
      ListView taskListview = rootView.findViewById(id);
      if (taskListview == null) {
        break missingId;
      }

      id = R.id.text_hint;
      missingId = "textHint";
      TextView textHint = rootView.findViewById(id);
      if (textHint == null) {
        break missingId;
      }

      // Example: if both text_hint and tv_login_cach_path are missing, the lookup for text_hint
      // fails first, and the message names "textHint".
      id = R.id.text_hint_ip;
      missingId = "textHintIp";
      EditText textHintIp = rootView.findViewById(id);
      if (textHintIp == null) {
        break missingId;
      }

      id = R.id.text_hint_log;
      missingId = "textHintLog";
      TextView textHintLog = rootView.findViewById(id);
      if (textHintLog == null) {
        break missingId;
      }

      id = R.id.text_name;
      missingId = "textName";
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_systemtime;
      missingId = "textSystemtime";
      TextView textSystemtime = rootView.findViewById(id);
      if (textSystemtime == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all seventeen views were found.
      id = R.id.tv_login_cach_path;
      missingId = "tvLoginCachPath";
      TextView tvLoginCachPath = rootView.findViewById(id);
      if (tvLoginCachPath == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups. A root of the wrong type therefore
      // fails after the children are found, not before.
      return new WifiListActivityBinding((RelativeLayout) rootView, btnExit, btnLocalPlayback,
          btnMaintainTakepic, container, imageView1, imageView2, layLogo, layTaskList, layoutContent,
          layoutRoot, taskListview, textHint, textHintIp, textHintLog, textName, textSystemtime,
          tvLoginCachPath);
    }
    // The message carries the field name held in missingId, for example "tvLoginCachPath", not the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

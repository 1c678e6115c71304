/*
 * Connects C53SideBsdHeightActivity to the views of its height screen and routes its clicks. The
 * constructor sets the activity's eight view fields, so the activity must not use them before it
 * runs. It then gives the three clickable views one debounced listener each. clickViews keeps
 * those three views so that unbind can remove their listeners again.
 */
package com.prirotor.mdvr.direct.calibrate.c53.side;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

/**
 * Binds the height screen's views (activity_c53_height) to its fields and sends the back, next and
 * preset-point clicks to onClick.
 */
public class C53SideBsdHeightActivity_ViewBinding implements Unbinder {
  private C53SideBsdHeightActivity target;

  private View[] clickViews;

  public C53SideBsdHeightActivity_ViewBinding(C53SideBsdHeightActivity target) {
    // Without a root view, the lookup starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public C53SideBsdHeightActivity_ViewBinding(final C53SideBsdHeightActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when the id is missing or the view has another
    // type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.imageEg, "field 'img'", ImageView.class);
    target.textTitleHeight = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textTitleHeight'", TextView.class);
    target.textHeight = Utils.findRequiredViewAsType(source, R.id.text_height, "field 'textHeight'", TextView.class);
    target.textRange = Utils.findRequiredViewAsType(source, R.id.text_range, "field 'textRange'", TextView.class);
    target.presetPointCheckbox = Utils.findRequiredViewAsType(source, R.id.use_preset_point_checkbox, "field 'presetPointCheckbox'", CheckBox.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // The checkbox goes to the same onClick as the back and next buttons, which tells the three
    // apart by the view it is passed.
    clickViews = new View[] {target.btnBack, target.btnNext, target.presetPointCheckbox};
    for (View view : clickViews) {
      // The debouncing listener ignores a further click that comes right after one just handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws. The activity's view fields keep their views; only the click
    // listeners are taken off.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}

/*
 * Connects three test-alarm views to the fragment's onViewClicked, each through a debouncing click
 * listener, so the fragment tells them apart by the view it receives. unbind removes each listener
 * and reference, and throws if it is called a second time.
 */
package com.prirotor.mdvr.direct.InportExportEntity.UI;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentDeviceOtherInfo_ViewBinding implements Unbinder {
  private FragmentDeviceOtherInfo target;

  private View testAlarm1View;

  private View testAlarm2View;

  private View testAlarm3View;

  public FragmentDeviceOtherInfo_ViewBinding(final FragmentDeviceOtherInfo target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the source layout; the string names the
    // member in that failure message.
    view = Utils.findRequiredView(source, R.id.testAlarm1, "method 'onViewClicked'");
    testAlarm1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testAlarm2, "method 'onViewClicked'");
    testAlarm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testAlarm3, "method 'onViewClicked'");
    testAlarm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    testAlarm1View.setOnClickListener(null);
    testAlarm1View = null;
    testAlarm2View.setOnClickListener(null);
    testAlarm2View = null;
    testAlarm3View.setOnClickListener(null);
    testAlarm3View = null;
  }
}

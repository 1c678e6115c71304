/*
 * Connects MainActivity's tab bar and header views to its fields. For each of the profile,
 * preview, playback, log and params tabs it binds a LinearLayout and an underline ImageView. It
 * also binds the more icon, the SSID text and a progress view. unbind nulls every field so the
 * activity no longer holds the views, and it can run only once per binding.
 */
package com.prirotor.mdvr.direct;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the searched view tree. Twelve of the thirteen
    // lookups also throw if the view has a different type.
    target.profileLinearLayout = Utils.findRequiredViewAsType(source, R.id.profile_linearLayout, "field 'profileLinearLayout'", LinearLayout.class);
    target.profileUnderlineImageView = Utils.findRequiredViewAsType(source, R.id.profile_underline_imageview, "field 'profileUnderlineImageView'", ImageView.class);
    target.previewLinearLayout = Utils.findRequiredViewAsType(source, R.id.preview_linearLayout, "field 'previewLinearLayout'", LinearLayout.class);
    target.previewUnderlineImageView = Utils.findRequiredViewAsType(source, R.id.preview_underline_imageview, "field 'previewUnderlineImageView'", ImageView.class);
    target.playbackLinearLayout = Utils.findRequiredViewAsType(source, R.id.playback_linearLayout, "field 'playbackLinearLayout'", LinearLayout.class);
    target.playbackUnderlineImageView = Utils.findRequiredViewAsType(source, R.id.playback_underline_imageview, "field 'playbackUnderlineImageView'", ImageView.class);
    target.logLinearLayout = Utils.findRequiredViewAsType(source, R.id.log_linearLayout, "field 'logLinearLayout'", LinearLayout.class);
    target.logUnderlineImageView = Utils.findRequiredViewAsType(source, R.id.log_underline_imageview, "field 'logUnderlineImageView'", ImageView.class);
    target.paramsLinearLayout = Utils.findRequiredViewAsType(source, R.id.params_linearLayout, "field 'paramsLinearLayout'", LinearLayout.class);
    target.paramsUnderlineImageView = Utils.findRequiredViewAsType(source, R.id.params_underline_imageview, "field 'paramsUnderlineImageView'", ImageView.class);
    target.mAbMoreView = Utils.findRequiredViewAsType(source, R.id.ab_more_imageview, "field 'mAbMoreView'", ImageView.class);
    target.mTextSsid = Utils.findRequiredViewAsType(source, R.id.mdvr_essid_textview, "field 'mTextSsid'", TextView.class);
    // Bound as a plain View with no type check, so a view of any type with this id is accepted.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call instead of ignoring it. The target is cleared before the fields, so
    // a repeated unbind always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileLinearLayout = null;
    target.profileUnderlineImageView = null;
    target.previewLinearLayout = null;
    target.previewUnderlineImageView = null;
    target.playbackLinearLayout = null;
    target.playbackUnderlineImageView = null;
    target.logLinearLayout = null;
    target.logUnderlineImageView = null;
    target.paramsLinearLayout = null;
    target.paramsUnderlineImageView = null;
    target.mAbMoreView = null;
    target.mTextSsid = null;
    target.mProgressView = null;
  }
}

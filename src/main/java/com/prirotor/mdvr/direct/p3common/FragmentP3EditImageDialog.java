/*
 * Shows a dialog in which the user draws count and detect rectangles over a bitmap, and reports
 * the result through an OnDismissListener. newInstance packs the bitmap, the rectangles, the image
 * size, the direction and several flags into arguments. onCreate unpacks them into fields, and
 * onCreateDialog builds a P3EditImageView showing the bitmap and wires up the save and redraw
 * buttons. onResume then pushes the rectangles into that view once the window has been laid out.
 * setOnEditListener has to be called before onCreateDialog runs, since its value is copied into
 * the view there.
 */
package com.prirotor.mdvr.direct.p3common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.listener.OnEditListener;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;

import java.util.Timer;

public class FragmentP3EditImageDialog extends DialogFragment {

  private final static String TAG = FragmentP3EditImageDialog.class.getSimpleName();

  private Timer timer;
  private float x1, y1, x2, y2;
  private float lineY;
  private boolean isShowSqure;//是否是两个计算区域
  private RectangleEntity mCountEntity, mDetectEntity;
  private int width, height;

  /**
   * Direction taken from the arguments and passed back unchanged in the dismiss callback. It stays
   * 1 when no arguments were set.
   */
  private int mDir = 1;

  /**
   * Static field, so every instance of this dialog shares it and the most recent onCreate decides
   * which bitmap is shown.
   */
  private static Bitmap mBmtmap;

  private OnEditListener onEditListener;
  private OnDismissListener onDismissListener;

  private P3EditImageView mP3EditImageView;
  private boolean isCenter;

  public FragmentP3EditImageDialog() {
  }

  public static FragmentP3EditImageDialog newInstance(Bitmap bitmap,
      RectangleEntity countRectangle, RectangleEntity detectRectangle,
      float linePaddingTop, boolean isShowSqure, int imageWidth, int imageHeight, int dir,
      boolean isSave, boolean isCenter) {
    // The values travel in a Bundle so the framework can recreate the fragment with the same data.
    // The keys must match the ones read in onCreate.
    FragmentP3EditImageDialog mEditImageDialog = new FragmentP3EditImageDialog();
    Bundle bundle = new Bundle();
    bundle.putParcelable("bitmap", bitmap);
    bundle.putSerializable("countEntity", countRectangle);
    bundle.putSerializable("detectEntity", detectRectangle);
    bundle.putFloat("lineY", linePaddingTop);
    bundle.putBoolean("isShowSqure", isShowSqure);
    bundle.putInt("width", imageWidth);
    bundle.putInt("height", imageHeight);
    bundle.putInt("dir", dir);
    bundle.putBoolean("isSave", isSave);
    bundle.putBoolean("isCenter", isCenter);
    mEditImageDialog.setArguments(bundle);
    return mEditImageDialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // A key that is missing from the arguments reads back as null, false or 0.
      mBmtmap = getArguments().getParcelable("bitmap");
      this.mCountEntity = (RectangleEntity) getArguments()
          .getSerializable("countEntity");
      this.mDetectEntity = (RectangleEntity) getArguments()
          .getSerializable("detectEntity");
      this.lineY = getArguments().getFloat("lineY");
      this.isShowSqure = getArguments().getBoolean("isShowSqure");
      this.width = getArguments().getInt("width");
      this.height = getArguments().getInt("height");
      mDir = getArguments().getInt("dir");
      this.isCenter = getArguments().getBoolean("isCenter");
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(
      @Nullable Bundle savedInstanceState) {
    // Any stored long-click flag is switched off whenever the dialog is built, so it does not
    // carry over into a new edit session.
    if (SharedPreferencesUtil.getInstance(getActivity()).getLongClickStatus()) {
      SharedPreferencesUtil.getInstance(getActivity()).setLongClickStatus(false);
    }
    Dialog mDialog = new Dialog(getActivity(), R.style.DateTimeDialogStyle);
    @SuppressLint("InflateParams") View view = getActivity().getLayoutInflater()
        .inflate(R.layout.p3_fragment_edit_image, null);
    mP3EditImageView = view.findViewById(R.id.p2_dialog_image_content);
    mP3EditImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    mP3EditImageView.setImageBitmap(mBmtmap);
    mP3EditImageView.setOnEditListener(onEditListener);
    // Save mode is switched off here no matter what the arguments held, while center mode follows
    // the isCenter argument.
    mP3EditImageView.setSave(false);
    mP3EditImageView.setCenter(isCenter);
    // The view gets the bitmap's own pixel size here. The width and height from the arguments
    // reach it later through setDrawData, and the two sizes can differ.
    mP3EditImageView.setImageSize(mBmtmap.getWidth(), mBmtmap.getHeight());
    Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_round_rotate);
    operatingAnim.setInterpolator(new LinearInterpolator());
    Button saveButton = view.findViewById(R.id.btn_draw_save);
    // Save first asks the view to finish the count area. It closes the dialog only when the
    // drawing is complete, and otherwise leaves it open for more drawing.
    saveButton.setOnClickListener(v -> {
      mP3EditImageView.setCountPaintMapStatus(true);
      if (mP3EditImageView.isDrawCompleted()) {
        dismiss();
      }
    });
    Button recoverButton = view.findViewById(R.id.btn_draw_redraw);
    // Redraw calls the same setter with false, which puts the count area back for a new drawing.
    recoverButton.setOnClickListener(v -> mP3EditImageView.setCountPaintMapStatus(false));
    Log.e("rowan", "x1=" + x1 + ",y1=" + y1 + ",x2=" + x2 + ",y2=" + y2 + ",liny=" + lineY
        + ",isShowSqure=" + isShowSqure);
    mDialog.setContentView(view);
    return mDialog;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Posting to the decor view defers the work until the window has been laid out. The extra
    // Handler post waits one more turn of the main queue, so the view is sized by the time the
    // rectangles are applied.
    getDialog().getWindow().getDecorView().post(() -> new Handler().post(() -> {
      mP3EditImageView
          .setDrawData(mCountEntity, mDetectEntity, isShowSqure, width, height);
      // If the supplied data does not form a completed drawing, a prompt to draw the count area is
      // shown over the image.
      if (!mP3EditImageView.isDrawCompleted()) {
        mP3EditImageView.setShowText(true,
            getString(R.string.p3_draw_count_area));
      }
      mP3EditImageView.postInvalidate();
    }));
  }

  public void setOnEditListener(OnEditListener onEditListener) {
    this.onEditListener = onEditListener;
  }

  public void setOnDismissListener(OnDismissListener onDismissListener) {
    this.onDismissListener = onDismissListener;
  }

  public interface OnDismissListener {

    /**
     * Receives the drawn rectangles, the line offset, whether drawing finished, the view's size
     * and the direction given at creation.
     */
    void onDismiss(RectangleEntity countEntity, RectangleEntity detectEntity, float linePadding,
        boolean isDraw, int imageWidth,
        int imageHeight, int dir);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Without a listener nothing is reported, although the dialog still closes.
    if (onDismissListener == null) {
      return;
    }
    // An unfinished drawing reports two new empty rectangles instead of the view's partial ones,
    // with isDraw false, so the caller can tell that nothing was completed.
    if (!mP3EditImageView.isDrawCompleted()) {
      onDismissListener.onDismiss(new RectangleEntity(), new RectangleEntity(),
          mP3EditImageView.getLinePaddingTop(),
          mP3EditImageView.isDrawCompleted(), mP3EditImageView.getViewWidth(),
          mP3EditImageView.getViewHeight(), mDir);
      return;
    }
    onDismissListener.onDismiss(mP3EditImageView.getCountRectangle(),
        mP3EditImageView.getDetectRectangle(), mP3EditImageView.getLinePaddingTop(),
        mP3EditImageView.isDrawCompleted(),
        mP3EditImageView.getViewWidth(), mP3EditImageView.getViewHeight(), mDir);
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

}

/*
 * Shows a captured frame in a dialog where the user draws count and detection rectangles, then
 * reports the result to the caller when the dialog closes. newInstance packs the bitmap, the two
 * P5RectangleEntity values, two flags and a width and height into the fragment arguments. onCreate
 * reads them back, onCreateDialog builds the P5EditImageView and its save and redraw buttons, and
 * onResume hands the stored rectangles to that view once the window is up. The edit listener is
 * read in onCreateDialog and the dismiss listener in onDismiss, so each must be set before that
 * step runs.
 */
package com.prirotor.mdvr.direct.p5common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import com.symetia.ibase.LogManager;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.listener.OnEditListener;

import java.util.Objects;

public class FragmentP5EditImageDialog extends DialogFragment {

    private static final String TAG = FragmentP5EditImageDialog.class.getSimpleName();

    private Bitmap mBmtmap;

    private P5RectangleEntity mCountEntity;

    private P5RectangleEntity mDetectEntity;

    private boolean isShowSqure;

    private int width;

    private int height;

    private boolean isCenter;

    private P5EditImageView mP5EditImageView;

    /**
     * Stores every input in the arguments Bundle so the values survive the fragment being
     * recreated. The bitmap goes in as a Parcelable and both rectangles are serialized, so
     * P5RectangleEntity must stay Serializable.
     */
    static public FragmentP5EditImageDialog newInstance(Bitmap bmtmap, P5RectangleEntity countEntity, P5RectangleEntity detectEntity, boolean isShowSqure, int width, int height, boolean isCenter) {
        FragmentP5EditImageDialog f = new FragmentP5EditImageDialog();
        Bundle args = new Bundle();
        args.putParcelable("bitmap", bmtmap);
        args.putSerializable("countEntity", countEntity);
        args.putSerializable("detectEntity", detectEntity);
        args.putBoolean("isShowSqure", isShowSqure);
        args.putInt("width", width);
        args.putInt("height", height);
        args.putBoolean("isCenter", isCenter);
        f.setArguments(args);

        return f;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: a null bitmap and null entities, false
        // flags and a zero width and height. Later steps then run with those values.
        if (getArguments() == null) {
            return;
        }
        mBmtmap = getArguments().getParcelable("bitmap");
        mCountEntity = (P5RectangleEntity) getArguments().getSerializable("countEntity");
        mDetectEntity = (P5RectangleEntity) getArguments().getSerializable("detectEntity");
        isShowSqure = getArguments().getBoolean("isShowSqure");
        width = getArguments().getInt("width");
        height = getArguments().getInt("height");
        isCenter = getArguments().getBoolean("isCenter");
        LogManager.d(TAG, " mBmtmap = " + mBmtmap + " , mCountEntity = " + mCountEntity + " , mDetectEntity = "
                + mDetectEntity + " , width = " + width + " , height = " + height);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull throws at once when the fragment has no activity, instead of failing
        // later inside the Dialog constructor.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.DateTimeDialogStyle);
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.p5_fragment_edit_image, null);
        mP5EditImageView = contentView.findViewById(R.id.p5_dialog_image_content);
        // FIT_XY stretches the bitmap to fill the view exactly and ignores its aspect ratio.
        mP5EditImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mP5EditImageView.setImageBitmap(mBmtmap);
        // The listener field is read here, so a listener set after the dialog has been created
        // never reaches the view.
        mP5EditImageView.setOnEditListener(onEditListener);
        mP5EditImageView.setSave(false);
        mP5EditImageView.setCenter(isCenter);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_round_rotate);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);

        Button mSave = contentView.findViewById(R.id.btn_draw_save);
        mSave.setOnClickListener((view) -> {
            // Save passes true to the view and closes the dialog only if the view then reports the
            // drawing as complete. Otherwise the dialog stays open so the user can keep drawing.
            mP5EditImageView.setCountPaintMapStatus(true);
            if (mP5EditImageView.isDrawCompleted()) {
                dismiss();
            }
        });
        Button mRedrawBtn = contentView.findViewById(R.id.btn_draw_redraw);
        mRedrawBtn.setOnClickListener((view) -> {
            // Redraw passes false to the view and leaves the dialog open.
            mP5EditImageView.setCountPaintMapStatus(false);
        });
        dialog.setContentView(contentView);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two posts in a row push setDrawData out of onResume: it runs later on the main
        // thread, behind the work already queued for showing the dialog window.
        Objects.requireNonNull(getDialog().getWindow()).getDecorView().post(() -> {
            new Handler().post(() -> {
                mP5EditImageView.setDrawData(mCountEntity, mDetectEntity, isShowSqure, width, height);
                // When the stored rectangles do not make a complete drawing, the view shows the
                // p3_draw_count_area prompt.
                if (!mP5EditImageView.isDrawCompleted()) {
                    mP5EditImageView.setShowText(true, getString(R.string.p3_draw_count_area));
                }
                // postInvalidate schedules a redraw so the new data and the prompt text appear.
                mP5EditImageView.postInvalidate();
            });
        });
    }

    private OnEditListener onEditListener;

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    private OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With no dismiss listener set, nothing is reported.
        if (onDismissListener == null) {
            return;
        }
        // When drawing is incomplete, the caller gets two fresh empty P5RectangleEntity objects
        // instead of the view's partial rectangles. In both branches the third argument is the
        // view's draw-completed flag, not the show-square flag passed in. The size reported is the
        // view's own width and height.
        if (!mP5EditImageView.isDrawCompleted()) {
            onDismissListener.onDismiss(new P5RectangleEntity(), new P5RectangleEntity(),
                    mP5EditImageView.isDrawCompleted(), mP5EditImageView.getViewWidth(), mP5EditImageView.getViewHeight());
        } else {
            onDismissListener.onDismiss(mP5EditImageView.getCountRectangle(), mP5EditImageView.getDetectRectangle(),
                    mP5EditImageView.isDrawCompleted(), mP5EditImageView.getViewWidth(), mP5EditImageView.getViewHeight());
        }

    }

    /**
     * Receives the dialog's result. The parameter named isShowSqure is given the draw-completed
     * flag from onDismiss.
     */
    public interface OnDismissListener {
        void onDismiss(P5RectangleEntity countEntity, P5RectangleEntity detectEntity, boolean isShowSqure, int width, int height);
    }

}

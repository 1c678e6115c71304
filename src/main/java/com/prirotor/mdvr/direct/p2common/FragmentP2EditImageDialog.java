/*
 * Shows a dialog in which a line position and a four-edge box, drawn over a bitmap by
 * P2EditImageView, are edited, along with a direction chosen by tapping a rotating arrow button.
 * Values come in through newInstance's argument bundle. onCreate unpacks them into fields, and
 * onCreateDialog pushes them to the view, which onResume repeats. On dismissal, the view's current
 * geometry plus mDir go to the OnDismissListener. The edit listener reaches the view only in
 * onCreateDialog, so it must be set before the dialog is created; the dismiss listener is read
 * only at dismissal.
 */
package com.prirotor.mdvr.direct.p2common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.listener.OnEditListener;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class FragmentP2EditImageDialog extends DialogFragment implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Receives the final geometry: the four box edges, the line position, whether the box is
	 * shown, the view's size and the chosen direction.
	 */
	public interface OnDismissListener{
		public void onDismiss(float x1, float y1,float x2, float y2, float lineY, boolean isShowSqure, int width, int height, int dir);
	}

	private static final String TAG = "FragmentP2EditImageDialog";

	/**
	 * Static, so it is shared by all instances, and each onCreate that has arguments overwrites
	 * it.
	 */
	private static Bitmap mBmtmap;
	private OnEditListener onEditListener;
	private OnDismissListener onDismissListener;

	ImageView mDirImageBtn;
	private Animation circle_anim;
	private float x1, y1;
	private float x2, y2;
	private float lineY;
	private boolean isCenter;
	private boolean isShowSqure;
	private int width, height;
	/**
	 * Direction flag: 1 puts the outside-the-car label on top, and any other value puts
	 * inside-the-car on top; the arrow button toggles it between 1 and 0.
	 */
	int mDir = 1;
	TextView mDirup, mDirDown;

	private P2EditImageView mP2EditImageView;

	/**
	 * Repeating timer for the line button currently held; replaced on each new press.
	 */
	private Timer timer;

	/**
	 * Packs all values into the fragment's arguments so the framework can restore them if it
	 * recreates the fragment.
	 */
	public static FragmentP2EditImageDialog newInstance(Bitmap bitmap, float x1, float y1, float x2, float y2, float liny, boolean isShowSqure, int width, int height, int dir, boolean isSave, boolean isCenter){
		FragmentP2EditImageDialog mFragmentP2EditImageDialog = new FragmentP2EditImageDialog();
		Bundle bundle = new Bundle();
		bundle.putParcelable("bitmap", bitmap);
		bundle.putFloat("x1", x1);
		bundle.putFloat("x2", x2);
		bundle.putFloat("y1", y1);
		bundle.putFloat("y2", y2);
		bundle.putFloat("lineY", liny);
		bundle.putBoolean("isShowSqure", isShowSqure);
		bundle.putInt("width", width);
		bundle.putInt("height", height);
		bundle.putInt("dir", dir);
		bundle.putBoolean("isSave", isSave);
		bundle.putBoolean("isCenter", isCenter);
		mFragmentP2EditImageDialog.setArguments(bundle);
		return mFragmentP2EditImageDialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the fields keep their defaults, e.g. mDir stays 1 and the coordinates
		// stay 0.
		if(getArguments() != null){
			mBmtmap = getArguments().getParcelable("bitmap");
			x1 = getArguments().getFloat("x1");
			y1 = getArguments().getFloat("y1");
			x2 = getArguments().getFloat("x2");
			y2 = getArguments().getFloat("y2");
			lineY = getArguments().getFloat("lineY");
			isShowSqure = getArguments().getBoolean("isShowSqure");
			width = getArguments().getInt("width");
			height = getArguments().getInt("height");
			mDir = getArguments().getInt("dir");
			isCenter = getArguments().getBoolean("isCenter");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The long-click hint appears only once, because the stored flag is cleared right after
		// the toast.
		if(SharedPreferencesUtil.getInstance(getActivity()).getLongClickStatus()){
			ToastUtils.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.p2_long_click_notice));
			SharedPreferencesUtil.getInstance(getActivity()).setLongClickStatus(false);
		}

		Dialog mDialog = new Dialog(getActivity(), R.style.DateTimeDialogStyle);

		View mBaseView = getActivity().getLayoutInflater().inflate(R.layout.p2_fragment_edit_image, null);
		mP2EditImageView = (P2EditImageView)mBaseView.findViewById(R.id.p2_dialog_image_content);
		ImageView lineUp = (ImageView)mBaseView.findViewById(R.id.lineup);
		ImageView lineDown = (ImageView)mBaseView.findViewById(R.id.linedown);
		// FIT_XY stretches the bitmap to fill the view's bounds exactly.
		mP2EditImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		mP2EditImageView.setImageBitmap(mBmtmap);
		mP2EditImageView.setOnEditListener(onEditListener);
		mP2EditImageView.setSave(false);
		mP2EditImageView.isShowLine = true;
		mP2EditImageView.setCenter(isCenter);
		mP2EditImageView.isHasSqure = true;

		mDirImageBtn = (ImageView) mBaseView.findViewById(R.id.inoroutside);

		mDirup = (TextView) mBaseView.findViewById(R.id.diaoloag_dirup);
		mDirDown = (TextView) mBaseView.findViewById(R.id.diaoloag_dirdown);

		// Must run after the direction label and button views are looked up, since setDirImage
		// uses all three.
		setDirImage(mDir);

		circle_anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_round_rotate);
		circle_anim.setInterpolator(new LinearInterpolator());
		// Toggle the direction and refresh the labels once the rotation finishes
		mDirImageBtn.setOnClickListener(v -> {
			// Any value other than 1 becomes 1, so an unexpected dir from the arguments normalizes
			// on the first tap; the flag changes at once, while labels and arrow follow only at
			// animation end.
			mDir = mDir == 1 ? 0 : 1;
			if (circle_anim != null) {
				mDirImageBtn.startAnimation(circle_anim);
			}

			// Setting the listener right after startAnimation still catches onAnimationStart,
			// because the animation begins on the view's next draw; each tap replaces the previous
			// listener.
			circle_anim.setAnimationListener(new Animation.AnimationListener()
			{
				public void onAnimationStart(Animation animation)
				{
					// Blocks further taps while rotating, so mDir cannot flip again before the
					// labels catch up.
					mDirImageBtn.setClickable(false);
				}

				public void onAnimationRepeat(Animation animation)
				{
				}

				public void onAnimationEnd(Animation animation)
				{
					if (mDir == 1) {
						mDirup.setText(R.string.outside_the_car);
						mDirDown.setText(R.string.inside_the_car);
						mDirImageBtn.setImageResource(R.drawable.p2arrow_yellow);
					} else {
						mDirup.setText(R.string.inside_the_car);
						mDirDown.setText(R.string.outside_the_car);
						mDirImageBtn.setImageResource(R.drawable.p2arrow_yellow2);
					}
					mDirImageBtn.setClickable(true);
				}

			});
		});

		Log.e("kestrel", "x1=" + x1 + ",y1=" + y1 + ",x2=" + x2 + ",y2=" + y2 + ",liny=" + lineY + ",isShowSqure=" + isShowSqure);
		// First push of the initial geometry; onResume pushes the same data again once the dialog
		// is showing.
		mP2EditImageView.setDrawData(x1, y1, x2, y2, lineY, isShowSqure, width, height);
		mP2EditImageView.postInvalidate();

		// Only touch listeners are attached, so the line buttons are driven by onTouch.
		lineUp.setOnTouchListener(this);
		lineDown.setOnTouchListener(this);

		mDialog.setContentView(mBaseView);

		return mDialog;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Posting through the decor view and then a Handler defers the re-push until the dialog
		// window is attached and its queued work has run.
		getDialog().getWindow().getDecorView().post(() -> new Handler().post(() -> {
			mP2EditImageView.setDrawData(x1, y1, x2, y2, lineY, isShowSqure, width, height);
			mP2EditImageView.postInvalidate();
		}));
	}

	/**
	 * Takes effect only if called before onCreateDialog, which hands the listener to the view.
	 */
	public void setOnEditListener(OnEditListener onEditListener) {
		this.onEditListener = onEditListener;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Sets labels and arrow immediately for the given direction, mirroring the animation-end
	 * branch; the views must already be looked up by onCreateDialog.
	 */
	public void setDirImage(int dir)
	{
		if (dir == 1) {
			mDirup.setText(R.string.outside_the_car);
			mDirDown.setText(R.string.inside_the_car);
			mDirImageBtn.setImageResource(R.drawable.p2arrow_yellow);
		} else {
			mDirup.setText(R.string.inside_the_car);
			mDirDown.setText(R.string.outside_the_car);
			mDirImageBtn.setImageResource(R.drawable.p2arrow_yellow2);
		}
	}

	public void setOnDismissListener(OnDismissListener onDismissListener){
		this.onDismissListener = onDismissListener;
	}

	/**
	 * Reads the live values back from the view, so edits made in the dialog replace the ones
	 * passed in; with no listener set, nothing is reported.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		if(onDismissListener != null){
			onDismissListener.onDismiss(
					mP2EditImageView.getXpaddingLeft(),
					mP2EditImageView.getYpaddingTop(),
					mP2EditImageView.getXpaddingRight(),
					mP2EditImageView.getYpaddingBottom(),
					mP2EditImageView.getLinePaddingTop(),
					mP2EditImageView.isHasSqure(),
					mP2EditImageView.getViewWidth(),
					mP2EditImageView.getViewHeight(),
					mDir);
		}
		super.onDismiss(dialog);
	}
	/**
	 * Forwards straight to the view, which exists only after onCreateDialog; unlike onCreateDialog
	 * and onResume it does not call postInvalidate afterwards.
	 */
	public void setImageviewData(float x1, float y1, float x2, float y2, float lineY, boolean isShowSqure, int width, int height)
	{
		mP2EditImageView.setDrawData(x1, y1, x2, y2, lineY, isShowSqure, width, height);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.lineup:
				mP2EditImageView.moveLine(0);
				break;
			case R.id.linedown:
				mP2EditImageView.moveLine(1);
				break;
		}
	}

	// Holding a line button keeps moving the line every 100 ms until release
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
			case R.id.lineup:
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					// Cancelling any running timer first keeps a single repeating task moving the
					// line, e.g. when a second press arrives before an up event.
					if (timer != null) timer.cancel();
					timer = new Timer();
					// Delay 0 moves the line once on press, then every 100 ms; run executes on the
					// Timer's background thread, not the UI thread.
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							mP2EditImageView.moveLine(0);
						}
					}, 0,100);
				}else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
					timer.cancel();
				}
				break;
			case R.id.linedown:
				// Same as the up button, but moves the line with direction 1.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					if (timer != null) timer.cancel();
					timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							mP2EditImageView.moveLine(1);
						}
					}, 0,100);
				}else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
					timer.cancel();
				}
				break;
		}
		// Returning true consumes every touch event on both buttons.
		return true;
	}
}

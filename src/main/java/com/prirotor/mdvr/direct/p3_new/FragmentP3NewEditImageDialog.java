/*
 * Shows a dialog where the user adjusts a calibration line over a still image and saves its two
 * endpoints into a P3DataNewEntity. newInstance packs the image, a vertical band (maxY, maxH) and
 * the entity into the arguments; onCreate unpacks them and onCreateDialog wires the buttons. Every
 * button drives the P3NewDrawManager, which is only created in onResume after the dialog view is
 * attached, so the handlers rely on a resume having run first. Saving orders the endpoints left to
 * right and rejects lines narrower than 240. It then writes the entity and reports through
 * OnSaveListener whether the left end lies outside the band.
 */
package com.prirotor.mdvr.direct.p3_new;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.listener.OnEditListener;
import com.prirotor.mdvr.direct.p3common.RectangleEntity;
import com.prirotor.mdvr.direct.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class FragmentP3NewEditImageDialog extends DialogFragment {
    private final static String TAG = "FragmentP3EditImageDialog";
    private OnDismissListener onDismissListener;
    private OnEditListener onEditListener;
    private OnSaveListener onSaveListener;

    private P3DataNewEntity p3DataNewEntityData;

    /**
     * This field is static, so the bitmap is shared by every instance of this dialog and replaced
     * whenever another instance runs onCreate.
     */
    private static Bitmap mBmtmap;

    /**
     * maxY is the Y where the initial line is drawn. Save tests the left endpoint's Y against the
     * range maxY to maxY+maxH.
     */
    int maxY = 0;
    private int maxH = 0;

    /**
     * While true, the save button skips the has-drawn check. The first press of the redraw button
     * clears it, and nothing sets it back.
     */
    private boolean isInitMode = true;		//是否为初始模式
    CommonCalibrateImageView commonCalibrateImageView;

    P3NewDrawManager baseCalibrationManager;
    Disposable mTouchDisposable;
    private boolean movable = true;		//是否可移动

    //创建该页面实例
    public static FragmentP3NewEditImageDialog newInstance(Bitmap bitMap, int maxY, int maxH, P3DataNewEntity datep3) {
        FragmentP3NewEditImageDialog fragment = new FragmentP3NewEditImageDialog();
        Bundle args = new Bundle();
        args.putParcelable("bitmap", bitMap);
        args.putInt("maxY", maxY);
        args.putInt("maxH", maxH);
        args.putSerializable("data_p3",datep3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBmtmap = getArguments().getParcelable("bitmap");
            maxY = getArguments().getInt("maxY");
            maxH = getArguments().getInt("maxH");
            p3DataNewEntityData = (P3DataNewEntity) getArguments().getSerializable("data_p3");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.DateTimeDialogStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.p3_fragment_edit_image_new, null);
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_round_rotate);
        operatingAnim.setInterpolator(new LinearInterpolator());

        Button btn_draw_save = (Button) view.findViewById(R.id.btn_draw_save);

        ImageView tv_step_up = view.findViewById(R.id.tv_step_up);
        ImageView tv_step_down = view.findViewById(R.id.tv_step_down);
        commonCalibrateImageView = (CommonCalibrateImageView) view.findViewById(R.id.p2_dialog_image_content);
        btn_draw_save.setOnClickListener(v -> {
            // Outside initial mode, pressing save with nothing drawn shows the width hint and
            // closes the dialog without saving. In initial mode this check is skipped and the
            // manager's current points are used.
            if (!isInitMode && !baseCalibrationManager.getHasDraw()) {
                ToastUtils.getInstance().showToast(getContext(), getString(R.string.P3_calibrate_check_width));
                dismiss();
                return;
            }
            int tempStartX = baseCalibrationManager.getStartX();
            int tempStartY = baseCalibrationManager.getStartY();
            int tempEndX = baseCalibrationManager.getEndX();
            int tempEndY = baseCalibrationManager.getEndY();


            Log.d("新P3逻辑", "tempStartX = " + tempStartX);
            Log.d("新P3逻辑", "tempStartY = " + tempStartY);
            Log.d("新P3逻辑", "tempEndX = " + tempEndX);
            Log.d("新P3逻辑", "tempEndY = " + tempEndY);


            int startX = tempStartX;
            int startY = tempStartY;
            int endX = tempEndX;
            int endY = tempEndY;
            // Swaps the endpoints as whole pairs so that start is the left one: start (1500,400)
            // and end (300,420) become start (300,420) and end (1500,400).
            if (startX > endX) {
                startX = tempEndX;
                startY = tempEndY;
                endX = tempStartX;
                endY = tempStartY;
            }

            Log.d("新P3逻辑", "计算 startX = " + startX);
            Log.d("新P3逻辑", "计算 startY = " + startY);
            Log.d("新P3逻辑", "计算 endX = " + endX);
            Log.d("新P3逻辑", "计算 endY = " + endY);

            // A line less than 240 wide, for example from x 300 to x 500, shows the width hint and
            // leaves the dialog open for another try.
            if (endX - startX < 240) {
                ToastUtils.getInstance().showToast(getContext(), getString(R.string.P3_calibrate_check_width));
                return;
            }

            Log.d("新P3逻辑", "计算 maxY = " + maxY);
            Log.d("新P3逻辑", "计算 maxH = " + maxH);

            // Only the left endpoint's Y is tested, inclusive at both ends. With maxY 400 and maxH
            // 200, a startY from 400 to 600 saves with outOfRange false and 650 saves with true.
            // Both branches write the same four fields and dismiss.
            if (startY >= maxY && startY <= (maxY + maxH)) {
                p3DataNewEntityData.setFlux("" + startX);
                p3DataNewEntityData.setFluy("" + startY);
                p3DataNewEntityData.setFrdx("" + endX);
                p3DataNewEntityData.setFrdy("" + endY);

                onSaveListener.onSave(p3DataNewEntityData,false);
                dismiss();
            } else {
                p3DataNewEntityData.setFlux("" + startX);
                p3DataNewEntityData.setFluy("" + startY);
                p3DataNewEntityData.setFrdx("" + endX);
                p3DataNewEntityData.setFrdy("" + endY);

                onSaveListener.onSave(p3DataNewEntityData,true);
                dismiss();
            }

        });

        // A tap moves one step with the second flag false; holding the arrow is handled by
        // MyTouchListener with the flag true.
        tv_step_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseCalibrationManager.step(true, false);
            }
        });

        tv_step_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseCalibrationManager.step(false, false);
            }
        });

        // The touch listener returns false, so taps still reach the click listeners set above.
        tv_step_up.setOnTouchListener(new MyTouchListener());
        tv_step_down.setOnTouchListener(new MyTouchListener());

        Button btn_draw_redraw = (Button) view.findViewById(R.id.btn_draw_redraw);

        // The first press leaves initial mode, switches the manager to edit mode and relabels the
        // button; later presses reset the manager.
        btn_draw_redraw.setOnClickListener(v -> {
            if (isInitMode) {
                isInitMode = false;
                baseCalibrationManager.switchModeEdit();
                btn_draw_redraw.setText(getResources().getString(R.string.p3_draw_redraw) + "");
            } else {
                baseCalibrationManager.reset();
            }
        });


        dialog.setContentView(view);
        return dialog;
    }

    /**
     * 获取下载目录
     */
    public static String getDownDir() {
        // Returns the absolute path of the shared external Downloads directory.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath();
    }

    /**
     * 监听长按方向键
     */
    class MyTouchListener implements View.OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {
            int id = v.getId();
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Holding a step arrow repeats the step every 100 ms after a 500 ms delay, and
                // results are delivered on the main thread. Each touch down disposes the previous
                // subscription before replacing it.
                if (mTouchDisposable != null && !mTouchDisposable.isDisposed())
                    mTouchDisposable.dispose();
                // map replaces each tick count with the id of the touched view, captured when the
                // finger went down, so the subscriber knows which arrow is held.
                mTouchDisposable = Observable.interval(500, 100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(aLong -> id)
                        .subscribe(integer -> {
                            // After onStop clears movable, the next tick cancels the repeat itself
                            // instead of stepping.
                            if (!movable){
                                if (mTouchDisposable != null && !mTouchDisposable.isDisposed())
                                    mTouchDisposable.dispose();
                                return;
                            }
                            if (integer == R.id.tv_step_up)
                                baseCalibrationManager.step(true, true);
                            else if (integer == R.id.tv_step_down)
                                baseCalibrationManager.step(false, true);
                        }, e -> ExceptionHandler.INSTANCE.handle(e));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Releasing or cancelling the touch stops the repeat; other actions, such as
                // moves, leave it running.
                if (mTouchDisposable != null && !mTouchDisposable.isDisposed())
                    mTouchDisposable.dispose();
            }
            // Returning false leaves the event unconsumed, so the arrow's own click handling still
            // runs.
            return false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onResume sets it back, so long-press repeat works again after a stop and resume.
        movable = false;
        if (mTouchDisposable != null && !mTouchDisposable.isDisposed())
            mTouchDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        movable = true;

        // The decor view post runs once the dialog window is attached. The inner Handler post then
        // queues setup on the main thread behind work already waiting there.
        getDialog()
                .getWindow()
                .getDecorView()
                .post(() -> new Handler().post(() -> {
                    // A new manager is made on every resume and the old object is dropped, so the
                    // default line at maxY is drawn again each time the dialog returns.
                    baseCalibrationManager = new P3NewDrawManager();
                    // The manager is given a 1920x1080 size, and the default line below is placed
                    // in those units.
                    baseCalibrationManager.init(commonCalibrateImageView, mBmtmap, 1920, 1080);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            commonCalibrateImageView.post(() -> commonCalibrateImageView.invalidate());

                            // Starts with a horizontal line at maxY across the full 1920 width.
                            baseCalibrationManager.drawPointsByP3(
                                    new Point(0,maxY), new Point(1920,maxY));
                        }
                    }, 100);



                }));
    }


    //设置事件监听器
    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    public FragmentP3NewEditImageDialog() {
        // Required empty public constructor
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null == onDismissListener) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 保存事件监听
     */
    public interface OnSaveListener {
        /**
         * outOfRange is true when the saved left endpoint's Y is outside maxY to maxY+maxH.
         */
        void onSave(P3DataNewEntity p3DataNewEntity,boolean outOfRange);
    }

    /**
     * 退出编辑事件监听
     */
    public interface OnDismissListener {
        void onDismiss(RectangleEntity rleftUp, RectangleEntity rRightDown, float overScale, boolean isIntial, int leftUpY, int rightDownY, int num);
    }
}

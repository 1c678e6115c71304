/*
 * A dialog that runs the three-stage evidence export and shows its state. It builds a fixed-size
 * dialog that cannot be cancelled by the user, gets an ExportEvidenceViewModel scoped to this
 * fragment and starts the export at once. In onStart it maps the ViewModel's LiveData onto the
 * title, step counter, progress bar and message text. The cancel button is the only way to close
 * it: the button calls cancelExport, and the dialog dismisses itself when the ViewModel posts the
 * dismiss event.
 */
package com.prirotor.mdvr.direct.InportExportEntity.UI;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.fragment.BaseDialogFragment;

public class FragmentExportEvidenceDataDialog extends BaseDialogFragment {
    @BindView(R.id.common_title)
    TextView mCommonTitle;
    @BindView(R.id.common_cancel_btn)
    Button mCommonCancelBtn;
    @BindView(R.id.text_progress)
    TextView mTextProgress;
    @BindView(R.id.text_error)
    TextView mTextError;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.text_step)
    TextView mTextStep;

    Unbinder unbinder;

    String startTime, endTime;

    private String mTitle;
    ExportEvidenceViewModel mViewModel;

    /**
     * start is called in here with startTime and endTime, so setStartTime and setEndTime must be
     * called before the dialog is created.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogStyle);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.fragment_export_evidence_data, null);
        unbinder = ButterKnife.bind(this, view);

        dialog.setContentView(view);
        // Back presses and outside touches cannot close the dialog, which leaves the cancel button
        // as the only route, and that route also stops the device work.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Half the screen in each dimension; for example, 1920 x 1080 pixels gives 960 x 540.
        params.width = screenWidth / 2;
        params.height = screenHeight / 2;

        dialog.getWindow().setAttributes(params);

        // Scoped to this fragment; when the fragment's ViewModel store is cleared, onCleared stops
        // polling and unregisters the device callback.
        mViewModel = ViewModelProviders.of(this).get(ExportEvidenceViewModel.class);

        mViewModel.start(startTime, endTime);

        mCommonTitle.setText(getString(R.string.export_video));

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The code is mapped to a string resource for display. The text is green when
        // ErrorCode.parseCodeColor returns true and red otherwise.
        mViewModel.livedata_error_code.observe(this, code -> {
            int strId = ErrorCode.parseCode(code);      //转国际化
            mTextError.setText(getString(strId));
            mTextError.setVisibility(View.VISIBLE);

            mTextError.setTextColor(ErrorCode.parseCodeColor(code) ? Color.GREEN : Color.RED);
        });

        mViewModel.livedata_progress.observe(this, progress -> {
            mTextProgress.setText(progress + "%");
            mProgressbar.setProgress(progress);
        });

        // Each stage completion retitles the dialog and resets the bar to 0 before the next
        // stage's progress arrives.
        mViewModel.livedata_videoExportSuccess.observe(this, nullable -> {
            //开启下一步
            mCommonTitle.setText(getString(R.string.export_black_box_file));
            mTextStep.setText("2 / 3");

            mProgressbar.setProgress(0);
            mTextProgress.setText("0%");

        });

        mViewModel.livedata_dismiss.observe(this, nullable -> {
            dismiss();
        });

        mViewModel.livedata_blackboxExportSuccess.observe(this, nullable -> {
            mCommonTitle.setText(getString(R.string.export_image));
            mTextStep.setText("3 / 3");

            mProgressbar.setProgress(0);
            mTextProgress.setText("0%");
        });

        // After the last stage the cancel button becomes OK. Pressing it calls cancelExport with
        // no stage active, which dismisses at once.
        mViewModel.livedata_imageExportSuccess.observe(this, nullable -> {
            mTextError.setText(getString(R.string.EXECUTION_SUCCESS));
            mTextError.setTextColor(Color.GREEN);
            mTextError.setVisibility(View.VISIBLE);

            mCommonCancelBtn.setText(getString(R.string.ok));

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.common_cancel_btn)
    public void onViewClicked(View view) {
        mViewModel.cancelExport();
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

package com.prirotor.mdvr.direct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.prirotor.mdvr.direct.databinding.CaptureBinding;

/**
 * QR scan screen started by the login page. It shows the preview area under the viewfinder; the
 * code's text, once decoded, goes back to the caller as extra "qr_code" with result code
 * {@link #RESULT_SCANNED}. The back button closes the screen without a result.
 */
public class CaptureActivity extends AppCompatActivity {
    /**
     * Result code the login page checks for a scanned code.
     */
    public static final int RESULT_SCANNED = 1;
    public static final String EXTRA_QR_CODE = "qr_code";

    private CaptureBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The capture layout's root is a merge tag, so it is inflated into the content frame.
        mBinding = CaptureBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content));
        mBinding.captureBack.setOnClickListener(v -> finish());
    }

    /**
     * Hands back the text of a decoded code and closes the screen.
     */
    public void handleDecode(String text) {
        Intent data = new Intent();
        data.putExtra(EXTRA_QR_CODE, text);
        setResult(RESULT_SCANNED, data);
        finish();
    }
}

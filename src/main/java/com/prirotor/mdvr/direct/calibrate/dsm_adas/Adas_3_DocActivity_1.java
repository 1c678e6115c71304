package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;

/**
 * "Learn more" page of ADAS calibration step 3: shows the ADAS calibration document (an HTML page
 * in the assets) in a web view; previous closes it.
 */
public class Adas_3_DocActivity_1 extends AIbaseActivity {

    Button mBtnPrevious;
    WebView mWebview;

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_3_doc;
    }

    @Override
    public void initViews(View... views) {
        // Loads the HTML page packaged in the app's assets.
        mWebview.loadUrl("file:///android_asset/adas_calibration_doc.html");
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * Handler for the previous button, which only closes this page.
     */
    public void onViewClicked() {
        finish();
    }
}

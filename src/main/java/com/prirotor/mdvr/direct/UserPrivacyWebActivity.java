/*
 * Shows the user agreement page in a WebView, choosing a bundled asset by the default locale's
 * language code. "zh" loads the Chinese page, "ja" the Japanese one, and any other code the
 * English one. The back button finishes the activity through onViewClicked, which is wired up in
 * the binding class.
 */
package com.prirotor.mdvr.direct;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import java.util.Locale;

public class UserPrivacyWebActivity extends com.symetia.ibase.base.BaseActivity {


    WebView mHelpWebview;
    Button mHelpBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initViews(View... views) {
        String language = Locale.getDefault().getLanguage();
        // Only the bare language code is compared, so every regional variant of a language, such
        // as zh-TW and zh-CN, gets the same page.
        switch (language) {
            case "zh": {
                mHelpWebview.loadUrl("file:///android_asset/user_agreement.html");
                break;
            }
            case "ja": {
                // The asset name contains spaces; it must match the file under assets exactly,
                // including " - JP".
                mHelpWebview.loadUrl("file:///android_asset/user_agreement - JP.html");
                break;
            }

            default: {
                mHelpWebview.loadUrl("file:///android_asset/user_agreement - en.html");
                break;
            }
        }
    }



    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int bindLayout() {
        return R.layout.help;
    }


    /**
     * Called by the binding class when the back button is clicked; closes the page.
     */
    public void onViewClicked() {
        finish();
    }
}

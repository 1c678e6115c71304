package com.prirotor.mdvr.direct;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;

import com.prirotor.mdvr.direct.databinding.LayoutGreenDriveLoadcourseBinding;
import com.prirotor.mdvr.direct.util.WordToHtmlUtil;

/**
 * 载入教学: the green-driving loading tutorial. The tutorial document is converted to HTML sized to
 * the screen and shown in a web view; the back button closes the screen.
 */
public class LoadGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutGreenDriveLoadcourseBinding binding = LayoutGreenDriveLoadcourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.guideBackBtn.setOnClickListener(v -> finish());

        WebSettings settings = binding.gdsDriverLoadcourseWv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // The converted page is sized to ten pixels less than the display width. For example, a
        // 1080-pixel-wide display gives 1070.
        int webViewWidth = getWindowManager().getDefaultDisplay().getWidth() - 10;
        // The converter is built only for the HTML file it writes. The next line loads that file
        // from xiao/my.html under the app's external files folder.
        new WordToHtmlUtil(this, "loadcourse.doc", webViewWidth);
        binding.gdsDriverLoadcourseWv.loadUrl("file:///" + getExternalFilesDir(null) + "/xiao/my.html");
    }
}

package com.prirotor.mdvr.direct;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prirotor.mdvr.direct.databinding.HelpBinding;

/**
 * Help screen of the "more" menu: shows the help page from the app's assets in a web view; the
 * back button closes it.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpBinding binding = HelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.helpBackBtn.setOnClickListener(v -> finish());
        binding.helpWebview.loadUrl("file:///android_asset/help.html");
    }
}

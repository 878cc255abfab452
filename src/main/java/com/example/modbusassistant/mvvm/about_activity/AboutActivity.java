/*
 * Shows the app's about page: as soon as the activity is created, the layout's WebView loads an
 * HTML file bundled in the app's assets.
 */
package com.example.modbusassistant.mvvm.about_activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.modbusassistant.R;
import com.example.modbusassistant.databinding.ActivityAboutBinding;

/**
 * 关于界面，显示assets中的about.html
 */
public class AboutActivity extends AppCompatActivity {
    ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        // The file is read from the app package, so it needs no network.
        binding.aboutWebview.loadUrl("file:///android_asset/about.html");
    }
}

/*
 * Fills the version line of the about layout with this package's versionName, which it reads from
 * the PackageManager when the screen is created.
 */
package com.ralviza.jadwalsholat.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.ralviza.jadwalsholat.R;

import unnamed.BaseActivity;

/**
 * Says what the app is and which version is installed.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail; if it does, the formatted
            // text shows an empty string in the version slot.
            version = "";
        }
        ((TextView) findViewById(R.id.txt_about_version)).setText(getString(R.string.about_version, version));
    }
}

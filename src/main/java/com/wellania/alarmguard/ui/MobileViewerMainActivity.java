/*
 * Main screen of the mobile viewer, which hosts a single NorvaRiaFragment showing multiple beds in
 * its container view.
 */
package com.wellania.alarmguard.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.norvaria.NorvaRiaFragment;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.base.BaseMainActivity;

/**
 * MobileViewer移动查看器的主页面，加载多床Fragment。
 */

public class MobileViewerMainActivity extends BaseMainActivity {
    public static final String TAG = "MobileViewerMainActivity";

    /**
     * This field holds either the fragment the manager restored or the new one added in onCreate.
     */
    private NorvaRiaFragment mMultiBedsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mobileviewer);
        // Reuse the NorvaRiaFragment restored by the fragment manager; add a fresh one only
        // when the container holds none.
        mMultiBedsFragment = (NorvaRiaFragment) getSupportFragmentManager()
            .findFragmentById(R.id.mobileveiwer_main_framagent);
        if (mMultiBedsFragment == null) {
            mMultiBedsFragment = new NorvaRiaFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // commit is asynchronous, so the fragment is attached after onCreate returns, not
            // during this call.
            fragmentManager.beginTransaction()
                .add(R.id.mobileveiwer_main_framagent, mMultiBedsFragment, null)
                .commit();
        }
    }

}

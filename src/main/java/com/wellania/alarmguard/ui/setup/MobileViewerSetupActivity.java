/*
 * Hosts an AccountFragment in its container, passing showTopTitile as false in the fragment's
 * arguments. On recreation it reuses the fragment the system restored instead of adding a second
 * one.
 */
package com.wellania.alarmguard.ui.setup;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.account.AccountFragment;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

/**
 * MobileViewer setup view
 */
public class MobileViewerSetupActivity extends BaseToolbarActivity {

    // Classes
    public AccountFragment accountFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobileviewer_setup);

        FragmentManager manager = getSupportFragmentManager();
        // After recreation the FragmentManager has already restored the fragment, so it is found
        // by the same tag used when it was added.
        if (savedInstanceState != null) {
            accountFragment = (AccountFragment) manager.findFragmentByTag("AccountFragment");
        }

        // A fresh fragment is added only when none was found.
        if (accountFragment == null) {
            accountFragment = new AccountFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("showTopTitile", false);
            accountFragment.setArguments(bundle);
            manager.beginTransaction().add(R.id.mobileveiwer_setup_framagent, accountFragment, "AccountFragment").commit();
        }
    }

}

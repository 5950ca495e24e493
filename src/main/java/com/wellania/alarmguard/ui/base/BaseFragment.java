package com.wellania.alarmguard.ui.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    /**
     * Volatile so reads from any thread see the latest value: onPause clears it and onResume
     * sets it.
     */
    public volatile boolean isResumed = false;

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    public final void routeToActivity(Class cla) {
        Intent currentIntent = new Intent(getActivity(), cla);
        startActivity(currentIntent);
    }
}

package com.wellania.alarmguard.ui.base;

import android.content.Intent;

import androidx.fragment.app.u_2;

public class BaseFragment extends u_2 {
    /**
     * Volatile so reads from any thread see the latest value: w clears it and x sets it.
     */
    public volatile boolean isResumed = false;

    @Override
    public void w() {
        F = true;
        isResumed = false;
    }

    @Override
    public void x() {
        F = true;
        isResumed = true;
    }

    public final void routeToActivity(Class cla) {
        Intent currentIntent = new Intent(e(), cla);
        J(currentIntent);
    }
}

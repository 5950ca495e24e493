/*
 * Gives every subclass the same window setup when it is created. It applies or clears FLAG_SECURE
 * from the support_screenshot preference, and it calls BedViewHelper.enforceMinBrightness when
 * hasAlarmGURADFunction is true. On API 35 and later it pads the decor view by the system-bar
 * insets. Each instance adds itself to ActivityStack.INSTANCE.activities in onCreate and removes
 * itself in onDestroy, so that list holds only activities that have not been destroyed.
 */
package com.wellania.alarmguard.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import alarm.cache.AppSettings;

import app.bed.BedViewHelper;

import com.wellania.alarmguard.application.AlarmGuardApp;

import utils.ActivityStack;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference defaults to true, so screenshots stay allowed unless it is set to false;
        // the else branch clears the flag, so turning the setting back on takes effect in the next
        // activity created.
        if (!AppSettings.instance.preferences.getBoolean("support_screenshot", true)) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Paired with the removal in onDestroy; dropping either side leaves the shared list with
        // stale or missing entries.
        ActivityStack.INSTANCE.activities.add(this);

        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            BedViewHelper.enforceMinBrightness(getWindow());
        }

        // Apply window insets to the decor view on Android 15 and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
                // The system bars' space is kept as padding, so no content lies under them.
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                // Returning CONSUMED stops the insets from reaching child views, so they do not
                // pad a second time.
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.INSTANCE.activities.remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public  void routeToActivity(Class<?> cla) {
        Intent currentIntent = new Intent(this, cla);
        startActivity(currentIntent);
    }
}

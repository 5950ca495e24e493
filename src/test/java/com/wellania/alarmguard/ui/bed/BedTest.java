package com.wellania.alarmguard.ui.bed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.application.AlarmGuardApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alarm.cache.AlarmCache;
import alarm.cache.AppSettings;
import app.alarm.sync.LoginManager;
import app.norvaria.NorvaRiaFragment;
import bedpage.BedListFragment;

@RunWith(RobolectricTestRunner.class)
public class BedTest {

    @After
    public void logOut() {
        if (LoginManager.instance.loggedIn) {
            AlarmGuardApp.getInstance().logout();
            TestSupport.pumpUntil("logout", 5, () -> !alarm.client.DemoDataSeeder.instance.showAlerts);
        }
    }

    private static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void explore() {
        FragmentActivity main = (FragmentActivity) TestSupport.logIn(TestSupport.launchToLogin(), "demo", "demo");
        NorvaRiaFragment overview = fragment(main, NorvaRiaFragment.class);
        System.out.println("app=" + AlarmGuardApp.getInstance().getAppName() + " guard=" + AlarmGuardApp.getInstance().hasAlarmGURADFunction()
                + " choice=" + AppSettings.instance.getChoiceBedType());
        overview.addButton.performClick();
        BedManagerActivity manager = TestSupport.waitForActivity(BedManagerActivity.class, 5);
        System.out.println("tabs=" + manager.tabLayout.getTabCount());
        BedListFragment page = fragment(manager, BedListFragment.class);
        TestSupport.pumpUntil("beds", 5, () -> page.adapter.getItemCount() > 0);
        System.out.println("items=" + page.adapter.items);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        System.out.println("children=" + list.getChildCount());
    }
}

package app.norvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.NorvaRiaItem;
import com.wellania.alarmguard.manager.model.Parameter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import alarm.client.DemoDataSeeder;
import alarm.ui.bed.BedViewHolder;
import app.alarm.graphics.ParamItem;
import app.alarm.sync.LoginManager;
import events.DataEvent;

/** The multi-bed overview against the demo server, from login. */
@RunWith(RobolectricTestRunner.class)
public class MultiBedTest {
    private volatile List<NorvaRiaItem> lastData;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(DataEvent event) {
        if (event.classId == 1 && event.functionId == 57) {
            lastData = (List<NorvaRiaItem>) event.payload;
        }
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void logOut() {
        EventBus.getDefault().unregister(this);
        if (LoginManager.instance.loggedIn) {
            AlarmGuardApp.getInstance().logout();
            TestSupport.pumpUntil("logout", 5, () -> !DemoDataSeeder.instance.showAlerts);
        }
    }

    private static NorvaRiaFragment overview(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NorvaRiaFragment) {
                return (NorvaRiaFragment) f;
            }
        }
        throw new AssertionError("no overview");
    }

    /** Logs in and opens the beds tab as a user taps it. */
    private NorvaRiaFragment bedsTab() {
        FragmentActivity main = (FragmentActivity) TestSupport.logIn(TestSupport.launchToLogin(), "demo", "demo");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View custom = tabs.getTabAt(i).getCustomView();
            CharSequence title = ((android.widget.TextView) custom.findViewById(R.id.tv_caption)).getText();
            if (main.getString(R.string.title_norvaria).contentEquals(title)) {
                tabs.getTabAt(i).select();
            }
        }
        return overview(main);
    }

    private static BedViewHolder row(NorvaRiaFragment overview, int position) {
        return (BedViewHolder) overview.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static NorvaRiaItem itemOf(List<NorvaRiaItem> items, BedViewHolder row) {
        for (NorvaRiaItem item : items) {
            if (item.getBedInfo().equalDeviceId(row.bed)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void bedsTabListsTheDemoBedsWithTheirLiveParameters() {
        NorvaRiaFragment overview = bedsTab();
        TestSupport.pumpUntil("beds", 10, () -> overview.adapter.getItemCount() > 0 && row(overview, 0) != null);
        TestSupport.pumpUntil("parameters", 10, () -> lastData != null && row(overview, 0).norvaRiaItem != null
                && !row(overview, 0).paramView.paramDrawUnits.isEmpty());
        BedViewHolder first = row(overview, 0);
        System.out.println("count=" + overview.adapter.getItemCount() + " dept=" + first.departText.getText() + " bed=" + first.bedNoText.getText()
                + " name=" + first.nameText.getText() + " units=" + first.paramView.paramDrawUnits.size());
        List<String> shown = new ArrayList<>();
        for (Object unit : first.paramView.paramDrawUnits) {
            shown.add(((ParamItem) unit).data.main.getName() + "=" + ((ParamItem) unit).data.main.getValue());
        }
        System.out.println(shown);
    }
}

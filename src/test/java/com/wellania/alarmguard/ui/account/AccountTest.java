package com.wellania.alarmguard.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.ui.AlarmGuardMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import amsserver.AmsServer;

/** The account tab ("Me"), from a demo login, and the password change it opens, at the stand-in AMS server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AmsServer server;

    /** Logs out and lets the finished screens end, so the next login builds its pages anew. */
    @After
    public void logOut() throws IOException {
        TestSupport.logOutAndEndScreens();
        if (server != null) {
            TestSupport.stopStandIn(server);
        }
    }

    @Test
    public void accountTabShowsTheDemoUser() {
        AccountFragment account = TestSupport.openAccountTab();
        assertEquals("demo", account.displayNameText.getText().toString());
        assertEquals("demo", account.userNameText.getText().toString());
        assertEquals("ICU", account.roleText.getText().toString());
        assertEquals("0000", account.deviceNameText.getText().toString());
        assertEquals("1.0", ((TextView) account.getView().findViewById(R.id.tv_version)).getText().toString());

        account.getView().findViewById(R.id.rl_change_password).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    /**
     * Against the stand-in AMS server: a confirmation that differs is refused on the phone, a wrong
     * old password by the server, a good change is taken, and the new password then logs in.
     */
    @Test
    public void passwordChangeReachesTheServerAndTheNewPasswordLogsIn() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.openAccountTab(TestSupport.launch()).getView().findViewById(R.id.rl_change_password).performClick();
        ChangePasswordActivity screen = TestSupport.waitForActivity(ChangePasswordActivity.class, 2);
        screen.oldPasswordInput.setText("wrong1");
        screen.newPasswordInput.setText("secret1");
        screen.confirmPasswordInput.setText("secret2");
        screen.saveButton.performClick();
        assertEquals(screen.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.pending(1, 11));

        screen.confirmPasswordInput.setText("secret1");
        screen.saveButton.performClick();
        assertFalse(screen.saveButton.isEnabled());
        TestSupport.pumpUntil("refusal", 5, () -> screen.saveButton.isEnabled());
        assertEquals(screen.getString(R.string.old_password_wrong), ShadowToast.getTextOfLatestToast());

        screen.oldPasswordInput.setText("demo");
        screen.saveButton.performClick();
        TestSupport.pumpUntil("change", 5, () -> screen.saveButton.isEnabled());
        assertEquals(screen.getString(R.string.password_change_success), ShadowToast.getTextOfLatestToast());

        TestSupport.logOutAndEndScreens();
        assertEquals(AlarmGuardMainActivity.class, TestSupport.logIn(TestSupport.launch(), "demo", "secret1").getClass());
    }
}

/*
 * Drives the app through its Activities via TestSupport: launching it reaches the login screen,
 * the demo account opens AlarmGuardMainActivity, and a wrong password leaves the user on the login
 * screen with a toast. Each test launches fresh and checks the UI, the LoginManager flag and the
 * next started Activity.
 */
package com.wellania.alarmguard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.ui.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.alarm.sync.LoginManager;

/** Launch and log in, driven through the Activities. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchReachesTheLoginScreen() {
        LoginActivity login = TestSupport.launchToLogin();
        assertTrue(login.userNameInput.isShown());
        // With empty fields the login button must stay disabled.
        assertTrue("an empty form keeps the button off", !login.loginButton.isEnabled());
    }

    @Test
    public void demoLoginOpensTheMainScreen() {
        // logIn returns the Activity that is showing after login completes.
        Activity main = TestSupport.logIn(TestSupport.launchToLogin(), "demo", "demo");
        assertEquals(AlarmGuardMainActivity.class, main.getClass());
        assertTrue(LoginManager.instance.loggedIn);
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheReason() {
        LoginActivity login = TestSupport.launchToLogin();
        // Fills the form without submitting, so the button is clicked separately below.
        TestSupport.fillLogin(login, "demo", "wrong");
        login.loginButton.performClick();
        // Waits until a toast appears, because the refusal arrives asynchronously.
        TestSupport.pumpUntil("refusal", 5, () -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.username_or_password_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
        // No Activity has been started, which shows the login went no further.
        assertNull(TestSupport.nextStarted());
    }
}

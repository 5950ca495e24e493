package com.wellania.alarmguard.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.TestSupport;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.AccountOuterClass.ChangePasswordReq;
import com.wellania.alarmguard.network.gpb.AccountOuterClass.ChangePasswordRes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;



/** The account tab ("Me") and the password change it opens, from a demo login. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Logs out and lets the finished screens end, so the next login builds its pages anew. */
    @After
    public void logOut() {
        TestSupport.logOutAndEndScreens();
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

    @Test
    public void passwordChangeChecksThenReachesTheServer() throws Exception {
        TestSupport.openAccountTab().getView().findViewById(R.id.rl_change_password).performClick();
        ChangePasswordActivity screen = TestSupport.waitForActivity(ChangePasswordActivity.class, 2);
        screen.oldPasswordInput.setText("demo");
        screen.newPasswordInput.setText("secret1");
        screen.confirmPasswordInput.setText("secret2");
        assertTrue(screen.saveButton.isEnabled());
        screen.saveButton.performClick();
        assertEquals(screen.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.pending(1, 11));

        screen.confirmPasswordInput.setText("secret1");
        screen.saveButton.performClick();
        ProtocolData request = TestSupport.pending(1, 11);
        ChangePasswordReq sent = ChangePasswordReq.parseFrom(request.getModel());
        assertEquals("demo", sent.getUsername());
        assertEquals("secret1", sent.getNewPassword());
        assertFalse(screen.saveButton.isEnabled());

        // The demo server has no answer for 1/11; the reply a server sends is handed in here.
        TestSupport.receive(1, 12, (byte) 2, request.getSeq(), ChangePasswordRes.newBuilder().setResultType(ChangePasswordRes.ChangePasswordResultType.SUCCESS).build());
        TestSupport.pumpUntil("success", 5, () -> screen.saveButton.isEnabled());
        assertEquals(screen.getString(R.string.password_change_success), ShadowToast.getTextOfLatestToast());
    }
}

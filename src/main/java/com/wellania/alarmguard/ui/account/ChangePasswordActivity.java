/*
 * Runs a screen where the user changes their account password. onClick checks that the new and
 * confirm entries match and are at least six characters, then sends a request built from the
 * stored username and all three entries. EventBus delivers the reply to onDataEvent and a send
 * timeout to onDataTimeoutEvent, both on the main thread. Each of these re-enables the save button
 * that onClick disabled. The subscription lasts from onCreate to onDestroy.
 */
package com.wellania.alarmguard.ui.account;

import android.os.Bundle;
import android.support.v4.media.session.ToastUtil;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.network.gpb.AccountOuterClass;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import alarm.cache.AppSettings;
import events.DataEvent;
import events.SendTimeoutEvent;
import app.alarm.sync.LoginManager;
import app.alarm.sync.ProtocolClient;
import watcher.EnableButton;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangePasswordActivity extends BaseToolbarActivity implements View.OnClickListener {
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public EditText oldPasswordInput;
    public Button saveButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setup);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; the two calls must stay balanced.
        EventBus.getDefault().register(this);
        oldPasswordInput = findViewById(R.id.edtTxt_old_password);
        newPasswordInput = findViewById(R.id.edtTxt_new_password);
        confirmPasswordInput = findViewById(R.id.edtTxt_new_password_confirm);
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        // This list and the save button are handed to one shared EnableButton watcher.
        List<EditText> textInputEdits = new ArrayList<>();
        textInputEdits.add(oldPasswordInput);
        textInputEdits.add(newPasswordInput);
        textInputEdits.add(confirmPasswordInput);
        // Enables the save button only while the inputs are filled in
        EnableButton enableButton = new EnableButton();
        enableButton.buttons = new LinkedList<>();
        enableButton.buttons.add(saveButton);
        enableButton.inputs = textInputEdits;
        // The same watcher instance is attached to all three fields, so an edit in any of them
        // re-evaluates the save button.
        oldPasswordInput.addTextChangedListener(enableButton);
        newPasswordInput.addTextChangedListener(enableButton);
        confirmPasswordInput.addTextChangedListener(enableButton);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(DataEvent event) {
        // The request goes out as class 1, function 11, and this handler only accepts class 1,
        // function 12.
        if (event.classId == 1 && event.functionId == 12) {
            // The cast assumes that this class and function pair always carries a
            // ChangePasswordRes; any other payload throws ClassCastException.
            AccountOuterClass.ChangePasswordRes res = (AccountOuterClass.ChangePasswordRes) event.payload;
            // The button is re-enabled before the result is checked, so the user can retry after
            // any outcome.
            saveButton.setEnabled(true);
            if (res.getResultType() == AccountOuterClass.ChangePasswordRes.ChangePasswordResultType.SUCCESS) {
                ToastUtil.showToast(this, R.string.password_change_success, Toast.LENGTH_LONG);
            } else if (res.getResultType() == AccountOuterClass.ChangePasswordRes.ChangePasswordResultType.ERROR_OLD_PASSWORD_WRONG) {
                ToastUtil.showToast(this, R.string.old_password_wrong, Toast.LENGTH_LONG);
            } else if (res.getResultType() == AccountOuterClass.ChangePasswordRes.ChangePasswordResultType.ERROR_NEW_PASSWORD_IS_SAME_WITH_OLD) {
                ToastUtil.showToast(this, R.string.password_same_init, Toast.LENGTH_LONG);
            } else {
                ToastUtil.showToast(this, R.string.change_password_failed, Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_save) {
            String newPassword = newPasswordInput.getText().toString();
            String confirmPassword = confirmPasswordInput.getText().toString();
            // A mismatch keeps what was typed and sends nothing.
            if (!Objects.equals(newPassword, confirmPassword)) {
                ToastUtil.showMessage(Toast.LENGTH_LONG, this, getString(R.string.password_not_match));
            } else if (newPassword.length() < 6) {
                newPasswordInput.getText().clear();
                confirmPasswordInput.getText().clear();
                ToastUtil.showMessage(Toast.LENGTH_LONG, this, getString(R.string.password_six_char));
            } else {
                String oldPassword = oldPasswordInput.getText().toString();
                // Disabling the button stops repeat taps from sending duplicate requests until a
                // reply or timeout re-enables it.
                saveButton.setEnabled(false);
                ProtocolClient client = LoginManager.instance;
                // The username comes from stored settings under "loginUsername", not from an input
                // field.
                String username = AppSettings.instance.preferences.getString("loginUsername");
                AccountOuterClass.ChangePasswordReq req = AccountOuterClass.ChangePasswordReq.newBuilder()
                        .setUsername(username).setOldPassword(oldPassword).setNewPassword(newPassword).build();
                // The protobuf request is serialized and sent with the next sequence number taken
                // from the client's protocol.
                client.queryWithData(1, 11, client.protocol.getSeq(), req.toByteArray());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataTimeoutEvent(SendTimeoutEvent event) {
        // Timeouts are matched on the request's function id 11, not on the reply's id 12.
        if (event.classId == 1 && event.functionId == 11) {
            saveButton.setEnabled(true);
            ToastUtil.showMessage(Toast.LENGTH_LONG, this, "修改密码超时");
        }
    }
}

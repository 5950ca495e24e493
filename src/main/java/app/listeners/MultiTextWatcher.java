/*
 * Routes the three TextWatcher callbacks to per-screen behaviour picked by kind, casting the
 * target to the matching view or activity. Kind 0 watches the server setup fields: before a change
 * it hides the last connection test result and disconnects the handshake agent, and after the
 * change it enables confirm only when both address and port are filled. Kind 2 enables the login
 * button only when the required fields are filled. Kinds 1, 3 and 4 drive Material and AppCompat
 * text input and search widgets, and any kind above 4 reruns the bed search on every change.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.search.SearchView;
import com.google.android.material.textfield.TextInputLayout;
import com.wellania.alarmguard.ui.account.LoginActivity;
import com.wellania.alarmguard.ui.bed.SearchBedActivity;
import com.wellania.alarmguard.ui.setup.ServerSetupActivity;

import alarm.cache.AppSettings;
import app.alarm.sync.HandshakeManager;

public final class MultiTextWatcher implements TextWatcher {
    public final KeyEvent.Callback target;
    public final int kind;
    public MultiTextWatcher(KeyEvent.Callback target, int kind) { this.kind = kind; this.target = target; }

    /**
     * Only kind 3 does work after a change; the other kinds react in beforeTextChanged or
     * onTextChanged.
     */
    @Override public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                break;
            case 3: {
                TextInputLayout layout = (TextInputLayout) target;
                layout.u(!layout.B0, false);
                if (layout.m) {
                    layout.n(s);
                }
                if (layout.u) {
                    layout.v(s);
                }
                break;
            }
        }
    }
    /**
     * Only kind 0 reacts before a change; every other kind ignores this callback.
     */
    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0:
                ServerSetupActivity a = (ServerSetupActivity) target;
                a.testResultIcon.setVisibility(View.GONE);
                a.testResultText.setVisibility(View.GONE);
                // Any edit invalidates the previous test, so its result is hidden, the pending
                // flag cleared and the agent disconnected before the new text takes effect.
                a.testPending = false;
                HandshakeManager.INSTANCE.agent.disconnect();
                break;
        }
    }
    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            // Confirm is enabled only when both fields are non-empty. For example, a filled
            // address with an empty port leaves it disabled.
            case 0: {
                ServerSetupActivity activity = (ServerSetupActivity) target;
                if (!TextUtils.isEmpty(activity.serverAddrInput.getText()) && !TextUtils.isEmpty(activity.serverPortInput.getText())) {
                    activity.confirmButton.setEnabled(true);
                } else {
                    activity.confirmButton.setEnabled(false);
                }
                break;
            }
            case 1:
                ((SearchView) target).m.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                break;
            case 2: {
                // Login is enabled only when username and password are non-empty and, when
                // isExtraInputRequired() is true, the extra field is too. The early returns skip
                // the final disable. Every failed check, including a null field, falls through to
                // it.
                LoginActivity activity = (LoginActivity) target;
                EditText userName = activity.userNameInput;
                if (userName != null && !TextUtils.isEmpty(userName.getText())) {
                    EditText password = activity.passwordInput;
                    if (password != null && !TextUtils.isEmpty(password.getText())) {
                        if (!AppSettings.instance.isExtraInputRequired()) {
                            activity.loginButton.setEnabled(true);
                            return;
                        }
                        EditText extra = activity.extraInput;
                        if (extra != null && !TextUtils.isEmpty(extra.getText())) {
                            activity.loginButton.setEnabled(true);
                            return;
                        }
                    }
                }
                activity.loginButton.setEnabled(false);
                break;
            }
            case 3: break;
            case 4: {
                androidx.appcompat.widget.SearchView view = (androidx.appcompat.widget.SearchView) target;
                // Emptiness comes from the search view's own text field rather than from s, and
                // that value is also stored on the view.
                boolean empty = TextUtils.isEmpty(view.a0 = view.r.getText());
                view.x(!empty);
                int visibility = View.GONE;
                if (view.W && !view.P && empty) {
                    view.w.setVisibility(View.GONE);
                    visibility = View.VISIBLE;
                }
                view.y.setVisibility(visibility);
                view.t();
                view.w();
                s.toString();
                view.getClass();
                break;
            }
            // Any kind above 4 reruns the bed search on each text change of the watched field.
            default: {
                int defaultValue = SearchBedActivity.DEFAULT_VALUE;
                ((SearchBedActivity) target).searchBed();
                break;
            }
        }
    }

    private final void onEditableA(Editable s) {}
    private final void onEditableB(Editable s) {}
    private final void onEditableC(Editable s) {}
    private final void onEditableD(Editable s) {}
    private final void onEditableE(Editable s) {}
    private final void onChangeA(int n, int m, int k, CharSequence s) {}
    private final void onChangeB(int n, int m, int k, CharSequence s) {}
    private final void onChangeC(int n, int m, int k, CharSequence s) {}
    private final void onChangeD(int n, int m, int k, CharSequence s) {}
    private final void onChangeE(int n, int m, int k, CharSequence s) {}
    private final void onChangeF(int n, int m, int k, CharSequence s) {}
}

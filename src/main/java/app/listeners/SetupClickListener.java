/*
 * A click listener whose untyped target is cast according to kind. Depending on kind it dismisses
 * a setup dialog, leaves the welcome screen's battery dialog, starts a VIEW intent from the
 * account screen, moves a pager to page 3, clears a search field or toggles an input field. It can
 * also switch a password between hidden and plain text, or toggle select-all on a bed list. Each
 * case relies on the target having the type that kind expects.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.wellania.alarmguard.ui.WelcomeActivity;
import com.wellania.alarmguard.ui.account.AccountFragment;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;
import com.wellania.alarmguard.ui.setup.SystemSetupActivity;

import alarm.current.BedNoFilter;
import alarm.ui.bed.MultiViewAdapter;
import pager.PageNavigator;
import endicon.InputFieldController;
import endicon.PasswordToggleController;
import endicon.SearchInputController;

import java.util.HashSet;

public final class SetupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public SetupClickListener(Object target, int type) { this.kind = type; this.target = target; }

    @Override public final void onClick(View v) {
        switch (kind) {
            case 0: {
                int defaultValue = SystemSetupActivity.defaultValue;
                ((AlertDialog) target).dismiss();
                break;
            }
            case 1:
                ((com.google.android.material.datepicker.o_2) target).N();
                throw null;
            case 2:
                WelcomeActivity.exitFromBatteryDlg((WelcomeActivity) target, v);
                break;
            case 3: {
                AccountFragment f = (AccountFragment) target;
                f.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://beian.miit.gov.cn"));
                f.J(intent);
                break;
            }
            case 4: {
                int defaultValue = BaseToolbarActivity.DEFAULT_VALUE;
                ((PageNavigator) target).navigateTo(3);
                break;
            }
            // Clears the field's text in place, then refreshes the icon state. With no field
            // nothing happens, and a null Editable skips only the clear.
            case 5: {
                SearchInputController h = (SearchInputController) target;
                if (h.editText != null) {
                    Editable txt = h.editText.getText();
                    if (txt != null) {
                        txt.clear();
                    }
                    h.refreshIconState();
                }
                break;
            }
            case 6:
                ((InputFieldController) target).toggle();
                break;
            case 7: {
                // Switches between hidden and plain password by checking whether a
                // PasswordTransformationMethod is installed. The cursor position is read before
                // the switch so it can be put back afterwards.
                PasswordToggleController h2 = (PasswordToggleController) target;
                if (h2.passwordField != null) {
                    int pos = h2.passwordField.getSelectionEnd();
                    if (h2.passwordField != null && (h2.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        h2.passwordField.setTransformationMethod(null);
                    } else {
                        h2.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A negative selection end means no cursor, so nothing is restored.
                    if (pos >= 0) {
                        h2.passwordField.setSelection(pos);
                    }
                    h2.refreshIconState();
                }
                break;
            }
            default: {
                // Any kind above 7, or a negative one, lands here. The box is flipped first and
                // its new state read back, so the selection follows the box rather than the click.
                BedNoFilter f2 = (BedNoFilter) target;
                f2.checkBox.setChecked(!f2.checkBox.isChecked());
                MultiViewAdapter a = f2.adapter;
                // selectedItems is a HashSet, so addAll adds no duplicates for items that are
                // already selected.
                boolean checked = f2.checkBox.isChecked();
                // Select all items when checked, otherwise clear the selection
                if (checked) {
                    ((HashSet) a.selectedItems).addAll(a.items);
                } else {
                    ((HashSet) a.selectedItems).clear();
                }
                a.e();
                break;
            }
        }
    }
}

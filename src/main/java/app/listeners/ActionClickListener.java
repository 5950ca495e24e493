/*
 * Dispatches a click to one of twelve handlers chosen by the integer kind given at construction,
 * so one listener class serves many screens. Each handler casts the stored target to the type it
 * expects. The handlers open a reset-confirmation prompt on the sound setup screen, send a
 * password request through the login client, close screens and dialogs, drive navigation menu
 * selection, toggle a bed group's checkbox and show an alarm status dialog. The caller must pair
 * kind and target correctly, because a mismatch throws ClassCastException only when the click
 * arrives.
 */
package app.listeners;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.network.gpb.AccountOuterClass;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;
import com.wellania.alarmguard.ui.base.SecureAlertDialog;
import com.wellania.alarmguard.ui.setup.SoundSetupActivity;

import alarm.current.AlarmFragment;
import alarm.current.StatusDialog;
import alarm.ui.bed.GroupViewHolder;
import app.alarm.sync.HandshakeManager;
import app.alarm.sync.LoginManager;
import app.alarm.sync.ProtocolClient;
import app.norvaria.AlarmListDialog;
import data.BedDataManager;
import alertdialog.AlarmDialogHolder;
import actionview.ActionRunner;
import navmenu.MenuItemHolder;
import navmenu.MenuPresenterState;
import notification.NotificationRegistry;
import menuitem.MenuEntry;
import toolbarmenu.ExpandedMenuPresenter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Untyped on purpose: its runtime class must match whatever the handler for kind casts it to.
     */
    public final Object target;
    /**
     * Values 0 to 10 map to specific handlers; any other value, including a negative one, falls to
     * the default case, which dismisses an AlarmListDialog.
     */
    public final int kind;
    public ActionClickListener(Object target, int kind) { this.kind = kind; this.target = target; }

    /**
     * Only the two navigation-item handlers read v, taking the item data from the clicked view;
     * every other handler ignores it and works from target alone.
     */
    @Override public final void onClick(View v) {
        switch (kind) {
            case 0:
                onClickButton(v);
                break;
            case 1:
                onClickText(v);
                break;
            case 2:
                onClickImageView(v);
                break;
            case 3:
                onClickEditTextA(v);
                break;
            case 4:
                onClickEditTextB(v);
                break;
            case 5:
                onClickImageSpan(v);
                break;
            case 6:
                onClickNavItemA(v);
                break;
            case 7:
                onClickNavItemB(v);
                break;
            case 8:
                onClickSwitch(v);
                break;
            case 9:
                onClickButtonA(v);
                break;
            case 10:
                onClickImageViewA(v);
                break;
            default:
                onClickImageViewB(v);
                break;
        }
    }

    /**
     * Builds a yes/no prompt from dialog_prompt. "No" only dismisses the prompt through
     * DialogDismissListener kind 0. "Yes" runs VolumeResetListener kind 0, which stores the ring
     * stream maximum, resets the sound switches and then dismisses the prompt.
     */
    private final void onClickButton(View v) {
        int defaultValue = SoundSetupActivity.DEFAULT_VALUE3;
        SoundSetupActivity a = (SoundSetupActivity) target;
        AlertDialog dialog;
        a.getClass();
        View view = LayoutInflater.from(a).inflate(R.layout.dialog_prompt, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setView(view);
        dialog = builder.create();
        TextView cancelBtn = (TextView) view.findViewById(R.id.btn_cancel);
        cancelBtn.setText(R.string.no);
        TextView okBtn = (TextView) view.findViewById(R.id.btn_ok);
        okBtn.setText(R.string.yes);
        TextView promptText = (TextView) view.findViewById(R.id.tv_prompt);
        // Multi-line so the longer reset confirmation text can wrap instead of being cut off.
        promptText.setSingleLine(false);
        promptText.setText(R.string.reset_confirm);
        // Both buttons hold the same dialog instance, so either one closes the prompt.
        cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 0));
        okBtn.setOnClickListener(new VolumeResetListener(a, dialog, 0));
        android.support.v4.media.session.ToastUtil.showDialog(dialog);
    }

    /**
     * Reads the password from the target EditText and sends a request only when it is non-empty.
     * The request is a MaintainPasswordReq protobuf whose bytes go through the shared LoginManager
     * client, tagged with the sequence number from the client's protocol at send time.
     */
    private final void onClickText(View v) {
        EditText field = (EditText) target;
        String pwd = field.getText().toString();
        if (!TextUtils.isEmpty((CharSequence) pwd)) {
            ProtocolClient client = LoginManager.instance;
            client.getClass();
            com.google.protobuf.c_2 request = (AccountOuterClass.MaintainPasswordReq) AccountOuterClass.MaintainPasswordReq.newBuilder()
                    .setPassword(pwd).build();
            client.queryWithData(1, 13, client.protocol.getSeq(), request.toByteArray());
        }
    }

    private final void onClickImageView(View v) {
        ((BaseToolbarActivity) target).finishActivity();
    }

    /**
     * Sends message 1, carrying the holder's dialog, to the holder's handler, so the work runs
     * later in that handler's message loop rather than inside this click.
     */
    private final void onClickEditTextA(View v) {
        AlarmDialogHolder h = (AlarmDialogHolder) target;
        Button btn = h.button;
        h.handler.obtainMessage(1, h.dialog).sendToTarget();
    }

    private final void onClickEditTextB(View v) {
        ((ActionRunner) target).perform();
    }

    /**
     * Collapses the toolbar's currently expanded action view. When there is no presenter, or no
     * item is expanded, the click does nothing.
     */
    private final void onClickImageSpan(View v) {
        ExpandedMenuPresenter p = ((Toolbar) target).O;
        MenuEntry item = null;
        if (p != null) {
            item = p.expandedItem;
        }
        if (item != null) {
            item.collapseActionView();
        }
    }

    /**
     * Suspends presenter updates while the menu performs the tapped item's action. The item is
     * marked checked only when it is non-null, checkable and the action was performed. Updates are
     * then re-enabled, and the menu view is refreshed only in that checked case.
     */
    private final void onClickNavItemA(View v) {
        int i = 1;
        NavigationMenuItemView itemView = (NavigationMenuItemView) v;
        MenuItemHolder holder = (MenuItemHolder) target;
        MenuPresenterState ns = holder.presenterState;
        // The suspend flag is cleared again below on every path, whether or not an item got
        // checked.
        if (ns != null) {
            ns.updateSuspended = true;
        }
        MenuEntry item = itemView.getItemData();
        boolean invoked = holder.menu.performItemAction(item, holder, 0);
        // i stays 1 only on the path that sets a new checked item. For example, a non-checkable
        // item whose action ran leaves i at 0, so no refresh follows.
        if (item == null || !item.isCheckable() || !invoked) {
            i = 0;
        } else {
            holder.presenterState.setCheckedItem(item);
        }
        MenuPresenterState ns2 = holder.presenterState;
        if (ns2 != null) {
            ns2.updateSuspended = false;
        }
        if (i != 0) {
            holder.updateMenuView(false);
        }
    }

    /**
     * Performs the bottom navigation item's action through the menu; when that call returns false,
     * the item is marked checked directly instead.
     */
    private final void onClickNavItemB(View v) {
        MenuEntry item = ((NavigationBarItemView) v).getItemData();
        NavigationBarMenuView menuView = (NavigationBarMenuView) target;
        if (!menuView.G.performItemAction(item, menuView.F, 0)) {
            item.setChecked(true);
        }
    }

    /**
     * Flips the group's select box and, when a row-state manager is attached, passes it the
     * group's BedInfo and the box so the stored selection follows the new state. A holder without
     * a select box ignores the click.
     */
    private final void onClickSwitch(View v) {
        GroupViewHolder h = (GroupViewHolder) target;
        CompoundButton sw = h.selectBox;
        if (sw != null) {
            sw.setChecked(!sw.isChecked());
            BedDataManager mgr = h.rowState;
            if (mgr != null) {
                mgr.updateSelection((BedInfo) h.groupItem.getObj(), h.selectBox);
            }
        }
    }

    private final void onClickButtonA(View v) {
        ((SecureAlertDialog) target).dismiss();
    }

    /**
     * Points the arrow up, then opens a StatusDialog seeded with the handshake agent's connection
     * state and whether busy mode is on. Both values are captured once, at click time.
     */
    private final void onClickImageViewA(View v) {
        AlarmFragment f = (AlarmFragment) target;
        f.arrowView.setImageResource(R.mipmap.arrow_line_up);
        boolean connected = HandshakeManager.INSTANCE.agent.isConnected();
        boolean busyOn = f.busyModePage.isBusyModeOn();
        StatusDialog d = new StatusDialog(f.e());
        // The fields are assigned before show() so they are already in place when the dialog is
        // displayed.
        d.resources = d.getContext().getResources();
        d.connected = connected;
        d.busyModeOn = busyOn;
        d.setOnClickListener(new NotificationRegistry(f, d));
        d.setOnDismissListener(new androidx.fragment.app.m_2(1, f));
        d.show();
    }

    private final void onClickImageViewB(View v) {
        ((AlarmListDialog) target).dismiss();
    }
}

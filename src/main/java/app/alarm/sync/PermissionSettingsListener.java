/*
 * Handles a button in a permission dialog shown by the owner. index picks which system settings
 * screen to open, using the owner's context, or which messages to send to the owner's handler, and
 * each branch closes the dialog.
 */
package app.alarm.sync;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

public final class PermissionSettingsListener implements View.OnClickListener {

    public final int index;
    public final ExclusiveModeDialog owner;
    public final AlertDialog dialog;

    public PermissionSettingsListener(final ExclusiveModeDialog owner, final AlertDialog dialog, final int index) {
        this.index = index;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The default label comes first in the source but is taken only for indexes other than 0
        // to 4.
        switch (index) {
            default:
                try {
                    // Opens this package's app details screen; FLAG_ACTIVITY_NEW_TASK allows
                    // starting it from a non-activity context, and a failure is printed while the
                    // dialog is still cancelled.
                    final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.fromParts("package", owner.context.getPackageName(), null));
                    owner.context.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                dialog.cancel();
                return;
            case 0: {
                final Intent notificationSettings = new Intent();
                notificationSettings.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // From API level 26 the package is passed with the platform extra; older versions
                // get app_package and app_uid instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationSettings.putExtra("android.provider.extra.APP_PACKAGE", owner.context.getPackageName());
                } else {
                    notificationSettings.putExtra("app_package", owner.context.getPackageName());
                    notificationSettings.putExtra("app_uid", owner.context.getApplicationInfo().uid);
                }
                owner.context.startActivity(notificationSettings);
                dialog.cancel();
                return;
            }
            case 1: {
                // dismiss rather than cancel, so a cancel listener on the dialog is not called,
                // unlike the other branches.
                dialog.dismiss();
                final Intent filesAccess = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                owner.context.startActivity(filesAccess);
                return;
            }
            case 2: {
                dialog.cancel();
                // Messages 3 and 4 are queued in that order.
                owner.handler.sendEmptyMessage(3);
                owner.handler.sendEmptyMessage(4);
                return;
            }
            case 3: {
                try {
                    final Intent policyAccess = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                    policyAccess.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    owner.context.startActivity(policyAccess);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                dialog.cancel();
                return;
            }
            case 4: {
                // The message is queued before the dialog is cancelled.
                owner.handler.sendEmptyMessage(2);
                dialog.cancel();
                return;
            }
        }
    }
}

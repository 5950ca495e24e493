/*
 * AlertDialog that calls BedViewHelper.enforceMinBrightness on its window whenever it is
 * constructed, without checking the app function.
 */
package com.wellania.alarmguard.ui.base;

import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import app.bed.BedViewHelper;

public final class SecureAlertDialog extends AlertDialog {
    public SecureAlertDialog(@NonNull Context context) {
        super(context);
        BedViewHelper.enforceMinBrightness(getWindow());
    }
}

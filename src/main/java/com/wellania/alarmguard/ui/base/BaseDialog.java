/*
 * Abstract dialog base that applies the no-title alert style and, when hasAlarmGURADFunction is
 * true, calls BedViewHelper.enforceMinBrightness on the dialog window while it is constructed.
 */
package com.wellania.alarmguard.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.bed.BedViewHelper;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context, R.style.Style_Dialog_Alert_NoTitle);

        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            Window window = getWindow();
            BedViewHelper.enforceMinBrightness(window);
        }
    }
}

/*
 * One View.OnClickListener serves several screens: the constructor stores a target, a type code
 * and a data object, and onClick casts the target and data to the types that code expects. The
 * codes cover the welcome screen's no-rights dialog, a snackbar action, an alarm row in a bed's
 * alarm dialog, opening that dialog from a bed view, and opening alarm history. Passing objects of
 * the wrong types for a code causes a ClassCastException at click time.
 */
package com.wellania.alarmguard.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.ui.viewbed.ViewBedActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.Collections;
import java.util.List;

import alarm.ui.bed.AlarmListAdapter;
import alarm.ui.bed.BedDialogListener;
import alarm.ui.bed.BedViewHolder;

import app.norvaria.AlarmListDialog;
import app.norvaria.NorvaRiaFragment;

import utils.CollectionUtils;

/**
 * 多处共用的点击监听器，按type分派点击处理。
 */

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * The meaning of target and data depends on this code; for example, code 1 expects a Snackbar
	 * and a View.OnClickListener.
	 */
	public final int type;
	public final Object target;
	public final Object data;

	public ActionClickListener(Object target, int type, Object data) {
		super();
		this.type = type;
		this.target = target;
		this.data = data;
	}

	@Override
	public final void onClick(View v) {
		switch (type) {
			case 0:
				WelcomeActivity.finishFromNoRightDlg((WelcomeActivity) target, (AlertDialog) data, v);
				break;
			case 1:
				// The listener in data runs first, and only then the snackbar is dismissed.
				Snackbar snackbar = (Snackbar) target;
				((View.OnClickListener) data).onClick(v);
				snackbar.dismiss();
				break;
			case 2:
				// The adapter's listener must be an AlarmListDialog; when it is null the click
				// does nothing.
				BedDialogListener clickListener = ((AlarmListAdapter) target).clickListener;
				if (clickListener != null) {
					AlarmListDialog dialog = (AlarmListDialog) clickListener;
					Alarm alarm = (Alarm) data;
					// Only alarms that are not type 3 and have source 1 or 4 open the event
					// detail; any other click leaves the dialog open.
					if (alarm.getAlarmType() != 3) {
						if (alarm.getAlarmSource() == 1
								|| alarm.getAlarmSource() == 4) {
							Context context = dialog.getContext();
							Intent intent = new Intent(context, ViewBedActivity.class);
							intent.putExtra("PageType", ViewBedActivity.PAGE_EVENT_DETAIL);
							intent.putExtra("tag", alarm.getTag());
							intent.putExtra("Tick", alarm.getTick());
							intent.putExtra("bedinfo", dialog.bedInfo);

							context.startActivity(intent);
							dialog.dismiss();
						}
					}
				}
				break;
			case 3:
				BedViewHolder holder = (BedViewHolder) target;
				final BedInfo bed = holder.bed;
				final NorvaRiaFragment fragment = (NorvaRiaFragment) holder.host;
				AlarmListDialog dialog = new AlarmListDialog(fragment.getContext());
				dialog.bedInfo = bed;
				List<Alarm> list = (List<Alarm>) data;
				dialog.beds = list;
				if (!CollectionUtils.isEmpty(list)) {
					// The list is sorted in place, and it is the same list object stored in
					// dialog.beds, so the caller's list order changes too.
					Collections.sort(list, Alarm::compare);
				}
				dialog.show();
				break;
			case 4:
			// Code 4 and any unrecognised code both open the alarm history for the holder's bed.
			default:
				BedViewHolder holder0 = (BedViewHolder) target;
				ViewBedActivity.startHistoryActivity(((NorvaRiaFragment) holder0.host).getContext(), holder0.bed,
						(Alarm) data);
		}
	}

}

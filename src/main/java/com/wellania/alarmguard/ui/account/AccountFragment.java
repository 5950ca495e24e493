package com.wellania.alarmguard.ui.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.media.session.ToastUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.User;
import com.wellania.alarmguard.ui.base.BaseFragment;
import com.wellania.alarmguard.ui.setup.BedLayoutActivity;
import com.wellania.alarmguard.ui.setup.SystemSetupActivity;
import com.wellania.alarmguard.view.BusyTime;
import com.wellania.alarmguard.view.ValuePickView;

import alarm.cache.AppSettings;
import app.alarm.sync.HandshakeManager;
import app.listeners.DialogDismissListener;
import util.StringUtils;

import java.util.ArrayList;

/**
 * The account page: who is logged in on which device, the app version, the busy-mode length, the
 * rows that open the setup screens, and logout. MobileViewerSetupActivity hosts it with
 * "showTopTitile" false, as that screen has a toolbar of its own.
 */
public class AccountFragment extends BaseFragment implements View.OnClickListener {
    /** The busy-mode lengths the picker offers. */
    public final ArrayList<BusyTime> busyTimes = new ArrayList<>();

    public TextView displayNameText;
    public TextView userNameText;
    public TextView roleText;
    public TextView deviceNameText;
    public TextView busyModeTimeText;

    public AccountFragment() {
        busyTimes.add(new BusyTime(10, ValuePickView.TimeUnitEnum.MIN));
        busyTimes.add(new BusyTime(20, ValuePickView.TimeUnitEnum.MIN));
        busyTimes.add(new BusyTime(30, ValuePickView.TimeUnitEnum.MIN));
        busyTimes.add(new BusyTime(1, ValuePickView.TimeUnitEnum.HOUR));
        busyTimes.add(new BusyTime(2, ValuePickView.TimeUnitEnum.HOUR));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        Bundle arguments = getArguments();
        if (arguments != null && !arguments.getBoolean("showTopTitile", true)) {
            view.findViewById(R.id.ll_title).setVisibility(View.GONE);
        }
        displayNameText = view.findViewById(R.id.tv_displayname);
        userNameText = view.findViewById(R.id.tv_username);
        roleText = view.findViewById(R.id.tv_role);
        deviceNameText = view.findViewById(R.id.tv_device_name);
        busyModeTimeText = view.findViewById(R.id.tv_busy_mode_time);

        TextView versionText = view.findViewById(R.id.tv_version);
        try {
            versionText.setText(requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        view.findViewById(R.id.rl_change_password).setOnClickListener(this);
        view.findViewById(R.id.rl_system_setup).setOnClickListener(this);
        view.findViewById(R.id.rl_patient_view_layout).setOnClickListener(this);
        view.findViewById(R.id.btn_logout).setOnClickListener(this);
        // Busy mode silences alarms, so only builds with the AlarmGUARD function offer it.
        View busyModeLayout = view.findViewById(R.id.rl_busy_mode);
        if (AlarmGuardApp.getInstance().hasAlarmGURADFunction()) {
            busyModeLayout.setVisibility(View.VISIBLE);
            busyModeLayout.setOnClickListener(this);
        } else {
            busyModeLayout.setVisibility(View.GONE);
        }
        // The ICP filing number is shown, and links to its register, in the CN region only.
        TextView icpText = view.findViewById(R.id.tv_ICP);
        if (AlarmGuardApp.getInstance().isCNRegion()) {
            icpText.setVisibility(View.VISIBLE);
            // Opens the ICP filing register in whatever app handles VIEW for it.
            icpText.setOnClickListener(v -> {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://beian.miit.gov.cn"));
                startActivity(intent);
            });
        } else {
            icpText.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Filled on every resume, so the lines follow the latest handshake and login replies.
     */
    @Override
    public void onResume() {
        super.onResume();
        User user = AppSettings.instance.getUser();
        if (user != null) {
            displayNameText.setText(user.getDisplayName());
            userNameText.setText(user.getUsername());
            // The role line names the user's facility and department; the server's role types
            // have no names of their own.
            roleText.setText(StringUtils.isEmpty(user.getFacility()) ? user.getDepartment()
                    : user.getFacility() + " " + user.getDepartment());
        }
        HandshakeManager handshakeManager = HandshakeManager.INSTANCE;
        String deviceName;
        synchronized (handshakeManager) {
            deviceName = handshakeManager.serverInfo.getDeviceName();
        }
        deviceNameText.setText(deviceName);
        busyModeTimeText.setText(new BusyTime(AppSettings.instance.getBusyModeDuration()).toString());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_change_password) {
            routeToActivity(ChangePasswordActivity.class);
        } else if (id == R.id.rl_system_setup) {
            routeToActivity(SystemSetupActivity.class);
        } else if (id == R.id.rl_patient_view_layout) {
            routeToActivity(BedLayoutActivity.class);
        } else if (id == R.id.rl_busy_mode) {
            showBusyModeDialog();
        } else if (id == R.id.btn_logout) {
            showLogoutDialog();
        }
    }

    /**
     * The picker starts at the stored length; OK stores the picked one in seconds under the
     * user's "busy_mode_duration", where AppSettings.getBusyModeDuration reads it.
     */
    public final void showBusyModeDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_busy_mode, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        ValuePickView picker = view.findViewById(R.id.busy_mode_value_pick);
        picker.setData(busyTimes);
        picker.setCurrentBusyTime(new BusyTime(AppSettings.instance.getBusyModeDuration()));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissListener(dialog, 2));
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dialog.dismiss();
            BusyTime busyTime = (BusyTime) picker.items.get(picker.selectedIndex);
            int seconds = busyTime.amount * (busyTime.unit == ValuePickView.TimeUnitEnum.HOUR ? 3600 : 60);
            AppSettings settings = AppSettings.instance;
            settings.preferences.putInt(seconds, settings.getKey("busy_mode_duration"));
            busyModeTimeText.setText(busyTime.toString());
        });
        ToastUtil.showDialog(dialog);
    }

    /**
     * After the confirmation the login screen is opened and the app logs out, in the order the
     * passive logout in BaseMainActivity uses.
     */
    public final void showLogoutDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_prompt, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        TextView cancelText = view.findViewById(R.id.btn_cancel);
        cancelText.setText(R.string.no);
        TextView okText = view.findViewById(R.id.btn_ok);
        okText.setText(R.string.yes);
        TextView promptText = view.findViewById(R.id.tv_prompt);
        AlarmGuardApp app = AlarmGuardApp.getInstance();
        if (app.hasAlarmGURADFunction()) {
            promptText.setText(app.isFDA() ? R.string.logout_prompt_AG_fda : R.string.logout_prompt_AG);
        } else {
            promptText.setText(R.string.logout_prompt);
        }
        cancelText.setOnClickListener(new DialogDismissListener(dialog, 2));
        okText.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            AlarmGuardApp.getInstance().logout();
        });
        ToastUtil.showDialog(dialog);
    }
}

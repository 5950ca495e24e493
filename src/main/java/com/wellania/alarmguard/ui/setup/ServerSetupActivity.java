/*
 * Lets the user edit the server address and port, check them, and probe the connection before
 * leaving. Edits pass through a shared TextWatcher that cancels any running probe. The test button
 * validates the input, stores address and port in AppSettings, and starts a HandshakeManager
 * connection; its SystemEvent results arrive on the EventBus and are shown only while testPending
 * is set. While the screen is open, NetworkManager is marked offline. On leaving, changed values
 * bring up a save prompt, and a finish that goes through reconnects with the stored server URL if
 * the agent is not connected.
 */
package com.wellania.alarmguard.ui.setup;

import app.listeners.ServerSetupClickListener;
import app.listeners.SettingSwitchListener;
import app.listeners.SpaceInputFilter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.media.session.ToastUtil;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.network.ConnectState;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import events.SystemEvent;
import app.log.Log2;
import app.alarm.sync.HandshakeManager;
import app.alarm.sync.NetworkManager;
import alarm.cache.AppSettings;
import util.AppContextHolder;
import util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity of server address and port setup
 */
public class ServerSetupActivity extends BaseToolbarActivity implements View.OnClickListener {

    public TextView networkTestButton;
    public EditText serverAddrInput;
    public EditText serverPortInput;
    public TextView testResultText;
    public ImageView testResultIcon;
    public TextView terminalText;
    public ProgressBar testProgressBar;
    /**
     * Gate for onSystemEvent: results are shown only while this is true, so connection events
     * outside a test started here are ignored.
     */
    public boolean testPending = false;

    public TextView ipText;
    public Switch sslSwitch;

    /**
     * Set when the unsaved-changes prompt opens; while it is true, finish() returns without
     * closing the screen.
     */
    public boolean promptShowing = false;


    public final SpaceInputFilter addressFilter = new SpaceInputFilter();
    /**
     * Shared by both fields, so an edit to either one cancels the running test and re-checks
     * whether the test button may be enabled.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Any keystroke makes the last result stale: it is hidden, later events are ignored,
            // and the live connection is dropped so the next test starts from a disconnected
            // agent.
            testResultIcon.setVisibility(View.GONE);
            testResultText.setVisibility(View.GONE);
            testPending = false;
            HandshakeManager.INSTANCE.agent.disconnect();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The test button needs both fields non-empty. Whitespace counts as content here.
            networkTestButton.setEnabled(!TextUtils.isEmpty(serverAddrInput.getText()) && !TextUtils.isEmpty(serverPortInput.getText()));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_setup);

        // Registration lets onSystemEvent receive results; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Held false while this screen is open and set back to true in onDestroy; the current
        // agent connection is also dropped, so tests start disconnected.
        NetworkManager.INSTANCE.online = false;
        HandshakeManager holder = HandshakeManager.INSTANCE;
        holder.agent.disconnect();

        networkTestButton = (TextView) findViewById(R.id.btn_network_test);
        testProgressBar = (ProgressBar) (findViewById(R.id.pgBar_netwok_test));
        networkTestButton.setOnClickListener(this);

        serverAddrInput = (EditText) findViewById(R.id.edtTxt_server_addr);
        serverPortInput = (EditText) findViewById(R.id.edtTxt_server_port);
        serverAddrInput.addTextChangedListener(textWatcher);
        serverPortInput.addTextChangedListener(textWatcher);

        testResultIcon = (ImageView) findViewById(R.id.imgView_test_result);
        testResultText = (TextView) findViewById(R.id.tv_test_result);
        terminalText = (TextView) findViewById(R.id.tv_terminal);

        // For the isFDA build the SSL row is hidden and the stored flag is forced to true before
        // the switch reads it below, so the hidden switch is checked.
        if (AlarmGuardApp.getInstance().isFDA()) {
            findViewById(R.id.layout_ssl).setVisibility(View.GONE);
            AppSettings.instance.preferences.putBoolean("ssl_switch", true);
        }

        ipText = findViewById(R.id.tv_ip);

        // setText fires the TextWatcher, which enables the test button when both stored values are
        // non-empty.
        serverAddrInput.setText(AppSettings.instance.preferences.getString("ServerAddr"));
        serverPortInput.setText(AppSettings.instance.preferences.getString("ServerPort"));
        sslSwitch = findViewById(R.id.switch_ssl);
        sslSwitch.setChecked(AppSettings.instance.preferences.getBoolean("ssl_switch", true));
        sslSwitch.setOnCheckedChangeListener(new SettingSwitchListener(1));

        serverAddrInput.setFilters(new InputFilter[]{addressFilter});
        testProgressBar.setVisibility(View.INVISIBLE);

        String deviceName;
        // serverInfo is read while holding the HandshakeManager lock, the same lock onSystemEvent
        // takes.
        synchronized (holder) {
            deviceName = holder.serverInfo.getDeviceName();
        }
        // An empty device name is shown as the literal text "null", so the line reads "<mobile
        // label>:null".
        String mobileInfo = getString(R.string.mobile) + ":" +
        (StringUtils.isEmpty(deviceName) ? "null" : deviceName);
        ipText.setText("IP:" + AppContextHolder.instance.getIp());
        terminalText.setText(mobileInfo);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Restores the flag cleared in onCreate.
        NetworkManager.INSTANCE.online = true;
    }

    /**
     * On leaving, the fields are compared with the stored strings. Equal values close the screen
     * directly. Otherwise the screen stays open behind a prompt whose No and OK buttons use
     * ServerSetupClickListener with codes 0 and 1.
     */
    @Override
    public final void finishActivity(){
        String currentServerAddr = this.serverAddrInput.getText().toString();
        String currentServerPort = this.serverPortInput.getText().toString();
        String oldServerAddr = AppSettings.instance.preferences.getString("ServerAddr");
        String oldServerPort = AppSettings.instance.preferences.getString("ServerPort");
        if (currentServerAddr.equals(oldServerAddr) && currentServerPort.equals(oldServerPort)) {
            finish();
        } else {
            // Set before the dialog is built, so any finish() call while it is shown is ignored.
            promptShowing = true;
            View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialog);
            AlertDialog prompt = builder.create();

            TextView textView = dialog.findViewById(R.id.tv_prompt);
            TextView cancelText = dialog.findViewById(R.id.btn_cancel);
            TextView okText = dialog.findViewById(R.id.btn_ok);
            cancelText.setText(R.string.no);
            textView.setText(R.string.server_save_prompt);

            cancelText.setOnClickListener(new ServerSetupClickListener(this,0));
            okText.setOnClickListener(new ServerSetupClickListener(this,1));
           ToastUtil.showDialog(prompt);
        }
    }
    @Override
    public final void finish() {
        if (promptShowing) {
            return;
        }
        super.finish();

        // After closing, the agent reconnects with the stored URL unless it is already connected.
        // A NullException from connect is only printed, and the screen still closes.
        HandshakeManager instance = HandshakeManager.INSTANCE;
        if (!instance.agent.isConnected()) {
            try {
                instance.connect(AppSettings.instance.getServerUrl());
            } catch (NullException e) {
                e.printStackTrace();
            }

        }
    }
    @Override
    public void onClick(View view){
        // Clicks from other views are ignored, and invalid input only shows toasts and starts
        // nothing.
        if (view.getId() == R.id.btn_network_test && this.validateInput()){
            try {
                // Cleared first, so events caused by the disconnect below are not shown as this
                // test's result.
                testPending = false;
                String currentServerAddr = this.serverAddrInput.getText().toString();
                String currentServerPort = this.serverPortInput.getText().toString();

                // 随时更新 地址 端口
                AppSettings.instance.preferences.putString("ServerAddr", currentServerAddr);
                // The values are stored before the test starts, so a test also saves them; after a
                // test, leaving with unchanged fields closes without the save prompt.
                AppSettings.instance.preferences.putString("ServerPort", currentServerPort);
                String serverUrl = AppSettings.instance.getServerUrl();
                // Switches the screen to the running state: button disabled, spinner shown, old
                // result hidden.
                this.setTestingState(false);

                HandshakeManager instance = HandshakeManager.INSTANCE;
                ConnectState state = instance.agent.getConnectState();
                // A connected agent is disconnected first, and the new connection waits 100 ms.
                // testPending stays false during that gap, so events from the disconnect are
                // skipped.
                if (state == ConnectState.CONNECTED) {
                    instance.agent.disconnect();
                    // View.postDelayed runs the runnable on the main thread, the same thread
                    // onSystemEvent uses, so testPending is not read and written at the same time.
                    this.serverAddrInput.postDelayed(() -> {
                        testPending = true;
                        HandshakeManager.INSTANCE.connect(serverUrl);
                    }, 100L);
                } else {
                    this.testPending = true;
                    instance.connect(serverUrl);
                }
            } catch (NullException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * true means the test has finished: the button is re-enabled, the spinner hidden, and the
     * result icon and text shown. false means a test is running, so the result is hidden and the
     * button locked.
     */
    public final void setTestingState(boolean paramBoolean){
        if(paramBoolean)
        {
            this.networkTestButton.setEnabled(true);
            this.testProgressBar.setVisibility(View.INVISIBLE);
            this.testResultText.setVisibility(View.VISIBLE);
            this.testResultIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            this.networkTestButton.setEnabled(false);
            this.testProgressBar.setVisibility(View.VISIBLE);
            this.testResultText.setVisibility(View.GONE);
            this.testResultIcon.setVisibility(View.GONE);
        }
    }

    public final boolean validateInput()  {
        boolean validInput = true;

        String serverAddrStr = this.serverAddrInput.getText().toString();
        String serverPortStr = this.serverPortInput.getText().toString();

        Pattern pattern = Pattern.compile("^(([A-Za-z0-9-_~]+)\\.)+([A-Za-z0-9-_~])+$");
        Matcher matcher = pattern.matcher(serverAddrStr);
        boolean addrExps = matcher.matches();

        if (!addrExps) {
            validInput = false;
            ToastUtil.showToast(this, R.string.server_addr_illegal, Toast.LENGTH_SHORT);
        }

        // A port that fails to parse stays -1 and is caught by the range check: "abc" or "" gives
        // -1, and "70000" is above 65535. Both checks always run, so both toasts can appear.
        int port = -1;
        try {
            port = Integer.parseInt(serverPortStr);
        } catch (NumberFormatException e) {
            Log2.error("ServerSetupActivity", "Port number parse error");
        }

        if (port < 1 || port > 65535) {
            validInput = false;
            ToastUtil.showToast(this, R.string.server_port_illegal, Toast.LENGTH_SHORT);
        }
        return validInput;
    }

    /**
     * Delivered on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent event) {
        if (!testPending) {
            return;
        }
        // 按连接事件类型的序号处理
        switch (event.type.ordinal()) {
            // Ordinals 0 and 2 show the failure icon and text and end the running state; ordinal 1
            // does the same with the success icon and text.
            case 0:
                testResultIcon.setBackgroundResource(R.mipmap.setup_test_failure);
                testResultText.setText(R.string.network_test_failure);
                setTestingState(true);
                break;

            case 1:
                testResultIcon.setBackgroundResource(R.mipmap.setup_test_success);
                String text = getString(R.string.network_test_success);
                testResultText.setText(text);
                setTestingState(true);
                break;

            case 2:
                testResultIcon.setBackgroundResource(R.mipmap.setup_test_failure);
                testResultText.setText(R.string.network_test_failure);
                setTestingState(true);
                break;

            // Ordinal 4 shows success but does not call setTestingState(true), so the button,
            // spinner and result visibility stay as they are.
            case 4:
                testResultIcon.setBackgroundResource(R.mipmap.setup_test_success);
                testResultText.setText(getString(R.string.network_test_success));
                break;

            default:
                break;

        }
        // Runs for every event that passes the testPending check, whatever its ordinal, and
        // refreshes the IP and device name.
        ipText.setText("IP:" + AppContextHolder.instance.getIp());
        HandshakeManager holder = HandshakeManager.INSTANCE;
        String deviceName;
        synchronized (holder) {
            deviceName = holder.serverInfo.getDeviceName();
        }
        String mobileInfo = getString(R.string.mobile) + ":" +
                (StringUtils.isEmpty(deviceName) ? "null" : deviceName);
        terminalText.setText(mobileInfo);
    }
}

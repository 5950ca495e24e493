package com.wellania.alarmguard.ui.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.media.session.ToastUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.IntegrateBedInfo;
import com.wellania.alarmguard.network.gpb.LoginOuterClass;
import com.wellania.alarmguard.ui.base.BaseActivity;
import com.wellania.alarmguard.ui.base.BaseMainActivity;
import com.wellania.alarmguard.ui.setup.ServerSetupActivity;
import com.wellania.alarmguard.ui.viewbed.SingleBedAgentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import alarm.cache.AppSettings;

import app.alarm.sync.HandshakeManager;
import app.alarm.sync.LoginManager;

import app.log.Log2;

import events.DataEvent;
import events.SendTimeoutEvent;

/**
 * Logs in with user name, password and, while the server asks for one, an auth code (request 1/3,
 * shown from 1/4 as text or 1/88 as an image). The login (1/5) is answered by 1/6: on success the
 * main screen for the build opens, or with "loginJump" the third-party bed query that sent the user
 * here ("integrateBedInfo"); a refusal is shown with its reason.
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    public EditText userNameInput;
    public EditText passwordInput;
    /** The auth code. */
    public EditText extraInput;
    public Button loginButton;
    private ImageView mAuthCodeImage;
    private ProgressBar mProgressBar;
    private boolean mLoginJump;
    private IntegrateBedInfo mIntegrateBedInfo;
    private boolean mServerSetupOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mLoginJump = intent.getBooleanExtra("loginJump", false);
        mIntegrateBedInfo = (IntegrateBedInfo) intent.getSerializableExtra("integrateBedInfo");

        userNameInput = findViewById(R.id.edtTxt_username);
        passwordInput = findViewById(R.id.edtTxt_password);
        extraInput = findViewById(R.id.edtTxt_auth_code);
        mAuthCodeImage = findViewById(R.id.imgView_auth_code);
        loginButton = findViewById(R.id.btn_login);
        mProgressBar = findViewById(R.id.pgBar_login);

        // The last user to log in is filled in.
        userNameInput.setText(AppSettings.instance.preferences.getString("loginUsername"));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        userNameInput.addTextChangedListener(watcher);
        passwordInput.addTextChangedListener(watcher);
        extraInput.addTextChangedListener(watcher);
        // A tap on the code asks for a new one.
        mAuthCodeImage.setOnClickListener(v -> requestAuthCode());
        loginButton.setOnClickListener(v -> login());
        // The server setup saves the address and connects with it when it closes.
        findViewById(R.id.btn_setup).setOnClickListener(v -> {
            mServerSetupOpened = true;
            startActivity(new Intent(this, ServerSetupActivity.class));
        });
        showAuthCodeRow();
    }

    /** The auth code row follows the last handshake's switch; shown, it asks for a code. */
    private void showAuthCodeRow() {
        boolean required = AppSettings.instance.isExtraInputRequired();
        findViewById(R.id.ll_auth_code).setVisibility(required ? View.VISIBLE : View.GONE);
        if (required) {
            requestAuthCode();
        }
        updateLoginButton();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The button is on only while user name and password hold text, and the auth code too while
     * the server asks for one.
     */
    private void updateLoginButton() {
        boolean filled = !TextUtils.isEmpty(userNameInput.getText()) && !TextUtils.isEmpty(passwordInput.getText());
        if (AppSettings.instance.isExtraInputRequired()) {
            filled = filled && !TextUtils.isEmpty(extraInput.getText());
        }
        loginButton.setEnabled(filled);
    }

    private void requestAuthCode() {
        LoginManager loginManager = LoginManager.instance;
        loginManager.query(1, 3, loginManager.protocol.getSeq());
    }

    private void login() {
        HandshakeManager handshakeManager = HandshakeManager.INSTANCE;
        // Without a connection nothing could answer: the link is opened again and the user logs
        // in once it is up.
        if (!handshakeManager.agent.isConnected()) {
            ToastUtil.showToast(this, R.string.network_not_connected, Toast.LENGTH_SHORT);
            try {
                handshakeManager.connect(AppSettings.instance.getServerUrl());
            } catch (NullException e) {
                Log2.debug(TAG, "no server address");
            }
            return;
        }
        LoginOuterClass.LoginReq.Builder request = LoginOuterClass.LoginReq.newBuilder()
                .setUsername(userNameInput.getText().toString())
                .setPassword(passwordInput.getText().toString())
                .setDeviceId(AppSettings.instance.preferences.getString("deviceId"))
                .setLoginType(LoginOuterClass.LoginReq.LoginType.PASSWORD);
        if (AppSettings.instance.isExtraInputRequired()) {
            request.setAuthCode(extraInput.getText().toString());
        }
        loginButton.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
        LoginManager loginManager = LoginManager.instance;
        loginManager.queryWithData(1, 5, loginManager.protocol.getSeq(), request.build().toByteArray());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(DataEvent event) {
        if (event.classId != 1) {
            return;
        }
        switch (event.functionId) {
            case 2:
                // A handshake after the server setup was opened from here may come from another server.
                if (mServerSetupOpened) {
                    showAuthCodeRow();
                }
                break;
            case 4:
                showAuthCode((String) event.payload);
                break;
            case 88:
                byte[] image = ((LoginOuterClass.AuthCodeImg) event.payload).getImgData().toByteArray();
                mAuthCodeImage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
                mAuthCodeImage.setContentDescription(null);
                break;
            case 6:
                onLoginResult((LoginOuterClass.LoginRes) event.payload);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendTimeoutEvent(SendTimeoutEvent event) {
        if (event.classId != 1) {
            return;
        }
        if (event.functionId == 3) {
            mAuthCodeImage.setImageResource(R.mipmap.verify_code_fail);
            ToastUtil.showToast(this, R.string.verify_code_request_time_out, Toast.LENGTH_SHORT);
        } else if (event.functionId == 5) {
            mProgressBar.setVisibility(View.GONE);
            ToastUtil.showToast(this, R.string.login_timeout, Toast.LENGTH_SHORT);
            updateLoginButton();
        }
    }

    /** A code sent as text is drawn into the code box; its description holds the text. */
    private void showAuthCode(String code) {
        Bitmap bitmap = Bitmap.createBitmap(240, 96, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(code, 120, 68, paint);
        mAuthCodeImage.setImageBitmap(bitmap);
        mAuthCodeImage.setContentDescription(code);
    }

    private void onLoginResult(LoginOuterClass.LoginRes response) {
        mProgressBar.setVisibility(View.GONE);
        LoginOuterClass.LoginRes.LoginResultType resultType = response.getResultType();
        Log2.debug(TAG, "login result " + resultType);
        if (resultType == LoginOuterClass.LoginRes.LoginResultType.SUCCESS) {
            EventBus.getDefault().unregister(this);
            if (mLoginJump && mIntegrateBedInfo != null) {
                // Back to the third-party bed query, which now finds the session logged in.
                Intent intent = new Intent(this, SingleBedAgentActivity.class);
                intent.putExtra("integrateBedInfo", mIntegrateBedInfo);
                startActivity(intent);
            } else {
                BaseMainActivity.navMainActivity(this);
            }
            finish();
            return;
        }
        int reason;
        switch (resultType) {
            case USERNAME_PASSWORD_ERROR:
                reason = R.string.username_or_password_wrong;
                break;
            case AUTH_CODE_ERROR:
                reason = R.string.wrong_verify_code;
                break;
            case AUTH_CODE_TIMEOUT:
                reason = R.string.verify_code_request_time_out;
                break;
            case RETRY_TIMES_MAX:
                reason = R.string.login_reach_max_time;
                break;
            case LICENSE_ERROR:
                reason = R.string.login_invalid_license;
                break;
            case ConnectMLDAPFail:
                reason = R.string.connect_mldap_server_failed;
                break;
            case NoAuth:
                reason = R.string.no_authority;
                break;
            default:
                // DEVICE_NOT_ACTIVE, CLIENT_NOT_EXIST and anything unknown: this device is not
                // one the server lets in.
                reason = R.string.device_no_activate;
                break;
        }
        ToastUtil.showToast(this, reason, Toast.LENGTH_LONG);
        // After a refusal the code is cleared and a new one asked for.
        if (AppSettings.instance.isExtraInputRequired()) {
            extraInput.setText("");
            requestAuthCode();
        }
        updateLoginButton();
    }
}

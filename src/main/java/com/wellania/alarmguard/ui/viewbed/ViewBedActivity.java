/*
 * Shows one bed's details as a server-provided web page inside the single WebView held by the
 * application object. On each creation that view is moved into this screen's layout, and
 * JsInterface is exposed to page script as "app". The start methods pick a page type and pass it
 * with the bed in intent extras. Once the view is laid out, applyScreenInfo records its size and
 * queryUrl asks the server for a URL of that page type. The reply, class 1 function 55 on
 * EventBus, is loaded into the view, shared when a share was requested, or closes the screen on
 * failure; a send timeout for function 54 also closes it. Closing blanks the shared view.
 */
package com.wellania.alarmguard.ui.viewbed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.ToastUtil;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import bedview.ShareClickListener;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.ScreenInfo;
import com.wellania.alarmguard.manager.model.UrlResponse;
import com.wellania.alarmguard.network.gpb.ViewBedOutClass;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import alarm.cache.AppSettings;
import app.alarm.sync.BedViewManager;
import app.alarm.sync.HandshakeManager;
import app.alarm.sync.ProtocolClient;
import app.bed.BedViewHelper;
import app.log.Log2;

import util.ScreenMetrics;
import util.StringUtils;

import org.greenrobot.eventbus.ThreadMode;

import events.DataEvent;
import events.SendTimeoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Bed details display
 */
public class ViewBedActivity extends BaseToolbarActivity {

    /**
     * Intent extra keys shared by the two start methods, onCreate and onNewIntent.
     */
    public static final String PAGE_TYPE = "PageType";
    public static final String ALARM_TAG = "tag";
    public static final String ALARM_TICK = "Tick";
    public static final String BED_INFO = "bedinfo";

    // page type
    public static final int MONITOR_PAGE = 1;
    /**
     * Values of the PAGE_TYPE extra. queryUrl maps each one to a request page type, and
     * MONITOR_PAGE is the default when the extra is absent.
     */
    public static final int PAGE_EVENT_DETAIL = 2;
    public static final int VENT_PAGE = 3;
    public static final int PUMP_PAGE = 4;
    public static final int ISTATUS_PAGE = 5;

    private static final String TAG = "ViewBedActivity";

    /**
     * Default for absent tag and tick extras. queryUrl refuses an event detail request while
     * either one still equals it.
     */
    private final int INVALID_VALUE = 0;

    /**
     * Not owned by this activity: onCreate takes the app-wide instance and moves it into this
     * layout.
     */
    private WebView mWebView;

    private BedInfo mBedInfo;

    /**
     * Filled by applyScreenInfo once the web view has been laid out, and sent with each view
     * request.
     */
    private ScreenInfo mScreenInfo = new ScreenInfo();
    
    private Handler mHandler = new Handler();
    
    private WebViewClient mWebViewClient;
    
    private LinearLayout mLinearLayout;
    
    private ImageView mBtShare;

    private int mPageType;

    private int mTag;

    private long mTick;

    /**
     * Read again in onCreate after the metrics listener is registered.
     */
    private float mDensity = ScreenMetrics.getInstance().density;

    /**
     * Static, so process-wide. requestShareUrl sets it and every queryUrl clears it first, so it
     * only takes effect when set after a request was sent and before its reply arrives. That reply
     * is then shared instead of loaded.
     */
    private static boolean isShareUrlReq = false;

    public static void requestShareUrl() {
        isShareUrlReq = true;
    }

    /**
     * Example: department "ICU" and bed label "R2-5" give the title "ICU R2-5 " followed by the
     * masked name. An empty department leaves only the label and the name.
     */
    private void initToolbarTitle() {
        String bedDepartment = mBedInfo.getDepartment();
        String roomBedNumber = BedViewHelper.getBedLabel(mBedInfo);
        String maskedName = BedViewHelper.getMaskedName(mBedInfo);

        if (StringUtils.isNotEmpty(bedDepartment)) {
            roomBedNumber = bedDepartment + " " + roomBedNumber;
        }
        if (StringUtils.isNotEmpty(roomBedNumber)) {
            maskedName = roomBedNumber + " " + maskedName;
        }
        mToolbar.setTitle(maskedName);
    }
    
    private void initWebViewClient() {
        mWebViewClient = new WebViewClient();
    }
    
    /**
     * These static wrappers give code holding an instance access to its private members.
     */
    public static void initScreenInfo(ViewBedActivity viewBedActivity) {
        viewBedActivity.applyScreenInfo();
    }
    
    public static void closeFromEvent(ViewBedActivity viewBedActivity) {
        viewBedActivity.finishFromEvent();
    }
    
    public static BedInfo getBedInfo(ViewBedActivity viewBedActivity) {
        return viewBedActivity.mBedInfo;
    }
    
    public static ScreenInfo getScreenInfo(ViewBedActivity viewBedActivity) {
        return viewBedActivity.mScreenInfo;
    }

    /**
     * Must run after layout, because getWidth and getHeight return 0 before then; onCreate posts
     * it to the web view for that reason. It ends by sending the first view request.
     */
    private void applyScreenInfo() {
        mScreenInfo.setWidthPixels(mWebView.getWidth());
        mScreenInfo.setHeightPixels(mWebView.getHeight());
        mScreenInfo.setXdpi(ScreenMetrics.getInstance().xdpi);
        mScreenInfo.setYdpi(ScreenMetrics.getInstance().ydpi);

        // Example: a density of 2.0 gives an initial scale of 0.5.
        float scale = 1 / mDensity;
        mScreenInfo.setInitialScale(scale);

        queryUrl();
    }
    
    private void finishFromEvent() {
        finishActivity();
    }

    /**
     * Offers the URL to other apps as plain text through the system chooser.
     */
    private void shareUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share URL"));
    }

    /**
     * StartHistory view
     */
    public static void startHistoryActivity(Context context, BedInfo bedInfo, Alarm alarm) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. The alarm must not
        // be null, since its tag and tick are read unconditionally.
        Intent intent = new Intent(context, ViewBedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PAGE_TYPE, PAGE_EVENT_DETAIL);
        intent.putExtra(ALARM_TAG, alarm.getTag());
        intent.putExtra(ALARM_TICK, alarm.getTick());
        intent.putExtra(BED_INFO, bedInfo);
        context.startActivity(intent);
    }

    /**
     * StartView
     */
    public static void startViewBedActivity(Context context, BedInfo bedInfo, Alarm alarm) {
        Intent intent = new Intent(context, ViewBedActivity.class);
        // With a nonzero status tick, no alarm or an alarm with one of the three listed tags gives
        // ISTATUS_PAGE, and any other alarm gives MONITOR_PAGE. With a zero tick, alarm device
        // type 3 gives PUMP_PAGE and 4 gives VENT_PAGE; anything else, including no alarm, stays
        // at 1. Example: tick 0 with device type 4 gives 3.
        int pageType = 1;
        long statusTick = bedInfo.getPatientRankStatus().getStatusTick();

        if (statusTick != 0) {
            if (alarm == null) {
                pageType = ISTATUS_PAGE;
            } else {
                if (alarm.getTag() == 0x47CB || alarm.getTag() == 0x4534 || alarm.getTag() == 0x4536) {
                    pageType = ISTATUS_PAGE;
                } else {
                    pageType = 1;
                }
            }
        } else if (alarm != null && alarm.getAlarmDeviceType() == 2) {
            pageType = 1;
        } else if (alarm != null && alarm.getAlarmDeviceType() == 3) {
            pageType = PUMP_PAGE;
        } else if (alarm != null && alarm.getAlarmDeviceType() == 4) {
            pageType = VENT_PAGE;
        }

        intent.putExtra(PAGE_TYPE, pageType);
        intent.putExtra(BED_INFO, bedInfo);
        context.startActivity(intent);
    }

    /**
     * Clear web view
     */
    public void clearWebview() {
        // The web view is shared, so its history is cleared and a blank page loaded, keeping this
        // bed's content out of the next screen that uses the view.
        mWebView.clearHistory();
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void closeView() {
        // Runs the closeView function defined by the loaded page.
        mWebView.loadUrl("javascript:closeView()");
    }

    @Override
    public void finishActivity() {
        // Used by the send timeout path and by finishFromEvent, so every close through here also
        // blanks the shared view.
        closeView();
        clearWebview();
        finish();
    }
    
    public void jsQueryUrl() {
        Log2.error(TAG, "jsQueryUrl");
        queryUrl();
    }
    
    /**
     * Answers JsInterface.jsNetworkConnected for page script by reading the shared handshake
     * connection.
     */
    public boolean networkIsConnected() {
        return HandshakeManager.INSTANCE.agent.isConnected();
    }

    @SuppressLint({ "SetJavaScriptEnabled", "MissingInflatedId" })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_bed);

        // Registered before the first request is posted at the end of onCreate, so its reply
        // reaches onDataEvent.
        EventBus.getDefault().register(this);
        
        initWebViewClient();
        
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_single_bed);
        mBtShare = (ImageView) findViewById(R.id.btn_Share);
        // The share button is shown only in CN region builds that are neither the AlarmGuard
        // variant nor FDA.
        if (AlarmGuardApp.getInstance().isAlarmGuardApp() || AlarmGuardApp.getInstance().isFDA()
                || !AlarmGuardApp.getInstance().isCNRegion()) {
            mBtShare.setVisibility(View.GONE);
        } else {
            mBtShare.setVisibility(View.VISIBLE);
            mBtShare.setOnClickListener(new ShareClickListener(this));
        }
        
        mWebView = AlarmGuardApp.getInstance().getWebView();
        mWebView.setWebViewClient(mWebViewClient);
      
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        mWebView.setBackgroundColor(0);
        mWebView.clearHistory();
        mWebView.clearCache(true);
        // A View can have only one parent, so the shared web view is detached from the previous
        // screen's layout, its loading is stopped and the old "app" bridge is removed. Only then
        // is it added here and bound to this activity.
        ViewParent webViewParent = mWebView.getParent();
        if (webViewParent != null) {
            ViewGroup parent = (ViewGroup) webViewParent;
            parent.removeView(mWebView);
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.removeJavascriptInterface("app");
        }
        mLinearLayout.addView(mWebView);
        mWebView.addJavascriptInterface(new JsInterface(this), "app");

        // Read before the posted applyScreenInfo runs, because queryUrl depends on these values.
        mPageType = getIntent().getIntExtra(PAGE_TYPE, MONITOR_PAGE);
        mTag = getIntent().getIntExtra(ALARM_TAG, INVALID_VALUE);
        mTick = getIntent().getLongExtra(ALARM_TICK, INVALID_VALUE);
        mBedInfo = (BedInfo) getIntent().getSerializableExtra(BED_INFO);

        initToolbarTitle();

        ScreenMetrics.getInstance().registerListener(this);
        mDensity = ScreenMetrics.getInstance().density;

        // Posted so that it runs after the web view has been measured.
        mWebView.post(this::applyScreenInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(DataEvent event) {
        if (event.classId == 1) {
            Object data = event.payload;
            switch (event.functionId) {
                // view bed response
                case 55:
                    // For function 55 the payload is a UrlResponse.
                    UrlResponse contentResponse = (UrlResponse) data;
                    // Result 1 loads the URL, or only shares it when a share was requested,
                    // leaving the page as it is. Any other result shows a toast and closes the view
                    // after 1000 ms.
                    if (contentResponse.getResultType() == 1) {
                        Log2.debug(TAG, contentResponse.getUrl());
                        if (isShareUrlReq) {
                            shareUrl(contentResponse.getUrl());
                            break;
                        }
                        mWebView.loadUrl(contentResponse.getUrl());
                    } else {
                        ToastUtil.showToast(ViewBedActivity.this, R.string.no_available_webview, Toast.LENGTH_LONG);
                        mHandler.postDelayed(this::finishFromEvent, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataTimeoutEvent(SendTimeoutEvent event) {
        if (event.classId == 1) {
            switch (event.functionId) {
                // view bed request
                case 54:
                    // Function 54 is the id queryUrl sends for an event detail request. A send
                    // timeout closes the screen through finishActivity, which also blanks the
                    // shared web view.
                    ToastUtil.showToast(ViewBedActivity.this, R.string.query_timeout, Toast.LENGTH_LONG);
                    finishActivity();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration made in onCreate ends only here, so a finished but not yet destroyed
        // instance still receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new extras. The page is then re-queried
        // using the screen info already measured.
        setIntent(intent);
        mPageType = getIntent().getIntExtra(PAGE_TYPE, MONITOR_PAGE);
        mTag = getIntent().getIntExtra(ALARM_TAG, INVALID_VALUE);
        mTick = getIntent().getLongExtra(ALARM_TICK, INVALID_VALUE);
        mBedInfo = (BedInfo) getIntent().getSerializableExtra(BED_INFO);
        initToolbarTitle();
        queryUrl();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for all WebViews in the process, not just this one;
        // onResume resumes them.
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    public void queryUrl() {
        // Cleared on every query, so a share request must be made after this call for its reply to
        // be shared.
        isShareUrlReq = false;

        if (mBedInfo == null) {
            ToastUtil.showMessage(Toast.LENGTH_SHORT, ViewBedActivity.this, "Invalid parameters.");
            return;
        }

        // Page types 1, 3, 4 and 5 go through sendViewBedRequest with the matching protocol page
        // type. Any other value apart from PAGE_EVENT_DETAIL sends nothing.
        if (mPageType == MONITOR_PAGE) {
            BedViewManager.INSTANCE.sendViewBedRequest(mScreenInfo, mBedInfo, ViewBedOutClass.ViewBedReq.PageType.MONITOR_PAGE);
        } else if (mPageType == VENT_PAGE) {
            BedViewManager.INSTANCE.sendViewBedRequest(mScreenInfo, mBedInfo, ViewBedOutClass.ViewBedReq.PageType.VENT_PAGE);
        } else if (mPageType == PUMP_PAGE) {
            BedViewManager.INSTANCE.sendViewBedRequest(mScreenInfo, mBedInfo, ViewBedOutClass.ViewBedReq.PageType.PUMP_PAGE);
        } else if (mPageType == ISTATUS_PAGE) {
            BedViewManager.INSTANCE.sendViewBedRequest(mScreenInfo, mBedInfo, ViewBedOutClass.ViewBedReq.PageType.ISTAUTS_PAGE);
        } else if (mPageType == PAGE_EVENT_DETAIL) {
            // An event detail request needs both a nonzero tag and a nonzero tick. It is built
            // here with the stored login username, the bed layout, blink support and the screen
            // size, and sent as class 1, function 54 with a fresh sequence number.
            if (mTick != INVALID_VALUE && mTag != INVALID_VALUE) {
                ProtocolClient sender = BedViewManager.INSTANCE;
                ViewBedOutClass.ViewBedReq.Builder builder = ViewBedOutClass.ViewBedReq.newBuilder()
                        .setDeviceId(mBedInfo.getDeviceId())
                        .setCmsId(mBedInfo.getCmsId())
                        .setBedlayout(BedViewManager.buildBedLayout())
                        .setPatientGuid(mBedInfo.getPatientGuid())
                        .setAccount(AppSettings.instance.preferences.getString("loginUsername"))
                        .setPageType(ViewBedOutClass.ViewBedReq.PageType.EVENT_DETAIL)
                        .setSupportSimulateLight(AlarmGuardApp.getInstance().isAlarmBlink())
                        .setTag(mTag)
                        .setTick(mTick);
                BedViewManager.fillScreenInfo(mScreenInfo, builder);
                ViewBedOutClass.ViewBedReq request = builder.build();
                sender.queryWithData(1, 54, sender.protocol.getSeq(), request.toByteArray());
            } else {
                ToastUtil.showMessage(Toast.LENGTH_SHORT, ViewBedActivity.this, "Invalid parameters.");
            }
        }
    }

}

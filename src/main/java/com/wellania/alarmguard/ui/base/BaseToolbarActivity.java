package com.wellania.alarmguard.ui.base;

import listeners.NavigationClickListener;
import app.listeners.SetupClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.text.t_2;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.ActionClickListener;

import g3.i_2;
import g3.k_2;

import utils.StringUtils;

/**
 * Base for screens with an optional toolbar and a close-able message snackbar.
 */
public class BaseToolbarActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    protected Toolbar mToolbar;

    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen, and the key is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up after every setContentView. A layout without R.id.toolbar leaves mToolbar null
        // and installs no action bar.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationOnClickListener(new NavigationClickListener(BaseToolbarActivity.this, 2));
        }
    }


    /**
     * Builds a snackbar with a Close action over the content view and queues it, with no timeout
     * of its own.
     */
    public void showSnackbar(int content) {
        String title = StringUtils.getString(content);

        View view = findViewById(android.R.id.content);
        ViewGroup parent = null;
        // Walk up the view tree until we reach a CoordinatorLayout or a top-level FrameLayout
        do {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            // The walk starts at the content view itself, so a content FrameLayout ends it on the
            // first step. Any other FrameLayout is kept while the walk goes on upward.
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                parent = (ViewGroup) view;
            }
            if (view != null) {
                final ViewParent parent1 = view.getParent();
                view = parent1 instanceof View ? (View) parent1 : null;
            }
        } while (view != null);


        // Reached only when no CoordinatorLayout or FrameLayout exists from the content view to
        // the root.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(i_2.C);
        // -1 marks a missing theme attribute. If either is missing, the design layout is used
        // instead of the mtrl one.
        int snackbarLayoutResId = a.getResourceId(0, -1);
        int actionTextColorAlphaId = a.getResourceId(1, -1);
        a.recycle();
        i_2 navigator;

        @LayoutRes int layoutId =
                (snackbarLayoutResId == -1 || actionTextColorAlphaId == -1)
                        ? com.google.android.material.R.layout.design_layout_snackbar_include
                        : com.google.android.material.R.layout.mtrl_layout_snackbar_include;

        final SnackbarContentLayout content1 =
                (SnackbarContentLayout) inflater.inflate(layoutId, parent, false);
        navigator = new i_2(context, parent, content1, content1);

        SnackbarContentLayout contentLayout = ((SnackbarContentLayout) navigator.i.getChildAt(0));
        TextView view2 = contentLayout.getMessageView();
        view2.setText(title);
        navigator.k = 0;
        int text = R.string.close;
        SetupClickListener listener = new SetupClickListener(navigator, 4);
        final CharSequence text2 = context.getText(text);
        final Button actionView =
                ((SnackbarContentLayout) navigator.i.getChildAt(0)).getActionView();
        // With no action text, the button is hidden and B stays false, which also drops the
        // controls flag from the timeout request.
        if (TextUtils.isEmpty(text2)) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            navigator.B = false;
        } else {
            navigator.B = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text2);
            actionView.setOnClickListener(new ActionClickListener(navigator, 1, listener));
        }
        TextView tv = navigator.i.findViewById(
                com.google.android.material.R.id.snackbar_text);
        tv.setMaxLines(5);  // show 5 lines at most

        // Compute the display timeout, honouring accessibility settings (-2 stays indefinite)
        t_2 snackbarManager = t_2.p();
        int duration = navigator.k;
        int timeout = -2;
        if (duration != -2) {
            AccessibilityManager accessibilityManager = navigator.A;
            if (Build.VERSION.SDK_INT >= 29) {
                // 3 = icons | text, 4 = controls
                timeout = accessibilityManager.getRecommendedTimeoutMillis(duration,
                        (navigator.B ? 4 : 0) | 3);
            } else {
                // Before API 29, an action shown while touch exploration is on keeps the snackbar
                // up until dismissed (-2).
                timeout = navigator.B && accessibilityManager.isTouchExplorationEnabled() ? -2 : duration;
            }
        }

        // Queue or refresh the snackbar record in the snackbar manager
        g3.e_2 callback = navigator.t;
        synchronized (snackbarManager.c) {
            // If this callback is the current record, its timeout is replaced and its queued
            // handler messages are removed before z reschedules it.
            if (snackbarManager.r(callback)) {
                k_2 current = (k_2) snackbarManager.e;
                current.b = timeout;
                ((Handler) snackbarManager.d).removeCallbacksAndMessages(current);
                snackbarManager.z((k_2) snackbarManager.e);
            } else {
                k_2 next = (k_2) snackbarManager.f;
                // A pending record for the same callback is updated in place rather than queued
                // again.
                if (next != null && callback != null && next.a.get() == callback) {
                    ((k_2) snackbarManager.f).b = timeout;
                } else {
                    snackbarManager.f = new k_2(timeout, callback);
                }
                k_2 current = (k_2) snackbarManager.e;
                // The next record is promoted only when there is no current record or g(current,
                // 4) returns false.
                if (current == null || !snackbarManager.g(current, 4)) {
                    snackbarManager.e = null;
                    snackbarManager.A();
                }
            }
        }
    }
}

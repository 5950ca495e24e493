/*
 * Activity base that takes the view with id toolbar from each layout and makes it the action bar.
 * The toolbar's navigation click and the Back key both go through finishActivity, which subclasses
 * can override. showSnackbar shows a long snackbar with a Close action and up to five lines of
 * text.
 */
package com.wellania.alarmguard.ui.base;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.wellania.alarmguard.R;

import util.StringUtils;

public class BaseToolbarActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    protected Toolbar mToolbar;

    public void finishActivity() {
        finish();
    }

    /**
     * Back calls finishActivity but still falls through to super, so this method does not consume
     * the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up after every setContentView; a layout without a toolbar leaves mToolbar null
        // and the action bar unset.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationOnClickListener(v -> finishActivity());
        }
    }


    /**
     * Shows a snackbar with a Close action over the content view, for the long duration.
     */
    public void showSnackbar(int content) {
        String title = StringUtils.getString(content);
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), title, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.close, v -> snackbar.dismiss());
        TextView tv = snackbar.getView().findViewById(
                com.google.android.material.R.id.snackbar_text);
        tv.setMaxLines(5);  // show 5 lines at most
        snackbar.show();
    }
}

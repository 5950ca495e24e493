/*
 * Top-anchored popup with a network row and a busy-mode row. Its contents come from fields the
 * caller fills before show(): resources, connected and busyModeOn. onCreate runs on the first show
 * and reads them there, so resources must be set by then or the drawable lookups fail. Row taps go
 * to ButtonClickListener, which reaches the caller through the listener stored by
 * setOnClickListener.
 */
package alarm.current;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import util.ScreenMetrics;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.base.BaseDialog;

public final class StatusDialog extends BaseDialog {
    
    public TextView busyModeText;
    public Resources resources;
    public TextView networkText;

    public boolean connected;
    public boolean busyModeOn;

    public StatusListener listener;

    public StatusDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_status);
        // A tap outside closes the dialog, and that still fires any dismiss listener the caller
        // set.
        setCanceledOnTouchOutside(true);

        this.networkText = findViewById(R.id.tv_network);
        this.busyModeText = findViewById(R.id.tv_busy_mode);

        // Action codes 0 and 1 select the network branch and the busy-mode branch in
        // ButtonClickListener.
        networkText.setOnClickListener(new ButtonClickListener(this, 0));
        busyModeText.setOnClickListener(new ButtonClickListener(this, 1));

        Drawable drawable;
        if (connected) {
            this.networkText.setText(R.string.connected);
            drawable = resources.getDrawable(R.drawable.shape_point_connected, null);
            this.networkText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            this.networkText.setText(R.string.disconnected);
            drawable = resources.getDrawable(R.drawable.shape_point_disconnected, null);
            this.networkText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // The active row gets text_selected_color and the other gets the plain text color: the
        // busy-mode row when busy mode is on, the network row otherwise.
        if (busyModeOn) {
            this.networkText.setTextColor(resources.getColor(R.color.text_with_white_bg_color, null));
            this.busyModeText.setTextColor(resources.getColor(R.color.text_selected_color, null));
        } else {
            this.networkText.setTextColor(resources.getColor(R.color.text_selected_color, null));
            this.busyModeText.setTextColor(resources.getColor(R.color.text_with_white_bg_color, null));
        }

        Window window = getWindow();
        // Pinned to the top of the screen with a 30 dp downward offset and a 260 dp width, both
        // converted to pixels for the device by ScreenMetrics.
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.y = ScreenMetrics.dpToPx(getContext(), 30.0f);
        wl.width = ScreenMetrics.dpToPx(getContext(), 260.0f);
        window.setAttributes(wl);
    }

    /**
     * Stores the StatusListener that ButtonClickListener reads on each row tap; no view gets a
     * click listener from this call.
     */
    public void setOnClickListener(StatusListener listener) {
        this.listener = listener;
    }
}

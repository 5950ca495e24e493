/*
 * Bundles several unrelated deferred actions into one Runnable, and run() picks the action by the
 * integer mode fixed at construction. target and payload are untyped, and each branch casts them
 * to the types it expects, so whoever builds a task must pair the mode with matching objects. The
 * two-argument constructor always sets mode 6, which no case names, so such a task reaches the
 * branch that logs a fragment strict-mode violation and rethrows it on the thread running the
 * task.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.window.layout.p_2;
import androidx.window.layout.w_2;

import com.wellania.alarmguard.ui.setup.ServerSetupActivity;

import e.e0_2;
import e.l_2;
import app.alarm.sync.HandshakeManager;
import w.y_2;

import java.util.Random;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;

    public DeferredTask(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stores the violation as target and the fragment description as payload, the pair the default
     * branch of run() reads back.
     */
    public DeferredTask(String payload, Violation violation) {
        this.mode = 6;
        this.payload = payload;
        this.target = violation;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                ((ServerSetupActivity) this.target).testPending = true;
                // payload must be a String; testPending is set on the activity before the
                // connection attempt starts.
                HandshakeManager.INSTANCE.connect((String) payload);
                break;
            case 1: {
                p_2 it = (p_2) this.target;
                x5.d_2.e(it, "this$0");
                w_2 newLayoutInfo = (w_2) payload;
                x5.d_2.e(newLayoutInfo, "$newLayoutInfo");

                it.c.accept(newLayoutInfo);

                break;
            }
            case 2:
                ((d0.b_2) this.target).h((Typeface) payload);
                break;
            case 3: {
                Runnable task = (Runnable) payload;
                e0_2 executor = (e0_2) this.target;

                try {
                    task.run();
                } finally {
                    executor.a();
                }

                break;
            }
            case 4: {
                Handler handler = Build.VERSION.SDK_INT >= 28 ? e1.i_2.a(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());

                // Runs after a randomised delay of 5 to 6 seconds.
                int jitter = (new Random()).nextInt(Math.max(1000, 1));
                l_2 runnable = new l_2((Context) payload, 1);
                handler.postDelayed(runnable, (long) (jitter + 5000));

                break;
            }
            case 5: {
                y_2 tagHelper = (y_2) this.target;
                View[] views = (View[]) payload;
                // A tag key of -1 skips its loop; otherwise every view gets the current
                // System.nanoTime value under the first key, and the second key is cleared to
                // null.
                if (tagHelper.p != -1)
                    for (View view : views) {
                        view.setTag(tagHelper.p, System.nanoTime());
                    }

                if (tagHelper.q != -1)
                    for (View view : views) {
                        view.setTag(tagHelper.q, null);
                    }

                break;
            }
            default: {
                Violation violation = (Violation) this.target;
                x5.d_2.e(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (String) payload, (Throwable) violation);
                throw violation;
            }
        }
    }
}

/*
 * Hosts a two-tab pager for the current-alarm and history pages and keeps a status line and a
 * silence icon above it up to date. The status line reflects the handshake agent's connection and
 * the current-alarm page's busy mode. It is redrawn on resume, on connection events from the event
 * bus, and by a once-a-second handler loop that onResume starts. The silence icon is recomputed
 * from audio stream volume and app settings on resume and on each sound-change event. When isFDA
 * is false, tapping the status line opens a StatusDialog that reaches back to this fragment
 * through a NotificationRegistry.
 */
package alarm.current;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import alarm.cache.AppSettings;

import app.alarm.sync.AlarmManager2;
import app.alarm.sync.HandshakeManager;
import app.alarm.sync.ProtocolClient;
import app.alarm.sync.SystemConfigManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import event.SoundChangedEvent;
import events.SystemEvent;
import support.NotificationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.ui.base.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;

public class AlarmFragment extends BaseFragment implements BusyModeListener, ViewPager.OnPageChangeListener {

    /**
     * Title resources in the same order as pages, so index 0 titles the current-alarm page and
     * index 1 the history page; the adapter indexes both arrays by the same position, so they must
     * keep equal length.
     */
    public static final int[] PAGE_TITLES = new int[]{R.string.title_current, R.string.title_history};

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView tvStatus;
    public ImageView imgViewArrow;
    public ImageView imgViewSystemSilence;
    /**
     * The same object as pages[0], kept in its own field so status code can ask it for busy mode
     * without indexing the array.
     */
    public final CurrentAlarmFragment currentAlarmFragment;
    public final BaseFragment[] pages;
    public Resources resources;
    public Handler handler;
    public Runnable refreshTask;

    /**
     * Static, so the last selected tab index outlives any one instance of this fragment.
     */
    public static int currentPage = 0;

    /**
     * Pages are built eagerly so the adapter can index them, and this fragment registers itself as
     * the current-alarm page's busy-mode listener.
     */
    public AlarmFragment() {
        currentAlarmFragment = new CurrentAlarmFragment();
        pages = new BaseFragment[]{
                currentAlarmFragment,
                new HistoryAlarmFragment()
        };
        currentAlarmFragment.setOnBusyModeListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resources = getResources();
        // Registration here is paired with the unregister in onDestroy; both must stay.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_alarms, container, false);
        this.imgViewSystemSilence = contentView.findViewById(R.id.img_system_silence);
        this.tvStatus = contentView.findViewById(R.id.tv_status);
        this.imgViewArrow = contentView.findViewById(R.id.imgView_arrow);
        // The status-line click listener is installed only when isFDA is false; updateStatus hides
        // the arrow in the same case.
        if (!AlarmGuardApp.getInstance().isFDA()) {
            // The status dialog captures the connection and busy-mode state once, when it opens,
            // and does not track later changes.
            this.tvStatus.setOnClickListener(v -> {
                imgViewArrow.setImageResource(R.mipmap.arrow_line_up);
                StatusDialog statusDialog = new StatusDialog(getActivity());
                statusDialog.resources = statusDialog.getContext().getResources();
                statusDialog.connected = HandshakeManager.INSTANCE.agent.isConnected();
                statusDialog.busyModeOn = currentAlarmFragment.isBusyMode();
                // The NotificationRegistry carries this fragment and the dialog;
                // ButtonClickListener casts it back to reach both when a dialog row is tapped.
                statusDialog.setOnClickListener(new NotificationRegistry(this, statusDialog));
                // However the status dialog closes, the arrow points down again.
                statusDialog.setOnDismissListener(dialog -> imgViewArrow.setImageResource(R.mipmap.arrow_line_down));
                statusDialog.show();
            });
        }
        this.tabLayout = contentView.findViewById(R.id.alarm_tab_layout);
        this.viewPager = contentView.findViewById(R.id.viewpager);
        // With only two pages, a limit of 2 keeps both alive, so switching tabs never recreates
        // either page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new AlarmPagerAdapter(this, getChildFragmentManager(), 0));
        viewPager.addOnPageChangeListener(this);
        this.tabLayout.setupWithViewPager(viewPager);
        // Created on the main thread, so the refresh loop posts to the main looper and may touch
        // views.
        this.handler = new Handler();
        // The refresh task is created here, so it is null until the view exists; callers below
        // check for that. It redraws the status line once a second until onStop removes it.
        this.refreshTask = () -> {
            updateStatus();
            this.handler.postDelayed(this.refreshTask, 1000L);
        };
        return contentView;
    }

    public void setOnGradeAlarmCountListener(GradeAlarmCountListener listener) {
        this.currentAlarmFragment.setOnGradeAlarmCountListener(listener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateStatus();
        updateSilenceIcon();
        // Running the task directly draws again and queues the next run one second later, which
        // starts the loop.
        Runnable refreshTask = this.refreshTask;
        if (refreshTask != null) {
            refreshTask.run();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (handler != null) {
            Runnable refreshTask = this.refreshTask;
            if (refreshTask != null) {
                this.handler.removeCallbacks(refreshTask);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.viewPager.removeOnPageChangeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(SystemEvent event) {
        // Branches on the enum ordinal, so reordering the event type's constants changes which
        // events refresh the status line.
        int ordinal = event.type.ordinal();
        if (ordinal != 1 && ordinal != 2) {
            // For ordinal 6, a query built from fixed arguments and the protocol's sequence number
            // is sent only in busy mode, and the alarm manager's parameters are requested every
            // time; all other ordinals are ignored.
            if (ordinal == 6) {
                if (currentAlarmFragment.isBusyMode()) {
                    ProtocolClient client = SystemConfigManager.INSTANCE;
                    client.query(1, 75, client.protocol.getSeq());
                }
                AlarmManager2.instance.requestNorvaRiaParams();
            }
        } else {
            // Ordinals 1 and 2 change the connection state shown in the status line
            updateStatus();
        }
    }

    /**
     * Disconnected shows the disconnected dot and hides the arrow. Connected shows busy mode or
     * connected with the matching dot, and shows the arrow only when isFDA is false, the same
     * condition under which the tap listener exists.
     */
    public final void updateStatus() {
        if (HandshakeManager.INSTANCE.agent.isConnected()) {
            if (currentAlarmFragment.isBusyMode()) {
                this.tvStatus.setText(R.string.busy_mode);
                Drawable drawable = resources.getDrawable(R.drawable.shape_point_busy_mode, null);
                this.tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                this.tvStatus.setText(R.string.connected);
                Drawable drawable = resources.getDrawable(R.drawable.shape_point_connected, null);
                this.tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            if (AlarmGuardApp.getInstance().isFDA()) {
                this.imgViewArrow.setVisibility(View.GONE);
            } else {
                this.imgViewArrow.setVisibility(View.VISIBLE);
            }
        } else {
            this.tvStatus.setText(R.string.disconnected);
            Drawable drawable = resources.getDrawable(R.drawable.shape_point_disconnected, null);
            this.tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            this.imgViewArrow.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoundChangedEvent(SoundChangedEvent event) {
        updateSilenceIcon();
    }

    /**
     * Chooses the music stream when custom_alarm_sound_effect is set and the ring stream
     * otherwise, then decides the icon from that volume and the app settings.
     */
    public final void updateSilenceIcon() {
        AudioManager manager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        final AppSettings settings = AppSettings.instance;
        float volume;
        if (settings.preferences.getBoolean("custom_alarm_sound_effect", false)) {
            volume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else {
            volume = manager.getStreamVolume(AudioManager.STREAM_RING);
        }

        // In exclusive mode with system-controlled sound, the icon shows only at stream volume 0.
        // Otherwise it shows when the app sound switch is off or the app volume is 0 or below.
        if (settings.isExclusiveModeEnabled()) {
            if (settings.isSoundControlBySystem()) {
                // Stream levels are integers widened to float, so this epsilon test means exactly
                // 0: ring level 0 shows the icon and level 1 hides it.
                if (Math.abs(volume) < 1e-6F) {
                    this.imgViewSystemSilence.setVisibility(View.VISIBLE);
                } else {
                    this.imgViewSystemSilence.setVisibility(View.INVISIBLE);
                }
            } else if (!settings.isSoundSwitchOn()) {
                this.imgViewSystemSilence.setVisibility(View.VISIBLE);
            } else {
                final int alarmVolume = settings.getVolume();
                if (alarmVolume > 0) {
                    this.imgViewSystemSilence.setVisibility(View.INVISIBLE);
                } else {
                    this.imgViewSystemSilence.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Outside exclusive mode the icon hides only if the stream volume is non-zero and the
            // sound switch is on; volume 5 with the switch off still shows it.
            if (!(Math.abs(volume) < 1e-6F) && settings.isSoundSwitchOn()) {
                this.imgViewSystemSilence.setVisibility(View.INVISIBLE);
            } else {
                this.imgViewSystemSilence.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Records the selected tab index; the two scroll callbacks above are required by the interface
     * and do nothing.
     */
    @Override
    public final void onPageSelected(int position) {
        currentPage = position;
    }
}

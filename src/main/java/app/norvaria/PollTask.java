/*
 * Runs one scheduled job, picked by type. Type 0 is the 2 s poll tick on the fragment's
 * pollExecutor thread: it posts RefreshTask work to the UI thread and counts down to the next full
 * multi-bed request. Types 1 to 4 arrive from RefreshTimer ticks through onRefresh, run on the UI
 * thread and touch only the holders in visibleHolders. Types 1 and 2 blink alarms above and at
 * priority 3, type 3 flips parameter highlights, and type 4 takes the default branch to advance
 * each row's alarm.
 */
package app.norvaria;

import com.wellania.alarmguard.manager.model.Alarm;

import java.util.HashSet;

import alarm.ui.bed.BedViewHolder;

public final class PollTask implements Runnable {
    public final int type;
    public final NorvaRiaFragment fragment;

    public PollTask(final NorvaRiaFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    NorvaRiaFragment target = this.fragment;
                    // 倒计时归零时重新请求多床
                    if (target.countdown == 0) {
                        target.getActivity().runOnUiThread(new RefreshTask(this, 0));
                        target.countdown = 5;
                    }
                    target.getActivity().runOnUiThread(new RefreshTask(this, 1));
                    target.countdown--;
                    return;
                }
            case 1:
                // 优先级高于3的报警闪烁
                for (BedViewHolder holder : (HashSet<BedViewHolder>) fragment.visibleHolders) {
                    // The flag is flipped only after the loop, so every holder in one pass draws
                    // the same blink phase.
                    boolean blinkState = fragment.blinkStateHigh;
                    Alarm alarm = holder.currentAlarm;
                    if (alarm != null && alarm.getAlarmPriority() > 3) {
                        // Alarms with tag 7 or lower are redrawn with applyAlarmStyle and never
                        // receive the blink flag.
                        if (holder.currentAlarm.getTag() <= 7) {
                            holder.applyAlarmStyle(holder.currentAlarm);
                            continue;
                        }
                        holder.updateAlarmState(holder.currentAlarm, blinkState);
                    }
                }
                fragment.blinkStateHigh ^= true;
                return;
            case 2:
                // 优先级为3的报警闪烁
                for (BedViewHolder holder : (HashSet<BedViewHolder>) fragment.visibleHolders) {
                    boolean blinkState = fragment.blinkStateLow;
                    Alarm alarm = holder.currentAlarm;
                    if (alarm != null && alarm.getAlarmPriority() == 3) {
                        if (holder.currentAlarm.getTag() <= 7) {
                            holder.applyAlarmStyle(holder.currentAlarm);
                            continue;
                        }
                        holder.updateAlarmState(holder.currentAlarm, blinkState);
                    }
                }
                fragment.blinkStateLow ^= true;
                return;
            case 3:
                for (BedViewHolder holder : (HashSet<BedViewHolder>) fragment.visibleHolders) {
                    // paramActive belongs to each holder, so only holders with paramBlinkOn
                    // change, and each one flips from its own state.
                    if (holder.paramView != null && holder.paramBlinkOn) {
                        holder.paramActive ^= true;
                        holder.paramView.setAllUnitsFlag(holder.paramActive);
                    }
                }
                return;
            default:
                for (BedViewHolder holder : (HashSet<BedViewHolder>) fragment.visibleHolders) {
                    holder.showNextAlarm();
                }
                return;
        }
    }
}

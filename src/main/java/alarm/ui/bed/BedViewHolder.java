/*
 * Binds one bed row and cycles its alarm strip. bindBed fills the header and, from the bed status
 * and the handshake connection, shows either the parameter area or a status message. bindNorvaRia
 * finds the row's NorvaRiaItem, rebinds the bed from it, sets the alarm icon, builds a rotation
 * queue from the alarms sharing the top priority and feeds parameter units to paramView.
 * showNextAlarm steps through that queue, while applyAlarmStyle and updateAlarmState draw an alarm
 * in its blink-on or blink-off look. resetViews clears this state when the holder is created or
 * moves to a different device.
 */
package alarm.ui.bed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.NorvaRiaItem;
import com.wellania.alarmguard.ui.ActionClickListener;
import com.wellania.alarmguard.view.param.HorizonLayoutParamView;

import app.alarm.sync.HandshakeManager;
import app.bed.BedViewHelper;
import app.bed.ViewUtilsKt;

import util.StringUtils;

import params.ParamDataSource;

import utils.CollectionUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class BedViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Bed currently shown; bindBed compares it by device id to decide whether the row must be
     * reset first.
     */
    public BedInfo bed;
    /**
     * Item matched to this bed by the last bindNorvaRia; null after resetViews.
     */
    public NorvaRiaItem norvaRiaItem;
    /**
     * Alarm last taken from alarmQueue; while it is non-null, a rebind keeps it instead of
     * restarting the rotation.
     */
    public Alarm currentAlarm;
    public BedListHost host;
    public HorizontalScrollView scrollView;
    public RelativeLayout alarmLayout;
    public ImageView alarmIcon;
    public TextView departText;
    public TextView bedNoText;
    public TextView nameText;
    public TextView alarmText;
    public ImageView moreIcon;
    public HorizonLayoutParamView paramView;
    public ParamDataSource paramDataSource;
    public FrameLayout paramFrame;
    public LinearLayout messageLayout;
    public ImageView noNetworkIcon;
    public TextView messageText;
    public ImageView resetIconNormal;
    public ImageView resetIconHighlight;
    /**
     * Index of the next alarm showNextAlarm will display; it wraps to 0 once it reaches the queue
     * size.
     */
    public int alarmIndex;
    /**
     * Rotation queue of Alarm objects, rebuilt on every bindNorvaRia that finds alarms.
     */
    public LinkedList alarmQueue;
    /**
     * Volatile, so a write made on one thread is seen by reads on another.
     */
    public volatile boolean paramActive;
    public volatile boolean paramBlinkOn;
    public ImageView statusIcon;
    /**
     * Tags 2, 3, 4 and 5 count as special; a null alarm does not.
     */
    public static boolean isSpecialAlarm(Alarm alarm){
        if (alarm != null){
            return alarm.getTag() == 2 || alarm.getTag() == 3 || alarm.getTag() == 4 || alarm.getTag() == 5;
        }
        return false;
    }
    // 报警复位状态更新
    public void updateResetIcons(Alarm alarm, boolean blink) {

        // Special alarms hide both reset icons and return before the bed's icon check below.
        if (isSpecialAlarm(alarm)){
            //tag2 3 4 5 的报警不显示复位标志
            resetIconNormal.setVisibility(View.GONE);
            resetIconHighlight.setVisibility(View.GONE);
            return;
        }
        // A reset alarm in the blink-on phase shows the normal icon for priority above 3 (e.g. 4)
        // and the highlight icon for 3 or lower; in the blink-off phase it always shows the normal
        // icon. An alarm that is not reset hides both.
        if (alarm.isReset()) {
            // 报警状态复位
            if (blink) {
                if (alarm.getAlarmPriority() > 3) {
                    resetIconNormal.setVisibility(View.VISIBLE);
                    resetIconHighlight.setVisibility(View.GONE);
                } else {
                    resetIconNormal.setVisibility(View.GONE);
                    resetIconHighlight.setVisibility(View.VISIBLE);
                }
            } else {
                resetIconNormal.setVisibility(View.VISIBLE);
                resetIconHighlight.setVisibility(View.GONE);
            }
        } else {
            resetIconNormal.setVisibility(View.GONE);
            resetIconHighlight.setVisibility(View.GONE);
        }

        // Bed alarm icon 6, shown as Ack in bindNorvaRia, hides the highlight icon whatever the
        // alarm.
        if (bed.getAlarmIcon() == 6) {
            resetIconHighlight.setVisibility(View.GONE);
        }
    }
    /**
     * Toggles between the scrolling parameter area and the message layout; exactly one of the two
     * is visible afterwards.
     */
    public void switchParamView(boolean paramViewShown) {
        if (paramViewShown) {
            scrollView.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.GONE);
            paramFrame.setVisibility(View.VISIBLE);
        } else {
            paramFrame.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            messageLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Returns every view and field to its empty state. currentAlarm is set to null so the next
     * bindNorvaRia starts the rotation again. paramBlinkOn restarts as true. The message layout is
     * given a kind-0 ViewBedClickListener, which opens the bed that the holder shows at click
     * time.
     */
    public void resetViews() {
        statusIcon.setVisibility(View.GONE);
        resetIconHighlight.setVisibility(View.GONE);
        resetIconNormal.setVisibility(View.GONE);

        messageLayout.setVisibility(View.GONE);
        messageLayout.setOnClickListener(new ViewBedClickListener(this,0));
        alarmLayout.setVisibility(View.GONE);
        alarmIcon.setVisibility(View.GONE);
        departText.setText("");
        bedNoText.setText("");
        norvaRiaItem = null;
        alarmQueue = null;
        alarmIndex = 0;
        currentAlarm = null;

        paramView.setParamDrawUnit(null);
        paramActive = false;
        paramBlinkOn = true;
        alarmText.setText("");
        alarmLayout.setBackgroundColor(StringUtils.getColor(R.color.listveiw_bg_color));
        scrollView.scrollTo(0, 0);
    }
    public void showNextAlarm() {
        if (CollectionUtils.isEmpty(alarmQueue)) return;
        if (!CollectionUtils.isEmpty(alarmQueue)) {
            int size = alarmQueue.size();
            // Wraps the rotation: with 2 queued alarms, index 2 becomes 0.
            if (alarmIndex >= size) alarmIndex = 0;
            currentAlarm = (Alarm) alarmQueue.get(alarmIndex);
            int priority = currentAlarm.getAlarmPriority();
            // Only priorities 1 and 2 are restyled here; for other priorities just the text
            // changes, and their colours come from applyAlarmStyle or updateAlarmState.
            if (priority == 2 || currentAlarm.getAlarmPriority() == 1){
                updateResetIcons(currentAlarm, true);
                alarmText.setTextColor(currentAlarm.getTextColor());
                if (isSpecialAlarm(currentAlarm)){
                    alarmText.setTextColor(currentAlarm.getTextColor());
                    alarmLayout.setBackgroundResource(R.drawable.selector_alarm_level3);
                }
                else {
                    alarmLayout.setBackgroundResource(ViewUtilsKt.selectAlarmLevelDrawable(currentAlarm, currentAlarm.getAlarmPriority()));
                }
            }
            alarmText.setText(currentAlarm.getText());
            // Advances after showing, so each call displays the next queued alarm.
            alarmIndex ++;
        }
    }

    /**
     * Does nothing while the handshake agent is disconnected, or when no item in the list has this
     * bed's device id. The matching item's BedInfo replaces the bound bed through bindBed before
     * the alarm icon, alarm strip and parameters are drawn from it.
     */
    public void bindNorvaRia(List norvaRiaItems) {
        if (!HandshakeManager.INSTANCE.agent.isConnected()) return;
        NorvaRiaItem matchedItem = null;
        for (NorvaRiaItem item : (List<NorvaRiaItem>)norvaRiaItems) {

            if (item.getBedInfo().equalDeviceId(this.bed)) {
                this.norvaRiaItem = item;
                bindBed(item.getBedInfo());
                matchedItem = item;
                break;
            }
        }
        // 列表中没有当前床位时不更新
        if (matchedItem == null) return;

        // Icon codes 2 to 6 each map straight to one image; any other code falls back to working
        // out the reset state from the item's alarms.
        int alarmIconType = bed.getAlarmIcon();
        switch (alarmIconType) {
        // 1) 报警暂停，显示pause.png图标
        case 2:
            alarmIcon.setVisibility(View.VISIBLE);
            alarmIcon.setImageResource(R.mipmap.alarm_pause);
            break;
            // 2) 报警已Ack，显示Ack.png
        case 6:
            alarmIcon.setVisibility(View.VISIBLE);
            alarmIcon.setImageResource(R.mipmap.alarm_ack);
            break;
            // 3) 显示alarm_close图标
        case 3:
            alarmIcon.setVisibility(View.VISIBLE);
            alarmIcon.setImageResource(R.mipmap.alarm_close);
            break;
            // 4) 声音暂停，显示AudioPause.png
        case 4:
            alarmIcon.setVisibility(View.VISIBLE);
            alarmIcon.setImageResource(R.mipmap.audio_pause);
            break;
            // 5) 声音关闭，显示audio_close图标
        case 5:
            alarmIcon.setVisibility(View.VISIBLE);
            alarmIcon.setImageResource(R.mipmap.audio_close);
            break;
        default:
            // The reset icon shows only if at least one alarm has priority above 1 and every such
            // alarm is reset. Priorities [1, 3 reset] show it; [1] hides it; [3 reset, 2 not
            // reset] hides it.
            if (norvaRiaItem != null) {
                // 6) 等级大于1的报警都已复位时显示reset图标
                List alarms = norvaRiaItem.getAlarms();
                boolean ackFlag = true, hasAlarm = false;
                if (alarms != null && alarms.size() != 0) {
                    for (Alarm alarm : (List<Alarm>) alarms) {
                        if (alarm.getAlarmPriority() > 1) {
                            hasAlarm = true;
                            if (!alarm.isReset()) {
                                ackFlag = false;
                                break;
                            }
                        }
                    }
                }
                if (!hasAlarm || !ackFlag) {
                    alarmIcon.setVisibility(View.GONE);
                } else {
                    alarmIcon.setVisibility(View.VISIBLE);
                    alarmIcon.setImageResource(R.mipmap.alarm_reset);
                }
            }
            break;
        }
        // Sorting this copy leaves the item's own list untouched. A null alarm list gives an
        // empty copy.
        LinkedList alarms = norvaRiaItem.getAlarms() == null ? new LinkedList() : new LinkedList(norvaRiaItem.getAlarms());
        if (CollectionUtils.isEmpty(alarms))
        {
            alarmLayout.setVisibility(View.GONE);
        }
        else {
            alarmLayout.setVisibility(View.VISIBLE);
            int size = alarms.size();
            // Sorted with Alarm.compare, so the first element sets the priority used for the
            // rotation queue below.
            if (!CollectionUtils.isEmpty(alarms)) Collections.sort(alarms, (a, b) -> Alarm.compare((Alarm) a, (Alarm) b));
            // Several alarms open the list action (kind 3) with the sorted copy and show the more
            // icon; a single alarm opens its own action (kind 4) unless the type or tag checks
            // below exclude it, in which case the strip has no click listener.
            if (size > 1) {
                alarmLayout.setOnClickListener(new ActionClickListener(this, 3, alarms));
                moreIcon.setVisibility(View.VISIBLE);
            } else {
                Alarm alarm = (Alarm) alarms.get(0);
                int tag = alarm.getTag();
                alarmLayout.setOnClickListener(null);
                if (alarm.getAlarmType() != 3 && tag != 10654 && tag != 11242) {
                    alarmLayout.setOnClickListener(new ActionClickListener(this, 4, alarm));
                }
                moreIcon.setVisibility(View.GONE);
            }
            LinkedList queue = null;

            // 取最高等级的报警组成轮播队列
            if (!CollectionUtils.isEmpty(alarms)) {
                // Takes the leading run of alarms whose priority equals the first one's. Sorted
                // priorities [3, 3, 2] give a queue of the two 3s, and the loop stops at the 2.
                int maxAlarmPriority = ((Alarm) alarms.get(0)).getAlarmPriority();
                int size1 = alarms.size();
                queue = new LinkedList();
                for (int i = 0; i < size1; i++) {
                    Alarm alarm = (Alarm) alarms.get(i);
                    if (alarm.getAlarmPriority() == maxAlarmPriority) {
                        // Inserting at the front stores the run in reverse of its sorted order.
                        queue.add(0, alarm);
                    } else {
                        break;
                    }
                }
            }
            alarmQueue = queue;
            boolean noAlarmShown = (currentAlarm == null);
            // get(0) cannot fail here because alarms is non-empty, so its first element always
            // enters the queue.
            boolean lowAlarm = (((Alarm) alarmQueue.get(0)).getAlarmPriority() < 3);
            if (noAlarmShown) showNextAlarm();
            AlarmGuardApp app = AlarmGuardApp.getInstance();
            // When blinking is off, or the queue's alarms are below priority 3, the static style
            // is applied here; otherwise this bind leaves the alarm's colours as they are.
            if (!app.isAlarmBlink() || lowAlarm) applyAlarmStyle(currentAlarm);
        }

        // Standby beds skip the rank icon and the parameter drawing.
        if (!bed.isStandby()) {
            BedInfo bedInfo = bed;
            //显示病人等级图标 和 统计时间
            Bitmap rankIcon = BedViewHelper.getRankIcon(bedInfo);
            long statusTick = bedInfo.getPatientRankStatus().getStatusTick();
            // A zero status tick hides the rank icon even when getRankIcon returned one.
            if (statusTick != 0L) {
                statusIcon.setVisibility(View.VISIBLE);
                this.statusIcon.setImageBitmap(rankIcon);
            } else {
                statusIcon.setVisibility(View.GONE);
            }
            // Parameter units are rebuilt on every bind from the item's parameters and its own
            // BedInfo.
            List paramUnits = this.paramDataSource.buildParamUnits(norvaRiaItem.getParameters(), norvaRiaItem.getBedInfo());
            this.paramView.setParamDrawUnit(paramUnits);

            this.paramView.setOnClickListener(new ViewBedClickListener(this,1));

            // With blinking on, icon code 6 marks every unit and stops the blink, while other
            // codes mark units according to paramActive and keep blinking. With blinking off, no
            // unit is marked and nothing blinks.
            if (AlarmGuardApp.getInstance().isAlarmBlink()){
                if (alarmIconType == 6) {
                    paramBlinkOn = false;
                    paramView.setAllUnitsFlag(true);
                } else {
                    paramView.setAllUnitsFlag(paramActive);
                    paramBlinkOn = true;
                }
            }else{
                paramView.setAllUnitsFlag(false);
                paramBlinkOn = false;
            }
        }
    }

    /**
     * Resets the row first only when the device id differs from the bed already shown, so
     * rebinding the same bed keeps the alarm rotation. The header is always refreshed, then the
     * body is chosen from the bed status and the connection.
     */
    public void bindBed(BedInfo bedInfo) {
        // 换成其它床位,重置ViewHolder各个View的显示
        if (!bedInfo.equalDeviceId(this.bed)) {
            resetViews();
        }
        // 科室名称
        if (StringUtils.isNotEmpty(bedInfo.getDepartment())) {
            departText.setText(bedInfo.getDepartment());
            departText.setVisibility(View.VISIBLE);
        } else {
            departText.setVisibility(View.GONE);
        }
        // 床号
        this.bedNoText.setText(BedViewHelper.getBedLabel(bedInfo));

        // 病人姓名
        this.nameText.setText(BedViewHelper.getMaskedName(bedInfo));

        // Stored before the checks below, which read bed rather than the argument.
        this.bed = bedInfo;
        // Made clickable again on every bind because several branches below turn it off.
        messageLayout.setClickable(true);
        int connStatus = bed.getBedStatus();
        boolean deviceOnline = HandshakeManager.INSTANCE.agent.isConnected();

        // Status 2 with a live connection shows parameters, unless the bed is on standby, which
        // shows the standby message instead.
        if (bed.isStandby() && connStatus == 2 && deviceOnline) {
            this.switchParamView(false);//隐藏参数显示,显示message
            this.noNetworkIcon.setImageResource(R.mipmap.monitor_standby);
            this.messageText.setText(R.string.standby);
            this.statusIcon.setVisibility(View.GONE);
        } else if (connStatus == 2 && deviceOnline) {
            switchParamView(true);//显示参数区
        } else {
            this.statusIcon.setVisibility(View.GONE);
            switchParamView(false);//隐藏参数区
            // Status 21 or a lost connection goes to the network-error branch; other statuses pick
            // a message by code.
            if (connStatus != 21 && deviceOnline) {
                switch (connStatus) {
                case 7:
                case 9:
                    this.noNetworkIcon.setImageResource(R.mipmap.bed_transfered);
                    // Transferred text is followed directly by the destination bed number.
                    this.messageText.setText(new StringBuilder(
                            AlarmGuardApp.getInstance().getApplicationContext().getString(R.string.transferred)
                    ).append(bed.getTransferdestbedNo()).toString());
                    messageLayout.setClickable(false);
                    break;
                case 5:
                case 8:
                case 10:
                case 11:
                    this.noNetworkIcon.setImageResource(R.mipmap.monitor_discharge);
                    this.messageText.setText(R.string.discharged);
                    messageLayout.setClickable(false);
                    break;
                default:
                    this.noNetworkIcon.setImageResource(R.mipmap.monitor_offline);
                    this.messageText.setText(R.string.offline);
                    break;
                }
            } else {
                // Also clears and hides the alarm strip, so no stale alarm stays on screen while
                // the network is down.
                this.noNetworkIcon.setImageResource(R.mipmap.no_network);
                this.noNetworkIcon.setVisibility(View.VISIBLE);
                this.messageText.setText(R.string.net_error);
                this.alarmText.setText("");
                this.alarmLayout.setBackgroundColor(StringUtils.getColor(R.color.listveiw_bg_color));
                alarmLayout.setVisibility(View.GONE);
                alarmIcon.setVisibility(View.GONE);
                messageLayout.setClickable(false);
            }
        }
    }
    /**
     * Blink-on look: text colour from the alarm, a background chosen by its display priority, and
     * reset icons drawn in blink mode.
     */
    public void applyAlarmStyle(Alarm alarm) {
        int alarmColor = alarm.getTextColor();
        this.alarmText.setTextColor(alarmColor);
        int sysPriority = ViewUtilsKt.getAlarmDisplayPriority(alarm);
        int bgDrawable = ViewUtilsKt.selectAlarmLevelDrawable(alarm, sysPriority);
        this.alarmLayout.setBackgroundResource(bgDrawable);
        updateResetIcons(alarm, true);
    }
    /**
     * Alternates with applyAlarmStyle. The blink-off phase clears the background, turns priority-3
     * text white and shows the reset icons in their non-blinking form.
     */
    public void updateAlarmState(Alarm alarm, boolean isBlink) {
        if (isBlink) {
            applyAlarmStyle(alarm);
        } else {
            if (alarm.getAlarmPriority() == 3) {
                alarmText.setTextColor(Color.WHITE);
            }
            int listViewColor = StringUtils.getColor(R.color.listveiw_bg_color);
            alarmLayout.setBackgroundColor(listViewColor);
            updateResetIcons(alarm, false);
        }
    }
    public BedViewHolder(View itemView)
    {
        super(itemView);
    }
}

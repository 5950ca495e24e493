/*
 * Creates and binds RecyclerView rows for one of three modes. onCreateViewHolder chooses layouts,
 * looks up views and attaches listeners, and onBindViewHolder fills them from the item at the
 * row's position. In mode 0 each GroupDataItem's type becomes the row type, so one list mixes
 * facility title rows and checkable caregroup rows. Mode 1 wires every alarm card button to the
 * click listener classes once at creation, and binding then sets texts, colors, enabled states and
 * wave visibility. items, selected and selectionHolder are plain fields that must be set before
 * the RecyclerView first asks for a count or a row.
 */
package alarm.ui.bed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import alarm.cache.AppSettings;
import alarm.cache.BedListGrouper;
import app.bed.BedViewHelper;
import app.bed.ViewUtilsKt;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.Caregroup;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.manager.model.GroupDataItem;
import com.wellania.alarmguard.ui.base.FancyButton;
import com.wellania.alarmguard.view.param.HorizonLayoutParamView;
import com.wellania.alarmguard.view.wave.StaticWaveView;

import util.DepartmentJson;
import util.StringUtils;

import params.ParamDataSource;

import utils.CollectionUtils;

import common.DateFormatter;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * One adapter for three list kinds, fixed by viewType at construction. Mode 0 is the grouped
 * caregroup list (items are GroupDataItem, selected is a HashSet, selectionHolder is a
 * BedListGrouper). Mode 1 shows alarm cards (items are GradeAlarm, selected is a ParamDataSource,
 * selectionHolder is an AlarmActionListener). Any other value is the bed checklist (items are
 * BedInfo, selected is a HashSet). These fields are cast without checks, so a field of the wrong
 * type throws ClassCastException on create or bind.
 */
public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the fixed mode. It differs from RecyclerView's per-row view type, which only mode 0
     * varies.
     */
    public final int viewType;
    /**
     * Every mode reads this list directly, so it must not be null once the adapter is attached.
     */
    public LinkedList items;
    public Object selected;

    public Object selectionHolder;

    public MultiViewAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 0:
                // The returned type (1 title, 2 caregroup) comes back as rowType in
                // onCreateViewHolder. Other modes use the default type 0.
                return ((GroupDataItem) this.items.get(position)).getType();
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        switch (this.viewType) {
            case 0:
                BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerHolder;
                GroupDataItem groupDataItem = (GroupDataItem) this.items.get(position);
                Caregroup caregroup = (Caregroup) groupDataItem.getObj();
                int type = groupDataItem.getType();
                // For a title row, the facility and cross line show only for a non-empty facility
                // name, so a caregroup without one shows just its department.
                if (type == 1) {
                    AlarmTitleViewHolder alarmTitleViewHolder = (AlarmTitleViewHolder) baseViewHolder;
                    if (caregroup != null && caregroup.getFacility() != null && !caregroup.getFacility().equals("")) {
                        if (alarmTitleViewHolder.titleView != null) {
                            alarmTitleViewHolder.titleView.setVisibility(View.VISIBLE);
                        }
                        if (alarmTitleViewHolder.detailView != null) {
                            alarmTitleViewHolder.detailView.setVisibility(View.VISIBLE);
                        }
                        if (alarmTitleViewHolder.titleView != null) {
                            alarmTitleViewHolder.titleView.setText(caregroup.getFacility());
                        }
                    } else {
                        if (alarmTitleViewHolder.titleView != null) {
                            alarmTitleViewHolder.titleView.setVisibility(View.GONE);
                        }
                        if (alarmTitleViewHolder.detailView != null) {
                            alarmTitleViewHolder.detailView.setVisibility(View.GONE);
                        }
                    }
                    // The department text is set whether or not the facility line is shown.
                    if (alarmTitleViewHolder.summaryView != null) {
                        alarmTitleViewHolder.summaryView.setText(caregroup.getDepartment());
                        return;
                    }
                    return;
                } else if (type == 2) {
                    DepartmentViewHolder2 departmentViewHolder2 = (DepartmentViewHolder2) baseViewHolder;
                    // The position is stored on the holder. The check listener built in
                    // onCreateViewHolder takes a position to find its caregroup in items.
                    departmentViewHolder2.position = position;
                    String caregroupName = caregroup.getCaregroupName();
                    TextView textView = departmentViewHolder2.departmentText;
                    textView.setText(caregroupName);
                    // Caregroups in selected are locked: checked, disabled and greyed. Others stay
                    // editable and show whether the grouper's lastAlarmBeds holds them. Both
                    // branches reset enabled state and text color because holders are recycled
                    // between rows.
                    if (((HashSet) this.selected).contains(caregroup)) {
                        departmentViewHolder2.checkBox.setEnabled(false);
                        departmentViewHolder2.checkBox.setChecked(true);
                        departmentViewHolder2.itemLayout.setEnabled(false);
                        textView.setTextColor(StringUtils.getColor(R.color.text_invalid_color));
                        return;
                    }
                    departmentViewHolder2.checkBox.setEnabled(true);
                    departmentViewHolder2.itemLayout.setEnabled(true);
                    textView.setTextColor(StringUtils.getColor(R.color.text_white_color));
                    departmentViewHolder2.checkBox.setChecked(((BedListGrouper) this.selectionHolder).lastAlarmBeds.contains(caregroup));
                    return;
                } else {
                    return;
                }
            case 1:
                AlarmDetailViewHolder alarmDetailViewHolder = (AlarmDetailViewHolder) recyclerHolder;
                GradeAlarm gradeAlarm = (GradeAlarm) this.items.get(position);
                int tag = gradeAlarm.getAlarm().getTag();
                // Only these alarm tags show the bed status image
                if (tag != 18379 && tag != 17716 && tag != 17718) {
                    alarmDetailViewHolder.rightIcon.setVisibility(View.GONE);
                } else {
                    // Even for those tags the icon stays hidden when the helper returns no bitmap.
                    Bitmap rankIcon = BedViewHelper.getRankIcon(gradeAlarm.getBedInfo());
                    if (rankIcon != null) {
                        alarmDetailViewHolder.rightIcon.setVisibility(View.VISIBLE);
                        alarmDetailViewHolder.rightIcon.setImageBitmap(rankIcon);
                    } else {
                        alarmDetailViewHolder.rightIcon.setVisibility(View.GONE);
                    }
                }
                // alarmCount is the number of alarms in the whole list, not this row's position. With 2
                // alarms every card opens with its wave shown. With 3 or more every card starts
                // collapsed, showing the arrow.
                alarmDetailViewHolder.alarmCount = this.items.size();
                alarmDetailViewHolder.gradeAlarm = gradeAlarm;
                // The handle status goes to the parameter and wave views before their data is set
                // further down.
                alarmDetailViewHolder.paramView.setHandleStatus(gradeAlarm);
                alarmDetailViewHolder.waveView.setHandleStatus(alarmDetailViewHolder.gradeAlarm);
                BedInfo alarmBedInfo = alarmDetailViewHolder.gradeAlarm.getBedInfo();
                Alarm alarm = alarmDetailViewHolder.gradeAlarm.getAlarm();
                // Source 3 shows the text in the scrollable prompt in place of the colored
                // container. Every other source shows the container, whose background comes from
                // the alarm and its display priority.
                if (alarm.getAlarmSource() != 3) {
                    alarmDetailViewHolder.scrollView.setVisibility(View.GONE);
                    alarmDetailViewHolder.container.setVisibility(View.VISIBLE);
                    alarmDetailViewHolder.container.setBackgroundResource(ViewUtilsKt.selectAlarmLevelDrawable(alarm, ViewUtilsKt.getAlarmDisplayPriority(alarm)));
                    alarmDetailViewHolder.titleText.setText(alarm.getText());
                    // The same three tags that may show the status image get white title text.
                    // Other tags use the alarm's own text color.
                    if (alarm.getTag() != 18379 && alarm.getTag() != 17716 && alarm.getTag() != 17718) {
                        alarmDetailViewHolder.titleText.setTextColor(alarm.getTextColor());
                    } else {
                        // white
                        alarmDetailViewHolder.titleText.setTextColor(Color.WHITE);
                    }
                } else {
                    alarmDetailViewHolder.scrollView.setVisibility(View.VISIBLE);
                    alarmDetailViewHolder.container.setVisibility(View.GONE);
                    alarmDetailViewHolder.remarkText.setText(alarm.getText());
                }
                // departText holds the department, bedText the bed label, nameText the masked name,
                // and alarmTimeText (below) the alarm time.
                alarmDetailViewHolder.departText.setText(alarmBedInfo.getDepartment());
                alarmDetailViewHolder.bedText.setText(BedViewHelper.getBedLabel(alarmBedInfo));
                alarmDetailViewHolder.nameText.setText(BedViewHelper.getMaskedName(alarmBedInfo));
                // Source 4 relabels the real-time button as details. Otherwise the label depends
                // on isFDA.
                if (alarmDetailViewHolder.gradeAlarm.getAlarm().getAlarmSource() == 4) {
                    alarmDetailViewHolder.realTimeButton.setText(R.string.details);
                } else {
                    alarmDetailViewHolder.realTimeButton.setText(AlarmGuardApp.getInstance().isFDA() ? R.string.realtime_fda : R.string.realtime);
                }
                // A null time clears the text so a recycled row does not keep the previous alarm's
                // time.
                if (alarm.getDateTime() != null) {
                    alarmDetailViewHolder.alarmTimeText.setText(DateFormatter.format(alarm.getDateTime()));
                } else {
                    alarmDetailViewHolder.alarmTimeText.setText("");
                }
                // These six tags disable the real-time button. For unhandled alarms, the checks at
                // the end disable it again for four of them, together with forward.
                if (alarm.getTag() != 29133 && alarm.getTag() != 27738 && alarm.getTag() != 268435453
                        && alarm.getTag() != 268435452 && alarm.getTag() != 268435451
                        && alarm.getTag() != 268435450) {
                    alarmDetailViewHolder.realTimeButton.setEnabled(true);
                } else {
                    alarmDetailViewHolder.realTimeButton.setEnabled(false);
                }
                // Only tag 29670 shows the left icon.
                if (alarm.getTag() == 29670) {
                    alarmDetailViewHolder.leftIcon.setVisibility(View.VISIBLE);
                } else {
                    alarmDetailViewHolder.leftIcon.setVisibility(View.GONE);
                }
                // An alarm with a confirm action shows only the confirm button. Otherwise it shows
                // the accept and forward pair. In both cases the buttons are disabled once the
                // alarm is handled.
                boolean hasConfirmAction = alarmDetailViewHolder.gradeAlarm.hasConfirmAction();
                if (hasConfirmAction) {
                    // hasConfirmAction is already true here, so this reduces to not handled.
                    alarmDetailViewHolder.confirmButton.setEnabled(hasConfirmAction && !alarmDetailViewHolder.gradeAlarm.isHandle());
                    alarmDetailViewHolder.confirmButton.setVisibility(View.VISIBLE);
                    alarmDetailViewHolder.acceptButton.setVisibility(View.GONE);
                    alarmDetailViewHolder.forwardButton.setVisibility(View.GONE);
                } else {
                    alarmDetailViewHolder.forwardButton.setEnabled(alarmDetailViewHolder.gradeAlarm.hasForwardAction() && !alarmDetailViewHolder.gradeAlarm.isHandle());
                    alarmDetailViewHolder.acceptButton.setEnabled(alarmDetailViewHolder.gradeAlarm.hasAcceptAction() && !alarmDetailViewHolder.gradeAlarm.isHandle());
                    alarmDetailViewHolder.confirmButton.setVisibility(View.GONE);
                    alarmDetailViewHolder.acceptButton.setVisibility(View.VISIBLE);
                    alarmDetailViewHolder.forwardButton.setVisibility(View.VISIBLE);
                }
                // The parameter strip is hidden when there are no parameters. Units are built by
                // the ParamDataSource taken from selected.
                if (CollectionUtils.isEmpty(alarmDetailViewHolder.gradeAlarm.getParameters())) {
                    alarmDetailViewHolder.paramView.setVisibility(View.GONE);
                } else {
                    alarmDetailViewHolder.paramView.setVisibility(View.VISIBLE);
                    // Units are built from the parameters and the bed, using the ParamDataSource
                    // given to the holder at creation.
                    alarmDetailViewHolder.paramView.setParamDrawUnit(alarmDetailViewHolder.paramDataSource.buildParamUnits(alarmDetailViewHolder.gradeAlarm.getParameters(), alarmDetailViewHolder.gradeAlarm.getBedInfo()));
                }
                // With no wave data, the wave and both toggles hide, so the card cannot be
                // expanded.
                if (CollectionUtils.isEmpty(alarmDetailViewHolder.gradeAlarm.getWaveDatas())) {
                    alarmDetailViewHolder.waveView.setVisibility(View.GONE);
                    alarmDetailViewHolder.arrowImage.setVisibility(View.GONE);
                    alarmDetailViewHolder.closeImage.setVisibility(View.GONE);
                } else {
                    alarmDetailViewHolder.waveView.setECGGain(4);
                    alarmDetailViewHolder.waveView.setAlarmData(alarmDetailViewHolder.gradeAlarm.getWaveDatas(), alarmDetailViewHolder.gradeAlarm.getAlarm());
                    // With one or two alarms in the list the wave is expanded by default
                    if (1 <= alarmDetailViewHolder.alarmCount && alarmDetailViewHolder.alarmCount <= 2) {
                        // Binding resets the expand state, so a toggle made through
                        // AlarmViewClickListener is lost whenever the row is rebound.
                        alarmDetailViewHolder.waveView.setVisibility(View.VISIBLE);
                        alarmDetailViewHolder.arrowImage.setVisibility(View.GONE);
                        alarmDetailViewHolder.closeImage.setVisibility(View.VISIBLE);
                    } else {
                        alarmDetailViewHolder.waveView.setVisibility(View.GONE);
                        alarmDetailViewHolder.arrowImage.setVisibility(View.VISIBLE);
                        alarmDetailViewHolder.closeImage.setVisibility(View.GONE);
                    }
                }
                // Handled alarms get dimmed backgrounds, half alpha (128 of 255) on the container
                // background and the handled icon. The branch then returns early, so the tag
                // checks at the end touch only unhandled alarms.
                if (alarmDetailViewHolder.gradeAlarm.isHandle()) {
                    alarmDetailViewHolder.layout.setBackgroundColor(StringUtils.getColor(R.color.current_alram_handle_bg_color));
                    alarmDetailViewHolder.paramView.setBackgroundColor(StringUtils.getColor(R.color.current_alram_handle_bg_color));
                    alarmDetailViewHolder.waveContainer.setBackgroundColor(StringUtils.getColor(R.color.card_bg_color));
                    alarmDetailViewHolder.waveView.setBackgroundColor(StringUtils.getColor(R.color.current_alram_handle_bg_color));
                    alarmDetailViewHolder.container.getBackground().setAlpha(128);
                    alarmDetailViewHolder.iconImage.setVisibility(View.VISIBLE);
                    Drawable drawable = AlarmGuardApp.getInstance().getResources().getDrawable(R.drawable.alarm_handle, null);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to 36 by 36 pixels first.
                    drawable.setBounds(0, 0, 36, 36);
                    alarmDetailViewHolder.confirmButton.setCompoundDrawables(null, null, drawable, null);
                    alarmDetailViewHolder.confirmButton.setTextColor(StringUtils.getColor(R.color.text_button_disenable_color));
                    alarmDetailViewHolder.acceptButton.setCompoundDrawables(null, null, drawable, null);
                    alarmDetailViewHolder.acceptButton.setTextColor(StringUtils.getColor(R.color.text_button_disenable_color));
                    return;
                }
                // Unhandled rows undo every change of the handled branch, since a recycled holder
                // may come from a handled alarm.
                alarmDetailViewHolder.layout.setBackgroundColor(StringUtils.getColor(R.color.current_alram_bg_color));
                alarmDetailViewHolder.paramView.setBackgroundColor(StringUtils.getColor(R.color.current_alram_bg_color));
                alarmDetailViewHolder.waveContainer.setBackgroundColor(StringUtils.getColor(R.color.listveiw_cross_line_color));
                alarmDetailViewHolder.waveView.setBackgroundColor(StringUtils.getColor(R.color.current_alram_bg_color));
                alarmDetailViewHolder.container.getBackground().setAlpha(255);
                alarmDetailViewHolder.iconImage.setVisibility(View.GONE);
                alarmDetailViewHolder.confirmButton.setCompoundDrawables(null, null, null, null);
                alarmDetailViewHolder.confirmButton.setTextColor(StringUtils.getColor(R.color.text_selected_color));
                alarmDetailViewHolder.acceptButton.setCompoundDrawables(null, null, null, null);
                alarmDetailViewHolder.acceptButton.setTextColor(StringUtils.getColor(R.color.text_selected_color));
                // This tag also greys and disables accept, overriding the enabled state set
                // earlier from hasAcceptAction.
                if (alarmDetailViewHolder.gradeAlarm.getAlarm().getTag() == 268435453) {
                    alarmDetailViewHolder.acceptButton.setTextColor(StringUtils.getColor(R.color.text_button_disenable_color));
                    alarmDetailViewHolder.acceptButton.setEnabled(false);
                }
                // These four tags disable real time and forward last, so they win over the earlier
                // settings.
                if (alarmDetailViewHolder.gradeAlarm.getAlarm().getTag() == 268435453 || alarmDetailViewHolder.gradeAlarm.getAlarm().getTag() == 268435450 || alarmDetailViewHolder.gradeAlarm.getAlarm().getTag() == 268435451 || alarmDetailViewHolder.gradeAlarm.getAlarm().getTag() == 268435452) {
                    alarmDetailViewHolder.realTimeButton.setEnabled(false);
                    alarmDetailViewHolder.forwardButton.setEnabled(false);
                    return;
                }
                return;
            default:
                // In the bed checklist, the box mirrors membership of this bed in selected.
                FacilityHolder facilityHolder = (FacilityHolder) recyclerHolder;
                BedInfo bedInfo = (BedInfo) this.items.get(position);
                facilityHolder.nameView.setText(BedViewHelper.getBedLabel(bedInfo));
                if (((HashSet) this.selected).contains(bedInfo)) {
                    facilityHolder.checkBox.setChecked(true);
                } else {
                    facilityHolder.checkBox.setChecked(false);
                }
                // New listeners are made on every bind so that a recycled row acts on the bed it
                // now shows.
                facilityHolder.checkBox.setOnCheckedChangeListener(new BedCheckListener(this, bedInfo));
                facilityHolder.container.setOnClickListener(new BedClickListener(this, facilityHolder, bedInfo));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int rowType) {
        View view;
        switch (this.viewType) {
            case 0:
                BaseViewHolder baseViewHolder = null;
                // In mode 0, rowType comes from getItemViewType: 1 inflates the title layout and 2
                // the caregroup row.
                if (rowType == 1) {
                    view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_caregroup_title, recyclerView, false);
                    AlarmTitleViewHolder alarmTitleViewHolder = new AlarmTitleViewHolder(view);
                    baseViewHolder = alarmTitleViewHolder;
                    alarmTitleViewHolder.titleView = (TextView) view.findViewById(R.id.tv_facility);
                    alarmTitleViewHolder.summaryView = (TextView) view.findViewById(R.id.tv_department);
                    alarmTitleViewHolder.detailView = (TextView) view.findViewById(R.id.tv_cross_line);
                } else if (rowType == 2) {
                    view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_depart, recyclerView, false);
                    DepartmentViewHolder2 departmentViewHolder2 = new DepartmentViewHolder2(view);
                    baseViewHolder = departmentViewHolder2;
                    // A checked caregroup joins the grouper's selected caregroups, an unchecked one
                    // leaves them, and the selection is saved, as a department row saves its own.
                    departmentViewHolder2.checkListener = (position, checked) -> {
                        // The caregroup is read from items when the box changes, so the position
                        // given must still match the list at that moment.
                        Caregroup checkedCaregroup = (Caregroup) ((GroupDataItem) this.items.get(position)).getObj();
                        if (checked) {
                            ((BedListGrouper) this.selectionHolder).lastAlarmBeds.add(checkedCaregroup);
                        } else {
                            ((BedListGrouper) this.selectionHolder).lastAlarmBeds.remove(checkedCaregroup);
                        }
                        // Each change rewrites the whole set as JSON under the key getKey builds
                        // for myCaregroups. The set is copied into a LinkedList first.
                        AppSettings.instance.preferences.putString(AppSettings.instance.getKey("myCaregroups"),
                                DepartmentJson.toJson(new LinkedList<>(((BedListGrouper) this.selectionHolder).lastAlarmBeds)));
                    };
                }
                return baseViewHolder;
            case 1:
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_alarm_current, recyclerView, false);
                AlarmDetailViewHolder alarmDetailViewHolder = new AlarmDetailViewHolder(view);
                // The count stays zero until the first bind stores the list size.
                alarmDetailViewHolder.alarmCount = 0;
                // In mode 1, selected must be the ParamDataSource used to build the parameter
                // units.
                alarmDetailViewHolder.paramDataSource = (ParamDataSource) this.selected;
                alarmDetailViewHolder.remarkText = (TextView) view.findViewById(R.id.tv_prompt_title);
                alarmDetailViewHolder.scrollView = (NestedScrollView) view.findViewById(R.id.layout_prompt);
                alarmDetailViewHolder.rightIcon = (ImageView) view.findViewById(R.id.img_istatus);
                // Touches on the prompt keep the list from taking over, so the prompt itself
                // scrolls.
                alarmDetailViewHolder.scrollView.setOnTouchListener((v, event) -> {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false leaves the touch to the scroll view after its parent is told
                    // not to intercept.
                    return false;
                });
                alarmDetailViewHolder.layout = (LinearLayout) view.findViewById(R.id.layout_alarm_current);
                alarmDetailViewHolder.iconImage = (ImageView) view.findViewById(R.id.im_alarm_handle);
                alarmDetailViewHolder.container = (ViewGroup) view.findViewById(R.id.layout_alarm);
                alarmDetailViewHolder.titleText = (TextView) view.findViewById(R.id.tv_alarm_title);
                alarmDetailViewHolder.leftIcon = (ImageView) view.findViewById(R.id.im_EP_fall);
                // Tapping the title may open the full-text dialog when the text does not fit.
                alarmDetailViewHolder.titleText.setOnClickListener(new AlarmViewClickListener(alarmDetailViewHolder, 0));
                alarmDetailViewHolder.departText = (TextView) view.findViewById(R.id.tv_depart);
                alarmDetailViewHolder.bedText = (TextView) view.findViewById(R.id.tv_bedNo);
                alarmDetailViewHolder.nameText = (TextView) view.findViewById(R.id.tv_name);
                alarmDetailViewHolder.alarmTimeText = (TextView) view.findViewById(R.id.tv_alarm_time);
                alarmDetailViewHolder.paramView = (HorizonLayoutParamView) view.findViewById(R.id.paramView);
                alarmDetailViewHolder.waveContainer = view.findViewById(R.id.param_bottom_line);
                alarmDetailViewHolder.waveView = (StaticWaveView) view.findViewById(R.id.waveView);
                alarmDetailViewHolder.realTimeButton = (Button) view.findViewById(R.id.btn_real_time);
                alarmDetailViewHolder.forwardButton = (Button) view.findViewById(R.id.btn_forward);
                alarmDetailViewHolder.acceptButton = (FancyButton) view.findViewById(R.id.btn_accept);
                alarmDetailViewHolder.confirmButton = (FancyButton) view.findViewById(R.id.btn_confirm);
                alarmDetailViewHolder.arrowImage = (ImageView) view.findViewById(R.id.im_show_wave);
                alarmDetailViewHolder.closeImage = (ImageView) view.findViewById(R.id.im_hide_wave);
                // A new card starts collapsed with the arrow shown. Bind then sets the real state
                // from the wave data and alarm count.
                alarmDetailViewHolder.arrowImage.setVisibility(View.VISIBLE);
                alarmDetailViewHolder.closeImage.setVisibility(View.GONE);
                alarmDetailViewHolder.leftIcon.setVisibility(View.GONE);
                alarmDetailViewHolder.arrowImage.setOnClickListener(new AlarmViewClickListener(alarmDetailViewHolder, 1));
                alarmDetailViewHolder.closeImage.setOnClickListener(new AlarmViewClickListener(alarmDetailViewHolder, 2));
                // Accept 0, forward 1, real time 2 and confirm 3 map to the branches of
                // AlarmButtonClickListener. 3 falls to its default branch, which marks the alarm
                // handled.
                alarmDetailViewHolder.acceptButton.setOnClickListener(new AlarmButtonClickListener(alarmDetailViewHolder, 0));
                alarmDetailViewHolder.forwardButton.setOnClickListener(new AlarmButtonClickListener(alarmDetailViewHolder, 1));
                alarmDetailViewHolder.realTimeButton.setOnClickListener(new AlarmButtonClickListener(alarmDetailViewHolder, 2));
                alarmDetailViewHolder.confirmButton.setOnClickListener(new AlarmButtonClickListener(alarmDetailViewHolder, 3));
                // Placeholder backgrounds and empty texts remain until bind fills the row.
                alarmDetailViewHolder.container.setBackgroundResource(R.drawable.selector_alarm_level0);
                alarmDetailViewHolder.scrollView.setBackgroundResource(R.drawable.selector_alarm_level0);
                alarmDetailViewHolder.rightIcon.setVisibility(View.GONE);
                alarmDetailViewHolder.titleText.setText("");
                alarmDetailViewHolder.remarkText.setText("");
                alarmDetailViewHolder.departText.setText("");
                alarmDetailViewHolder.bedText.setText("");
                alarmDetailViewHolder.nameText.setText("");
                alarmDetailViewHolder.alarmTimeText.setText("");
                // These three buttons stay disabled until bind decides their state.
                alarmDetailViewHolder.realTimeButton.setEnabled(false);
                alarmDetailViewHolder.forwardButton.setEnabled(false);
                alarmDetailViewHolder.acceptButton.setEnabled(false);
                // In mode 1, selectionHolder must be an AlarmActionListener or this cast throws.
                alarmDetailViewHolder.setOnItemClickListener((AlarmActionListener) this.selectionHolder);
                return alarmDetailViewHolder;
            default:
                // Bed checklist rows get their listeners in bind, not here, since the listeners
                // need the bed.
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_history_bed_search, recyclerView, false);
                FacilityHolder facilityHolder = new FacilityHolder(view);
                facilityHolder.container = (RelativeLayout) view.findViewById(R.id.rl_bedNo);
                facilityHolder.nameView = (TextView) view.findViewById(R.id.tv_bedNo);
                facilityHolder.checkBox = (CheckBox) view.findViewById(R.id.chkBox_bedNo);
                facilityHolder.nameView.setText("");
                return facilityHolder;
        }
    }
}

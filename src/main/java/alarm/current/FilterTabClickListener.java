package alarm.current;

import android.view.View;

import com.wellania.alarmguard.R;

/**
 * This handles the history filter tab row. Tab 0 closes any open filter, tab 1 the status filter,
 * tab 2 priority, and any other index bed number. pendingStatus records the open dropdown: 0
 * status, 2 priority, 1 bed, -1 none.
 */
public final class FilterTabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final HistoryAlarmFragment filterPanel;

    public FilterTabClickListener(HistoryAlarmFragment panel, int tab) {
        super();
        this.tabIndex = tab;
        this.filterPanel = panel;
    }

    @Override
    public final void onClick(View source) {
        // For each heading the arrow is arrow_down when its filter has selected -1, or for beds
        // when the checkbox is checked, and funnel otherwise.
        switch (this.tabIndex) {
            case 0: {
                HistoryAlarmFragment panel = this.filterPanel;
                // The clicked view itself is hidden. All three headings return to the title color,
                // nothing stays pending, and the list is refreshed.
                source.setVisibility(View.INVISIBLE);
                if (panel.statusFilter.selected == -1) {
                    panel.alarmStatusArrow.setImageResource(R.mipmap.arrow_down);
                } else {
                    panel.alarmStatusArrow.setImageResource(R.mipmap.funnel);
                }
                panel.alarmStatusText.setTextColor
                        (panel.requireContext().getColor(R.color.text_small_title_color));
                if (panel.bedNoFilter.checkBox.isChecked()) {
                    panel.bedNoArrow.setImageResource(R.mipmap.arrow_down);
                } else {
                    panel.bedNoArrow.setImageResource(R.mipmap.funnel);
                }
                panel.bedNoText.setTextColor
                        (panel.requireContext().getColor(R.color.text_small_title_color));
                if (panel.priorityFilter.selected == -1) {
                    panel.alarmPriorityArrow.setImageResource(R.mipmap.arrow_down);
                } else {
                    panel.alarmPriorityArrow.setImageResource(R.mipmap.funnel);
                }
                panel.alarmPriorityText.setTextColor
                        (panel.requireContext().getColor(R.color.text_small_title_color));
                panel.pendingStatus = -1;
                panel.refreshFilteredAlarms();
                break;
            }
            case 1: {
                HistoryAlarmFragment panel = this.filterPanel;
                // A second click on the open status tab closes it: pendingStatus goes back to -1
                // and setSelected(4) is applied. The list is refreshed only when closing, never on
                // opening.
                if (panel.pendingStatus == 0) {
                    if (panel.statusFilter.selected == -1) {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.funnel);
                    }
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.pendingStatus = (-1);
                    panel.statusFilter.setSelected(4);
                    panel.refreshFilteredAlarms();
                } else {
                    if (panel.statusFilter.selected == -1) {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.funnel);
                    }
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    if (panel.priorityFilter.selected == -1) {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.funnel);
                    }
                    if (panel.bedNoFilter.checkBox.isChecked()) {
                        panel.bedNoArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.bedNoArrow.setImageResource(R.mipmap.funnel);
                    }
                    // On opening, setSelected(0) goes to the chosen filter and setSelected(4) to
                    // the other. The bed dropdown is hidden, since it toggles by visibility rather
                    // than selection.
                    panel.statusFilter.setSelected(0);
                    panel.bedNoFilter.dropdownView.setVisibility(View.INVISIBLE);
                    panel.priorityFilter.setSelected(4);
                    panel.pendingStatus = 0;
                }
                break;
            }
            case 2: {
                HistoryAlarmFragment panel = this.filterPanel;
                // The priority tab mirrors the status tab, keyed on pendingStatus 2.
                if (panel.pendingStatus == 2) {
                    if (panel.priorityFilter.selected == -1) {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.funnel);
                    }
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.pendingStatus = (-1);
                    panel.priorityFilter.setSelected(4);
                    panel.refreshFilteredAlarms();
                } else {
                    if (panel.priorityFilter.selected == -1) {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.funnel);
                    }
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    if (panel.statusFilter.selected == -1) {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.funnel);
                    }
                    if (panel.bedNoFilter.checkBox.isChecked()) {
                        panel.bedNoArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.bedNoArrow.setImageResource(R.mipmap.funnel);
                    }
                    panel.statusFilter.setSelected(4);
                    panel.bedNoFilter.dropdownView.setVisibility(View.INVISIBLE);
                    panel.priorityFilter.setSelected(0);
                    panel.pendingStatus = 2;
                }
                break;
            }
            default: {
                HistoryAlarmFragment panel = this.filterPanel;
                // A second click on the bed tab hides its dropdown, clears pendingStatus and
                // refreshes the list.
                if (panel.pendingStatus == 1) {
                    if (panel.bedNoFilter.checkBox.isChecked()) {
                        panel.bedNoArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.bedNoArrow.setImageResource(R.mipmap.funnel);
                    }
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.pendingStatus = (-1);
                    panel.bedNoFilter.dropdownView.setVisibility(View.INVISIBLE);
                    panel.refreshFilteredAlarms();
                } else {
                    if (panel.bedNoFilter.checkBox.isChecked()) {
                        panel.bedNoArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.bedNoArrow.setImageResource(R.mipmap.funnel);
                    }
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    // The heading of the opened filter gets text_normal_color, while the others
                    // get text_small_title_color.
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    if (panel.priorityFilter.selected == -1) {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.funnel);
                    }
                    if (panel.statusFilter.selected == -1) {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.funnel);
                    }
                    panel.statusFilter.setSelected(4);
                    panel.bedNoFilter.dropdownView.setVisibility(View.VISIBLE);
                    panel.priorityFilter.setSelected(4);
                    // The saved filter value is applied to the bed dropdown as it opens, so it
                    // shows the current selection.
                    panel.bedNoFilter.applyFilter(panel.alarmStore.getFilterValue());
                    panel.pendingStatus = 1;
                }
                break;
            }
        }
    }
}

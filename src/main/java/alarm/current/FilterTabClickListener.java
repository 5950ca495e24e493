/*
 * Handles clicks on the history screen's filter tabs by opening or closing one of three dropdowns
 * and recoloring the tab texts and arrows. Every click reads and writes the panel's openedMenu, so
 * all tabs share its codes, and opening one dropdown hides the other two. An arrow shows
 * arrow_down when its filter is at the default (checkedValue -1, or all beds checked) and a funnel
 * otherwise. refreshFilteredAlarms runs only when a dropdown closes or tab 0 is pressed, so
 * choices made in an open dropdown take effect once it closes.
 */
package alarm.current;

import android.view.View;

import com.wellania.alarmguard.R;

/**
 * This handles the history filter tab row. Tab 0 closes any open filter, tab 1 the status filter,
 * tab 2 priority, and any other index bed number. openedMenu records the open dropdown: 0
 * status, 2 priority, 1 bed, -1 none.
 */
public final class FilterTabClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Index 0, 1 or 2 picks its own branch, and any other value goes to the
     * bed tab.
     */
    public final int tabIndex;
    /**
     * The history fragment whose fields every branch reads and writes directly.
     */
    public final HistoryAlarmFragment filterPanel;

    public FilterTabClickListener(HistoryAlarmFragment panel, int tab) {
        super();
        this.tabIndex = tab;
        this.filterPanel = panel;
    }

    @Override
    public final void onClick(View source) {
        switch (this.tabIndex) {
            case 0: {
                HistoryAlarmFragment panel = this.filterPanel;
                // The clicked view hides itself.
                source.setVisibility(View.INVISIBLE);
                // All three arrows are recomputed and all three texts get the small-title color.
                // The dropdown views are not touched here; only openedMenu is cleared before the
                // refresh.
                if (panel.statusFilter.checkedValue == -1) {
                    panel.alarmStatusArrow.setImageResource(R.mipmap.arrow_down);
                } else {
                    panel.alarmStatusArrow.setImageResource(R.mipmap.funnel);
                }
                panel.alarmStatusText.setTextColor
                        (panel.requireContext().getColor(R.color.text_small_title_color));
                if (panel.bedNoFilter.allBedCheckBox.isChecked()) {
                    panel.bedNoArrow.setImageResource(R.mipmap.arrow_down);
                } else {
                    panel.bedNoArrow.setImageResource(R.mipmap.funnel);
                }
                panel.bedNoText.setTextColor
                        (panel.requireContext().getColor(R.color.text_small_title_color));
                if (panel.priorityFilter.checkedValue == -1) {
                    panel.alarmPriorityArrow.setImageResource(R.mipmap.arrow_down);
                } else {
                    panel.alarmPriorityArrow.setImageResource(R.mipmap.funnel);
                }
                panel.alarmPriorityText.setTextColor
                        (panel.requireContext().getColor(R.color.text_small_title_color));
                panel.openedMenu = -1;
                panel.refreshFilteredAlarms();
                break;
            }
            case 1: {
                HistoryAlarmFragment panel = this.filterPanel;
                // A second click on the open status tab closes it: openedMenu goes back to -1
                // and the dropdown is made invisible. The list is refreshed only when closing, never on
                // opening.
                if (panel.openedMenu == 0) {
                    if (panel.statusFilter.checkedValue == -1) {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.funnel);
                    }
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    // On closing, the status and bed texts get the small-title color and the
                    // priority text gets the normal color.
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.openedMenu = (-1);
                    panel.statusFilter.setVisible(View.INVISIBLE);
                    panel.refreshFilteredAlarms();
                } else {
                    if (panel.statusFilter.checkedValue == -1) {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.funnel);
                    }
                    // On opening, the status text gets the normal color and the other two get the
                    // small-title color. The other arrows are then recomputed from their filters.
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    if (panel.priorityFilter.checkedValue == -1) {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.funnel);
                    }
                    if (panel.bedNoFilter.allBedCheckBox.isChecked()) {
                        panel.bedNoArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.bedNoArrow.setImageResource(R.mipmap.funnel);
                    }
                    // On opening, the chosen filter's dropdown is made visible and the others
                    // invisible.
                    panel.statusFilter.setVisible(View.VISIBLE);
                    // The bed dropdown is hidden through its filterView directly, while the status
                    // and priority filters use their own setVisible.
                    panel.bedNoFilter.filterView.setVisibility(View.INVISIBLE);
                    panel.priorityFilter.setVisible(View.INVISIBLE);
                    panel.openedMenu = 0;
                }
                break;
            }
            case 2: {
                HistoryAlarmFragment panel = this.filterPanel;
                // The priority tab mirrors the status tab, keyed on openedMenu 2.
                if (panel.openedMenu == 2) {
                    if (panel.priorityFilter.checkedValue == -1) {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.funnel);
                    }
                    // Closing the priority tab gives the status and bed texts the normal color and
                    // the priority text the small-title color. Then openedMenu is cleared and the
                    // list refreshed.
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.openedMenu = (-1);
                    panel.priorityFilter.setVisible(View.INVISIBLE);
                    panel.refreshFilteredAlarms();
                } else {
                    if (panel.priorityFilter.checkedValue == -1) {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.funnel);
                    }
                    // Opening the priority tab gives its text the normal color and the other two
                    // the small-title color. Then the status and bed arrows are recomputed.
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    if (panel.statusFilter.checkedValue == -1) {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.funnel);
                    }
                    if (panel.bedNoFilter.allBedCheckBox.isChecked()) {
                        panel.bedNoArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.bedNoArrow.setImageResource(R.mipmap.funnel);
                    }
                    // The status and bed dropdowns are hidden before the priority dropdown is
                    // shown, so only one is visible.
                    panel.statusFilter.setVisible(View.INVISIBLE);
                    panel.bedNoFilter.filterView.setVisibility(View.INVISIBLE);
                    panel.priorityFilter.setVisible(View.VISIBLE);
                    panel.openedMenu = 2;
                }
                break;
            }
            default: {
                HistoryAlarmFragment panel = this.filterPanel;
                // A second click on the bed tab hides its dropdown, clears openedMenu and
                // refreshes the list.
                if (panel.openedMenu == 1) {
                    // The bed arrow is arrow_down only while the all-beds box is checked.
                    if (panel.bedNoFilter.allBedCheckBox.isChecked()) {
                        panel.bedNoArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.bedNoArrow.setImageResource(R.mipmap.funnel);
                    }
                    // Closing the bed tab gives the status and priority texts the normal color and
                    // the bed text the small-title color.
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.openedMenu = (-1);
                    panel.bedNoFilter.filterView.setVisibility(View.INVISIBLE);
                    panel.refreshFilteredAlarms();
                } else {
                    if (panel.bedNoFilter.allBedCheckBox.isChecked()) {
                        panel.bedNoArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.bedNoArrow.setImageResource(R.mipmap.funnel);
                    }
                    // Opening the bed tab gives its text the normal color and the other two the
                    // small-title color. Then the other arrows are recomputed from their filters.
                    panel.alarmStatusText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.alarmPriorityText.setTextColor
                            (panel.requireContext().getColor(R.color.text_small_title_color));
                    panel.bedNoText.setTextColor
                            (panel.requireContext().getColor(R.color.text_normal_color));
                    if (panel.priorityFilter.checkedValue == -1) {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmPriorityArrow.setImageResource(R.mipmap.funnel);
                    }
                    if (panel.statusFilter.checkedValue == -1) {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.arrow_down);
                    } else {
                        panel.alarmStatusArrow.setImageResource(R.mipmap.funnel);
                    }
                    panel.statusFilter.setVisible(View.INVISIBLE);
                    panel.bedNoFilter.filterView.setVisibility(View.VISIBLE);
                    panel.priorityFilter.setVisible(View.INVISIBLE);
                    // The beds of the current history are loaded into the bed dropdown as it
                    // opens.
                    panel.bedNoFilter.updateSelectedBeds(panel.alarmStore.getHistoryBedInfos());
                    // openedMenu is set only after the beds are loaded, so code 1 means the
                    // dropdown holds the current history's beds.
                    panel.openedMenu = 1;
                }
                break;
            }
        }
    }
}

/*
 * Orders beds or caregroups for display. Mode 0 compares BedInfo items by facility, department and
 * then bed number, using a BedListGrouper target; any other mode compares Caregroup items by
 * facility, full shift name and caregroup name, using a list target. Within a tie, items held by
 * the target sort ahead of those that are not.
 */
package app.alarm.sync;

import alarm.cache.BedListGrouper;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.Caregroup;
import util.StringUtils;

import java.util.Comparator;
import java.util.List;

public final class PriorityComparator implements Comparator {

    /**
     * Selects the item type: 0 for BedInfo, anything else for Caregroup; target must be a
     * BedListGrouper or a List accordingly, or the casts in compare throw ClassCastException.
     */
    public final int mode;
    public final Object target;


    public PriorityComparator(Object target, int mode) {

        this.mode = mode;
        this.target = target;

    }

    @Override
    public final int compare(final Object a, final Object b) {

        // Sort by facility, then department or shift; items held by the target come first
        switch (this.mode) {

            case 0:
                BedInfo beda = (BedInfo) a;
                BedInfo bedb = (BedInfo) b;
                int res = StringUtils.compare(beda.getFacility(), bedb.getFacility());
                if( res == 0) {
                    res = StringUtils.compare(beda.getDepartment(), bedb.getDepartment());
                    if(res == 0) {

                        BedListGrouper grouper = (BedListGrouper)this.target;
                        // When both or neither bed is in lastAlarmBeds, bed numbers decide via
                        // compareNatural; otherwise the held bed gets -1 and comes first.
                        if(grouper.lastAlarmBeds.contains(beda) && grouper.lastAlarmBeds.contains(bedb) || (!grouper.lastAlarmBeds.contains(beda) && !grouper.lastAlarmBeds.contains(bedb) ))
                        {
                            res = StringUtils.compareNatural(beda.getBedNo(), bedb.getBedNo());
                        }
                        else {
                            res = (grouper.lastAlarmBeds.contains(beda))? -1 : 1;
                        }
                    }
                }
                return res;

            default:

                Caregroup groupA = (Caregroup) a;
                Caregroup groupB= (Caregroup) b;
                int groupOrder = StringUtils.compare(groupA.getFacility(), groupB.getFacility());
                if(groupOrder == 0) {
                    groupOrder = StringUtils.compare(groupA.getFullShiftName(), groupB.getFullShiftName());
                    if (groupOrder == 0)
                    {
                        List<Caregroup> list = (List<Caregroup>) this.target;
                        // Same rule for caregroups: membership in the target list wins a tie, with
                        // contains relying on Caregroup equality.
                        if (list.contains(groupA) && list.contains(groupB) || (!list.contains(groupA) && !list.contains(groupB)))
                        {
                            groupOrder = StringUtils.compareNatural(groupA.getCaregroupName(), groupB.getCaregroupName());
                        }
                        else {
                            groupOrder = list.contains(groupA) ? -1: 1;
                        }
                    }
                }
                return groupOrder;
        }

    }


}

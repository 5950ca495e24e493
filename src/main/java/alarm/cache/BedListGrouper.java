/*
 * Builds the bed list shown to the user: beds from a BedInfoRes and, for the full list, the saved
 * selection are merged, sorted with PriorityComparator and turned into a flat list where a header
 * item opens each facility and department run. buildGroupedBeds and searchBeds both replace
 * lastAlarmBeds with the response's alarm beds before sorting. The singleton first seeds
 * lastAlarmBeds from the saved care groups.
 */
package alarm.cache;

import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.BedInfoRes;
import com.wellania.alarmguard.manager.model.GroupDataItem;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import app.alarm.sync.PriorityComparator;
import app.bed.BedViewHelper;

import util.StringUtils;

public final class BedListGrouper {
    public static volatile BedListGrouper instance;
    public HashSet lastAlarmBeds;

    /**
     * The union goes through a HashSet, so beds that are equal collapse to one and the input order
     * is lost; callers sort the result afterwards.
     */
    public static LinkedList<BedInfo> mergeBeds(List<BedInfo> bedList1, List<BedInfo> bedList2) {
        HashSet<BedInfo> mergeSet = new HashSet<>();
        mergeSet.addAll(bedList1);
        mergeSet.addAll(bedList2);

        for (BedInfo bedInfo : mergeSet) {
            // A bed with no department is changed in place to "None", so the passed BedInfo
            // objects are altered.
            if (StringUtils.isEmpty(bedInfo.getDepartment())) {
                bedInfo.setDepartment("None");
            }
        }

        return new LinkedList<>(mergeSet);
    }

    /**
     * Expects beds with the same facility and department to be adjacent; for A and B in D1 then C
     * in D2 it yields header A, A, B, header C, C. Type 1 marks a header item and type 2 a bed
     * item.
     */
    public static LinkedList<GroupDataItem> groupByDepartment(LinkedList<BedInfo> bedList) {
        LinkedList<GroupDataItem> result = new LinkedList<>();
        // Starting from an empty key makes the first bed with a non-empty key open a group.
        String departKey = "";

        for (BedInfo bedInfo : bedList) {
            String currentDepartKey = bedInfo.getFacility() + bedInfo.getDepartment();

            // A header item starts each new facility/department run
            if (StringUtils.compare(departKey, currentDepartKey) != 0) {
                result.add(new GroupDataItem(bedInfo, 1));
                departKey = currentDepartKey;
            }

            result.add(new GroupDataItem(bedInfo, 2));
        }

        return result;
    }

    public static BedListGrouper getInstance() {
        if (instance == null) {
            synchronized (BedListGrouper.class) {
                if (instance == null) {
                    BedListGrouper grouper = new BedListGrouper();
                    grouper.lastAlarmBeds = new HashSet<>();
                    try {
                        // A NullException from the settings leaves the set empty.
                        List lastAlarmBedList = AppSettings.instance.getSelectedCaregroups();
                        grouper.lastAlarmBeds.addAll(lastAlarmBedList);
                    } catch (NullException ignored) {
                    }
                    instance = grouper;
                }
            }
        }
        return instance;
    }

    public LinkedList<GroupDataItem> buildGroupedBeds(BedInfoRes bedInfoRes) {
        LinkedList<BedInfo> initBeds = mergeBeds(bedInfoRes.getAlarmBedInfos(), bedInfoRes.getMyDepartBedInfos());

        try {
            // Unlike the other settings reads here, a NullException is rethrown unchecked.
            initBeds = mergeBeds(initBeds, AppSettings.instance.getSelectedBeds());
        } catch (NullException e) {
            throw new RuntimeException(e);
        }

        // lastAlarmBeds is replaced before the comparator, which receives this grouper, is built.
        lastAlarmBeds.clear();
        lastAlarmBeds.addAll(bedInfoRes.getAlarmBedInfos());

        Collections.sort(initBeds, new PriorityComparator(this, 0));
        return groupByDepartment(initBeds);
    }

    public LinkedList<GroupDataItem> searchBeds(BedInfoRes bedInfoRes, String text) {
        // Search does not merge the saved selection, only the beds in the response.
        List<BedInfo> initBeds = mergeBeds(bedInfoRes.getAlarmBedInfos(), bedInfoRes.getMyDepartBedInfos());

        lastAlarmBeds.clear();
        lastAlarmBeds.addAll(bedInfoRes.getAlarmBedInfos());

        LinkedList<BedInfo> searchResult = new LinkedList<>();
        // Matching is case-insensitive substring search on patient name, bed, room and medical
        // number; an empty text matches every bed.
        text = text.toLowerCase();

        for (BedInfo bedInfo : initBeds) {
            if (BedViewHelper.getPatientName(bedInfo).toLowerCase().contains(text)
                    || bedInfo.getBedNo().toLowerCase().contains(text)
                    || bedInfo.getRoomNo().toLowerCase().contains(text)
                    || bedInfo.getMedicalNo().toLowerCase().contains(text)) {
                searchResult.add(bedInfo);
            }
        }

        Collections.sort(searchResult, new PriorityComparator(this, 0));
        return groupByDepartment(searchResult);
    }
}

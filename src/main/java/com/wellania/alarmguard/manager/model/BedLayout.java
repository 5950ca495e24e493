/*
 * Holds a bed's display layout as twelve ordered lists of SortItem, one per group of monitor,
 * ventilator, pump, integrated, HFNC and OASIS parameters or waveforms. transfer builds a layout
 * from a BedLayoutRes message. gpbToModel flattens each repeated Model group into SortItems tagged
 * with their model name, and monitor parameters may get one extra fixed item. The copy constructor
 * duplicates the twelve lists, so list edits on a copy stay apart. The getters and setters hand
 * out and take the live lists without copying.
 */
package com.wellania.alarmguard.manager.model;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.network.gpb.BedLayoutOutClass;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class BedLayout {
    private static final String TAG = "BedLayout";
    /**
     * Id value 0 marks no valid item; a SortItem built with the no-arg constructor starts with
     * this id, since an int field defaults to 0.
     */
    public static final int INVALID_ID = 0;
    /**
     * Equal to Integer.MAX_VALUE; every new SortItem starts with this order, so in an ascending
     * comparison it is never smaller than an order set explicitly.
     */
    public static final int MAX_ORDER = 0x7fffffff;

    /**
     * One selectable entry of the layout: the item id, the name of the model group it came from,
     * its display name and a sort position.
     */
    public static class SortItem {
        private int mId;
        private String mModelName;
        private String mName;
        /**
         * Stays at MAX_ORDER until setOrder is called; nothing else in this class changes it.
         */
        private int mOrder = MAX_ORDER;

        public SortItem() { }

        public SortItem(int id, String modelName, String name) {
            mId = id;
            mModelName = modelName;
            mName = name;
        }

        public int getId() {
            return mId;
        }

        public String getModelName() {
            return mModelName;
        }

        public String getName() {
            return mName;
        }

        public int getOrder() {
            return mOrder;
        }

        public void setId(int id) {
            mId = id;
        }

        public void setModelName(String modelName) {
            mModelName = modelName;
        }

        public void setName(String name) {
            mName = name;
        }

        public void setOrder(int order) {
            mOrder = order;
        }

        /**
         * Hashes the id alone, matching equals, so two items with the same id land together in a
         * HashSet or HashMap whatever their names or order.
         */
        @Override
        public int hashCode() {
            return Objects.hash(mId);
        }

        @Override
        public boolean equals(Object obj) {
            boolean ret = true;
            if (this == obj) return ret;
            if (obj == null || getClass() != obj.getClass()) return false;
            SortItem sortItem = (SortItem)obj;
            // Identity is the id only, so items from different model groups or with different
            // names are equal when their ids match; for example, id 5 listed under two models
            // counts once in a set.
            ret = (mId == sortItem.mId);
            return ret;
        }
    }

    private List<SortItem> mMoniterParams;
    private List<SortItem> mMoniterWaveforms;
    private List<SortItem> mVentPhyParams;
    private List<SortItem> mVentWaveforms;
    private List<SortItem> mVentSettingParams;
    private List<SortItem> mPumpParams;
    private List<SortItem> mIntegrateParams;
    private List<SortItem> mIntegrateWaveforms;
    private List<SortItem> mHFNCPhyParams;
    private List<SortItem> mHFNCSettingParams;
    private List<SortItem> mOASISPhyParams;
    private List<SortItem> mOASISSettingParams;

    public BedLayout() { }

    /**
     * Stores the given lists as they are, without copying, so later changes made through the
     * caller's references show up here; null arguments are kept as null.
     */
    public BedLayout(List<SortItem> moniterParams,
                     List<SortItem> moniterWaveforms,
                     List<SortItem> ventPhyParams,
                     List<SortItem> ventWaveforms,
                     List<SortItem> ventSettingParams,
                     List<SortItem> pumpParams,
                     List<SortItem> integrateParams,
                     List<SortItem> integrateWaveforms,
                     List<SortItem> hfncPhyParams,
                     List<SortItem> hfncSettingParams,
                     List<SortItem> oasisPhyParams,
                     List<SortItem> oasisSettingParams) {
        mMoniterParams = moniterParams;
        mMoniterWaveforms = moniterWaveforms;
        mVentPhyParams = ventPhyParams;
        mVentWaveforms = ventWaveforms;
        mVentSettingParams = ventSettingParams;
        mPumpParams = pumpParams;
        mIntegrateParams = integrateParams;
        mIntegrateWaveforms = integrateWaveforms;
        mHFNCPhyParams = hfncPhyParams;
        mHFNCSettingParams = hfncSettingParams;
        mOASISPhyParams = oasisPhyParams;
        mOASISSettingParams = oasisSettingParams;
    }

    /**
     * Builds a new LinkedList from each of the other layout's lists, so adding, removing or
     * reordering in one layout leaves the other unchanged. The SortItem objects themselves are
     * shared, so setOrder on an item shows in both. Every list of other must be non-null, because
     * the LinkedList copy constructor throws NullPointerException on null; a layout from the
     * no-arg constructor needs all twelve lists set first.
     */
    public BedLayout(BedLayout other) {
        mMoniterParams = new LinkedList<>(other.mMoniterParams);
        mMoniterWaveforms = new LinkedList<>(other.mMoniterWaveforms);
        mVentPhyParams = new LinkedList<>(other.mVentPhyParams);
        mVentWaveforms = new LinkedList<>(other.mVentWaveforms);
        mVentSettingParams = new LinkedList<>(other.mVentSettingParams);
        mPumpParams = new LinkedList<>(other.mPumpParams);
        mIntegrateParams = new LinkedList<>(other.mIntegrateParams);
        mIntegrateWaveforms = new LinkedList<>(other.mIntegrateWaveforms);
        mHFNCPhyParams = new LinkedList<>(other.mHFNCPhyParams);
        mHFNCSettingParams = new LinkedList<>(other.mHFNCSettingParams);
        mOASISPhyParams = new LinkedList<>(other.mOASISPhyParams);
        mOASISSettingParams = new LinkedList<>(other.mOASISSettingParams);
    }

    /**
     * Flattens grouped items into one list in message order, each SortItem carrying its group's
     * name. For group A with items 1 and 2 and group B with item 3, the result is (1,A), (2,A),
     * (3,B). An empty input gives an empty, mutable list.
     */
    private static List<SortItem> gpbToModel(List<BedLayoutOutClass.Model> models) {
        List<SortItem> list = new LinkedList<>();
        for (var model : models) {
            String model_name = model.getName();
            for (var item : model.getItemList()) {
                list.add(new SortItem(item.getId(), model_name, item.getName()));
            }
        }
        return list;
    }

    /**
     * Fills every list of a new layout from the matching repeated field of the response; protobuf
     * list getters return an empty list for absent fields, so no list ends up null.
     */
    public static BedLayout transfer(BedLayoutOutClass.BedLayoutRes bedLayoutRes) {
        BedLayout bedLayout = new BedLayout();

        List<SortItem> thedata;

        thedata = gpbToModel(bedLayoutRes.getMonitorParamList());
        // When isFDA() reports false, a fixed entry with id 999 and model and item name iStatus is
        // appended after the received monitor parameters. The list from gpbToModel is a
        // LinkedList, so add is allowed.
        if (!AlarmGuardApp.getInstance().isFDA()) {
            thedata.add(new SortItem(999, "iStatus", "iStatus"));
        }
        bedLayout.setMoniterParams(thedata);

        bedLayout.setMoniterWaveforms(gpbToModel(bedLayoutRes.getMonitorWaveformList()));
        bedLayout.setIntegrateParams(gpbToModel(bedLayoutRes.getIntegratedParamList()));
        bedLayout.setIntegrateWaveforms(gpbToModel(bedLayoutRes.getIntegratedWaveformList()));
        bedLayout.setVentPhyParams(gpbToModel(bedLayoutRes.getVentPhyParamList()));
        bedLayout.setVentWaveforms(gpbToModel(bedLayoutRes.getVentWaveformList()));
        bedLayout.setVentSettingParams(gpbToModel(bedLayoutRes.getVentSettingParamList()));
        bedLayout.setHFNCPhyParams(gpbToModel(bedLayoutRes.getHfncMonitoringList()));
        bedLayout.setHFNCSettingParams(gpbToModel(bedLayoutRes.getHfncSettingParamList()));
        bedLayout.setOASISPhyParams(gpbToModel(bedLayoutRes.getOasisMonitoringList()));
        bedLayout.setOASISSettingParams(gpbToModel(bedLayoutRes.getOasisSettingParamList()));
        bedLayout.setPumpParams(gpbToModel(bedLayoutRes.getPumpParamList()));

        return bedLayout;
    }

    /**
     * Each getter returns the stored list itself, so a caller that modifies it changes this
     * layout.
     */
    public List<SortItem> getHFNCPhyParams() {
        return mHFNCPhyParams;
    }

    public List<SortItem> getHFNCSettingParams() {
        return mHFNCSettingParams;
    }

    public List<SortItem> getIntegrateParams() {
        return mIntegrateParams;
    }

    public List<SortItem> getIntegrateWaveforms() {
        return mIntegrateWaveforms;
    }

    public List<SortItem> getMoniterParams() {
        return mMoniterParams;
    }

    public List<SortItem> getMoniterWaveforms() {
        return mMoniterWaveforms;
    }

    public List<SortItem> getOASISPhyParams() {
        return mOASISPhyParams;
    }

    public List<SortItem> getOASISSettingParams() {
        return mOASISSettingParams;
    }

    public List<SortItem> getPumpParams() {
        return mPumpParams;
    }

    public List<SortItem> getVentPhyParams() {
        return mVentPhyParams;
    }

    public List<SortItem> getVentSettingParams() {
        return mVentSettingParams;
    }

    public List<SortItem> getVentWaveforms() {
        return mVentWaveforms;
    }

    /**
     * Each setter keeps the passed list by reference and accepts null.
     */
    public void setHFNCPhyParams(List<SortItem> hFNCPhyParams) {
        mHFNCPhyParams = hFNCPhyParams;
    }

    public void setHFNCSettingParams(List<SortItem> hFNCSettingParams) {
        mHFNCSettingParams = hFNCSettingParams;
    }

    public void setIntegrateParams(List<SortItem> integrateParams) {
        mIntegrateParams = integrateParams;
    }

    public void setIntegrateWaveforms(List<SortItem> integrateWaveforms) {
        mIntegrateWaveforms = integrateWaveforms;
    }

    public void setMoniterParams(List<SortItem> moniterParams) {
        mMoniterParams = moniterParams;
    }

    public void setMoniterWaveforms(List<SortItem> moniterWaveforms) {
        mMoniterWaveforms = moniterWaveforms;
    }

    public void setOASISPhyParams(List<SortItem> oASISPhyParams) {
        mOASISPhyParams = oASISPhyParams;
    }

    public void setOASISSettingParams(List<SortItem> oASISSettingParams) {
        mOASISSettingParams = oASISSettingParams;
    }

    public void setPumpParams(List<SortItem> pumpParams) {
        mPumpParams = pumpParams;
    }

    public void setVentPhyParams(List<SortItem> ventPhyParams) {
        mVentPhyParams = ventPhyParams;
    }

    public void setVentSettingParams(List<SortItem> ventSettingParams) {
        mVentSettingParams = ventSettingParams;
    }

    public void setVentWaveforms(List<SortItem> ventWaveforms) {
        mVentWaveforms = ventWaveforms;
    }
}

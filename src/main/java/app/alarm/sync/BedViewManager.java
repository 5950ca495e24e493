/*
 * Builds and sends the request to view one bed, and turns the server's answer into an event.
 * sendViewBedRequest combines the bed's device, CMS and patient ids, the stored login account, and
 * a BedLayout built from stored display-item lists and switches. It also adds the blink-support
 * flag, the page type and the screen metrics, then sends the request as class 1, function 54.
 * onReceived takes class 1, function 55 replies and posts the URL and result code as a DataEvent
 * wrapping a UrlResponse.
 */
package app.alarm.sync;

import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.config.NullException;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.BedLayout;
import com.wellania.alarmguard.manager.model.ScreenInfo;
import com.wellania.alarmguard.manager.model.UrlResponse;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.ViewBedOutClass;

import alarm.cache.AppSettings;
import events.DataEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class BedViewManager extends ProtocolClient {

    public static final BedViewManager INSTANCE = new BedViewManager();

    /**
     * info and bed are dereferenced without checks, so both must be non-null.
     */
    public void sendViewBedRequest(ScreenInfo info, BedInfo bed, ViewBedOutClass.ViewBedReq.PageType pageType) {

        // 构造BedLayout对象
        ViewBedOutClass.BedLayout bedLayout = buildBedLayout();
        AppSettings settings = AppSettings.instance;
        String username = settings.preferences.getString("loginUsername");

        // 发送查看界面的请求
        ViewBedOutClass.ViewBedReq.Builder builder = ViewBedOutClass.ViewBedReq.newBuilder();
        builder.setDeviceId(bed.getDeviceId());
        builder.setCmsId(bed.getCmsId());
        builder.setPatientGuid(bed.getPatientGuid());
        builder.setBedlayout(bedLayout);
        builder.setAccount(username);
        // Protobuf setters return the same builder, so builder1 is builder, and fillScreenInfo
        // adds its fields to the request already holding the bed data.
        ViewBedOutClass.ViewBedReq.Builder builder1 = builder.setSupportSimulateLight(AlarmGuardApp.getInstance().isAlarmBlink())
                .setPageType(pageType);
        fillScreenInfo(info, builder1);
        ViewBedOutClass.ViewBedReq data = builder1.build();
        // Sends class 1, function 54 with the next sequence number from protocol and the
        // serialized request; the answer is handled in onReceived as function 55.
        queryWithData(
                1,
                54,
                protocol.getSeq(),
                data.toByteArray());
    }

    /**
     * Converts each SortItem into a DisplayItem with the same id and order, keeping list order; a
     * null list yields an empty list, so the builder gets zero items instead of failing.
     */
    public static ArrayList toDisplayItems(List list) {
        ArrayList result = new ArrayList();
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                BedLayout.SortItem item = (BedLayout.SortItem) iterator.next();
                int id = item.getId();
                int order = item.getOrder();
                ViewBedOutClass.DisplayItem protoItem = ViewBedOutClass.DisplayItem.newBuilder().setId(id).setOrder(order).build();
                result.add(protoItem);
            }
        }
        return result;
    }

    public static ViewBedOutClass.BedLayout buildBedLayout() {
        AppSettings settings = AppSettings.instance;
        // Each switch is read under a key from getKey and defaults to true when nothing is stored.
        boolean monitorSwitch = settings.preferences.getBoolean(settings.getKey("monitorSwith"), true);
        boolean ventSwitch = settings.preferences.getBoolean(settings.getKey("ventSwith"), true);
        boolean pumpSwitch = settings.preferences.getBoolean(settings.getKey("infusionSwith"), true);
        settings.preferences.getBoolean(settings.getKey("nfncSwith"), true);
        settings.preferences.getBoolean(settings.getKey("oasisSwith"), true);
        List monitorParams = null;
        List monitorWaveform = null;
        List integratedParam = null;
        List integratedWaveform = null;
        List ventPhyParam = null;
        List ventWaveform = null;
        List ventSettingParam = null;

        // 读取失败时保留已读到的列表，其余为空
        try {
            monitorParams = settings.getMonitorParams();
            monitorWaveform = settings.getMonitorWaveforms();
            integratedParam = settings.getIntegrateParams();
            integratedWaveform = settings.getIntegrateWaveforms();
            ventPhyParam = settings.getVentPhyParams();
            ventWaveform = settings.getVentWaveforms();
            ventSettingParam = settings.getVentSettingParams();

            // The refresh calls run only if all seven reads succeed; a NullException in
            // getIntegrateParams, for example, leaves both monitor lists set, the other five null,
            // and skips every refresh.
            settings.refreshMonitorSwitch();
            settings.refreshVentSwitch();
            settings.refreshPumpSwitch();
            settings.refreshNfncOasisSwitch();

        } catch (NullException e) {
            // The exception is only printed, and the layout is still built, with empty lists for
            // whatever was not read.
            e.printStackTrace();
        }

        ViewBedOutClass.BedLayout.Builder builder = ViewBedOutClass.BedLayout.newBuilder();
        ArrayList monitorParamList = toDisplayItems(monitorParams);
        builder.addAllMonitorParam(monitorParamList);
        ArrayList monitorWaveformList = toDisplayItems(monitorWaveform);
        builder.addAllMonitorWaveform(monitorWaveformList);
        ArrayList integratedParamList = toDisplayItems(integratedParam);
        builder.addAllIntegratedParam(integratedParamList);
        ArrayList integratedWaveformList = toDisplayItems(integratedWaveform);
        builder.addAllIntegratedWaveform(integratedWaveformList);
        ArrayList ventPhyParamList = toDisplayItems(ventPhyParam);
        builder.addAllVentPhyParam(ventPhyParamList);
        ArrayList ventWaveformList = toDisplayItems(ventWaveform);
        builder.addAllVentWaveform(ventWaveformList);
        ArrayList ventSettingList = toDisplayItems(ventSettingParam);
        builder.addAllVentSettingParam(ventSettingList);
        // These switch values were read before the try block, so they reflect the stored settings
        // at entry, not anything the refresh calls change.
        builder.setMonitorSwith(monitorSwitch);
        builder.setVentSwith(ventSwitch);
        builder.setPumpSwith(pumpSwitch);
        ViewBedOutClass.BedLayout bedLayout = builder.build();
        return bedLayout;
    }

    /**
     * Copies width, height, both dpi values and the initial scale from info into the request
     * through chained setters on the same builder.
     */
    public static void fillScreenInfo(ScreenInfo info, ViewBedOutClass.ViewBedReq.Builder builder) {
        int w = info.getWidthPixels();
        ViewBedOutClass.ViewBedReq.Builder builder1 = builder.setWidthPixels(w);
        int h = info.getHeightPixels();
        ViewBedOutClass.ViewBedReq.Builder builder2 = builder1.setHeightPixels(h);
        float dx = info.getXdpi();
        ViewBedOutClass.ViewBedReq.Builder builder3 = builder2.setXdpi(dx);
        float dy = info.getYdpi();
        ViewBedOutClass.ViewBedReq.Builder builder4 = builder3.setYdpi(dy);
        float scale = info.getInitialScale();
        builder4.setInitialScale(scale);
    }

    @Override
    public void onReceived(ProtocolData protocolData) {

        int clazz = protocolData.getClassId();
        int func = protocolData.getFunctionId();

        // Only class 1, function 55 is handled; every other class and function is ignored here.
        if (clazz == 1) {
            // 处理查看床位请求的回应
            if (func == 55) {
                ViewBedOutClass.ViewBedRes response = (ViewBedOutClass.ViewBedRes) protocolData.getModelObject();
                String url = response.getUrl();
                int result = response.getResultValue();
                // The result is passed on as the raw int from getResultValue, not as an enum.
                UrlResponse data = new UrlResponse(url, result);
                EventBus.getDefault().post(new DataEvent(clazz, func, data));
            }
        }
    }
}

package alarm.client;

import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.BedLayoutOutClass;

/**
 * The model of the demo reply 1/59, the default bed layout: BedLayoutManager saves it for every
 * part that has no saved layout yet. The demo server offers its whole fixed layout (the model of
 * reply 1/22) as that default.
 */
public final class DemoDataFactory {

    public static BedLayoutOutClass.BedLayoutRes createDemoData() {
        return (BedLayoutOutClass.BedLayoutRes) DemoMessageHandler.handleBedLayout(new ProtocolData(), false).getModelObject();
    }
}

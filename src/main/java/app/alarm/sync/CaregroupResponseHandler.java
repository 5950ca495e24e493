/*
 * Turns caregroup query responses into model objects and broadcasts them. The single shared
 * instance receives protocol frames; only class 1, function 18 is handled, and subscribers get a
 * DataEvent carrying the class id, function id and converted result.
 */
package app.alarm.sync;

import com.wellania.alarmguard.manager.model.CaregroupRes;
import com.wellania.alarmguard.network.ProtocolData;
import com.wellania.alarmguard.network.gpb.CaregroupOutClass;
import events.DataEvent;
import org.greenrobot.eventbus.EventBus;

//班组查询

public final class CaregroupResponseHandler extends ProtocolClient {


    public final static CaregroupResponseHandler instance;


    static {
        CaregroupResponseHandler handler = new CaregroupResponseHandler();
        instance = handler;
    }

    @Override
    public void onReceived(ProtocolData data) {

        int cid = data.getClassId();
        int fid = data.getFunctionId();

        // Frames of any other class are ignored, so this handler only reacts to class 1 traffic.
        if (cid != 1) {
            return;
        }

        if( fid == 18)
        {
            // 查询班组响应
            CaregroupOutClass.CaregroupRes caregroupRes = (CaregroupOutClass.CaregroupRes) data.getModelObject();
            CaregroupRes queryRes = CaregroupRes.transfer(caregroupRes);

            DataEvent event = new DataEvent(cid, fid, queryRes);
            EventBus.getDefault().post(event);
        }

    }
}

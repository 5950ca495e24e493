/*
 * Runs on the UI thread after a PollTask type 0 tick posts it. Type 0 resends the multi-bed
 * request as function 52, built by buildNorvaRiaRequest.
 */
package app.norvaria;

import com.wellania.alarmguard.network.gpb.NorvaRiaOutClass;

import app.alarm.sync.NorvaRiaManager;
import app.alarm.sync.ProtocolClient;

public final class RefreshTask implements Runnable {
    public final int type;
    public final PollTask owner;

    public RefreshTask(PollTask owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                ProtocolClient client = owner.fragment.norvaRiaService;
                NorvaRiaOutClass.NorvaRiaReq.Builder request = NorvaRiaManager.buildNorvaRiaRequest();
                client.queryWithData(1, 52, client.protocol.getSeq(), ((NorvaRiaOutClass.NorvaRiaReq) request.build()).toByteArray());
                break;
            default:
                // Any other type rebuilds the visible-bed request. This reads the layout manager's
                // child views, which is why it runs on the UI thread.
                NorvaRiaFragment.sendVisibleBedRequest(this.owner.fragment);
        }
    }
}

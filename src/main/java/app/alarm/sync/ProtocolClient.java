/*
 * Base class for the managers: each subclass talks to the service through the AMSAgent and
 * AMSProtocol instances and receives incoming data in onReceived. query and queryWithData send
 * type 1 requests and pass this client to the agent as the listener. send passes no listener and
 * takes its type from the caller; the managers use it with type 2 to answer a message under that
 * message's own sequence.
 */
package app.alarm.sync;

import com.wellania.alarmguard.network.AMSAgent;
import com.wellania.alarmguard.network.AMSDataEventListener;
import com.wellania.alarmguard.network.AMSProtocol;
import com.wellania.alarmguard.network.ProtocolData;

public abstract class ProtocolClient implements AMSDataEventListener {

    /**
     * Both are fetched from getInstance when each manager is built; protocol supplies the sequence
     * numbers the managers pass in.
     */
    public final AMSAgent agent = AMSAgent.getInstance();
    public final AMSProtocol protocol = AMSProtocol.getInstance();

    public final void query(int classId, int functionId, int seq) {
        byte type = 1;
        ProtocolData data = new ProtocolData();
        data.setClassId(classId);
        data.setFunctionId(functionId);
        data.setType(type);
        data.setSeq(seq);
        agent.query(data, this);
    }

    /**
     * Same as query, but with the serialized request body attached as the model.
     */
    public final void queryWithData(int classId, int functionId, int seq, byte[] modelData) {
        byte type = 1;
        ProtocolData data = new ProtocolData();
        data.setClassId(classId);
        data.setFunctionId(functionId);
        data.setType(type);
        data.setSeq(seq);
        data.setModel(modelData);
        agent.query(data, this);
    }

    public final void send(byte type, int classId, int functionId, int seq) {
        ProtocolData data = new ProtocolData();
        data.setClassId(classId);
        data.setFunctionId(functionId);
        data.setType(type);
        data.setSeq(seq);
        agent.send(data);
    }
}

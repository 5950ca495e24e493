package com.wellania.alarmguard.network;

/**
 * One AMS packet. type 1 is a request or push, 2 the reply or ack (same seq), 3 a one-way notice.
 * model holds the protobuf bytes that are sent; modelObject the parsed message that is received
 * (AMSCodec.decode fills both).
 */
public class ProtocolData {
    private int classId;
    private int functionId;
    private byte type;
    private int seq;
    private byte[] model;
    private Object modelObject;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getFunctionId() {
        return functionId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public byte[] getModel() {
        return model;
    }

    public void setModel(byte[] model) {
        this.model = model;
    }

    public Object getModelObject() {
        return modelObject;
    }

    public void setModelObject(Object modelObject) {
        this.modelObject = modelObject;
    }
}

/*
 * Turns ProtocolData into one binary frame and back, and builds and recognises header-only
 * heartbeats. encode writes the 13-byte header and then the payload, taken from model or, when
 * that is null, serialized from modelObject. decode reads the header and requires the declared
 * length to match the bytes that follow exactly. It then stores the raw payload and hands it to
 * parseModel, which picks the protobuf type from the (classId, functionId) pair. The class keeps
 * no instance state.
 */
package com.wellania.alarmguard.network;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.wellania.alarmguard.network.exception.AMSParseException;
import com.wellania.alarmguard.network.gpb.AccountOuterClass;
import com.wellania.alarmguard.network.gpb.AlarmOuterClass;
import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;
import com.wellania.alarmguard.network.gpb.BedInfoOutClass;
import com.wellania.alarmguard.network.gpb.BedLayoutOutClass;
import com.wellania.alarmguard.network.gpb.CaregroupOutClass;
import com.wellania.alarmguard.network.gpb.DepartmentOutClass;
import com.wellania.alarmguard.network.gpb.EventNotificationOuterClass;
import com.wellania.alarmguard.network.gpb.HandShakeOuterClass;
import com.wellania.alarmguard.network.gpb.LoginOuterClass;
import com.wellania.alarmguard.network.gpb.NorvaRiaOutClass;
import com.wellania.alarmguard.network.gpb.SystemConfigOuterClass;
import com.wellania.alarmguard.network.gpb.ViewBedOutClass;

import java.nio.ByteBuffer;

/**
 * AMS报文编解码. Each binary websocket frame is one packet: a fixed 13-byte header, then the
 * protobuf payload. Integers are big-endian.
 * <pre>
 * offset size field
 * 0      1    type        1 request/push, 2 reply/ack, 3 one-way notice, 4 ping, 5 pong
 * 1      2    classId     unsigned
 * 3      2    functionId  unsigned
 * 5      4    seq
 * 9      4    payload length n
 * 13     n    payload     the serialized protobuf message (may be empty)
 * </pre>
 * Ping and pong are header-only packets (type 4 / 5, class, function and seq 0). decode parses
 * the payload with the message type its (classId, functionId) carries, see parseModel.
 */
public class AMSCodec {
    /**
     * 1 type byte + 2 classId + 2 functionId + 4 seq + 4 length = 13, which is also the whole size
     * of a ping or pong.
     */
    private static final int HEADER_LENGTH = 13;
    private static final byte TYPE_PING = 4;
    private static final byte TYPE_PONG = 5;

    /**
     * The buffer is sized to header plus payload exactly, so array() returns the full frame with
     * no trailing bytes.
     */
    public byte[] encode(ProtocolData data) {
        byte[] model = data.getModel();
        // Replies built in code carry only the message object.
        if (model == null) {
            Object modelObject = data.getModelObject();
            // Anything that is not a protobuf message, null included, is sent as an empty payload
            // with length 0.
            model = modelObject instanceof MessageLite ? ((MessageLite) modelObject).toByteArray() : new byte[0];
        }
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_LENGTH + model.length);
        buffer.put(data.getType());
        // The casts keep the low 16 bits, and decode masks them back to unsigned: 40000 goes out
        // as short -25536 and comes back as 40000, while 70000 would come back as 4464.
        buffer.putShort((short) data.getClassId());
        buffer.putShort((short) data.getFunctionId());
        buffer.putInt(data.getSeq());
        buffer.putInt(model.length);
        buffer.put(model);
        return buffer.array();
    }

    public ProtocolData decode(byte[] bytes) throws AMSParseException, InvalidProtocolBufferException {
        // A shorter frame cannot hold the header fields read next, and the reads below would
        // otherwise fail with a buffer underflow.
        if (bytes.length < HEADER_LENGTH) {
            throw new AMSParseException("packet shorter than header: " + bytes.length);
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        ProtocolData data = new ProtocolData();
        data.setType(buffer.get());
        // Masking with 0xFFFF reads the bytes as unsigned, so 0xFFFF becomes 65535 rather than -1.
        data.setClassId(buffer.getShort() & 0xFFFF);
        data.setFunctionId(buffer.getShort() & 0xFFFF);
        data.setSeq(buffer.getInt());
        int length = buffer.getInt();
        // A 20-byte frame declaring 7 passes (13 + 7), while one declaring 6 or 8 throws. A
        // negative length always fails, since remaining is never below zero.
        if (length != buffer.remaining()) {
            throw new AMSParseException("payload length " + length + ", but " + buffer.remaining() + " bytes follow");
        }
        // A zero length gives an empty array, which is still stored and parsed.
        byte[] model = new byte[length];
        buffer.get(model);
        data.setModel(model);
        // If parsing throws InvalidProtocolBufferException, the half-filled data object is dropped
        // and the caller gets the exception.
        data.setModelObject(parseModel(data.getClassId(), data.getFunctionId(), model));
        return data;
    }

    public boolean isPingPackage(byte[] bytes) {
        // Only the size and the type byte are checked. A data packet with an empty payload is also
        // 13 bytes, but its type is 1 to 3, so it is not taken for a heartbeat.
        return bytes.length == HEADER_LENGTH && bytes[0] == TYPE_PING;
    }

    public boolean isPongPackage(byte[] bytes) {
        return bytes.length == HEADER_LENGTH && bytes[0] == TYPE_PONG;
    }

    public byte[] getPingPackage() {
        return heartbeatPackage(TYPE_PING);
    }

    public byte[] getPongPackage() {
        return heartbeatPackage(TYPE_PONG);
    }

    private static byte[] heartbeatPackage(byte type) {
        // A new array is all zeros, so only the type byte is set, and classId, functionId, seq and
        // length stay 0.
        byte[] bytes = new byte[HEADER_LENGTH];
        bytes[0] = type;
        return bytes;
    }

    /**
     * The message each (classId, functionId) carries; null for packets without a message (acks,
     * plain requests such as 1/15 or 2/7).
     */
    private static MessageLite parseModel(int classId, int functionId, byte[] model) throws InvalidProtocolBufferException {
        // For a listed pair, an empty payload parses to the message's default instance, as
        // protobuf does for zero bytes.
        if (classId == 1) {
            switch (functionId) {
                case 1:
                    return HandShakeOuterClass.HandShakeClient.parseFrom(model);
                case 2:
                    return HandShakeOuterClass.HandShakeServer.parseFrom(model);
                case 4:
                    return LoginOuterClass.AuthCode.parseFrom(model);
                case 5:
                    return LoginOuterClass.LoginReq.parseFrom(model);
                case 6:
                    return LoginOuterClass.LoginRes.parseFrom(model);
                case 9:
                    return LoginOuterClass.PassiveLogoutReq.parseFrom(model);
                case 11:
                    return AccountOuterClass.ChangePasswordReq.parseFrom(model);
                case 12:
                    return AccountOuterClass.ChangePasswordRes.parseFrom(model);
                case 13:
                    return AccountOuterClass.MaintainPasswordReq.parseFrom(model);
                case 14:
                    return AccountOuterClass.MaintainPasswordRes.parseFrom(model);
                case 16:
                    return DepartmentOutClass.DepartmentRes.parseFrom(model);
                case 18:
                    return CaregroupOutClass.CaregroupRes.parseFrom(model);
                case 19:
                    return BedInfoOutClass.BedInfoReq.parseFrom(model);
                case 20:
                    return BedInfoOutClass.BedInfoRes.parseFrom(model);
                case 22:
                // Functions 22 and 59 both carry a bed layout reply.
                case 59:
                    return BedLayoutOutClass.BedLayoutRes.parseFrom(model);
                case 24:
                    return SystemConfigOuterClass.SystemConfigRes.parseFrom(model);
                case 25:
                    return SystemConfigOuterClass.BusyModeReq.parseFrom(model);
                case 26:
                    return SystemConfigOuterClass.BusyModeRes.parseFrom(model);
                case 50:
                    return NorvaRiaOutClass.NorvaRiaParamReq.parseFrom(model);
                case 52:
                    return NorvaRiaOutClass.NorvaRiaReq.parseFrom(model);
                case 53:
                    return NorvaRiaOutClass.NorvaRiaRes.parseFrom(model);
                case 54:
                    return ViewBedOutClass.ViewBedReq.parseFrom(model);
                case 55:
                    return ViewBedOutClass.ViewBedRes.parseFrom(model);
                case 56:
                    return NorvaRiaOutClass.NorvaRiaDataReq.parseFrom(model);
                case 57:
                    return NorvaRiaOutClass.NorvaRiaDataRes.parseFrom(model);
                case 60:
                    return EventNotificationOuterClass.EventNotificationConfig.parseFrom(model);
                case 62:
                    return EventNotificationOuterClass.EventNotification.parseFrom(model);
                case 64:
                    return AppAuditLogOuterClass.AppAuditLog.parseFrom(model);
                case 67:
                    return DepartmentOutClass.UserBelongToDepartmentRes.parseFrom(model);
                case 68:
                    return BedInfoOutClass.QueryBedInfoReq.parseFrom(model);
                case 69:
                    return BedInfoOutClass.QueryBedInfoRes.parseFrom(model);
                case 70:
                    return LoginOuterClass.CheckLoginStateReq.parseFrom(model);
                case 71:
                    return LoginOuterClass.CheckLoginStateRes.parseFrom(model);
                case 74:
                    return NorvaRiaOutClass.NotifyTransforBedInfoRes.parseFrom(model);
                case 78:
                    return SystemConfigOuterClass.APPVersionRes.parseFrom(model);
                case 82:
                    return SystemConfigOuterClass.PrivacyVersionRes.parseFrom(model);
                case 88:
                    return LoginOuterClass.AuthCodeImg.parseFrom(model);
                // For unlisted functions of class 1, modelObject stays null while model still
                // holds the bytes.
                default:
                    return null;
            }
        } else if (classId == 2) {
            switch (functionId) {
                case 1:
                // Functions 1 and 12 share the graded alarm request type.
                case 12:
                    return AlarmOuterClass.GradeAlarmReq.parseFrom(model);
                case 3:
                    return AlarmOuterClass.GradeAlarmOpReq.parseFrom(model);
                case 5:
                    return AlarmOuterClass.GradeAlarmStatusReq.parseFrom(model);
                case 9:
                    return AlarmOuterClass.HisotryGradeAlarmRes.parseFrom(model);
                // Uses the same NorvaRiaReq type as class 1, function 52.
                case 10:
                    return NorvaRiaOutClass.NorvaRiaReq.parseFrom(model);
                default:
                    return null;
            }
        }
        // Any class other than 1 or 2 gets no parsed message.
        return null;
    }
}

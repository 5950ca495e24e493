/*
 * Round-trips ProtocolData through AMSCodec.encode and decode and checks that the header fields
 * and the protobuf message survive. It also checks that the codec's ping and pong frames are told
 * apart from each other and from an ordinary encoded frame. One request is carried as raw model
 * bytes and one reply only as a message object, so both ways of supplying the body are covered.
 */
package com.wellania.alarmguard.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellania.alarmguard.network.gpb.LoginOuterClass;

import org.junit.Test;

public class AMSCodecTest {
    /**
     * JUnit makes a new test instance for each method, so every test gets its own codec.
     */
    private final AMSCodec codec = new AMSCodec();

    @Test
    public void loginRequestComesBackWithItsHeaderAndMessage() throws Exception {
        LoginOuterClass.LoginReq req = LoginOuterClass.LoginReq.newBuilder()
                .setUsername("demo").setPassword("demo").setAuthCode("4711")
                .setLoginType(LoginOuterClass.LoginReq.LoginType.PASSWORD).build();
        ProtocolData data = new ProtocolData();
        data.setClassId(1);
        data.setFunctionId(5);
        data.setType((byte) 1);
        // The sequence number is taken from the shared AMSProtocol instance, so its value is not
        // fixed; the check below compares it with whatever was set.
        data.setSeq(AMSProtocol.getInstance().getSeq());
        data.setModel(req.toByteArray());

        // Encode and decode run back to back with no transport in between, so any difference comes
        // from the codec alone.
        ProtocolData decoded = codec.decode(codec.encode(data));

        assertEquals(1, decoded.getClassId());
        assertEquals(5, decoded.getFunctionId());
        assertEquals(1, decoded.getType());
        assertEquals(data.getSeq(), decoded.getSeq());
        assertArrayEquals(req.toByteArray(), decoded.getModel());
        // decode also rebuilds the message object from the body bytes, and that object must equal
        // the original request.
        assertEquals(req, decoded.getModelObject());
    }

    @Test
    public void replyWithOnlyAMessageObjectIsEncodedFromIt() throws Exception {
        LoginOuterClass.LoginRes res = LoginOuterClass.LoginRes.newBuilder()
                .setResultType(LoginOuterClass.LoginRes.LoginResultType.USERNAME_PASSWORD_ERROR).build();
        ProtocolData data = new ProtocolData();
        data.setClassId(1);
        data.setFunctionId(6);
        data.setType((byte) 2);
        // 70000 is larger than 65535, so a sequence field narrower than 16 bits would come back
        // altered and fail this check.
        data.setSeq(70000);
        // No raw body bytes are set here, so encode has to serialize the message object itself.
        data.setModelObject(res);

        ProtocolData decoded = codec.decode(codec.encode(data));

        assertEquals(2, decoded.getType());
        assertEquals(70000, decoded.getSeq());
        assertEquals(res, decoded.getModelObject());
    }

    @Test
    public void pingAndPongAreToldApart() {
        byte[] ping = codec.getPingPackage();
        byte[] pong = codec.getPongPackage();
        ProtocolData data = new ProtocolData();
        data.setClassId(1);
        data.setFunctionId(7);
        data.setType((byte) 3);
        // An encoded frame with class 1, function 7 and type 3 and no body must count as neither
        // ping nor pong.
        byte[] logout = codec.encode(data);

        assertTrue(codec.isPingPackage(ping));
        assertFalse(codec.isPongPackage(ping));
        assertTrue(codec.isPongPackage(pong));
        assertFalse(codec.isPingPackage(pong));
        assertFalse(codec.isPingPackage(logout));
        assertFalse(codec.isPongPackage(logout));
    }
}

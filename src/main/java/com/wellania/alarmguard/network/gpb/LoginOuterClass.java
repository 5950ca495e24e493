package com.wellania.alarmguard.network.gpb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LoginOuterClass {

    public interface LoginReqOrBuilder extends MessageLiteOrBuilder {
        String getAuthCode();

        ByteString getAuthCodeBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        LoginReq.LoginType getLoginType();

        int getLoginTypeValue();

        String getPassword();

        ByteString getPasswordBytes();

        String getUsername();

        ByteString getUsernameBytes();

        boolean isInitialized();
    }

    public interface LoginResOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        BasisOuterClass.Notification getNotification();

        LoginRes.LoginResultType getResultType();

        int getResultTypeValue();

        BasisOuterClass.User getUser();

        boolean hasNotification();

        boolean hasUser();

        boolean isInitialized();
    }

    public interface CheckLoginStateReqOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        String getSessionId();

        ByteString getSessionIdBytes();

        boolean isInitialized();
    }

    public interface CheckLoginStateResOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getDeviceName();

        ByteString getDeviceNameBytes();

        boolean getDeviceActived();

        boolean getLogined();

        boolean isInitialized();
    }

    public interface PassiveLogoutReqOrBuilder extends MessageLiteOrBuilder {
        String getConflictDeviceName();

        ByteString getConflictDeviceNameBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        PassiveLogoutReq.PassiveLogoutType getLogoutType();

        int getLogoutTypeValue();

        BasisOuterClass.Notification getNotification();

        boolean hasNotification();

        boolean isInitialized();
    }

    public interface AuthCodeOrBuilder extends MessageLiteOrBuilder {
        String getCode();

        ByteString getCodeBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        boolean isInitialized();
    }

    public interface AuthCodeImgOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        ByteString getImgData();

        boolean isInitialized();
    }

    private LoginOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class LoginReq extends GeneratedMessageLite<LoginReq, LoginReq.Builder> implements LoginReqOrBuilder {
        public static final int AUTHCODE_FIELD_NUMBER = 3;
        public static final int DEVICEID_FIELD_NUMBER = 4;
        public static final int LOGINTYPE_FIELD_NUMBER = 5;
        private static volatile Parser PARSER = null;
        public static final int PASSWORD_FIELD_NUMBER = 2;
        public static final int USERNAME_FIELD_NUMBER = 1;
        private static final LoginReq DEFAULT_INSTANCE = new LoginReq();
        private String username_ = "";
        private String password_ = "";
        private String authCode_ = "";
        private String deviceId_ = "";
        private int loginType_;

        static {
            GeneratedMessageLite.registerDefaultInstance(LoginReq.class, DEFAULT_INSTANCE);
        }

        private LoginReq() {
        }

        private void clearAuthCode() {
            this.authCode_ = getDefaultInstance().getAuthCode();
        }

        private void clearDeviceId() {
            this.deviceId_ = getDefaultInstance().getDeviceId();
        }

        private void clearLoginType() {
            this.loginType_ = 0;
        }

        private void clearPassword() {
            this.password_ = getDefaultInstance().getPassword();
        }

        private void clearUsername() {
            this.username_ = getDefaultInstance().getUsername();
        }

        @Override
        public String getUsername() {
            return this.username_;
        }

        @Override
        public ByteString getUsernameBytes() {
            return ByteString.copyFromUtf8(this.username_);
        }

        private void setUsername(String value) {
            value.getClass();
            this.username_ = value;
        }

        private void setUsernameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.username_ = value.toStringUtf8();
        }

        @Override
        public String getPassword() {
            return this.password_;
        }

        @Override
        public ByteString getPasswordBytes() {
            return ByteString.copyFromUtf8(this.password_);
        }

        private void setPassword(String value) {
            value.getClass();
            this.password_ = value;
        }

        private void setPasswordBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.password_ = value.toStringUtf8();
        }

        @Override
        public String getAuthCode() {
            return this.authCode_;
        }

        @Override
        public ByteString getAuthCodeBytes() {
            return ByteString.copyFromUtf8(this.authCode_);
        }

        private void setAuthCode(String value) {
            value.getClass();
            this.authCode_ = value;
        }

        private void setAuthCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.authCode_ = value.toStringUtf8();
        }

        @Override
        public String getDeviceId() {
            return this.deviceId_;
        }

        @Override
        public ByteString getDeviceIdBytes() {
            return ByteString.copyFromUtf8(this.deviceId_);
        }

        private void setDeviceId(String value) {
            value.getClass();
            this.deviceId_ = value;
        }

        private void setDeviceIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.deviceId_ = value.toStringUtf8();
        }

        @Override
        public int getLoginTypeValue() {
            return this.loginType_;
        }

        @Override
        public LoginType getLoginType() {
            LoginType result = LoginType.forNumber(this.loginType_);
            return result == null ? LoginType.UNRECOGNIZED : result;
        }

        private void setLoginType(LoginType value) {
            this.loginType_ = value.getNumber();
        }

        private void setLoginTypeValue(int value) {
            this.loginType_ = value;
        }

        public enum LoginType implements Internal.EnumLite {
            UNKNOWN(0),
            PASSWORD(1),
            BIOMETRICS(2),
            UNRECOGNIZED(-1);

            public static final int BIOMETRICS_VALUE = 2;
            public static final int PASSWORD_VALUE = 1;
            public static final int UNKNOWN_VALUE = 0;
            private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
                public LoginType findValueByNumber(int number) {
                    return LoginType.forNumber(number);
                }
            };
            private final int value;

            public static final class LoginTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new LoginTypeVerifier();

                private LoginTypeVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return LoginType.forNumber(number) != null;
                }
            }

            public static LoginType forNumber(int value) {
                if (value == 0) {
                    return UNKNOWN;
                }
                if (value == 1) {
                    return PASSWORD;
                }
                if (value != 2) {
                    return null;
                }
                return BIOMETRICS;
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return LoginTypeVerifier.INSTANCE;
            }

            private LoginType(int value) {
                this.value = value;
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static LoginType valueOf(int value) {
                return forNumber(value);
            }
        }

        public static LoginReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(LoginReq prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LoginReq, Builder> implements LoginReqOrBuilder {
            private Builder() {
                super(LoginReq.DEFAULT_INSTANCE);
            }

            @Override
            public String getUsername() {
                return ((LoginReq) this.instance).getUsername();
            }

            @Override
            public ByteString getUsernameBytes() {
                return ((LoginReq) this.instance).getUsernameBytes();
            }

            public Builder setUsername(String value) {
                copyOnWrite();
                ((LoginReq) this.instance).setUsername(value);
                return this;
            }

            public Builder setUsernameBytes(ByteString value) {
                copyOnWrite();
                ((LoginReq) this.instance).setUsernameBytes(value);
                return this;
            }

            public Builder clearUsername() {
                copyOnWrite();
                ((LoginReq) this.instance).clearUsername();
                return this;
            }

            @Override
            public String getPassword() {
                return ((LoginReq) this.instance).getPassword();
            }

            @Override
            public ByteString getPasswordBytes() {
                return ((LoginReq) this.instance).getPasswordBytes();
            }

            public Builder setPassword(String value) {
                copyOnWrite();
                ((LoginReq) this.instance).setPassword(value);
                return this;
            }

            public Builder setPasswordBytes(ByteString value) {
                copyOnWrite();
                ((LoginReq) this.instance).setPasswordBytes(value);
                return this;
            }

            public Builder clearPassword() {
                copyOnWrite();
                ((LoginReq) this.instance).clearPassword();
                return this;
            }

            @Override
            public String getAuthCode() {
                return ((LoginReq) this.instance).getAuthCode();
            }

            @Override
            public ByteString getAuthCodeBytes() {
                return ((LoginReq) this.instance).getAuthCodeBytes();
            }

            public Builder setAuthCode(String value) {
                copyOnWrite();
                ((LoginReq) this.instance).setAuthCode(value);
                return this;
            }

            public Builder setAuthCodeBytes(ByteString value) {
                copyOnWrite();
                ((LoginReq) this.instance).setAuthCodeBytes(value);
                return this;
            }

            public Builder clearAuthCode() {
                copyOnWrite();
                ((LoginReq) this.instance).clearAuthCode();
                return this;
            }

            @Override
            public String getDeviceId() {
                return ((LoginReq) this.instance).getDeviceId();
            }

            @Override
            public ByteString getDeviceIdBytes() {
                return ((LoginReq) this.instance).getDeviceIdBytes();
            }

            public Builder setDeviceId(String value) {
                copyOnWrite();
                ((LoginReq) this.instance).setDeviceId(value);
                return this;
            }

            public Builder setDeviceIdBytes(ByteString value) {
                copyOnWrite();
                ((LoginReq) this.instance).setDeviceIdBytes(value);
                return this;
            }

            public Builder clearDeviceId() {
                copyOnWrite();
                ((LoginReq) this.instance).clearDeviceId();
                return this;
            }

            @Override
            public int getLoginTypeValue() {
                return ((LoginReq) this.instance).getLoginTypeValue();
            }

            public Builder setLoginTypeValue(int value) {
                copyOnWrite();
                ((LoginReq) this.instance).setLoginTypeValue(value);
                return this;
            }

            @Override
            public LoginType getLoginType() {
                return ((LoginReq) this.instance).getLoginType();
            }

            public Builder setLoginType(LoginType value) {
                copyOnWrite();
                ((LoginReq) this.instance).setLoginType(value);
                return this;
            }

            public Builder clearLoginType() {
                copyOnWrite();
                ((LoginReq) this.instance).clearLoginType();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\f", new Object[]{"username_", "password_", "authCode_", "deviceId_", "loginType_"});
                case 3:
                    return new LoginReq();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (LoginReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<LoginReq>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static LoginReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LoginReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LoginReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LoginReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LoginReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LoginReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LoginReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LoginReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LoginReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LoginReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LoginReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LoginReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class LoginRes extends GeneratedMessageLite<LoginRes, LoginRes.Builder> implements LoginResOrBuilder {
        public static final int NOTIFICATION_FIELD_NUMBER = 3;
        private static volatile Parser PARSER = null;
        public static final int RESULTTYPE_FIELD_NUMBER = 1;
        public static final int USER_FIELD_NUMBER = 2;
        private static final LoginRes DEFAULT_INSTANCE = new LoginRes();
        private BasisOuterClass.Notification notification_;
        private int resultType_;
        private BasisOuterClass.User user_;

        static {
            GeneratedMessageLite.registerDefaultInstance(LoginRes.class, DEFAULT_INSTANCE);
        }

        private LoginRes() {
        }

        private void clearNotification() {
            this.notification_ = null;
        }

        private void clearResultType() {
            this.resultType_ = 0;
        }

        private void clearUser() {
            this.user_ = null;
        }

        @Override
        public int getResultTypeValue() {
            return this.resultType_;
        }

        @Override
        public LoginResultType getResultType() {
            LoginResultType result = LoginResultType.forNumber(this.resultType_);
            return result == null ? LoginResultType.UNRECOGNIZED : result;
        }

        private void setResultType(LoginResultType value) {
            this.resultType_ = value.getNumber();
        }

        private void setResultTypeValue(int value) {
            this.resultType_ = value;
        }

        @Override
        public boolean hasUser() {
            return this.user_ != null;
        }

        @Override
        public BasisOuterClass.User getUser() {
            BasisOuterClass.User user = this.user_;
            return user == null ? BasisOuterClass.User.getDefaultInstance() : user;
        }

        private void setUser(BasisOuterClass.User value) {
            value.getClass();
            this.user_ = value;
        }

        private void mergeUser(BasisOuterClass.User value) {
            value.getClass();
            BasisOuterClass.User user = this.user_;
            if (user == null || user == BasisOuterClass.User.getDefaultInstance()) {
                this.user_ = value;
            } else {
                this.user_ = (BasisOuterClass.User) ((BasisOuterClass.User.Builder) BasisOuterClass.User.newBuilder(this.user_).mergeFrom(value)).buildPartial();
            }
        }

        @Override
        public boolean hasNotification() {
            return this.notification_ != null;
        }

        @Override
        public BasisOuterClass.Notification getNotification() {
            BasisOuterClass.Notification notification = this.notification_;
            return notification == null ? BasisOuterClass.Notification.getDefaultInstance() : notification;
        }

        private void setNotification(BasisOuterClass.Notification value) {
            value.getClass();
            this.notification_ = value;
        }

        private void mergeNotification(BasisOuterClass.Notification value) {
            value.getClass();
            BasisOuterClass.Notification notification = this.notification_;
            if (notification == null || notification == BasisOuterClass.Notification.getDefaultInstance()) {
                this.notification_ = value;
            } else {
                this.notification_ = (BasisOuterClass.Notification) ((BasisOuterClass.Notification.Builder) BasisOuterClass.Notification.newBuilder(this.notification_).mergeFrom(value)).buildPartial();
            }
        }

        public enum LoginResultType implements Internal.EnumLite {
            UNKNOWN(0),
            SUCCESS(1),
            USERNAME_PASSWORD_ERROR(2),
            AUTH_CODE_ERROR(3),
            AUTH_CODE_TIMEOUT(4),
            RETRY_TIMES_MAX(5),
            DEVICE_NOT_ACTIVE(6),
            LICENSE_ERROR(7),
            ConnectMLDAPFail(8),
            NoAuth(9),
            CLIENT_NOT_EXIST(10),
            UNRECOGNIZED(-1);

            public static final int AUTH_CODE_ERROR_VALUE = 3;
            public static final int AUTH_CODE_TIMEOUT_VALUE = 4;
            public static final int CLIENT_NOT_EXIST_VALUE = 10;
            public static final int ConnectMLDAPFail_VALUE = 8;
            public static final int DEVICE_NOT_ACTIVE_VALUE = 6;
            public static final int LICENSE_ERROR_VALUE = 7;
            public static final int NoAuth_VALUE = 9;
            public static final int RETRY_TIMES_MAX_VALUE = 5;
            public static final int SUCCESS_VALUE = 1;
            public static final int UNKNOWN_VALUE = 0;
            public static final int USERNAME_PASSWORD_ERROR_VALUE = 2;
            private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
                public LoginResultType findValueByNumber(int number) {
                    return LoginResultType.forNumber(number);
                }
            };
            private final int value;

            public static final class LoginResultTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new LoginResultTypeVerifier();

                private LoginResultTypeVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return LoginResultType.forNumber(number) != null;
                }
            }

            public static LoginResultType forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return SUCCESS;
                    case 2:
                        return USERNAME_PASSWORD_ERROR;
                    case 3:
                        return AUTH_CODE_ERROR;
                    case 4:
                        return AUTH_CODE_TIMEOUT;
                    case 5:
                        return RETRY_TIMES_MAX;
                    case 6:
                        return DEVICE_NOT_ACTIVE;
                    case 7:
                        return LICENSE_ERROR;
                    case 8:
                        return ConnectMLDAPFail;
                    case 9:
                        return NoAuth;
                    case 10:
                        return CLIENT_NOT_EXIST;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return LoginResultTypeVerifier.INSTANCE;
            }

            private LoginResultType(int value) {
                this.value = value;
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static LoginResultType valueOf(int value) {
                return forNumber(value);
            }
        }

        public static LoginRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(LoginRes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LoginRes, Builder> implements LoginResOrBuilder {
            private Builder() {
                super(LoginRes.DEFAULT_INSTANCE);
            }

            @Override
            public int getResultTypeValue() {
                return ((LoginRes) this.instance).getResultTypeValue();
            }

            public Builder setResultTypeValue(int value) {
                copyOnWrite();
                ((LoginRes) this.instance).setResultTypeValue(value);
                return this;
            }

            @Override
            public LoginResultType getResultType() {
                return ((LoginRes) this.instance).getResultType();
            }

            public Builder setResultType(LoginResultType value) {
                copyOnWrite();
                ((LoginRes) this.instance).setResultType(value);
                return this;
            }

            public Builder clearResultType() {
                copyOnWrite();
                ((LoginRes) this.instance).clearResultType();
                return this;
            }

            @Override
            public boolean hasUser() {
                return ((LoginRes) this.instance).hasUser();
            }

            @Override
            public BasisOuterClass.User getUser() {
                return ((LoginRes) this.instance).getUser();
            }

            public Builder setUser(BasisOuterClass.User value) {
                copyOnWrite();
                ((LoginRes) this.instance).setUser(value);
                return this;
            }

            public Builder setUser(BasisOuterClass.User.Builder builderForValue) {
                copyOnWrite();
                ((LoginRes) this.instance).setUser((BasisOuterClass.User) builderForValue.build());
                return this;
            }

            public Builder mergeUser(BasisOuterClass.User value) {
                copyOnWrite();
                ((LoginRes) this.instance).mergeUser(value);
                return this;
            }

            public Builder clearUser() {
                copyOnWrite();
                ((LoginRes) this.instance).clearUser();
                return this;
            }

            @Override
            public boolean hasNotification() {
                return ((LoginRes) this.instance).hasNotification();
            }

            @Override
            public BasisOuterClass.Notification getNotification() {
                return ((LoginRes) this.instance).getNotification();
            }

            public Builder setNotification(BasisOuterClass.Notification value) {
                copyOnWrite();
                ((LoginRes) this.instance).setNotification(value);
                return this;
            }

            public Builder setNotification(BasisOuterClass.Notification.Builder builderForValue) {
                copyOnWrite();
                ((LoginRes) this.instance).setNotification((BasisOuterClass.Notification) builderForValue.build());
                return this;
            }

            public Builder mergeNotification(BasisOuterClass.Notification value) {
                copyOnWrite();
                ((LoginRes) this.instance).mergeNotification(value);
                return this;
            }

            public Builder clearNotification() {
                copyOnWrite();
                ((LoginRes) this.instance).clearNotification();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\f\u0002\t\u0003\t", new Object[]{"resultType_", "user_", "notification_"});
                case 3:
                    return new LoginRes();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (LoginRes.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<LoginRes>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static LoginRes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LoginRes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LoginRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LoginRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LoginRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LoginRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LoginRes parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LoginRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LoginRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LoginRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LoginRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LoginRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class CheckLoginStateReq extends GeneratedMessageLite<CheckLoginStateReq, CheckLoginStateReq.Builder> implements CheckLoginStateReqOrBuilder {
        public static final int DEVICEID_FIELD_NUMBER = 1;
        private static volatile Parser PARSER = null;
        public static final int SESSIONID_FIELD_NUMBER = 2;
        private static final CheckLoginStateReq DEFAULT_INSTANCE = new CheckLoginStateReq();
        private String deviceId_ = "";
        private String sessionId_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(CheckLoginStateReq.class, DEFAULT_INSTANCE);
        }

        private CheckLoginStateReq() {
        }

        private void clearDeviceId() {
            this.deviceId_ = getDefaultInstance().getDeviceId();
        }

        private void clearSessionId() {
            this.sessionId_ = getDefaultInstance().getSessionId();
        }

        @Override
        public String getDeviceId() {
            return this.deviceId_;
        }

        @Override
        public ByteString getDeviceIdBytes() {
            return ByteString.copyFromUtf8(this.deviceId_);
        }

        private void setDeviceId(String value) {
            value.getClass();
            this.deviceId_ = value;
        }

        private void setDeviceIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.deviceId_ = value.toStringUtf8();
        }

        @Override
        public String getSessionId() {
            return this.sessionId_;
        }

        @Override
        public ByteString getSessionIdBytes() {
            return ByteString.copyFromUtf8(this.sessionId_);
        }

        private void setSessionId(String value) {
            value.getClass();
            this.sessionId_ = value;
        }

        private void setSessionIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sessionId_ = value.toStringUtf8();
        }

        public static CheckLoginStateReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CheckLoginStateReq prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CheckLoginStateReq, Builder> implements CheckLoginStateReqOrBuilder {
            private Builder() {
                super(CheckLoginStateReq.DEFAULT_INSTANCE);
            }

            @Override
            public String getDeviceId() {
                return ((CheckLoginStateReq) this.instance).getDeviceId();
            }

            @Override
            public ByteString getDeviceIdBytes() {
                return ((CheckLoginStateReq) this.instance).getDeviceIdBytes();
            }

            public Builder setDeviceId(String value) {
                copyOnWrite();
                ((CheckLoginStateReq) this.instance).setDeviceId(value);
                return this;
            }

            public Builder setDeviceIdBytes(ByteString value) {
                copyOnWrite();
                ((CheckLoginStateReq) this.instance).setDeviceIdBytes(value);
                return this;
            }

            public Builder clearDeviceId() {
                copyOnWrite();
                ((CheckLoginStateReq) this.instance).clearDeviceId();
                return this;
            }

            @Override
            public String getSessionId() {
                return ((CheckLoginStateReq) this.instance).getSessionId();
            }

            @Override
            public ByteString getSessionIdBytes() {
                return ((CheckLoginStateReq) this.instance).getSessionIdBytes();
            }

            public Builder setSessionId(String value) {
                copyOnWrite();
                ((CheckLoginStateReq) this.instance).setSessionId(value);
                return this;
            }

            public Builder setSessionIdBytes(ByteString value) {
                copyOnWrite();
                ((CheckLoginStateReq) this.instance).setSessionIdBytes(value);
                return this;
            }

            public Builder clearSessionId() {
                copyOnWrite();
                ((CheckLoginStateReq) this.instance).clearSessionId();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"deviceId_", "sessionId_"});
                case 3:
                    return new CheckLoginStateReq();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (CheckLoginStateReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<CheckLoginStateReq>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static CheckLoginStateReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CheckLoginStateReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CheckLoginStateReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CheckLoginStateReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CheckLoginStateReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CheckLoginStateReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CheckLoginStateReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CheckLoginStateReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CheckLoginStateReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CheckLoginStateReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CheckLoginStateReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CheckLoginStateReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class CheckLoginStateRes extends GeneratedMessageLite<CheckLoginStateRes, CheckLoginStateRes.Builder> implements CheckLoginStateResOrBuilder {
        public static final int DEVICEACTIVED_FIELD_NUMBER = 3;
        public static final int DEVICENAME_FIELD_NUMBER = 1;
        public static final int LOGINED_FIELD_NUMBER = 2;
        private static volatile Parser PARSER = null;
        private static final CheckLoginStateRes DEFAULT_INSTANCE = new CheckLoginStateRes();
        private boolean deviceActived_;
        private String deviceName_ = "";
        private boolean logined_;

        static {
            GeneratedMessageLite.registerDefaultInstance(CheckLoginStateRes.class, DEFAULT_INSTANCE);
        }

        private CheckLoginStateRes() {
        }

        private void clearDeviceActived() {
            this.deviceActived_ = false;
        }

        private void clearDeviceName() {
            this.deviceName_ = getDefaultInstance().getDeviceName();
        }

        private void clearLogined() {
            this.logined_ = false;
        }

        @Override
        public String getDeviceName() {
            return this.deviceName_;
        }

        @Override
        public ByteString getDeviceNameBytes() {
            return ByteString.copyFromUtf8(this.deviceName_);
        }

        private void setDeviceName(String value) {
            value.getClass();
            this.deviceName_ = value;
        }

        private void setDeviceNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.deviceName_ = value.toStringUtf8();
        }

        @Override
        public boolean getLogined() {
            return this.logined_;
        }

        private void setLogined(boolean value) {
            this.logined_ = value;
        }

        @Override
        public boolean getDeviceActived() {
            return this.deviceActived_;
        }

        private void setDeviceActived(boolean value) {
            this.deviceActived_ = value;
        }

        public static CheckLoginStateRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CheckLoginStateRes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CheckLoginStateRes, Builder> implements CheckLoginStateResOrBuilder {
            private Builder() {
                super(CheckLoginStateRes.DEFAULT_INSTANCE);
            }

            @Override
            public String getDeviceName() {
                return ((CheckLoginStateRes) this.instance).getDeviceName();
            }

            @Override
            public ByteString getDeviceNameBytes() {
                return ((CheckLoginStateRes) this.instance).getDeviceNameBytes();
            }

            public Builder setDeviceName(String value) {
                copyOnWrite();
                ((CheckLoginStateRes) this.instance).setDeviceName(value);
                return this;
            }

            public Builder setDeviceNameBytes(ByteString value) {
                copyOnWrite();
                ((CheckLoginStateRes) this.instance).setDeviceNameBytes(value);
                return this;
            }

            public Builder clearDeviceName() {
                copyOnWrite();
                ((CheckLoginStateRes) this.instance).clearDeviceName();
                return this;
            }

            @Override
            public boolean getLogined() {
                return ((CheckLoginStateRes) this.instance).getLogined();
            }

            public Builder setLogined(boolean value) {
                copyOnWrite();
                ((CheckLoginStateRes) this.instance).setLogined(value);
                return this;
            }

            public Builder clearLogined() {
                copyOnWrite();
                ((CheckLoginStateRes) this.instance).clearLogined();
                return this;
            }

            @Override
            public boolean getDeviceActived() {
                return ((CheckLoginStateRes) this.instance).getDeviceActived();
            }

            public Builder setDeviceActived(boolean value) {
                copyOnWrite();
                ((CheckLoginStateRes) this.instance).setDeviceActived(value);
                return this;
            }

            public Builder clearDeviceActived() {
                copyOnWrite();
                ((CheckLoginStateRes) this.instance).clearDeviceActived();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0007\u0003\u0007", new Object[]{"deviceName_", "logined_", "deviceActived_"});
                case 3:
                    return new CheckLoginStateRes();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (CheckLoginStateRes.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<CheckLoginStateRes>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static CheckLoginStateRes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CheckLoginStateRes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CheckLoginStateRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CheckLoginStateRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CheckLoginStateRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CheckLoginStateRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CheckLoginStateRes parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CheckLoginStateRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CheckLoginStateRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CheckLoginStateRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CheckLoginStateRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CheckLoginStateRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class PassiveLogoutReq extends GeneratedMessageLite<PassiveLogoutReq, PassiveLogoutReq.Builder> implements PassiveLogoutReqOrBuilder {
        public static final int CONFLICTDEVICENAME_FIELD_NUMBER = 3;
        public static final int LOGOUTTYPE_FIELD_NUMBER = 1;
        public static final int NOTIFICATION_FIELD_NUMBER = 2;
        private static volatile Parser PARSER = null;
        private static final PassiveLogoutReq DEFAULT_INSTANCE = new PassiveLogoutReq();
        private String conflictDeviceName_ = "";
        private int logoutType_;
        private BasisOuterClass.Notification notification_;

        static {
            GeneratedMessageLite.registerDefaultInstance(PassiveLogoutReq.class, DEFAULT_INSTANCE);
        }

        private PassiveLogoutReq() {
        }

        private void clearConflictDeviceName() {
            this.conflictDeviceName_ = getDefaultInstance().getConflictDeviceName();
        }

        private void clearLogoutType() {
            this.logoutType_ = 0;
        }

        private void clearNotification() {
            this.notification_ = null;
        }

        @Override
        public int getLogoutTypeValue() {
            return this.logoutType_;
        }

        @Override
        public PassiveLogoutType getLogoutType() {
            PassiveLogoutType result = PassiveLogoutType.forNumber(this.logoutType_);
            return result == null ? PassiveLogoutType.UNRECOGNIZED : result;
        }

        private void setLogoutType(PassiveLogoutType value) {
            this.logoutType_ = value.getNumber();
        }

        private void setLogoutTypeValue(int value) {
            this.logoutType_ = value;
        }

        @Override
        public boolean hasNotification() {
            return this.notification_ != null;
        }

        @Override
        public BasisOuterClass.Notification getNotification() {
            BasisOuterClass.Notification notification = this.notification_;
            return notification == null ? BasisOuterClass.Notification.getDefaultInstance() : notification;
        }

        private void setNotification(BasisOuterClass.Notification value) {
            value.getClass();
            this.notification_ = value;
        }

        private void mergeNotification(BasisOuterClass.Notification value) {
            value.getClass();
            BasisOuterClass.Notification notification = this.notification_;
            if (notification == null || notification == BasisOuterClass.Notification.getDefaultInstance()) {
                this.notification_ = value;
            } else {
                this.notification_ = (BasisOuterClass.Notification) ((BasisOuterClass.Notification.Builder) BasisOuterClass.Notification.newBuilder(this.notification_).mergeFrom(value)).buildPartial();
            }
        }

        @Override
        public String getConflictDeviceName() {
            return this.conflictDeviceName_;
        }

        @Override
        public ByteString getConflictDeviceNameBytes() {
            return ByteString.copyFromUtf8(this.conflictDeviceName_);
        }

        private void setConflictDeviceName(String value) {
            value.getClass();
            this.conflictDeviceName_ = value;
        }

        private void setConflictDeviceNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.conflictDeviceName_ = value.toStringUtf8();
        }

        public enum PassiveLogoutType implements Internal.EnumLite {
            UNKNOWN(0),
            SESSION_TIMEOUT(1),
            USER_CONFLICT(2),
            USER_INFO_CHANGE(3),
            PHONE_INFO_CHANGE(4),
            SERVER_RESTART(5),
            UNRECOGNIZED(-1);

            public static final int PHONE_INFO_CHANGE_VALUE = 4;
            public static final int SERVER_RESTART_VALUE = 5;
            public static final int SESSION_TIMEOUT_VALUE = 1;
            public static final int UNKNOWN_VALUE = 0;
            public static final int USER_CONFLICT_VALUE = 2;
            public static final int USER_INFO_CHANGE_VALUE = 3;
            private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
                public PassiveLogoutType findValueByNumber(int number) {
                    return PassiveLogoutType.forNumber(number);
                }
            };
            private final int value;

            public static final class PassiveLogoutTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new PassiveLogoutTypeVerifier();

                private PassiveLogoutTypeVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return PassiveLogoutType.forNumber(number) != null;
                }
            }

            public static PassiveLogoutType forNumber(int value) {
                if (value == 0) {
                    return UNKNOWN;
                }
                if (value == 1) {
                    return SESSION_TIMEOUT;
                }
                if (value == 2) {
                    return USER_CONFLICT;
                }
                if (value == 3) {
                    return USER_INFO_CHANGE;
                }
                if (value == 4) {
                    return PHONE_INFO_CHANGE;
                }
                if (value != 5) {
                    return null;
                }
                return SERVER_RESTART;
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return PassiveLogoutTypeVerifier.INSTANCE;
            }

            private PassiveLogoutType(int value) {
                this.value = value;
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static PassiveLogoutType valueOf(int value) {
                return forNumber(value);
            }
        }

        public static PassiveLogoutReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PassiveLogoutReq prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PassiveLogoutReq, Builder> implements PassiveLogoutReqOrBuilder {
            private Builder() {
                super(PassiveLogoutReq.DEFAULT_INSTANCE);
            }

            @Override
            public int getLogoutTypeValue() {
                return ((PassiveLogoutReq) this.instance).getLogoutTypeValue();
            }

            public Builder setLogoutTypeValue(int value) {
                copyOnWrite();
                ((PassiveLogoutReq) this.instance).setLogoutTypeValue(value);
                return this;
            }

            @Override
            public PassiveLogoutType getLogoutType() {
                return ((PassiveLogoutReq) this.instance).getLogoutType();
            }

            public Builder setLogoutType(PassiveLogoutType value) {
                copyOnWrite();
                ((PassiveLogoutReq) this.instance).setLogoutType(value);
                return this;
            }

            public Builder clearLogoutType() {
                copyOnWrite();
                ((PassiveLogoutReq) this.instance).clearLogoutType();
                return this;
            }

            @Override
            public boolean hasNotification() {
                return ((PassiveLogoutReq) this.instance).hasNotification();
            }

            @Override
            public BasisOuterClass.Notification getNotification() {
                return ((PassiveLogoutReq) this.instance).getNotification();
            }

            public Builder setNotification(BasisOuterClass.Notification value) {
                copyOnWrite();
                ((PassiveLogoutReq) this.instance).setNotification(value);
                return this;
            }

            public Builder setNotification(BasisOuterClass.Notification.Builder builderForValue) {
                copyOnWrite();
                ((PassiveLogoutReq) this.instance).setNotification((BasisOuterClass.Notification) builderForValue.build());
                return this;
            }

            public Builder mergeNotification(BasisOuterClass.Notification value) {
                copyOnWrite();
                ((PassiveLogoutReq) this.instance).mergeNotification(value);
                return this;
            }

            public Builder clearNotification() {
                copyOnWrite();
                ((PassiveLogoutReq) this.instance).clearNotification();
                return this;
            }

            @Override
            public String getConflictDeviceName() {
                return ((PassiveLogoutReq) this.instance).getConflictDeviceName();
            }

            @Override
            public ByteString getConflictDeviceNameBytes() {
                return ((PassiveLogoutReq) this.instance).getConflictDeviceNameBytes();
            }

            public Builder setConflictDeviceName(String value) {
                copyOnWrite();
                ((PassiveLogoutReq) this.instance).setConflictDeviceName(value);
                return this;
            }

            public Builder setConflictDeviceNameBytes(ByteString value) {
                copyOnWrite();
                ((PassiveLogoutReq) this.instance).setConflictDeviceNameBytes(value);
                return this;
            }

            public Builder clearConflictDeviceName() {
                copyOnWrite();
                ((PassiveLogoutReq) this.instance).clearConflictDeviceName();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\f\u0002\t\u0003\u0208", new Object[]{"logoutType_", "notification_", "conflictDeviceName_"});
                case 3:
                    return new PassiveLogoutReq();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (PassiveLogoutReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<PassiveLogoutReq>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static PassiveLogoutReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PassiveLogoutReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PassiveLogoutReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PassiveLogoutReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PassiveLogoutReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PassiveLogoutReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PassiveLogoutReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PassiveLogoutReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PassiveLogoutReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PassiveLogoutReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PassiveLogoutReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PassiveLogoutReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class AuthCode extends GeneratedMessageLite<AuthCode, AuthCode.Builder> implements AuthCodeOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        private static volatile Parser PARSER = null;
        private static final AuthCode DEFAULT_INSTANCE = new AuthCode();
        private String code_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(AuthCode.class, DEFAULT_INSTANCE);
        }

        private AuthCode() {
        }

        private void clearCode() {
            this.code_ = getDefaultInstance().getCode();
        }

        @Override
        public String getCode() {
            return this.code_;
        }

        @Override
        public ByteString getCodeBytes() {
            return ByteString.copyFromUtf8(this.code_);
        }

        private void setCode(String value) {
            value.getClass();
            this.code_ = value;
        }

        private void setCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.code_ = value.toStringUtf8();
        }

        public static AuthCode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AuthCode prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AuthCode, Builder> implements AuthCodeOrBuilder {
            private Builder() {
                super(AuthCode.DEFAULT_INSTANCE);
            }

            @Override
            public String getCode() {
                return ((AuthCode) this.instance).getCode();
            }

            @Override
            public ByteString getCodeBytes() {
                return ((AuthCode) this.instance).getCodeBytes();
            }

            public Builder setCode(String value) {
                copyOnWrite();
                ((AuthCode) this.instance).setCode(value);
                return this;
            }

            public Builder setCodeBytes(ByteString value) {
                copyOnWrite();
                ((AuthCode) this.instance).setCodeBytes(value);
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                ((AuthCode) this.instance).clearCode();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"code_"});
                case 3:
                    return new AuthCode();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (AuthCode.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<AuthCode>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static AuthCode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthCode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthCode parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthCode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthCode parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthCode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthCode parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthCode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuthCode parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthCode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuthCode parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthCode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class AuthCodeImg extends GeneratedMessageLite<AuthCodeImg, AuthCodeImg.Builder> implements AuthCodeImgOrBuilder {
        public static final int IMGDATA_FIELD_NUMBER = 1;
        private static volatile Parser PARSER = null;
        private static final AuthCodeImg DEFAULT_INSTANCE = new AuthCodeImg();
        private ByteString imgData_;

        static {
            GeneratedMessageLite.registerDefaultInstance(AuthCodeImg.class, DEFAULT_INSTANCE);
        }

        private AuthCodeImg() {
            ByteString byteString = ByteString.EMPTY;
            this.imgData_ = byteString;
        }

        private void clearImgData() {
            this.imgData_ = getDefaultInstance().getImgData();
        }

        @Override
        public ByteString getImgData() {
            return this.imgData_;
        }

        private void setImgData(ByteString value) {
            value.getClass();
            this.imgData_ = value;
        }

        public static AuthCodeImg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AuthCodeImg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AuthCodeImg, Builder> implements AuthCodeImgOrBuilder {
            private Builder() {
                super(AuthCodeImg.DEFAULT_INSTANCE);
            }

            @Override
            public ByteString getImgData() {
                return ((AuthCodeImg) this.instance).getImgData();
            }

            public Builder setImgData(ByteString value) {
                copyOnWrite();
                ((AuthCodeImg) this.instance).setImgData(value);
                return this;
            }

            public Builder clearImgData() {
                copyOnWrite();
                ((AuthCodeImg) this.instance).clearImgData();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\n", new Object[]{"imgData_"});
                case 3:
                    return new AuthCodeImg();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (AuthCodeImg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<AuthCodeImg>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static AuthCodeImg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthCodeImg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthCodeImg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthCodeImg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthCodeImg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthCodeImg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthCodeImg parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthCodeImg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuthCodeImg parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthCodeImg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuthCodeImg parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthCodeImg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }
}

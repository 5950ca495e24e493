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
import java.util.Collections;
import java.util.List;

public final class SystemConfigOuterClass {
    private SystemConfigOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum Privacy implements Internal.EnumLite {
        LOCATION_UNKNOWN(0),
        LOCATION(1),
        LOCATION_PATIENT_ID(2),
        LOCATION_PATIENT_ID_MASK(3),
        LOCATION_PATIENT_NAME(4),
        LOCATION_PATIENT_NAME_MASK(5),
        UNRECOGNIZED(-1);
        
        public static final int LOCATION_PATIENT_ID_MASK_VALUE = 3;
        public static final int LOCATION_PATIENT_ID_VALUE = 2;
        public static final int LOCATION_PATIENT_NAME_MASK_VALUE = 5;
        public static final int LOCATION_PATIENT_NAME_VALUE = 4;
        public static final int LOCATION_UNKNOWN_VALUE = 0;
        public static final int LOCATION_VALUE = 1;
        private static final Internal.EnumLiteMap<Privacy> internalValueMap = new Internal.EnumLiteMap<Privacy>() {
            public Privacy findValueByNumber(int number) {
                return Privacy.forNumber(number);
            }
        };
        private final int value;

        private Privacy(int value) {
            this.value = value;
        }

        @Deprecated
        public static Privacy valueOf(int value) {
            return forNumber(value);
        }

        public static Privacy forNumber(int value) {
            if (value == 0) {
                return LOCATION_UNKNOWN;
            }
            if (value == 1) {
                return LOCATION;
            }
            if (value == 2) {
                return LOCATION_PATIENT_ID;
            }
            if (value == 3) {
                return LOCATION_PATIENT_ID_MASK;
            }
            if (value == 4) {
                return LOCATION_PATIENT_NAME;
            }
            if (value != 5) {
                return null;
            }
            return LOCATION_PATIENT_NAME_MASK;
        }

        public static Internal.EnumLiteMap<Privacy> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PrivacyVerifier.INSTANCE;
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static final class PrivacyVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier                                                                                           INSTANCE             = new PrivacyVerifier();

            private PrivacyVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Privacy.forNumber(number) != null;
            }
        }
    }

    public static final class ServerTimeRes extends GeneratedMessageLite<ServerTimeRes, ServerTimeRes.Builder> implements ServerTimeResOrBuilder {
        private static final ServerTimeRes    DEFAULT_INSTANCE;
        private static volatile Parser<ServerTimeRes> PARSER;
        public static final int             SERVERTIME_FIELD_NUMBER = 1;
        private long serverTime_;

        private ServerTimeRes() {
        }

        public long getServerTime() {
            return this.serverTime_;
        }

        private void setServerTime(long value) {
            this.serverTime_ = value;
        }

        private void clearServerTime() {
            this.serverTime_ = 0;
        }

        public static ServerTimeRes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ServerTimeRes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ServerTimeRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ServerTimeRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ServerTimeRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ServerTimeRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ServerTimeRes parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ServerTimeRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ServerTimeRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ServerTimeRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ServerTimeRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ServerTimeRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ServerTimeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ServerTimeRes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        static {
            ServerTimeRes defaultInstance = new ServerTimeRes();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ServerTimeRes.class, defaultInstance);
        }

        public static Parser<ServerTimeRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ServerTimeRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ServerTimeRes, Builder> implements ServerTimeResOrBuilder {
            private Builder() {
                super(ServerTimeRes.DEFAULT_INSTANCE);
            }

            public long getServerTime() {
                return ((ServerTimeRes) this.instance).getServerTime();
            }

            public Builder setServerTime(long value) {
                copyOnWrite();
                ((ServerTimeRes) this.instance).setServerTime(value);
                return this;
            }

            public Builder clearServerTime() {
                copyOnWrite();
                ((ServerTimeRes) this.instance).clearServerTime();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            Object object;
            switch (method.ordinal()) {
                case 3:
                    return new ServerTimeRes();
                case 4:
                    return new Builder();
                case 2:
                    object = new Object[] { "serverTime_" };
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003", (Object[]) object);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ServerTimeRes> parser = ServerTimeRes.PARSER;
                    if (parser == null) {
                        synchronized (ServerTimeRes.class) {
                            parser = ServerTimeRes.PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ServerTimeRes>(DEFAULT_INSTANCE);
                                ServerTimeRes.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    public interface ServerTimeResOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        long getServerTime();

        boolean isInitialized();
    }

    public static final class BusyModeRes extends GeneratedMessageLite<BusyModeRes, BusyModeRes.Builder> implements BusyModeResOrBuilder {
        private static final BusyModeRes    DEFAULT_INSTANCE;
        private static volatile Parser<BusyModeRes> PARSER;
        public static final int          STATUS_FIELD_NUMBER = 1;
        private int status_;

        public enum Status implements Internal.EnumLite {
            UNKNOWN(0),
            BUSY_STATUS(1),
            IDLE_STATUS(2),
            UNRECOGNIZED(-1);
            
            public static final int BUSY_STATUS_VALUE = 1;
            public static final int IDLE_STATUS_VALUE = 2;
            public static final int UNKNOWN_VALUE     = 0;
            private static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
                public Status findValueByNumber(int number) {
                    return Status.forNumber(number);
                }
            };
            private final int value;

            private Status(int value) {
                this.value = value;
            }

            @Deprecated
            public static Status valueOf(int value) {
                return forNumber(value);
            }

            public static Status forNumber(int value) {
                if (value == 0) {
                    return UNKNOWN;
                }
                if (value == 1) {
                    return BUSY_STATUS;
                }
                if (value != 2) {
                    return null;
                }
                return IDLE_STATUS;
            }

            public static Internal.EnumLiteMap<Status> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return StatusVerifier.INSTANCE;
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            public static final class StatusVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier                                  INSTANCE             = new StatusVerifier();

                private StatusVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return Status.forNumber(number) != null;
                }
            }
        }
        private BusyModeRes() {
        }

        @Override
        public int getStatusValue() {
            return this.status_;
        }

        public Status getStatus() {
            Status result = Status.forNumber(this.status_);
            return result == null ? Status.UNRECOGNIZED : result;
        }

        private void setStatusValue(int value) {
            this.status_ = value;
        }

        private void setStatus(Status value) {
            this.status_ = value.getNumber();
        }

        private void clearStatus() {
            this.status_ = 0;
        }

        public static BusyModeRes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BusyModeRes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BusyModeRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BusyModeRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BusyModeRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BusyModeRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BusyModeRes parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BusyModeRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BusyModeRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BusyModeRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BusyModeRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BusyModeRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BusyModeRes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        static {
            BusyModeRes defaultInstance = new BusyModeRes();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BusyModeRes.class, defaultInstance);
        }

        public static Parser<BusyModeRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static BusyModeRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BusyModeRes, Builder> implements BusyModeResOrBuilder {
            private Builder() {
                super(BusyModeRes.DEFAULT_INSTANCE);
            }

            @Override
            public int getStatusValue() {
                return ((BusyModeRes) this.instance).getStatusValue();
            }

            public Builder setStatusValue(int value) {
                copyOnWrite();
                ((BusyModeRes) this.instance).setStatusValue(value);
                return this;
            }

            public Status getStatus() {
                return ((BusyModeRes) this.instance).getStatus();
            }

            public Builder setStatus(Status value) {
                copyOnWrite();
                ((BusyModeRes) this.instance).setStatus(value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((BusyModeRes) this.instance).clearStatus();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            Object object;
            switch (method.ordinal()) {
                case 3:
                    return new BusyModeRes();
                case 4:
                    return new Builder();
                case 2:
                    object = new Object[] { "status_" };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", (Object[]) object);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<BusyModeRes> parser = BusyModeRes.PARSER;
                    if (parser == null) {
                        synchronized (BusyModeRes.class) {
                            parser = BusyModeRes.PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<BusyModeRes>(DEFAULT_INSTANCE);
                                BusyModeRes.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    public interface BusyModeResOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        BusyModeRes.Status getStatus();

        int getStatusValue();

        boolean isInitialized();
    }

    public static final class BusyModeReq extends GeneratedMessageLite<BusyModeReq, BusyModeReq.Builder> implements BusyModeReqOrBuilder {
        private static final BusyModeReq    DEFAULT_INSTANCE;
        private static volatile Parser<BusyModeReq> PARSER;
        public static final int          STATUS_FIELD_NUMBER = 1;
        private int status_;

        public enum Status implements Internal.EnumLite {
            UNKNOWN(0),
            BUSY_STATUS(1),
            IDLE_STATUS(2),
            UNRECOGNIZED(-1);
            
            public static final int BUSY_STATUS_VALUE = 1;
            public static final int IDLE_STATUS_VALUE = 2;
            public static final int UNKNOWN_VALUE     = 0;
            private static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
                public Status findValueByNumber(int number) {
                    return Status.forNumber(number);
                }
            };
            private final int value;

            private Status(int value) {
                this.value = value;
            }

            @Deprecated
            public static Status valueOf(int value) {
                return forNumber(value);
            }

            public static Status forNumber(int value) {
                if (value == 0) {
                    return UNKNOWN;
                }
                if (value == 1) {
                    return BUSY_STATUS;
                }
                if (value != 2) {
                    return null;
                }
                return IDLE_STATUS;
            }

            public static Internal.EnumLiteMap<Status> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return StatusVerifier.INSTANCE;
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            public static final class StatusVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier                                  INSTANCE             = new StatusVerifier();

                private StatusVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return Status.forNumber(number) != null;
                }
            }
        }
        private BusyModeReq() {
        }

        @Override
        public int getStatusValue() {
            return this.status_;
        }

        public Status getStatus() {
            Status result = Status.forNumber(this.status_);
            return result == null ? Status.UNRECOGNIZED : result;
        }

        private void setStatusValue(int value) {
            this.status_ = value;
        }

        private void setStatus(Status value) {
            this.status_ = value.getNumber();
        }

        private void clearStatus() {
            this.status_ = 0;
        }

        public static BusyModeReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BusyModeReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BusyModeReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BusyModeReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BusyModeReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BusyModeReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BusyModeReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BusyModeReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BusyModeReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BusyModeReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BusyModeReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BusyModeReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BusyModeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BusyModeReq prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        static {
            BusyModeReq defaultInstance = new BusyModeReq();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BusyModeReq.class, defaultInstance);
        }

        public static Parser<BusyModeReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static BusyModeReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BusyModeReq, Builder> implements BusyModeReqOrBuilder {
            private Builder() {
                super(BusyModeReq.DEFAULT_INSTANCE);
            }

            @Override
            public int getStatusValue() {
                return ((BusyModeReq) this.instance).getStatusValue();
            }

            public Builder setStatusValue(int value) {
                copyOnWrite();
                ((BusyModeReq) this.instance).setStatusValue(value);
                return this;
            }

            public Status getStatus() {
                return ((BusyModeReq) this.instance).getStatus();
            }

            public Builder setStatus(Status value) {
                copyOnWrite();
                ((BusyModeReq) this.instance).setStatus(value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((BusyModeReq) this.instance).clearStatus();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            Object object;
            switch (method.ordinal()) {
                case 3:
                    return new BusyModeReq();
                case 4:
                    return new Builder();
                case 2:
                    object = new Object[] { "status_" };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", (Object[]) object);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<BusyModeReq> parser = BusyModeReq.PARSER;
                    if (parser == null) {
                        synchronized (BusyModeReq.class) {
                            parser = BusyModeReq.PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<BusyModeReq>(DEFAULT_INSTANCE);
                                BusyModeReq.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    public interface BusyModeReqOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        BusyModeReq.Status getStatus();

        int getStatusValue();

        boolean isInitialized();
    }

    public static final class APPVersionRes extends GeneratedMessageLite<APPVersionRes, APPVersionRes.Builder> implements APPVersionResOrBuilder {
        public static final int                                    ALARMGUARDVERSION_FIELD_NUMBER = 2;
        private static final APPVersionRes                         DEFAULT_INSTANCE;
        public static final int                                    MOBILEVIEWERVERSION_FIELD_NUMBER = 3;
        private static volatile Parser<APPVersionRes>              PARSER;
        public static final int                                    WATCHVERSION_FIELD_NUMBER = 1;
        private int alarmGuardVersion_;
        private int mobileViewerVersion_;
        private int watchVersion_;

        private APPVersionRes() {
        }

        public int getWatchVersion() {
            return this.watchVersion_;
        }

        private void setWatchVersion(int value) {
            this.watchVersion_ = value;
        }

        private void clearWatchVersion() {
            this.watchVersion_ = 0;
        }

        public int getAlarmGuardVersion() {
            return this.alarmGuardVersion_;
        }

        private void setAlarmGuardVersion(int value) {
            this.alarmGuardVersion_ = value;
        }

        private void clearAlarmGuardVersion() {
            this.alarmGuardVersion_ = 0;
        }

        public int getMobileViewerVersion() {
            return this.mobileViewerVersion_;
        }

        private void setMobileViewerVersion(int value) {
            this.mobileViewerVersion_ = value;
        }

        private void clearMobileViewerVersion() {
            this.mobileViewerVersion_ = 0;
        }

        public static APPVersionRes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static APPVersionRes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static APPVersionRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static APPVersionRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static APPVersionRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static APPVersionRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static APPVersionRes parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static APPVersionRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static APPVersionRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static APPVersionRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static APPVersionRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static APPVersionRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (APPVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(APPVersionRes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        static {
            APPVersionRes defaultInstance = new APPVersionRes();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(APPVersionRes.class, defaultInstance);
        }

        public static Parser<APPVersionRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static APPVersionRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<APPVersionRes, Builder> implements APPVersionResOrBuilder {
            private Builder() {
                super(APPVersionRes.DEFAULT_INSTANCE);
            }

            public int getWatchVersion() {
                return ((APPVersionRes) this.instance).getWatchVersion();
            }

            public Builder setWatchVersion(int value) {
                copyOnWrite();
                ((APPVersionRes) this.instance).setWatchVersion(value);
                return this;
            }

            public Builder clearWatchVersion() {
                copyOnWrite();
                ((APPVersionRes) this.instance).clearWatchVersion();
                return this;
            }

            public int getAlarmGuardVersion() {
                return ((APPVersionRes) this.instance).getAlarmGuardVersion();
            }

            public Builder setAlarmGuardVersion(int value) {
                copyOnWrite();
                ((APPVersionRes) this.instance).setAlarmGuardVersion(value);
                return this;
            }

            public Builder clearAlarmGuardVersion() {
                copyOnWrite();
                ((APPVersionRes) this.instance).clearAlarmGuardVersion();
                return this;
            }

            public int getMobileViewerVersion() {
                return ((APPVersionRes) this.instance).getMobileViewerVersion();
            }

            public Builder setMobileViewerVersion(int value) {
                copyOnWrite();
                ((APPVersionRes) this.instance).setMobileViewerVersion(value);
                return this;
            }

            public Builder clearMobileViewerVersion() {
                copyOnWrite();
                ((APPVersionRes) this.instance).clearMobileViewerVersion();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            Object object;
            switch (method.ordinal()) {
                case 3:
                    return new APPVersionRes();
                case 4:
                    return new Builder();
                case 2:
                    object = new Object[] { "watchVersion_", "alarmGuardVersion_", "mobileViewerVersion_" };
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004", (Object[]) object);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<APPVersionRes> parser = APPVersionRes.PARSER;
                    if (parser == null) {
                        synchronized (APPVersionRes.class) {
                            parser = APPVersionRes.PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<APPVersionRes>(DEFAULT_INSTANCE);
                                APPVersionRes.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    public interface APPVersionResOrBuilder extends MessageLiteOrBuilder {
        int getAlarmGuardVersion();

        @Override
        MessageLite getDefaultInstanceForType();

        int getMobileViewerVersion();

        int getWatchVersion();

        boolean isInitialized();
    }

    public static final class PrivacyVersionRes extends GeneratedMessageLite<PrivacyVersionRes, PrivacyVersionRes.Builder> implements PrivacyVersionResOrBuilder {
        private static final PrivacyVersionRes    DEFAULT_INSTANCE;
        private static volatile Parser<PrivacyVersionRes> PARSER;
        public static final int                PRIVACYVERSION_FIELD_NUMBER = 1;
        private int privacyVersion_;

        private PrivacyVersionRes() {
        }

        public int getPrivacyVersion() {
            return this.privacyVersion_;
        }

        private void setPrivacyVersion(int value) {
            this.privacyVersion_ = value;
        }

        private void clearPrivacyVersion() {
            this.privacyVersion_ = 0;
        }

        public static PrivacyVersionRes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PrivacyVersionRes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PrivacyVersionRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PrivacyVersionRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PrivacyVersionRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PrivacyVersionRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PrivacyVersionRes parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PrivacyVersionRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PrivacyVersionRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PrivacyVersionRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PrivacyVersionRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PrivacyVersionRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrivacyVersionRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PrivacyVersionRes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        static {
            PrivacyVersionRes defaultInstance = new PrivacyVersionRes();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PrivacyVersionRes.class, defaultInstance);
        }

        public static Parser<PrivacyVersionRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static PrivacyVersionRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PrivacyVersionRes, Builder> implements PrivacyVersionResOrBuilder {
            private Builder() {
                super(PrivacyVersionRes.DEFAULT_INSTANCE);
            }

            public int getPrivacyVersion() {
                return ((PrivacyVersionRes) this.instance).getPrivacyVersion();
            }

            public Builder setPrivacyVersion(int value) {
                copyOnWrite();
                ((PrivacyVersionRes) this.instance).setPrivacyVersion(value);
                return this;
            }

            public Builder clearPrivacyVersion() {
                copyOnWrite();
                ((PrivacyVersionRes) this.instance).clearPrivacyVersion();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            Object object;
            switch (method.ordinal()) {
                case 3:
                    return new PrivacyVersionRes();
                case 4:
                    return new Builder();
                case 2:
                    object = new Object[] { "privacyVersion_" };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", (Object[]) object);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<PrivacyVersionRes> parser = PrivacyVersionRes.PARSER;
                    if (parser == null) {
                        synchronized (PrivacyVersionRes.class) {
                            parser = PrivacyVersionRes.PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<PrivacyVersionRes>(DEFAULT_INSTANCE);
                                PrivacyVersionRes.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    public interface PrivacyVersionResOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        int getPrivacyVersion();

        boolean isInitialized();
    }

    public static final class AlarmSound extends GeneratedMessageLite<AlarmSound, AlarmSound.Builder> implements AlarmSoundOrBuilder {
        public static final int            ALARMPROMPTTYPE_FIELD_NUMBER = 2;
        private static final AlarmSound    DEFAULT_INSTANCE;
        public static final int            HIGHSPAN_FIELD_NUMBER = 5;
        public static final int            LETHALARRHYTAG_FIELD_NUMBER = 7;
        private int lethalArrhyTagMemoizedSerializedSize = -1;
        public static final int            LOWSPAN_FIELD_NUMBER = 3;
        public static final int            MIDSPAN_FIELD_NUMBER = 4;
        private static volatile Parser<AlarmSound> PARSER;
        public static final int            SOUNDCLOSEPROMPTSWITCH_FIELD_NUMBER = 8;
        public static final int            SOUNDTYPE_FIELD_NUMBER = 1;
        public static final int            SUPPORTAPPOFFLINEBREAK_FIELD_NUMBER = 9;
        private int alarmPromptType_;
        private int highSpan_;
        private Internal.IntList lethalArrhyTag_ = GeneratedMessageLite.emptyIntList();
        private int lowSpan_;
        private int midSpan_;
        private boolean soundClosePromptSwitch_;
        private int soundType_;
        private boolean supportAppOfflineBreak_;

        public enum AlarmPromptType implements Internal.EnumLite {
            ONCE(0),
            REPEAT(1),
            UNRECOGNIZED(-1);
            
            public static final int ONCE_VALUE   = 0;
            public static final int REPEAT_VALUE = 1;
            private static final Internal.EnumLiteMap<AlarmPromptType> internalValueMap = new Internal.EnumLiteMap<AlarmPromptType>() {
                public AlarmPromptType findValueByNumber(int number) {
                    return AlarmPromptType.forNumber(number);
                }
            };
            private final int value;

            private AlarmPromptType(int value) {
                this.value = value;
            }

            @Deprecated
            public static AlarmPromptType valueOf(int value) {
                return forNumber(value);
            }

            public static AlarmPromptType forNumber(int value) {
                if (value != 0) {
                    if (value != 1) {
                        return null;
                    }
                    return REPEAT;
                }
                return ONCE;
            }

            public static Internal.EnumLiteMap<AlarmPromptType> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return AlarmPromptTypeVerifier.INSTANCE;
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            public static final class AlarmPromptTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier                                                                                                         INSTANCE             = new AlarmPromptTypeVerifier();

                private AlarmPromptTypeVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return AlarmPromptType.forNumber(number) != null;
                }
            }
        }
        private AlarmSound() {
        }

        public int getSoundTypeValue() {
            return this.soundType_;
        }

        public SoundType getSoundType() {
            SoundType result = SoundType.forNumber(this.soundType_);
            return result == null ? SoundType.UNRECOGNIZED : result;
        }

        private void setSoundTypeValue(int value) {
            this.soundType_ = value;
        }

        private void setSoundType(SoundType value) {
            this.soundType_ = value.getNumber();
        }

        private void clearSoundType() {
            this.soundType_ = 0;
        }

        public int getAlarmPromptTypeValue() {
            return this.alarmPromptType_;
        }

        public AlarmPromptType getAlarmPromptType() {
            AlarmPromptType result = AlarmPromptType.forNumber(this.alarmPromptType_);
            return result == null ? AlarmPromptType.UNRECOGNIZED : result;
        }

        private void setAlarmPromptTypeValue(int value) {
            this.alarmPromptType_ = value;
        }

        private void setAlarmPromptType(AlarmPromptType value) {
            this.alarmPromptType_ = value.getNumber();
        }

        private void clearAlarmPromptType() {
            this.alarmPromptType_ = 0;
        }

        public int getLowSpan() {
            return this.lowSpan_;
        }

        private void setLowSpan(int value) {
            this.lowSpan_ = value;
        }

        private void clearLowSpan() {
            this.lowSpan_ = 0;
        }

        public int getMidSpan() {
            return this.midSpan_;
        }

        private void setMidSpan(int value) {
            this.midSpan_ = value;
        }

        private void clearMidSpan() {
            this.midSpan_ = 0;
        }

        public int getHighSpan() {
            return this.highSpan_;
        }

        private void setHighSpan(int value) {
            this.highSpan_ = value;
        }

        private void clearHighSpan() {
            this.highSpan_ = 0;
        }

        @Override
        public List<Integer> getLethalArrhyTagList() {
            return this.lethalArrhyTag_;
        }

        public int getLethalArrhyTagCount() {
            return this.lethalArrhyTag_.size();
        }

        public int getLethalArrhyTag(int index) {
            return this.lethalArrhyTag_.getInt(index);
        }

        private void ensureLethalArrhyTagIsMutable() {
            Internal.IntList tmp = this.lethalArrhyTag_;
            if (!tmp.isModifiable()) {
                this.lethalArrhyTag_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setLethalArrhyTag(int index, int value) {
            ensureLethalArrhyTagIsMutable();
            this.lethalArrhyTag_.setInt(index, value);
        }

        private void addLethalArrhyTag(int value) {
            ensureLethalArrhyTagIsMutable();
            this.lethalArrhyTag_.addInt(value);
        }

        private void addAllLethalArrhyTag(Iterable<? extends Integer> values) {
            ensureLethalArrhyTagIsMutable();
            AbstractMessageLite.addAll(values, this.lethalArrhyTag_);
        }

        private void clearLethalArrhyTag() {
            this.lethalArrhyTag_ = GeneratedMessageLite.emptyIntList();
        }

        public boolean getSoundClosePromptSwitch() {
            return this.soundClosePromptSwitch_;
        }

        private void setSoundClosePromptSwitch(boolean value) {
            this.soundClosePromptSwitch_ = value;
        }

        private void clearSoundClosePromptSwitch() {
            this.soundClosePromptSwitch_ = false;
        }

        public boolean getSupportAppOfflineBreak() {
            return this.supportAppOfflineBreak_;
        }

        private void setSupportAppOfflineBreak(boolean value) {
            this.supportAppOfflineBreak_ = value;
        }

        private void clearSupportAppOfflineBreak() {
            this.supportAppOfflineBreak_ = false;
        }

        public static AlarmSound parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlarmSound parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlarmSound parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlarmSound parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlarmSound parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlarmSound parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlarmSound parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AlarmSound parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlarmSound parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AlarmSound parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlarmSound parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AlarmSound parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSound) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AlarmSound prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        static {
            AlarmSound defaultInstance = new AlarmSound();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AlarmSound.class, defaultInstance);
        }

        public static Parser<AlarmSound> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static AlarmSound getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AlarmSound, Builder> implements AlarmSoundOrBuilder {
            private Builder() {
                super(AlarmSound.DEFAULT_INSTANCE);
            }

            @Override
            public int getSoundTypeValue() {
                return ((AlarmSound) this.instance).getSoundTypeValue();
            }

            public Builder setSoundTypeValue(int value) {
                copyOnWrite();
                ((AlarmSound) this.instance).setSoundTypeValue(value);
                return this;
            }

            public SoundType getSoundType() {
                return ((AlarmSound) this.instance).getSoundType();
            }

            public Builder setSoundType(SoundType value) {
                copyOnWrite();
                ((AlarmSound) this.instance).setSoundType(value);
                return this;
            }

            public Builder clearSoundType() {
                copyOnWrite();
                ((AlarmSound) this.instance).clearSoundType();
                return this;
            }

            public int getAlarmPromptTypeValue() {
                return ((AlarmSound) this.instance).getAlarmPromptTypeValue();
            }

            public Builder setAlarmPromptTypeValue(int value) {
                copyOnWrite();
                ((AlarmSound) this.instance).setAlarmPromptTypeValue(value);
                return this;
            }

            public AlarmPromptType getAlarmPromptType() {
                return ((AlarmSound) this.instance).getAlarmPromptType();
            }

            public Builder setAlarmPromptType(AlarmPromptType value) {
                copyOnWrite();
                ((AlarmSound) this.instance).setAlarmPromptType(value);
                return this;
            }

            public Builder clearAlarmPromptType() {
                copyOnWrite();
                ((AlarmSound) this.instance).clearAlarmPromptType();
                return this;
            }

            public int getLowSpan() {
                return ((AlarmSound) this.instance).getLowSpan();
            }

            public Builder setLowSpan(int value) {
                copyOnWrite();
                ((AlarmSound) this.instance).setLowSpan(value);
                return this;
            }

            public Builder clearLowSpan() {
                copyOnWrite();
                ((AlarmSound) this.instance).clearLowSpan();
                return this;
            }

            public int getMidSpan() {
                return ((AlarmSound) this.instance).getMidSpan();
            }

            public Builder setMidSpan(int value) {
                copyOnWrite();
                ((AlarmSound) this.instance).setMidSpan(value);
                return this;
            }

            public Builder clearMidSpan() {
                copyOnWrite();
                ((AlarmSound) this.instance).clearMidSpan();
                return this;
            }

            public int getHighSpan() {
                return ((AlarmSound) this.instance).getHighSpan();
            }

            public Builder setHighSpan(int value) {
                copyOnWrite();
                ((AlarmSound) this.instance).setHighSpan(value);
                return this;
            }

            public Builder clearHighSpan() {
                copyOnWrite();
                ((AlarmSound) this.instance).clearHighSpan();
                return this;
            }

            @Override
            public List<Integer> getLethalArrhyTagList() {
                return Collections.unmodifiableList(((AlarmSound) this.instance).getLethalArrhyTagList());
            }

            public int getLethalArrhyTagCount() {
                return ((AlarmSound) this.instance).getLethalArrhyTagCount();
            }

            public int getLethalArrhyTag(int index) {
                return ((AlarmSound) this.instance).getLethalArrhyTag(index);
            }

            public Builder setLethalArrhyTag(int index, int value) {
                copyOnWrite();
                ((AlarmSound) this.instance).setLethalArrhyTag(index, value);
                return this;
            }

            public Builder addLethalArrhyTag(int value) {
                copyOnWrite();
                ((AlarmSound) this.instance).addLethalArrhyTag(value);
                return this;
            }

            public Builder addAllLethalArrhyTag(Iterable<? extends Integer> values) {
                copyOnWrite();
                ((AlarmSound) this.instance).addAllLethalArrhyTag(values);
                return this;
            }

            public Builder clearLethalArrhyTag() {
                copyOnWrite();
                ((AlarmSound) this.instance).clearLethalArrhyTag();
                return this;
            }

            public boolean getSoundClosePromptSwitch() {
                return ((AlarmSound) this.instance).getSoundClosePromptSwitch();
            }

            public Builder setSoundClosePromptSwitch(boolean value) {
                copyOnWrite();
                ((AlarmSound) this.instance).setSoundClosePromptSwitch(value);
                return this;
            }

            public Builder clearSoundClosePromptSwitch() {
                copyOnWrite();
                ((AlarmSound) this.instance).clearSoundClosePromptSwitch();
                return this;
            }

            public boolean getSupportAppOfflineBreak() {
                return ((AlarmSound) this.instance).getSupportAppOfflineBreak();
            }

            public Builder setSupportAppOfflineBreak(boolean value) {
                copyOnWrite();
                ((AlarmSound) this.instance).setSupportAppOfflineBreak(value);
                return this;
            }

            public Builder clearSupportAppOfflineBreak() {
                copyOnWrite();
                ((AlarmSound) this.instance).clearSupportAppOfflineBreak();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            Object object;
            switch (method.ordinal()) {
                case 3:
                    return new AlarmSound();
                case 4:
                    return new Builder();
                case 2:
                    object = new Object[] {
                            "soundType_", "alarmPromptType_", "lowSpan_", "midSpan_", "highSpan_",
                            "lethalArrhyTag_", "soundClosePromptSwitch_", "supportAppOfflineBreak_"
                    };
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\t\b\u0000\u0001\u0000\u0001\f\u0002\f\u0003\u0004\u0004\u0004\u0005\u0004\u0007\'\b\u0007\t\u0007", (Object[]) object);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<AlarmSound> parser = AlarmSound.PARSER;
                    if (parser == null) {
                        synchronized (AlarmSound.class) {
                            parser = AlarmSound.PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<AlarmSound>(DEFAULT_INSTANCE);
                                AlarmSound.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    public interface AlarmSoundOrBuilder extends MessageLiteOrBuilder {
        AlarmSound.AlarmPromptType getAlarmPromptType();

        int getAlarmPromptTypeValue();

        @Override
        MessageLite getDefaultInstanceForType();

        int getHighSpan();

        int getLethalArrhyTag(int i);

        int getLethalArrhyTagCount();

        List<Integer> getLethalArrhyTagList();

        int getLowSpan();

        int getMidSpan();

        boolean getSoundClosePromptSwitch();

        SoundType getSoundType();

        int getSoundTypeValue();

        boolean getSupportAppOfflineBreak();

        boolean isInitialized();
    }

    public enum SoundType implements Internal.EnumLite {
        ISO1(0),
        ISO2(1),
        Model_1(2),
        Model_2(3),
        CUSTOM(4),
        ISO3(5),
        UNRECOGNIZED(-1);
        
        public static final int CUSTOM_VALUE   = 4;
        public static final int ISO1_VALUE     = 0;
        public static final int ISO2_VALUE     = 1;
        public static final int ISO3_VALUE     = 5;
        public static final int Model_1_VALUE  = 2;
        public static final int Model_2_VALUE  = 3;
        private static final Internal.EnumLiteMap<SoundType> internalValueMap = new Internal.EnumLiteMap<SoundType>() {
            public SoundType findValueByNumber(int number) {
                return SoundType.forNumber(number);
            }
        };
        private final int value;

        private SoundType(int value) {
            this.value = value;
        }

        @Deprecated
        public static SoundType valueOf(int value) {
            return forNumber(value);
        }

        public static SoundType forNumber(int value) {
            if (value == 0) {
                return ISO1;
            }
            if (value == 1) {
                return ISO2;
            }
            if (value == 2) {
                return Model_1;
            }
            if (value == 3) {
                return Model_2;
            }
            if (value == 4) {
                return CUSTOM;
            }
            if (value != 5) {
                return null;
            }
            return ISO3;
        }

        public static Internal.EnumLiteMap<SoundType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return SoundTypeVerifier.INSTANCE;
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static final class SoundTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier                                  INSTANCE             = new SoundTypeVerifier();

            private SoundTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return SoundType.forNumber(number) != null;
            }
        }
    }

    public static final class AlarmSoundItem extends GeneratedMessageLite<AlarmSoundItem, AlarmSoundItem.Builder> implements AlarmSoundItemOrBuilder {
        private static final AlarmSoundItem    DEFAULT_INSTANCE;
        public static final int             IDENTIFY_FIELD_NUMBER = 2;
        private static volatile Parser<AlarmSoundItem> PARSER;
        public static final int          TYPE_FIELD_NUMBER = 1;
        private String identify_ = "";
        private int type_;

        private AlarmSoundItem() {
        }

        public int getType() {
            return this.type_;
        }

        private void setType(int value) {
            this.type_ = value;
        }

        private void clearType() {
            this.type_ = 0;
        }

        public String getIdentify() {
            return this.identify_;
        }

        public ByteString getIdentifyBytes() {
            return ByteString.copyFromUtf8(this.identify_);
        }

        private void setIdentify(String value) {
            value.getClass();
            this.identify_ = value;
        }

        private void clearIdentify() {
            this.identify_ = getDefaultInstance().getIdentify();
        }

        private void setIdentifyBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.identify_ = value.toStringUtf8();
        }

        public static AlarmSoundItem parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlarmSoundItem parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlarmSoundItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlarmSoundItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlarmSoundItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlarmSoundItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlarmSoundItem parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AlarmSoundItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlarmSoundItem parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AlarmSoundItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlarmSoundItem parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AlarmSoundItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AlarmSoundItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AlarmSoundItem prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        static {
            AlarmSoundItem defaultInstance = new AlarmSoundItem();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AlarmSoundItem.class, defaultInstance);
        }

        public static Parser<AlarmSoundItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static AlarmSoundItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AlarmSoundItem, Builder> implements AlarmSoundItemOrBuilder {
            private Builder() {
                super(AlarmSoundItem.DEFAULT_INSTANCE);
            }

            public int getType() {
                return ((AlarmSoundItem) this.instance).getType();
            }

            public Builder setType(int value) {
                copyOnWrite();
                ((AlarmSoundItem) this.instance).setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((AlarmSoundItem) this.instance).clearType();
                return this;
            }

            public String getIdentify() {
                return ((AlarmSoundItem) this.instance).getIdentify();
            }

            public ByteString getIdentifyBytes() {
                return ((AlarmSoundItem) this.instance).getIdentifyBytes();
            }

            public Builder setIdentify(String value) {
                copyOnWrite();
                ((AlarmSoundItem) this.instance).setIdentify(value);
                return this;
            }

            public Builder clearIdentify() {
                copyOnWrite();
                ((AlarmSoundItem) this.instance).clearIdentify();
                return this;
            }

            public Builder setIdentifyBytes(ByteString value) {
                copyOnWrite();
                ((AlarmSoundItem) this.instance).setIdentifyBytes(value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            Object object;
            switch (method.ordinal()) {
                case 3:
                    return new AlarmSoundItem();
                case 4:
                    return new Builder();
                case 2:
                    object = new Object[] { "type_", "identify_" };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208", (Object[]) object);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<AlarmSoundItem> parser = AlarmSoundItem.PARSER;
                    if (parser == null) {
                        synchronized (AlarmSoundItem.class) {
                            parser = AlarmSoundItem.PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<AlarmSoundItem>(DEFAULT_INSTANCE);
                                AlarmSoundItem.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    public interface AlarmSoundItemOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getIdentify();

        ByteString getIdentifyBytes();

        int getType();

        boolean isInitialized();
    }

    public static final class SystemConfigRes extends GeneratedMessageLite<SystemConfigRes, SystemConfigRes.Builder> implements SystemConfigResOrBuilder {
        public static final int                 ALARMSOUNDITEMS_FIELD_NUMBER = 6;
        public static final int                 ALARMSOUND_FIELD_NUMBER = 3;
        private static final SystemConfigRes    DEFAULT_INSTANCE;
        public static final int                 OFFLINEPROMPT_FIELD_NUMBER = 2;
        private static volatile Parser<SystemConfigRes> PARSER;
        public static final int                 PRIVACY_FIELD_NUMBER = 1;
        public static final int                 SUPPORTSCREENSHOT_FIELD_NUMBER = 5;
        public static final int                 TIMEOUT_FIELD_NUMBER = 4;
        private AlarmSound                      alarmSound_;
        private Internal.ProtobufList<AlarmSoundItem> alarmSoundItems_ = GeneratedMessageLite.emptyProtobufList();
        private OfflinePrompt                   offlinePrompt_;
        private int privacy_;
        private boolean supportScreenShot_;
        private int timeout_;

        private SystemConfigRes() {
        }

        public int getPrivacyValue() {
            return this.privacy_;
        }

        public Privacy getPrivacy() {
            Privacy result = Privacy.forNumber(this.privacy_);
            return result == null ? Privacy.UNRECOGNIZED : result;
        }

        private void setPrivacyValue(int value) {
            this.privacy_ = value;
        }

        private void setPrivacy(Privacy value) {
            this.privacy_ = value.getNumber();
        }

        private void clearPrivacy() {
            this.privacy_ = 0;
        }

        public boolean hasOfflinePrompt() {
            return this.offlinePrompt_ != null;
        }

        public OfflinePrompt getOfflinePrompt() {
            OfflinePrompt offlinePrompt = this.offlinePrompt_;
            return offlinePrompt == null ? OfflinePrompt.getDefaultInstance() : offlinePrompt;
        }

        private void setOfflinePrompt(OfflinePrompt value) {
            value.getClass();
            this.offlinePrompt_ = value;
        }

        private void mergeOfflinePrompt(OfflinePrompt value) {
            value.getClass();
            OfflinePrompt offlinePrompt = this.offlinePrompt_;
            if (offlinePrompt == null || offlinePrompt == OfflinePrompt.getDefaultInstance()) {
                this.offlinePrompt_ = value;
            } else {
                this.offlinePrompt_ = (OfflinePrompt) ((OfflinePrompt.Builder) OfflinePrompt.newBuilder(this.offlinePrompt_).mergeFrom(value)).buildPartial();
            }
        }

        private void clearOfflinePrompt() {
            this.offlinePrompt_ = null;
        }

        public boolean hasAlarmSound() {
            return this.alarmSound_ != null;
        }

        public AlarmSound getAlarmSound() {
            AlarmSound alarmSound = this.alarmSound_;
            return alarmSound == null ? AlarmSound.getDefaultInstance() : alarmSound;
        }

        private void setAlarmSound(AlarmSound value) {
            value.getClass();
            this.alarmSound_ = value;
        }

        private void mergeAlarmSound(AlarmSound value) {
            value.getClass();
            AlarmSound alarmSound = this.alarmSound_;
            if (alarmSound == null || alarmSound == AlarmSound.getDefaultInstance()) {
                this.alarmSound_ = value;
            } else {
                this.alarmSound_ = (AlarmSound) ((AlarmSound.Builder) AlarmSound.newBuilder(this.alarmSound_).mergeFrom(value)).buildPartial();
            }
        }

        private void clearAlarmSound() {
            this.alarmSound_ = null;
        }

        public int getTimeout() {
            return this.timeout_;
        }

        private void setTimeout(int value) {
            this.timeout_ = value;
        }

        private void clearTimeout() {
            this.timeout_ = 0;
        }

        public boolean getSupportScreenShot() {
            return this.supportScreenShot_;
        }

        private void setSupportScreenShot(boolean value) {
            this.supportScreenShot_ = value;
        }

        private void clearSupportScreenShot() {
            this.supportScreenShot_ = false;
        }

        @Override
        public List<AlarmSoundItem> getAlarmSoundItemsList() {
            return this.alarmSoundItems_;
        }

        public List<? extends AlarmSoundItemOrBuilder> getAlarmSoundItemsOrBuilderList() {
            return this.alarmSoundItems_;
        }

        public int getAlarmSoundItemsCount() {
            return this.alarmSoundItems_.size();
        }

        public AlarmSoundItem getAlarmSoundItems(int index) {
            return (AlarmSoundItem) this.alarmSoundItems_.get(index);
        }

        public AlarmSoundItemOrBuilder getAlarmSoundItemsOrBuilder(int index) {
            return (AlarmSoundItemOrBuilder) this.alarmSoundItems_.get(index);
        }

        private void ensureAlarmSoundItemsIsMutable() {
            Internal.ProtobufList<AlarmSoundItem> tmp = this.alarmSoundItems_;
            if (!tmp.isModifiable()) {
                this.alarmSoundItems_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setAlarmSoundItems(int index, AlarmSoundItem value) {
            value.getClass();
            ensureAlarmSoundItemsIsMutable();
            this.alarmSoundItems_.set(index, value);
        }

        private void addAlarmSoundItems(AlarmSoundItem value) {
            value.getClass();
            ensureAlarmSoundItemsIsMutable();
            this.alarmSoundItems_.add(value);
        }

        private void addAlarmSoundItems(int index, AlarmSoundItem value) {
            value.getClass();
            ensureAlarmSoundItemsIsMutable();
            this.alarmSoundItems_.add(index, value);
        }

        private void addAllAlarmSoundItems(Iterable<? extends AlarmSoundItem> values) {
            ensureAlarmSoundItemsIsMutable();
            AbstractMessageLite.addAll(values, this.alarmSoundItems_);
        }

        private void clearAlarmSoundItems() {
            this.alarmSoundItems_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeAlarmSoundItems(int index) {
            ensureAlarmSoundItemsIsMutable();
            this.alarmSoundItems_.remove(index);
        }

        public static SystemConfigRes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SystemConfigRes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SystemConfigRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SystemConfigRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SystemConfigRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SystemConfigRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SystemConfigRes parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SystemConfigRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SystemConfigRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SystemConfigRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SystemConfigRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SystemConfigRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SystemConfigRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SystemConfigRes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        static {
            SystemConfigRes defaultInstance = new SystemConfigRes();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(SystemConfigRes.class, defaultInstance);
        }

        public static Parser<SystemConfigRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static SystemConfigRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SystemConfigRes, Builder> implements SystemConfigResOrBuilder {
            private Builder() {
                super(SystemConfigRes.DEFAULT_INSTANCE);
            }

            public int getPrivacyValue() {
                return ((SystemConfigRes) this.instance).getPrivacyValue();
            }

            public Builder setPrivacyValue(int value) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).setPrivacyValue(value);
                return this;
            }

            public Privacy getPrivacy() {
                return ((SystemConfigRes) this.instance).getPrivacy();
            }

            public Builder setPrivacy(Privacy value) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).setPrivacy(value);
                return this;
            }

            public Builder clearPrivacy() {
                copyOnWrite();
                ((SystemConfigRes) this.instance).clearPrivacy();
                return this;
            }

            public boolean hasOfflinePrompt() {
                return ((SystemConfigRes) this.instance).hasOfflinePrompt();
            }

            public OfflinePrompt getOfflinePrompt() {
                return ((SystemConfigRes) this.instance).getOfflinePrompt();
            }

            public Builder setOfflinePrompt(OfflinePrompt value) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).setOfflinePrompt(value);
                return this;
            }

            public Builder setOfflinePrompt(OfflinePrompt.Builder builderForValue) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).setOfflinePrompt((OfflinePrompt) builderForValue.build());
                return this;
            }

            public Builder mergeOfflinePrompt(OfflinePrompt value) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).mergeOfflinePrompt(value);
                return this;
            }

            public Builder clearOfflinePrompt() {
                copyOnWrite();
                ((SystemConfigRes) this.instance).clearOfflinePrompt();
                return this;
            }

            public boolean hasAlarmSound() {
                return ((SystemConfigRes) this.instance).hasAlarmSound();
            }

            public AlarmSound getAlarmSound() {
                return ((SystemConfigRes) this.instance).getAlarmSound();
            }

            public Builder setAlarmSound(AlarmSound value) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).setAlarmSound(value);
                return this;
            }

            public Builder setAlarmSound(AlarmSound.Builder builderForValue) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).setAlarmSound((AlarmSound) builderForValue.build());
                return this;
            }

            public Builder mergeAlarmSound(AlarmSound value) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).mergeAlarmSound(value);
                return this;
            }

            public Builder clearAlarmSound() {
                copyOnWrite();
                ((SystemConfigRes) this.instance).clearAlarmSound();
                return this;
            }

            public int getTimeout() {
                return ((SystemConfigRes) this.instance).getTimeout();
            }

            public Builder setTimeout(int value) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).setTimeout(value);
                return this;
            }

            public Builder clearTimeout() {
                copyOnWrite();
                ((SystemConfigRes) this.instance).clearTimeout();
                return this;
            }

            public boolean getSupportScreenShot() {
                return ((SystemConfigRes) this.instance).getSupportScreenShot();
            }

            public Builder setSupportScreenShot(boolean value) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).setSupportScreenShot(value);
                return this;
            }

            public Builder clearSupportScreenShot() {
                copyOnWrite();
                ((SystemConfigRes) this.instance).clearSupportScreenShot();
                return this;
            }

            @Override
            public List<AlarmSoundItem> getAlarmSoundItemsList() {
                return Collections.unmodifiableList(((SystemConfigRes) this.instance).getAlarmSoundItemsList());
            }

            public int getAlarmSoundItemsCount() {
                return ((SystemConfigRes) this.instance).getAlarmSoundItemsCount();
            }

            public AlarmSoundItem getAlarmSoundItems(int index) {
                return ((SystemConfigRes) this.instance).getAlarmSoundItems(index);
            }

            public Builder setAlarmSoundItems(int index, AlarmSoundItem value) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).setAlarmSoundItems(index, value);
                return this;
            }

            public Builder setAlarmSoundItems(int index, AlarmSoundItem.Builder builderForValue) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).setAlarmSoundItems(index, (AlarmSoundItem) builderForValue.build());
                return this;
            }

            public Builder addAlarmSoundItems(AlarmSoundItem value) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).addAlarmSoundItems(value);
                return this;
            }

            public Builder addAlarmSoundItems(int index, AlarmSoundItem value) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).addAlarmSoundItems(index, value);
                return this;
            }

            public Builder addAlarmSoundItems(AlarmSoundItem.Builder builderForValue) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).addAlarmSoundItems((AlarmSoundItem) builderForValue.build());
                return this;
            }

            public Builder addAlarmSoundItems(int index, AlarmSoundItem.Builder builderForValue) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).addAlarmSoundItems(index, (AlarmSoundItem) builderForValue.build());
                return this;
            }

            public Builder addAllAlarmSoundItems(Iterable<? extends AlarmSoundItem> values) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).addAllAlarmSoundItems(values);
                return this;
            }

            public Builder clearAlarmSoundItems() {
                copyOnWrite();
                ((SystemConfigRes) this.instance).clearAlarmSoundItems();
                return this;
            }

            public Builder removeAlarmSoundItems(int index) {
                copyOnWrite();
                ((SystemConfigRes) this.instance).removeAlarmSoundItems(index);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            Object object;
            switch (method.ordinal()) {
                case 3:
                    return new SystemConfigRes();
                case 4:
                    return new Builder();
                case 2:
                    object = new Object[] {
                            "privacy_", "offlinePrompt_", "alarmSound_", "timeout_", "supportScreenShot_", "alarmSoundItems_",
                            AlarmSoundItem.class
                    };
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\f\u0002\t\u0003\t\u0004\u0004\u0005\u0007\u0006\u001b", (Object[]) object);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<SystemConfigRes> parser = SystemConfigRes.PARSER;
                    if (parser == null) {
                        synchronized (SystemConfigRes.class) {
                            parser = SystemConfigRes.PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<SystemConfigRes>(DEFAULT_INSTANCE);
                                SystemConfigRes.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    public interface SystemConfigResOrBuilder extends MessageLiteOrBuilder {
        AlarmSound getAlarmSound();

        AlarmSoundItem getAlarmSoundItems(int i);

        int getAlarmSoundItemsCount();

        List<AlarmSoundItem> getAlarmSoundItemsList();

        @Override
        MessageLite getDefaultInstanceForType();

        OfflinePrompt getOfflinePrompt();

        Privacy getPrivacy();

        int getPrivacyValue();

        boolean getSupportScreenShot();

        int getTimeout();

        boolean hasAlarmSound();

        boolean hasOfflinePrompt();

        boolean isInitialized();
    }

    public static final class OfflinePrompt extends GeneratedMessageLite<OfflinePrompt, OfflinePrompt.Builder> implements OfflinePromptOrBuilder {
        public static final int            PROMPTTYPE_FIELD_NUMBER = 1;
        public static final int            SOUNDTYPE_FIELD_NUMBER = 2;
        private static final OfflinePrompt    DEFAULT_INSTANCE;
        private static volatile Parser<OfflinePrompt> PARSER;
        private int promptType_;
        private int soundType_;

        public enum PromptType implements Internal.EnumLite {
            ONCE(0),
            REPEAT(1),
            CLOSE(2),
            UNRECOGNIZED(-1);
            
            public static final int CLOSE_VALUE  = 2;
            public static final int ONCE_VALUE   = 0;
            public static final int REPEAT_VALUE = 1;
            private static final Internal.EnumLiteMap<PromptType> internalValueMap = new Internal.EnumLiteMap<PromptType>() {
                public PromptType findValueByNumber(int number) {
                    return PromptType.forNumber(number);
                }
            };
            private final int value;

            private PromptType(int value) {
                this.value = value;
            }

            @Deprecated
            public static PromptType valueOf(int value) {
                return forNumber(value);
            }

            public static PromptType forNumber(int value) {
                if (value == 0) {
                    return ONCE;
                }
                if (value == 1) {
                    return REPEAT;
                }
                if (value != 2) {
                    return null;
                }
                return CLOSE;
            }

            public static Internal.EnumLiteMap<PromptType> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return PromptTypeVerifier.INSTANCE;
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            public static final class PromptTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier                                                                                                     INSTANCE             = new PromptTypeVerifier();

                private PromptTypeVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return PromptType.forNumber(number) != null;
                }
            }
        }
        private OfflinePrompt() {
        }

        public int getPromptTypeValue() {
            return this.promptType_;
        }

        public PromptType getPromptType() {
            PromptType result = PromptType.forNumber(this.promptType_);
            return result == null ? PromptType.UNRECOGNIZED : result;
        }

        private void setPromptTypeValue(int value) {
            this.promptType_ = value;
        }

        private void setPromptType(PromptType value) {
            this.promptType_ = value.getNumber();
        }

        private void clearPromptType() {
            this.promptType_ = 0;
        }

        public int getSoundTypeValue() {
            return this.soundType_;
        }

        public SoundType getSoundType() {
            SoundType result = SoundType.forNumber(this.soundType_);
            return result == null ? SoundType.UNRECOGNIZED : result;
        }

        private void setSoundTypeValue(int value) {
            this.soundType_ = value;
        }

        private void setSoundType(SoundType value) {
            this.soundType_ = value.getNumber();
        }

        private void clearSoundType() {
            this.soundType_ = 0;
        }

        public static OfflinePrompt parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OfflinePrompt parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OfflinePrompt parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OfflinePrompt parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OfflinePrompt parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OfflinePrompt parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OfflinePrompt parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OfflinePrompt parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OfflinePrompt parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OfflinePrompt parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OfflinePrompt parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OfflinePrompt parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (OfflinePrompt) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(OfflinePrompt prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        static {
            OfflinePrompt defaultInstance = new OfflinePrompt();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(OfflinePrompt.class, defaultInstance);
        }

        public static Parser<OfflinePrompt> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static OfflinePrompt getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<OfflinePrompt, Builder> implements OfflinePromptOrBuilder {
            private Builder() {
                super(OfflinePrompt.DEFAULT_INSTANCE);
            }

            public int getPromptTypeValue() {
                return ((OfflinePrompt) this.instance).getPromptTypeValue();
            }

            public Builder setPromptTypeValue(int value) {
                copyOnWrite();
                ((OfflinePrompt) this.instance).setPromptTypeValue(value);
                return this;
            }

            public PromptType getPromptType() {
                return ((OfflinePrompt) this.instance).getPromptType();
            }

            public Builder setPromptType(PromptType value) {
                copyOnWrite();
                ((OfflinePrompt) this.instance).setPromptType(value);
                return this;
            }

            public Builder clearPromptType() {
                copyOnWrite();
                ((OfflinePrompt) this.instance).clearPromptType();
                return this;
            }

            public int getSoundTypeValue() {
                return ((OfflinePrompt) this.instance).getSoundTypeValue();
            }

            public Builder setSoundTypeValue(int value) {
                copyOnWrite();
                ((OfflinePrompt) this.instance).setSoundTypeValue(value);
                return this;
            }

            public SoundType getSoundType() {
                return ((OfflinePrompt) this.instance).getSoundType();
            }

            public Builder setSoundType(SoundType value) {
                copyOnWrite();
                ((OfflinePrompt) this.instance).setSoundType(value);
                return this;
            }

            public Builder clearSoundType() {
                copyOnWrite();
                ((OfflinePrompt) this.instance).clearSoundType();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            Object object;
            switch (method.ordinal()) {
                case 3:
                    return new OfflinePrompt();
                case 4:
                    return new Builder();
                case 2:
                    object = new Object[] { "promptType_", "soundType_" };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f", (Object[]) object);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<OfflinePrompt> parser = OfflinePrompt.PARSER;
                    if (parser == null) {
                        synchronized (OfflinePrompt.class) {
                            parser = OfflinePrompt.PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<OfflinePrompt>(DEFAULT_INSTANCE);
                                OfflinePrompt.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    public interface OfflinePromptOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        OfflinePrompt.PromptType getPromptType();

        int getPromptTypeValue();

        SoundType getSoundType();

        int getSoundTypeValue();

        boolean isInitialized();
    }

    public static final class AuditLog extends GeneratedMessageLite<AuditLog, AuditLog.Builder> implements AuditLogOrBuilder {
        public static final int       DEVICEID_FIELD_NUMBER = 1;
        private static final AuditLog DEFAULT_INSTANCE;
        public static final int       MSG_FIELD_NUMBER = 4;
        private static volatile Parser<AuditLog> PARSER;
        public static final int       TITLE_FIELD_NUMBER = 3;
        public static final int       TYPE_FIELD_NUMBER = 2;
        private String deviceId_ = "";
        private String msg_ = "";
        private String title_ = "";
        private String type_ = "";

        private AuditLog() {
        }

        public String getDeviceId() {
            return this.deviceId_;
        }

        public ByteString getDeviceIdBytes() {
            return ByteString.copyFromUtf8(this.deviceId_);
        }

        private void setDeviceId(String value) {
            value.getClass();
            this.deviceId_ = value;
        }

        private void clearDeviceId() {
            this.deviceId_ = getDefaultInstance().getDeviceId();
        }

        private void setDeviceIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.deviceId_ = value.toStringUtf8();
        }

        public String getType() {
            return this.type_;
        }

        public ByteString getTypeBytes() {
            return ByteString.copyFromUtf8(this.type_);
        }

        private void setType(String value) {
            value.getClass();
            this.type_ = value;
        }

        private void clearType() {
            this.type_ = getDefaultInstance().getType();
        }

        private void setTypeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.type_ = value.toStringUtf8();
        }

        public String getTitle() {
            return this.title_;
        }

        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        private void setTitle(String value) {
            value.getClass();
            this.title_ = value;
        }

        private void clearTitle() {
            this.title_ = getDefaultInstance().getTitle();
        }

        private void setTitleBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.title_ = value.toStringUtf8();
        }

        public String getMsg() {
            return this.msg_;
        }

        public ByteString getMsgBytes() {
            return ByteString.copyFromUtf8(this.msg_);
        }

        private void setMsg(String value) {
            value.getClass();
            this.msg_ = value;
        }

        private void clearMsg() {
            this.msg_ = getDefaultInstance().getMsg();
        }

        private void setMsgBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.msg_ = value.toStringUtf8();
        }

        public static AuditLog parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuditLog parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuditLog parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuditLog parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuditLog parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuditLog parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuditLog parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuditLog parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuditLog parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AuditLog parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuditLog parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuditLog parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AuditLog) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AuditLog prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        static {
            AuditLog defaultInstance = new AuditLog();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AuditLog.class, defaultInstance);
        }

        public static Parser<AuditLog> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static AuditLog getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AuditLog, Builder> implements AuditLogOrBuilder {
            private Builder() {
                super(AuditLog.DEFAULT_INSTANCE);
            }

            public String getDeviceId() {
                return ((AuditLog) this.instance).getDeviceId();
            }

            public ByteString getDeviceIdBytes() {
                return ((AuditLog) this.instance).getDeviceIdBytes();
            }

            public Builder setDeviceId(String value) {
                copyOnWrite();
                ((AuditLog) this.instance).setDeviceId(value);
                return this;
            }

            public Builder clearDeviceId() {
                copyOnWrite();
                ((AuditLog) this.instance).clearDeviceId();
                return this;
            }

            public Builder setDeviceIdBytes(ByteString value) {
                copyOnWrite();
                ((AuditLog) this.instance).setDeviceIdBytes(value);
                return this;
            }

            public String getType() {
                return ((AuditLog) this.instance).getType();
            }

            public ByteString getTypeBytes() {
                return ((AuditLog) this.instance).getTypeBytes();
            }

            public Builder setType(String value) {
                copyOnWrite();
                ((AuditLog) this.instance).setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((AuditLog) this.instance).clearType();
                return this;
            }

            public Builder setTypeBytes(ByteString value) {
                copyOnWrite();
                ((AuditLog) this.instance).setTypeBytes(value);
                return this;
            }

            public String getTitle() {
                return ((AuditLog) this.instance).getTitle();
            }

            public ByteString getTitleBytes() {
                return ((AuditLog) this.instance).getTitleBytes();
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                ((AuditLog) this.instance).setTitle(value);
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                ((AuditLog) this.instance).clearTitle();
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                copyOnWrite();
                ((AuditLog) this.instance).setTitleBytes(value);
                return this;
            }

            public String getMsg() {
                return ((AuditLog) this.instance).getMsg();
            }

            public ByteString getMsgBytes() {
                return ((AuditLog) this.instance).getMsgBytes();
            }

            public Builder setMsg(String value) {
                copyOnWrite();
                ((AuditLog) this.instance).setMsg(value);
                return this;
            }

            public Builder clearMsg() {
                copyOnWrite();
                ((AuditLog) this.instance).clearMsg();
                return this;
            }

            public Builder setMsgBytes(ByteString value) {
                copyOnWrite();
                ((AuditLog) this.instance).setMsgBytes(value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            Object object;
            switch (method.ordinal()) {
                case 3:
                    return new AuditLog();
                case 4:
                    return new Builder();
                case 2:
                    object = new Object[] { "deviceId_", "type_", "title_", "msg_" };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", (Object[]) object);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<AuditLog> parser = AuditLog.PARSER;
                    if (parser == null) {
                        synchronized (AuditLog.class) {
                            parser = AuditLog.PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<AuditLog>(DEFAULT_INSTANCE);
                                AuditLog.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    public interface AuditLogOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        String getMsg();

        ByteString getMsgBytes();

        String getTitle();

        ByteString getTitleBytes();

        String getType();

        ByteString getTypeBytes();

        boolean isInitialized();
    }
}

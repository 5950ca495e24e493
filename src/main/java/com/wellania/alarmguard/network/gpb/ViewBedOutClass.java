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

public final class ViewBedOutClass {
    private ViewBedOutClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface BedLayoutOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        DisplayItem getIntegratedParam(int i);

        int getIntegratedParamCount();

        List<DisplayItem> getIntegratedParamList();

        DisplayItem getIntegratedWaveform(int i);

        int getIntegratedWaveformCount();

        List<DisplayItem> getIntegratedWaveformList();

        DisplayItem getMonitorParam(int i);

        int getMonitorParamCount();

        List<DisplayItem> getMonitorParamList();

        boolean getMonitorSwith();

        DisplayItem getMonitorWaveform(int i);

        int getMonitorWaveformCount();

        List<DisplayItem> getMonitorWaveformList();

        boolean getPumpSwith();

        DisplayItem getVentPhyParam(int i);

        int getVentPhyParamCount();

        List<DisplayItem> getVentPhyParamList();

        DisplayItem getVentSettingParam(int i);

        int getVentSettingParamCount();

        List<DisplayItem> getVentSettingParamList();

        boolean getVentSwith();

        DisplayItem getVentWaveform(int i);

        int getVentWaveformCount();

        List<DisplayItem> getVentWaveformList();

        @Override
        boolean isInitialized();
    }

    public interface DisplayItemOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        int getId();

        int getOrder();

        @Override
        boolean isInitialized();
    }

    public interface ViewBedReqOrBuilder extends MessageLiteOrBuilder {
        String getAccount();

        ByteString getAccountBytes();

        BedLayout getBedlayout();

        long getCmsId();

        @Override
        MessageLite getDefaultInstanceForType();

        long getDeviceId();

        int getHeightPixels();

        float getInitialScale();

        ViewBedReq.PageType getPageType();

        int getPageTypeValue();

        String getPatientGuid();

        ByteString getPatientGuidBytes();

        boolean getSupportSimulateLight();

        int getTag();

        long getTick();

        int getWidthPixels();

        float getXdpi();

        float getYdpi();

        boolean hasBedlayout();

        @Override
        boolean isInitialized();
    }

    public interface ViewBedResOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        ViewBedRes.ResultType getResult();

        int getResultValue();

        String getUrl();

        ByteString getUrlBytes();

        @Override
        boolean isInitialized();
    }

    public static final class BedLayout extends GeneratedMessageLite<BedLayout, BedLayout.Builder> implements BedLayoutOrBuilder {
        private static final BedLayout DEFAULT_INSTANCE = new BedLayout();
        public static final int INTEGRATEDPARAM_FIELD_NUMBER = 9;
        public static final int INTEGRATEDWAVEFORM_FIELD_NUMBER = 10;
        public static final int MONITORPARAM_FIELD_NUMBER = 4;
        public static final int MONITORSWITH_FIELD_NUMBER = 1;
        public static final int MONITORWAVEFORM_FIELD_NUMBER = 5;
        private static volatile Parser<BedLayout> PARSER = null;
        public static final int PUMPSWITH_FIELD_NUMBER = 3;
        public static final int VENTPHYPARAM_FIELD_NUMBER = 6;
        public static final int VENTSETTINGPARAM_FIELD_NUMBER = 7;
        public static final int VENTSWITH_FIELD_NUMBER = 2;
        public static final int VENTWAVEFORM_FIELD_NUMBER = 8;
        private boolean monitorSwith_;
        private boolean pumpSwith_;
        private boolean ventSwith_;
        private Internal.ProtobufList<DisplayItem> monitorParam_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<DisplayItem> monitorWaveform_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<DisplayItem> ventPhyParam_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<DisplayItem> ventSettingParam_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<DisplayItem> ventWaveform_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<DisplayItem> integratedParam_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<DisplayItem> integratedWaveform_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(BedLayout.class, DEFAULT_INSTANCE);
        }

        private BedLayout() {
        }

        private void addAllIntegratedParam(Iterable<? extends DisplayItem> iterable) {
            ensureIntegratedParamIsMutable();
            AbstractMessageLite.addAll(iterable, this.integratedParam_);
        }

        private void addAllIntegratedWaveform(Iterable<? extends DisplayItem> iterable) {
            ensureIntegratedWaveformIsMutable();
            AbstractMessageLite.addAll(iterable, this.integratedWaveform_);
        }

        private void addAllMonitorParam(Iterable<? extends DisplayItem> iterable) {
            ensureMonitorParamIsMutable();
            AbstractMessageLite.addAll(iterable, this.monitorParam_);
        }

        private void addAllMonitorWaveform(Iterable<? extends DisplayItem> iterable) {
            ensureMonitorWaveformIsMutable();
            AbstractMessageLite.addAll(iterable, this.monitorWaveform_);
        }

        private void addAllVentPhyParam(Iterable<? extends DisplayItem> iterable) {
            ensureVentPhyParamIsMutable();
            AbstractMessageLite.addAll(iterable, this.ventPhyParam_);
        }

        private void addAllVentSettingParam(Iterable<? extends DisplayItem> iterable) {
            ensureVentSettingParamIsMutable();
            AbstractMessageLite.addAll(iterable, this.ventSettingParam_);
        }

        private void addAllVentWaveform(Iterable<? extends DisplayItem> iterable) {
            ensureVentWaveformIsMutable();
            AbstractMessageLite.addAll(iterable, this.ventWaveform_);
        }

        public static void addAllIntegratedParamOf(BedLayout bedLayout, Iterable<? extends DisplayItem> iterable) {
            bedLayout.addAllIntegratedParam(iterable);
        }

        public static void addAllIntegratedWaveformOf(BedLayout bedLayout, Iterable<? extends DisplayItem> iterable) {
            bedLayout.addAllIntegratedWaveform(iterable);
        }

        public static void addAllMonitorParamOf(BedLayout bedLayout, Iterable<? extends DisplayItem> iterable) {
            bedLayout.addAllMonitorParam(iterable);
        }

        public static void addAllMonitorWaveformOf(BedLayout bedLayout, Iterable<? extends DisplayItem> iterable) {
            bedLayout.addAllMonitorWaveform(iterable);
        }

        public static void addAllVentPhyParamOf(BedLayout bedLayout, Iterable<? extends DisplayItem> iterable) {
            bedLayout.addAllVentPhyParam(iterable);
        }

        public static void addAllVentSettingParamOf(BedLayout bedLayout, Iterable<? extends DisplayItem> iterable) {
            bedLayout.addAllVentSettingParam(iterable);
        }

        public static void addAllVentWaveformOf(BedLayout bedLayout, Iterable<? extends DisplayItem> iterable) {
            bedLayout.addAllVentWaveform(iterable);
        }

        private void addIntegratedParam(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureIntegratedParamIsMutable();
            this.integratedParam_.add(i, displayItem);
        }

        public static void addIntegratedParamAtOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.addIntegratedParam(i, displayItem);
        }

        private void addIntegratedParam(DisplayItem displayItem) {
            displayItem.getClass();
            ensureIntegratedParamIsMutable();
            this.integratedParam_.add(displayItem);
        }

        public static void addIntegratedParamOf(BedLayout bedLayout, DisplayItem displayItem) {
            bedLayout.addIntegratedParam(displayItem);
        }

        private void addIntegratedWaveform(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureIntegratedWaveformIsMutable();
            this.integratedWaveform_.add(i, displayItem);
        }

        public static void addIntegratedWaveformAtOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.addIntegratedWaveform(i, displayItem);
        }

        private void addIntegratedWaveform(DisplayItem displayItem) {
            displayItem.getClass();
            ensureIntegratedWaveformIsMutable();
            this.integratedWaveform_.add(displayItem);
        }

        public static void addIntegratedWaveformOf(BedLayout bedLayout, DisplayItem displayItem) {
            bedLayout.addIntegratedWaveform(displayItem);
        }

        private void addMonitorParam(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureMonitorParamIsMutable();
            this.monitorParam_.add(i, displayItem);
        }

        public static void addMonitorParamAtOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.addMonitorParam(i, displayItem);
        }

        private void addMonitorParam(DisplayItem displayItem) {
            displayItem.getClass();
            ensureMonitorParamIsMutable();
            this.monitorParam_.add(displayItem);
        }

        public static void addMonitorParamOf(BedLayout bedLayout, DisplayItem displayItem) {
            bedLayout.addMonitorParam(displayItem);
        }

        private void addMonitorWaveform(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureMonitorWaveformIsMutable();
            this.monitorWaveform_.add(i, displayItem);
        }

        public static void addMonitorWaveformAtOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.addMonitorWaveform(i, displayItem);
        }

        private void addMonitorWaveform(DisplayItem displayItem) {
            displayItem.getClass();
            ensureMonitorWaveformIsMutable();
            this.monitorWaveform_.add(displayItem);
        }

        public static void addMonitorWaveformOf(BedLayout bedLayout, DisplayItem displayItem) {
            bedLayout.addMonitorWaveform(displayItem);
        }

        private void addVentPhyParam(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureVentPhyParamIsMutable();
            this.ventPhyParam_.add(i, displayItem);
        }

        public static void addVentPhyParamAtOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.addVentPhyParam(i, displayItem);
        }

        private void addVentPhyParam(DisplayItem displayItem) {
            displayItem.getClass();
            ensureVentPhyParamIsMutable();
            this.ventPhyParam_.add(displayItem);
        }

        public static void addVentPhyParamOf(BedLayout bedLayout, DisplayItem displayItem) {
            bedLayout.addVentPhyParam(displayItem);
        }

        private void addVentSettingParam(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureVentSettingParamIsMutable();
            this.ventSettingParam_.add(i, displayItem);
        }

        public static void addVentSettingParamAtOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.addVentSettingParam(i, displayItem);
        }

        private void addVentSettingParam(DisplayItem displayItem) {
            displayItem.getClass();
            ensureVentSettingParamIsMutable();
            this.ventSettingParam_.add(displayItem);
        }

        public static void addVentSettingParamOf(BedLayout bedLayout, DisplayItem displayItem) {
            bedLayout.addVentSettingParam(displayItem);
        }

        private void addVentWaveform(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureVentWaveformIsMutable();
            this.ventWaveform_.add(i, displayItem);
        }

        public static void addVentWaveformAtOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.addVentWaveform(i, displayItem);
        }

        private void addVentWaveform(DisplayItem displayItem) {
            displayItem.getClass();
            ensureVentWaveformIsMutable();
            this.ventWaveform_.add(displayItem);
        }

        public static void addVentWaveformOf(BedLayout bedLayout, DisplayItem displayItem) {
            bedLayout.addVentWaveform(displayItem);
        }

        private void clearIntegratedParam() {
            this.integratedParam_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static void clearIntegratedParamOf(BedLayout bedLayout) {
            bedLayout.clearIntegratedParam();
        }

        private void clearIntegratedWaveform() {
            this.integratedWaveform_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static void clearIntegratedWaveformOf(BedLayout bedLayout) {
            bedLayout.clearIntegratedWaveform();
        }

        private void clearMonitorParam() {
            this.monitorParam_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static void clearMonitorParamOf(BedLayout bedLayout) {
            bedLayout.clearMonitorParam();
        }

        private void clearMonitorSwith() {
            this.monitorSwith_ = false;
        }

        public static void clearMonitorSwithOf(BedLayout bedLayout) {
            bedLayout.clearMonitorSwith();
        }

        private void clearMonitorWaveform() {
            this.monitorWaveform_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static void clearMonitorWaveformOf(BedLayout bedLayout) {
            bedLayout.clearMonitorWaveform();
        }

        private void clearPumpSwith() {
            this.pumpSwith_ = false;
        }

        public static void clearPumpSwithOf(BedLayout bedLayout) {
            bedLayout.clearPumpSwith();
        }

        private void clearVentPhyParam() {
            this.ventPhyParam_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static void clearVentPhyParamOf(BedLayout bedLayout) {
            bedLayout.clearVentPhyParam();
        }

        private void clearVentSettingParam() {
            this.ventSettingParam_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static void clearVentSettingParamOf(BedLayout bedLayout) {
            bedLayout.clearVentSettingParam();
        }

        private void clearVentSwith() {
            this.ventSwith_ = false;
        }

        public static void clearVentSwithOf(BedLayout bedLayout) {
            bedLayout.clearVentSwith();
        }

        private void clearVentWaveform() {
            this.ventWaveform_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static void clearVentWaveformOf(BedLayout bedLayout) {
            bedLayout.clearVentWaveform();
        }

        private void ensureIntegratedParamIsMutable() {
            Internal.ProtobufList<DisplayItem> list = this.integratedParam_;
            // copy the list unless it is already mutable
            if (!list.isModifiable()) {
                this.integratedParam_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        private void ensureIntegratedWaveformIsMutable() {
            Internal.ProtobufList<DisplayItem> list = this.integratedWaveform_;
            // copy the list unless it is already mutable
            if (!list.isModifiable()) {
                this.integratedWaveform_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        private void ensureMonitorParamIsMutable() {
            Internal.ProtobufList<DisplayItem> list = this.monitorParam_;
            // copy the list unless it is already mutable
            if (!list.isModifiable()) {
                this.monitorParam_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        private void ensureMonitorWaveformIsMutable() {
            Internal.ProtobufList<DisplayItem> list = this.monitorWaveform_;
            // copy the list unless it is already mutable
            if (!list.isModifiable()) {
                this.monitorWaveform_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        private void ensureVentPhyParamIsMutable() {
            Internal.ProtobufList<DisplayItem> list = this.ventPhyParam_;
            // copy the list unless it is already mutable
            if (!list.isModifiable()) {
                this.ventPhyParam_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        private void ensureVentSettingParamIsMutable() {
            Internal.ProtobufList<DisplayItem> list = this.ventSettingParam_;
            // copy the list unless it is already mutable
            if (!list.isModifiable()) {
                this.ventSettingParam_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        private void ensureVentWaveformIsMutable() {
            Internal.ProtobufList<DisplayItem> list = this.ventWaveform_;
            // copy the list unless it is already mutable
            if (!list.isModifiable()) {
                this.ventWaveform_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        public static BedLayout getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BedLayout bedLayout) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(bedLayout);
        }

        public static BedLayout parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BedLayout parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static BedLayout parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static BedLayout parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static BedLayout parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static BedLayout parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static BedLayout parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BedLayout parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BedLayout parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BedLayout parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static BedLayout parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BedLayout parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BedLayout) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void removeIntegratedParam(int i) {
            ensureIntegratedParamIsMutable();
            this.integratedParam_.remove(i);
        }

        public static void removeIntegratedParamOf(BedLayout bedLayout, int i) {
            bedLayout.removeIntegratedParam(i);
        }

        private void removeIntegratedWaveform(int i) {
            ensureIntegratedWaveformIsMutable();
            this.integratedWaveform_.remove(i);
        }

        public static void removeIntegratedWaveformOf(BedLayout bedLayout, int i) {
            bedLayout.removeIntegratedWaveform(i);
        }

        private void removeMonitorParam(int i) {
            ensureMonitorParamIsMutable();
            this.monitorParam_.remove(i);
        }

        public static void removeMonitorParamOf(BedLayout bedLayout, int i) {
            bedLayout.removeMonitorParam(i);
        }

        private void removeMonitorWaveform(int i) {
            ensureMonitorWaveformIsMutable();
            this.monitorWaveform_.remove(i);
        }

        public static void removeMonitorWaveformOf(BedLayout bedLayout, int i) {
            bedLayout.removeMonitorWaveform(i);
        }

        private void removeVentPhyParam(int i) {
            ensureVentPhyParamIsMutable();
            this.ventPhyParam_.remove(i);
        }

        public static void removeVentPhyParamOf(BedLayout bedLayout, int i) {
            bedLayout.removeVentPhyParam(i);
        }

        private void removeVentSettingParam(int i) {
            ensureVentSettingParamIsMutable();
            this.ventSettingParam_.remove(i);
        }

        public static void removeVentSettingParamOf(BedLayout bedLayout, int i) {
            bedLayout.removeVentSettingParam(i);
        }

        private void removeVentWaveform(int i) {
            ensureVentWaveformIsMutable();
            this.ventWaveform_.remove(i);
        }

        public static void removeVentWaveformOf(BedLayout bedLayout, int i) {
            bedLayout.removeVentWaveform(i);
        }

        private void setIntegratedParam(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureIntegratedParamIsMutable();
            this.integratedParam_.set(i, displayItem);
        }

        public static void setIntegratedParamOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.setIntegratedParam(i, displayItem);
        }

        private void setIntegratedWaveform(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureIntegratedWaveformIsMutable();
            this.integratedWaveform_.set(i, displayItem);
        }

        public static void setIntegratedWaveformOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.setIntegratedWaveform(i, displayItem);
        }

        private void setMonitorParam(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureMonitorParamIsMutable();
            this.monitorParam_.set(i, displayItem);
        }

        public static void setMonitorParamOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.setMonitorParam(i, displayItem);
        }

        private void setMonitorSwith(boolean z) {
            this.monitorSwith_ = z;
        }

        public static void setMonitorSwithOf(BedLayout bedLayout, boolean z) {
            bedLayout.setMonitorSwith(z);
        }

        private void setMonitorWaveform(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureMonitorWaveformIsMutable();
            this.monitorWaveform_.set(i, displayItem);
        }

        public static void setMonitorWaveformOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.setMonitorWaveform(i, displayItem);
        }

        private void setPumpSwith(boolean z) {
            this.pumpSwith_ = z;
        }

        public static void setPumpSwithOf(BedLayout bedLayout, boolean z) {
            bedLayout.setPumpSwith(z);
        }

        private void setVentPhyParam(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureVentPhyParamIsMutable();
            this.ventPhyParam_.set(i, displayItem);
        }

        public static void setVentPhyParamOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.setVentPhyParam(i, displayItem);
        }

        private void setVentSettingParam(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureVentSettingParamIsMutable();
            this.ventSettingParam_.set(i, displayItem);
        }

        public static void setVentSettingParamOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.setVentSettingParam(i, displayItem);
        }

        private void setVentSwith(boolean z) {
            this.ventSwith_ = z;
        }

        public static void setVentSwithOf(BedLayout bedLayout, boolean z) {
            bedLayout.setVentSwith(z);
        }

        private void setVentWaveform(int i, DisplayItem displayItem) {
            displayItem.getClass();
            ensureVentWaveformIsMutable();
            this.ventWaveform_.set(i, displayItem);
        }

        public static void setVentWaveformOf(BedLayout bedLayout, int i, DisplayItem displayItem) {
            bedLayout.setVentWaveform(i, displayItem);
        }

        public static Parser<BedLayout> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0007\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u001b\u0005\u001b\u0006\u001b\u0007\u001b\b\u001b\t\u001b\n\u001b", new Object[]{"monitorSwith_", "ventSwith_", "pumpSwith_", "monitorParam_", DisplayItem.class, "monitorWaveform_", DisplayItem.class, "ventPhyParam_", DisplayItem.class, "ventSettingParam_", DisplayItem.class, "ventWaveform_", DisplayItem.class, "integratedParam_", DisplayItem.class, "integratedWaveform_", DisplayItem.class});
                case 3:
                    return new BedLayout();
                case 4:
                    return new Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<BedLayout> parser = PARSER;
                    if (parser == null) {
                        synchronized (BedLayout.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<BedLayout>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public DisplayItem getIntegratedParam(int i) {
            return this.integratedParam_.get(i);
        }

        @Override
        public int getIntegratedParamCount() {
            return this.integratedParam_.size();
        }

        @Override
        public List<DisplayItem> getIntegratedParamList() {
            return this.integratedParam_;
        }

        public DisplayItemOrBuilder getIntegratedParamOrBuilder(int i) {
            return this.integratedParam_.get(i);
        }

        public List<? extends DisplayItemOrBuilder> getIntegratedParamOrBuilderList() {
            return this.integratedParam_;
        }

        @Override
        public DisplayItem getIntegratedWaveform(int i) {
            return this.integratedWaveform_.get(i);
        }

        @Override
        public int getIntegratedWaveformCount() {
            return this.integratedWaveform_.size();
        }

        @Override
        public List<DisplayItem> getIntegratedWaveformList() {
            return this.integratedWaveform_;
        }

        public DisplayItemOrBuilder getIntegratedWaveformOrBuilder(int i) {
            return this.integratedWaveform_.get(i);
        }

        public List<? extends DisplayItemOrBuilder> getIntegratedWaveformOrBuilderList() {
            return this.integratedWaveform_;
        }

        @Override
        public DisplayItem getMonitorParam(int i) {
            return this.monitorParam_.get(i);
        }

        @Override
        public int getMonitorParamCount() {
            return this.monitorParam_.size();
        }

        @Override
        public List<DisplayItem> getMonitorParamList() {
            return this.monitorParam_;
        }

        public DisplayItemOrBuilder getMonitorParamOrBuilder(int i) {
            return this.monitorParam_.get(i);
        }

        public List<? extends DisplayItemOrBuilder> getMonitorParamOrBuilderList() {
            return this.monitorParam_;
        }

        @Override
        public boolean getMonitorSwith() {
            return this.monitorSwith_;
        }

        @Override
        public DisplayItem getMonitorWaveform(int i) {
            return this.monitorWaveform_.get(i);
        }

        @Override
        public int getMonitorWaveformCount() {
            return this.monitorWaveform_.size();
        }

        @Override
        public List<DisplayItem> getMonitorWaveformList() {
            return this.monitorWaveform_;
        }

        public DisplayItemOrBuilder getMonitorWaveformOrBuilder(int i) {
            return this.monitorWaveform_.get(i);
        }

        public List<? extends DisplayItemOrBuilder> getMonitorWaveformOrBuilderList() {
            return this.monitorWaveform_;
        }

        @Override
        public boolean getPumpSwith() {
            return this.pumpSwith_;
        }

        @Override
        public DisplayItem getVentPhyParam(int i) {
            return this.ventPhyParam_.get(i);
        }

        @Override
        public int getVentPhyParamCount() {
            return this.ventPhyParam_.size();
        }

        @Override
        public List<DisplayItem> getVentPhyParamList() {
            return this.ventPhyParam_;
        }

        public DisplayItemOrBuilder getVentPhyParamOrBuilder(int i) {
            return this.ventPhyParam_.get(i);
        }

        public List<? extends DisplayItemOrBuilder> getVentPhyParamOrBuilderList() {
            return this.ventPhyParam_;
        }

        @Override
        public DisplayItem getVentSettingParam(int i) {
            return this.ventSettingParam_.get(i);
        }

        @Override
        public int getVentSettingParamCount() {
            return this.ventSettingParam_.size();
        }

        @Override
        public List<DisplayItem> getVentSettingParamList() {
            return this.ventSettingParam_;
        }

        public DisplayItemOrBuilder getVentSettingParamOrBuilder(int i) {
            return this.ventSettingParam_.get(i);
        }

        public List<? extends DisplayItemOrBuilder> getVentSettingParamOrBuilderList() {
            return this.ventSettingParam_;
        }

        @Override
        public boolean getVentSwith() {
            return this.ventSwith_;
        }

        @Override
        public DisplayItem getVentWaveform(int i) {
            return this.ventWaveform_.get(i);
        }

        @Override
        public int getVentWaveformCount() {
            return this.ventWaveform_.size();
        }

        @Override
        public List<DisplayItem> getVentWaveformList() {
            return this.ventWaveform_;
        }

        public DisplayItemOrBuilder getVentWaveformOrBuilder(int i) {
            return this.ventWaveform_.get(i);
        }

        public List<? extends DisplayItemOrBuilder> getVentWaveformOrBuilderList() {
            return this.ventWaveform_;
        }

        public static BedLayout defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BedLayout, Builder> implements BedLayoutOrBuilder {
            private Builder() {
                super(BedLayout.defaultInstance());
            }

            public Builder addAllIntegratedParam(Iterable<? extends DisplayItem> iterable) {
                copyOnWrite();
                ((BedLayout) this.instance).addAllIntegratedParam(iterable);
                return this;
            }

            public Builder addAllIntegratedWaveform(Iterable<? extends DisplayItem> iterable) {
                copyOnWrite();
                ((BedLayout) this.instance).addAllIntegratedWaveform(iterable);
                return this;
            }

            public Builder addAllMonitorParam(Iterable<? extends DisplayItem> iterable) {
                copyOnWrite();
                ((BedLayout) this.instance).addAllMonitorParam(iterable);
                return this;
            }

            public Builder addAllMonitorWaveform(Iterable<? extends DisplayItem> iterable) {
                copyOnWrite();
                ((BedLayout) this.instance).addAllMonitorWaveform(iterable);
                return this;
            }

            public Builder addAllVentPhyParam(Iterable<? extends DisplayItem> iterable) {
                copyOnWrite();
                ((BedLayout) this.instance).addAllVentPhyParam(iterable);
                return this;
            }

            public Builder addAllVentSettingParam(Iterable<? extends DisplayItem> iterable) {
                copyOnWrite();
                ((BedLayout) this.instance).addAllVentSettingParam(iterable);
                return this;
            }

            public Builder addAllVentWaveform(Iterable<? extends DisplayItem> iterable) {
                copyOnWrite();
                ((BedLayout) this.instance).addAllVentWaveform(iterable);
                return this;
            }

            public Builder addIntegratedParam(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addIntegratedParam(i, displayItem);
                return this;
            }

            public Builder addIntegratedParam(DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addIntegratedParam(displayItem);
                return this;
            }

            public Builder addIntegratedWaveform(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addIntegratedWaveform(i, displayItem);
                return this;
            }

            public Builder addIntegratedWaveform(DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addIntegratedWaveform(displayItem);
                return this;
            }

            public Builder addMonitorParam(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addMonitorParam(i, displayItem);
                return this;
            }

            public Builder addMonitorParam(DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addMonitorParam(displayItem);
                return this;
            }

            public Builder addMonitorWaveform(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addMonitorWaveform(i, displayItem);
                return this;
            }

            public Builder addMonitorWaveform(DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addMonitorWaveform(displayItem);
                return this;
            }

            public Builder addVentPhyParam(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentPhyParam(i, displayItem);
                return this;
            }

            public Builder addVentPhyParam(DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentPhyParam(displayItem);
                return this;
            }

            public Builder addVentSettingParam(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentSettingParam(i, displayItem);
                return this;
            }

            public Builder addVentSettingParam(DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentSettingParam(displayItem);
                return this;
            }

            public Builder addVentWaveform(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentWaveform(i, displayItem);
                return this;
            }

            public Builder addVentWaveform(DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentWaveform(displayItem);
                return this;
            }

            public Builder clearIntegratedParam() {
                copyOnWrite();
                ((BedLayout) this.instance).clearIntegratedParam();
                return this;
            }

            public Builder clearIntegratedWaveform() {
                copyOnWrite();
                ((BedLayout) this.instance).clearIntegratedWaveform();
                return this;
            }

            public Builder clearMonitorParam() {
                copyOnWrite();
                ((BedLayout) this.instance).clearMonitorParam();
                return this;
            }

            public Builder clearMonitorSwith() {
                copyOnWrite();
                ((BedLayout) this.instance).clearMonitorSwith();
                return this;
            }

            public Builder clearMonitorWaveform() {
                copyOnWrite();
                ((BedLayout) this.instance).clearMonitorWaveform();
                return this;
            }

            public Builder clearPumpSwith() {
                copyOnWrite();
                ((BedLayout) this.instance).clearPumpSwith();
                return this;
            }

            public Builder clearVentPhyParam() {
                copyOnWrite();
                ((BedLayout) this.instance).clearVentPhyParam();
                return this;
            }

            public Builder clearVentSettingParam() {
                copyOnWrite();
                ((BedLayout) this.instance).clearVentSettingParam();
                return this;
            }

            public Builder clearVentSwith() {
                copyOnWrite();
                ((BedLayout) this.instance).clearVentSwith();
                return this;
            }

            public Builder clearVentWaveform() {
                copyOnWrite();
                ((BedLayout) this.instance).clearVentWaveform();
                return this;
            }

            @Override
            public DisplayItem getIntegratedParam(int i) {
                return ((BedLayout) this.instance).getIntegratedParam(i);
            }

            @Override
            public int getIntegratedParamCount() {
                return ((BedLayout) this.instance).getIntegratedParamCount();
            }

            @Override
            public List<DisplayItem> getIntegratedParamList() {
                return Collections.unmodifiableList(((BedLayout) this.instance).getIntegratedParamList());
            }

            @Override
            public DisplayItem getIntegratedWaveform(int i) {
                return ((BedLayout) this.instance).getIntegratedWaveform(i);
            }

            @Override
            public int getIntegratedWaveformCount() {
                return ((BedLayout) this.instance).getIntegratedWaveformCount();
            }

            @Override
            public List<DisplayItem> getIntegratedWaveformList() {
                return Collections.unmodifiableList(((BedLayout) this.instance).getIntegratedWaveformList());
            }

            @Override
            public DisplayItem getMonitorParam(int i) {
                return ((BedLayout) this.instance).getMonitorParam(i);
            }

            @Override
            public int getMonitorParamCount() {
                return ((BedLayout) this.instance).getMonitorParamCount();
            }

            @Override
            public List<DisplayItem> getMonitorParamList() {
                return Collections.unmodifiableList(((BedLayout) this.instance).getMonitorParamList());
            }

            @Override
            public boolean getMonitorSwith() {
                return ((BedLayout) this.instance).getMonitorSwith();
            }

            @Override
            public DisplayItem getMonitorWaveform(int i) {
                return ((BedLayout) this.instance).getMonitorWaveform(i);
            }

            @Override
            public int getMonitorWaveformCount() {
                return ((BedLayout) this.instance).getMonitorWaveformCount();
            }

            @Override
            public List<DisplayItem> getMonitorWaveformList() {
                return Collections.unmodifiableList(((BedLayout) this.instance).getMonitorWaveformList());
            }

            @Override
            public boolean getPumpSwith() {
                return ((BedLayout) this.instance).getPumpSwith();
            }

            @Override
            public DisplayItem getVentPhyParam(int i) {
                return ((BedLayout) this.instance).getVentPhyParam(i);
            }

            @Override
            public int getVentPhyParamCount() {
                return ((BedLayout) this.instance).getVentPhyParamCount();
            }

            @Override
            public List<DisplayItem> getVentPhyParamList() {
                return Collections.unmodifiableList(((BedLayout) this.instance).getVentPhyParamList());
            }

            @Override
            public DisplayItem getVentSettingParam(int i) {
                return ((BedLayout) this.instance).getVentSettingParam(i);
            }

            @Override
            public int getVentSettingParamCount() {
                return ((BedLayout) this.instance).getVentSettingParamCount();
            }

            @Override
            public List<DisplayItem> getVentSettingParamList() {
                return Collections.unmodifiableList(((BedLayout) this.instance).getVentSettingParamList());
            }

            @Override
            public boolean getVentSwith() {
                return ((BedLayout) this.instance).getVentSwith();
            }

            @Override
            public DisplayItem getVentWaveform(int i) {
                return ((BedLayout) this.instance).getVentWaveform(i);
            }

            @Override
            public int getVentWaveformCount() {
                return ((BedLayout) this.instance).getVentWaveformCount();
            }

            @Override
            public List<DisplayItem> getVentWaveformList() {
                return Collections.unmodifiableList(((BedLayout) this.instance).getVentWaveformList());
            }

            public Builder removeIntegratedParam(int i) {
                copyOnWrite();
                ((BedLayout) this.instance).removeIntegratedParam(i);
                return this;
            }

            public Builder removeIntegratedWaveform(int i) {
                copyOnWrite();
                ((BedLayout) this.instance).removeIntegratedWaveform(i);
                return this;
            }

            public Builder removeMonitorParam(int i) {
                copyOnWrite();
                ((BedLayout) this.instance).removeMonitorParam(i);
                return this;
            }

            public Builder removeMonitorWaveform(int i) {
                copyOnWrite();
                ((BedLayout) this.instance).removeMonitorWaveform(i);
                return this;
            }

            public Builder removeVentPhyParam(int i) {
                copyOnWrite();
                ((BedLayout) this.instance).removeVentPhyParam(i);
                return this;
            }

            public Builder removeVentSettingParam(int i) {
                copyOnWrite();
                ((BedLayout) this.instance).removeVentSettingParam(i);
                return this;
            }

            public Builder removeVentWaveform(int i) {
                copyOnWrite();
                ((BedLayout) this.instance).removeVentWaveform(i);
                return this;
            }

            public Builder setIntegratedParam(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).setIntegratedParam(i, displayItem);
                return this;
            }

            public Builder setIntegratedWaveform(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).setIntegratedWaveform(i, displayItem);
                return this;
            }

            public Builder setMonitorParam(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).setMonitorParam(i, displayItem);
                return this;
            }

            public Builder setMonitorSwith(boolean z) {
                copyOnWrite();
                ((BedLayout) this.instance).setMonitorSwith(z);
                return this;
            }

            public Builder setMonitorWaveform(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).setMonitorWaveform(i, displayItem);
                return this;
            }

            public Builder setPumpSwith(boolean z) {
                copyOnWrite();
                ((BedLayout) this.instance).setPumpSwith(z);
                return this;
            }

            public Builder setVentPhyParam(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).setVentPhyParam(i, displayItem);
                return this;
            }

            public Builder setVentSettingParam(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).setVentSettingParam(i, displayItem);
                return this;
            }

            public Builder setVentSwith(boolean z) {
                copyOnWrite();
                ((BedLayout) this.instance).setVentSwith(z);
                return this;
            }

            public Builder setVentWaveform(int i, DisplayItem displayItem) {
                copyOnWrite();
                ((BedLayout) this.instance).setVentWaveform(i, displayItem);
                return this;
            }

            public Builder(int i) {
                this();
            }

            public Builder addIntegratedParam(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addIntegratedParam(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder addIntegratedWaveform(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addIntegratedWaveform(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder addMonitorParam(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addMonitorParam(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder addMonitorWaveform(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addMonitorWaveform(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder addVentPhyParam(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentPhyParam(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder addVentSettingParam(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentSettingParam(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder addVentWaveform(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentWaveform(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder addIntegratedParam(DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addIntegratedParam((DisplayItem) builder.build());
                return this;
            }

            public Builder addIntegratedWaveform(DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addIntegratedWaveform((DisplayItem) builder.build());
                return this;
            }

            public Builder addMonitorParam(DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addMonitorParam((DisplayItem) builder.build());
                return this;
            }

            public Builder addMonitorWaveform(DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addMonitorWaveform((DisplayItem) builder.build());
                return this;
            }

            public Builder addVentPhyParam(DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentPhyParam((DisplayItem) builder.build());
                return this;
            }

            public Builder addVentSettingParam(DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentSettingParam((DisplayItem) builder.build());
                return this;
            }

            public Builder addVentWaveform(DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).addVentWaveform((DisplayItem) builder.build());
                return this;
            }

            public Builder setIntegratedParam(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).setIntegratedParam(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder setIntegratedWaveform(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).setIntegratedWaveform(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder setMonitorParam(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).setMonitorParam(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder setMonitorWaveform(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).setMonitorWaveform(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder setVentPhyParam(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).setVentPhyParam(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder setVentSettingParam(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).setVentSettingParam(i, (DisplayItem) builder.build());
                return this;
            }

            public Builder setVentWaveform(int i, DisplayItem.Builder builder) {
                copyOnWrite();
                ((BedLayout) this.instance).setVentWaveform(i, (DisplayItem) builder.build());
                return this;
            }
        }
    }

    public static final class DisplayItem extends GeneratedMessageLite<DisplayItem, DisplayItem.Builder> implements DisplayItemOrBuilder {
        private static final DisplayItem DEFAULT_INSTANCE = new DisplayItem();
        public static final int ID_FIELD_NUMBER = 1;
        public static final int ORDER_FIELD_NUMBER = 2;
        private static volatile Parser<DisplayItem> PARSER;
        private int id_;
        private int order_;

        static {
            GeneratedMessageLite.registerDefaultInstance(DisplayItem.class, DEFAULT_INSTANCE);
        }

        private DisplayItem() {
        }

        private void clearId() {
            this.id_ = 0;
        }

        public static void clearIdOf(DisplayItem displayItem) {
            displayItem.clearId();
        }

        private void clearOrder() {
            this.order_ = 0;
        }

        public static void clearOrderOf(DisplayItem displayItem) {
            displayItem.clearOrder();
        }

        public static DisplayItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DisplayItem displayItem) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(displayItem);
        }

        public static DisplayItem parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DisplayItem parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static DisplayItem parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static DisplayItem parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static DisplayItem parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static DisplayItem parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static DisplayItem parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DisplayItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DisplayItem parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DisplayItem parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static DisplayItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DisplayItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DisplayItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setId(int i) {
            this.id_ = i;
        }

        public static void setIdOf(int i, DisplayItem displayItem) {
            displayItem.setId(i);
        }

        private void setOrder(int i) {
            this.order_ = i;
        }

        public static void setOrderOf(int i, DisplayItem displayItem) {
            displayItem.setOrder(i);
        }

        public static Parser<DisplayItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", new Object[]{"id_", "order_"});
                case 3:
                    return new DisplayItem();
                case 4:
                    return new Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<DisplayItem> parser = PARSER;
                    if (parser == null) {
                        synchronized (DisplayItem.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<DisplayItem>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public int getId() {
            return this.id_;
        }

        @Override
        public int getOrder() {
            return this.order_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DisplayItem, Builder> implements DisplayItemOrBuilder {
            private Builder() {
                super(DisplayItem.defaultInstance());
            }

            public Builder clearId() {
                copyOnWrite();
                ((DisplayItem) this.instance).clearId();
                return this;
            }

            public Builder clearOrder() {
                copyOnWrite();
                ((DisplayItem) this.instance).clearOrder();
                return this;
            }

            @Override
            public int getId() {
                return ((DisplayItem) this.instance).getId();
            }

            @Override
            public int getOrder() {
                return ((DisplayItem) this.instance).getOrder();
            }

            public Builder setId(int i) {
                copyOnWrite();
                ((DisplayItem) this.instance).setId(i);
                return this;
            }

            public Builder setOrder(int i) {
                copyOnWrite();
                ((DisplayItem) this.instance).setOrder(i);
                return this;
            }

            public Builder(int i) {
                this();
            }
        }

        public static DisplayItem defaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class ViewBedReq extends GeneratedMessageLite<ViewBedReq, ViewBedReq.Builder> implements ViewBedReqOrBuilder {
        public static final int ACCOUNT_FIELD_NUMBER = 9;
        public static final int BEDLAYOUT_FIELD_NUMBER = 12;
        public static final int CMSID_FIELD_NUMBER = 11;
        private static final ViewBedReq DEFAULT_INSTANCE = new ViewBedReq();
        public static final int DEVICEID_FIELD_NUMBER = 1;
        public static final int HEIGHTPIXELS_FIELD_NUMBER = 3;
        public static final int INITIALSCALE_FIELD_NUMBER = 10;
        public static final int PAGETYPE_FIELD_NUMBER = 6;
        private static volatile Parser<ViewBedReq> PARSER = null;
        public static final int PATIENTGUID_FIELD_NUMBER = 13;
        public static final int SUPPORTSIMULATELIGHT_FIELD_NUMBER = 14;
        public static final int TAG_FIELD_NUMBER = 7;
        public static final int TICK_FIELD_NUMBER = 8;
        public static final int WIDTHPIXELS_FIELD_NUMBER = 2;
        public static final int XDPI_FIELD_NUMBER = 4;
        public static final int YDPI_FIELD_NUMBER = 5;
        private String account_ = "";
        private BedLayout bedlayout_;
        private long cmsId_;
        private long deviceId_;
        private int heightPixels_;
        private float initialScale_;
        private int pageType_;
        private String patientGuid_ = "";
        private boolean supportSimulateLight_;
        private int tag_;
        private long tick_;
        private int widthPixels_;
        private float xdpi_;
        private float ydpi_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ViewBedReq.class, DEFAULT_INSTANCE);
        }

        public enum PageType implements Internal.EnumLite {
            UNKNOWN(0),
            MONITOR_PAGE(1),
            EVENT_DETAIL(2),
            VENT_PAGE(3),
            PUMP_PAGE(4),
            ISTAUTS_PAGE(5),
            UNRECOGNIZED(-1);
            
            public static final int EVENT_DETAIL_VALUE = 2;
            public static final int ISTAUTS_PAGE_VALUE = 5;
            public static final int MONITOR_PAGE_VALUE = 1;
            public static final int PUMP_PAGE_VALUE = 4;
            public static final int UNKNOWN_VALUE = 0;
            public static final int VENT_PAGE_VALUE = 3;
            private static final Internal.EnumLiteMap<PageType> internalValueMap = new Internal.EnumLiteMap<PageType>() {
                @Override
                public PageType findValueByNumber(int i) {
                    return PageType.forNumber(i);
                }
            };
            private final int value;

            private PageType(int i) {
                this.value = i;
            }

            public static PageType forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return MONITOR_PAGE;
                }
                if (i == 2) {
                    return EVENT_DETAIL;
                }
                if (i == 3) {
                    return VENT_PAGE;
                }
                if (i == 4) {
                    return PUMP_PAGE;
                }
                if (i != 5) {
                    return null;
                }
                return ISTAUTS_PAGE;
            }

            public static Internal.EnumLiteMap<PageType> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return PageTypeVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static PageType valueOf(int i) {
                return forNumber(i);
            }

            public static final class PageTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new PageTypeVerifier();

                private PageTypeVerifier() {
                }

                @Override
                public boolean isInRange(int i) {
                    return PageType.forNumber(i) != null;
                }
            }
        }

        private ViewBedReq() {
        }

        private void clearAccount() {
            this.account_ = getDefaultInstance().getAccount();
        }

        public static void clearAccountOf(ViewBedReq viewBedReq) {
            viewBedReq.clearAccount();
        }

        private void clearBedlayout() {
            this.bedlayout_ = null;
        }

        public static void clearBedlayoutOf(ViewBedReq viewBedReq) {
            viewBedReq.clearBedlayout();
        }

        private void clearCmsId() {
            this.cmsId_ = 0;
        }

        public static void clearCmsIdOf(ViewBedReq viewBedReq) {
            viewBedReq.clearCmsId();
        }

        private void clearDeviceId() {
            this.deviceId_ = 0;
        }

        public static void clearDeviceIdOf(ViewBedReq viewBedReq) {
            viewBedReq.clearDeviceId();
        }

        private void clearHeightPixels() {
            this.heightPixels_ = 0;
        }

        public static void clearHeightPixelsOf(ViewBedReq viewBedReq) {
            viewBedReq.clearHeightPixels();
        }

        private void clearInitialScale() {
            this.initialScale_ = 0.0f;
        }

        public static void clearInitialScaleOf(ViewBedReq viewBedReq) {
            viewBedReq.clearInitialScale();
        }

        private void clearPageType() {
            this.pageType_ = 0;
        }

        public static void clearPageTypeOf(ViewBedReq viewBedReq) {
            viewBedReq.clearPageType();
        }

        private void clearPatientGuid() {
            this.patientGuid_ = getDefaultInstance().getPatientGuid();
        }

        public static void clearPatientGuidOf(ViewBedReq viewBedReq) {
            viewBedReq.clearPatientGuid();
        }

        private void clearSupportSimulateLight() {
            this.supportSimulateLight_ = false;
        }

        public static void clearSupportSimulateLightOf(ViewBedReq viewBedReq) {
            viewBedReq.clearSupportSimulateLight();
        }

        private void clearTag() {
            this.tag_ = 0;
        }

        public static void clearTagOf(ViewBedReq viewBedReq) {
            viewBedReq.clearTag();
        }

        private void clearTick() {
            this.tick_ = 0;
        }

        public static void clearTickOf(ViewBedReq viewBedReq) {
            viewBedReq.clearTick();
        }

        private void clearWidthPixels() {
            this.widthPixels_ = 0;
        }

        public static void clearWidthPixelsOf(ViewBedReq viewBedReq) {
            viewBedReq.clearWidthPixels();
        }

        private void clearXdpi() {
            this.xdpi_ = 0.0f;
        }

        public static void clearXdpiOf(ViewBedReq viewBedReq) {
            viewBedReq.clearXdpi();
        }

        private void clearYdpi() {
            this.ydpi_ = 0.0f;
        }

        public static void clearYdpiOf(ViewBedReq viewBedReq) {
            viewBedReq.clearYdpi();
        }

        public static ViewBedReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeBedlayout(BedLayout bedLayout) {
            bedLayout.getClass();
            BedLayout bedLayout2 = this.bedlayout_;
            if (bedLayout2 == null || bedLayout2 == BedLayout.getDefaultInstance()) {
                this.bedlayout_ = bedLayout;
            } else {
                this.bedlayout_ = (BedLayout) ((BedLayout.Builder) BedLayout.newBuilder(this.bedlayout_).mergeFrom(bedLayout)).buildPartial();
            }
        }

        public static void mergeBedlayoutOf(ViewBedReq viewBedReq, BedLayout bedLayout) {
            viewBedReq.mergeBedlayout(bedLayout);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ViewBedReq viewBedReq) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(viewBedReq);
        }

        public static ViewBedReq parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ViewBedReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ViewBedReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ViewBedReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static ViewBedReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ViewBedReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static ViewBedReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ViewBedReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ViewBedReq parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ViewBedReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ViewBedReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ViewBedReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setAccount(String str) {
            str.getClass();
            this.account_ = str;
        }

        public static void setAccountOf(ViewBedReq viewBedReq, String str) {
            viewBedReq.setAccount(str);
        }

        private void setAccountBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.account_ = byteString.toStringUtf8();
        }

        public static void setAccountBytesOf(ViewBedReq viewBedReq, ByteString byteString) {
            viewBedReq.setAccountBytes(byteString);
        }

        private void setBedlayout(BedLayout bedLayout) {
            bedLayout.getClass();
            this.bedlayout_ = bedLayout;
        }

        public static void setBedlayoutOf(ViewBedReq viewBedReq, BedLayout bedLayout) {
            viewBedReq.setBedlayout(bedLayout);
        }

        private void setCmsId(long j) {
            this.cmsId_ = j;
        }

        public static void setCmsIdOf(ViewBedReq viewBedReq, long j) {
            viewBedReq.setCmsId(j);
        }

        private void setDeviceId(long j) {
            this.deviceId_ = j;
        }

        public static void setDeviceIdOf(ViewBedReq viewBedReq, long j) {
            viewBedReq.setDeviceId(j);
        }

        private void setHeightPixels(int i) {
            this.heightPixels_ = i;
        }

        public static void setHeightPixelsOf(ViewBedReq viewBedReq, int i) {
            viewBedReq.setHeightPixels(i);
        }

        private void setInitialScale(float f) {
            this.initialScale_ = f;
        }

        public static void setInitialScaleOf(ViewBedReq viewBedReq, float f) {
            viewBedReq.setInitialScale(f);
        }

        private void setPageType(PageType pageType) {
            this.pageType_ = pageType.getNumber();
        }

        public static void setPageTypeOf(ViewBedReq viewBedReq, PageType pageType) {
            viewBedReq.setPageType(pageType);
        }

        private void setPageTypeValue(int i) {
            this.pageType_ = i;
        }

        public static void setPageTypeValueOf(ViewBedReq viewBedReq, int i) {
            viewBedReq.setPageTypeValue(i);
        }

        private void setPatientGuid(String str) {
            str.getClass();
            this.patientGuid_ = str;
        }

        public static void setPatientGuidOf(ViewBedReq viewBedReq, String str) {
            viewBedReq.setPatientGuid(str);
        }

        private void setPatientGuidBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.patientGuid_ = byteString.toStringUtf8();
        }

        public static void setPatientGuidBytesOf(ViewBedReq viewBedReq, ByteString byteString) {
            viewBedReq.setPatientGuidBytes(byteString);
        }

        private void setSupportSimulateLight(boolean z) {
            this.supportSimulateLight_ = z;
        }

        public static void setSupportSimulateLightOf(ViewBedReq viewBedReq, boolean z) {
            viewBedReq.setSupportSimulateLight(z);
        }

        private void setTag(int i) {
            this.tag_ = i;
        }

        public static void setTagOf(ViewBedReq viewBedReq, int i) {
            viewBedReq.setTag(i);
        }

        private void setTick(long j) {
            this.tick_ = j;
        }

        public static void setTickOf(ViewBedReq viewBedReq, long j) {
            viewBedReq.setTick(j);
        }

        private void setWidthPixels(int i) {
            this.widthPixels_ = i;
        }

        public static void setWidthPixelsOf(ViewBedReq viewBedReq, int i) {
            viewBedReq.setWidthPixels(i);
        }

        private void setXdpi(float f) {
            this.xdpi_ = f;
        }

        public static void setXdpiOf(ViewBedReq viewBedReq, float f) {
            viewBedReq.setXdpi(f);
        }

        private void setYdpi(float f) {
            this.ydpi_ = f;
        }

        public static void setYdpiOf(ViewBedReq viewBedReq, float f) {
            viewBedReq.setYdpi(f);
        }

        public static Parser<ViewBedReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u0003\u0002\u0004\u0003\u0004\u0004\u0001\u0005\u0001\u0006\f\u0007\u0004\b\u0003\t\u0208\n\u0001\u000b\u0003\f\t\r\u0208\u000e\u0007", new Object[]{"deviceId_", "widthPixels_", "heightPixels_", "xdpi_", "ydpi_", "pageType_", "tag_", "tick_", "account_", "initialScale_", "cmsId_", "bedlayout_", "patientGuid_", "supportSimulateLight_"});
                case 3:
                    return new ViewBedReq();
                case 4:
                    return new Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ViewBedReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (ViewBedReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ViewBedReq>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getAccount() {
            return this.account_;
        }

        @Override
        public ByteString getAccountBytes() {
            return ByteString.copyFromUtf8(this.account_);
        }

        @Override
        public BedLayout getBedlayout() {
            BedLayout bedLayout = this.bedlayout_;
            return bedLayout == null ? BedLayout.getDefaultInstance() : bedLayout;
        }

        @Override
        public long getCmsId() {
            return this.cmsId_;
        }

        @Override
        public long getDeviceId() {
            return this.deviceId_;
        }

        @Override
        public int getHeightPixels() {
            return this.heightPixels_;
        }

        @Override
        public float getInitialScale() {
            return this.initialScale_;
        }

        @Override
        public PageType getPageType() {
            PageType forNumber = PageType.forNumber(this.pageType_);
            return forNumber == null ? PageType.UNRECOGNIZED : forNumber;
        }

        @Override
        public int getPageTypeValue() {
            return this.pageType_;
        }

        @Override
        public String getPatientGuid() {
            return this.patientGuid_;
        }

        @Override
        public ByteString getPatientGuidBytes() {
            return ByteString.copyFromUtf8(this.patientGuid_);
        }

        @Override
        public boolean getSupportSimulateLight() {
            return this.supportSimulateLight_;
        }

        @Override
        public int getTag() {
            return this.tag_;
        }

        @Override
        public long getTick() {
            return this.tick_;
        }

        @Override
        public int getWidthPixels() {
            return this.widthPixels_;
        }

        @Override
        public float getXdpi() {
            return this.xdpi_;
        }

        @Override
        public float getYdpi() {
            return this.ydpi_;
        }

        @Override
        public boolean hasBedlayout() {
            return this.bedlayout_ != null;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ViewBedReq, Builder> implements ViewBedReqOrBuilder {
            private Builder() {
                super(ViewBedReq.defaultInstance());
            }

            public Builder(int i) {
                this();
            }

            public Builder clearAccount() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearAccount();
                return this;
            }

            public Builder clearBedlayout() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearBedlayout();
                return this;
            }

            public Builder clearCmsId() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearCmsId();
                return this;
            }

            public Builder clearDeviceId() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearDeviceId();
                return this;
            }

            public Builder clearHeightPixels() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearHeightPixels();
                return this;
            }

            public Builder clearInitialScale() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearInitialScale();
                return this;
            }

            public Builder clearPageType() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearPageType();
                return this;
            }

            public Builder clearPatientGuid() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearPatientGuid();
                return this;
            }

            public Builder clearSupportSimulateLight() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearSupportSimulateLight();
                return this;
            }

            public Builder clearTag() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearTag();
                return this;
            }

            public Builder clearTick() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearTick();
                return this;
            }

            public Builder clearWidthPixels() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearWidthPixels();
                return this;
            }

            public Builder clearXdpi() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearXdpi();
                return this;
            }

            public Builder clearYdpi() {
                copyOnWrite();
                ((ViewBedReq) this.instance).clearYdpi();
                return this;
            }

            @Override
            public String getAccount() {
                return ((ViewBedReq) this.instance).getAccount();
            }

            @Override
            public ByteString getAccountBytes() {
                return ((ViewBedReq) this.instance).getAccountBytes();
            }

            @Override
            public BedLayout getBedlayout() {
                return ((ViewBedReq) this.instance).getBedlayout();
            }

            @Override
            public long getCmsId() {
                return ((ViewBedReq) this.instance).getCmsId();
            }

            @Override
            public long getDeviceId() {
                return ((ViewBedReq) this.instance).getDeviceId();
            }

            @Override
            public int getHeightPixels() {
                return ((ViewBedReq) this.instance).getHeightPixels();
            }

            @Override
            public float getInitialScale() {
                return ((ViewBedReq) this.instance).getInitialScale();
            }

            @Override
            public PageType getPageType() {
                return ((ViewBedReq) this.instance).getPageType();
            }

            @Override
            public int getPageTypeValue() {
                return ((ViewBedReq) this.instance).getPageTypeValue();
            }

            @Override
            public String getPatientGuid() {
                return ((ViewBedReq) this.instance).getPatientGuid();
            }

            @Override
            public ByteString getPatientGuidBytes() {
                return ((ViewBedReq) this.instance).getPatientGuidBytes();
            }

            @Override
            public boolean getSupportSimulateLight() {
                return ((ViewBedReq) this.instance).getSupportSimulateLight();
            }

            @Override
            public int getTag() {
                return ((ViewBedReq) this.instance).getTag();
            }

            @Override
            public long getTick() {
                return ((ViewBedReq) this.instance).getTick();
            }

            @Override
            public int getWidthPixels() {
                return ((ViewBedReq) this.instance).getWidthPixels();
            }

            @Override
            public float getXdpi() {
                return ((ViewBedReq) this.instance).getXdpi();
            }

            @Override
            public float getYdpi() {
                return ((ViewBedReq) this.instance).getYdpi();
            }

            @Override
            public boolean hasBedlayout() {
                return ((ViewBedReq) this.instance).hasBedlayout();
            }

            public Builder mergeBedlayout(BedLayout bedLayout) {
                copyOnWrite();
                ((ViewBedReq) this.instance).mergeBedlayout(bedLayout);
                return this;
            }

            public Builder setAccount(String str) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setAccount(str);
                return this;
            }

            public Builder setAccountBytes(ByteString byteString) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setAccountBytes(byteString);
                return this;
            }

            public Builder setBedlayout(BedLayout bedLayout) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setBedlayout(bedLayout);
                return this;
            }

            public Builder setCmsId(long j) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setCmsId(j);
                return this;
            }

            public Builder setDeviceId(long j) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setDeviceId(j);
                return this;
            }

            public Builder setHeightPixels(int i) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setHeightPixels(i);
                return this;
            }

            public Builder setInitialScale(float f) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setInitialScale(f);
                return this;
            }

            public Builder setPageType(PageType pageType) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setPageType(pageType);
                return this;
            }

            public Builder setPageTypeValue(int i) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setPageTypeValue(i);
                return this;
            }

            public Builder setPatientGuid(String str) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setPatientGuid(str);
                return this;
            }

            public Builder setPatientGuidBytes(ByteString byteString) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setPatientGuidBytes(byteString);
                return this;
            }

            public Builder setSupportSimulateLight(boolean z) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setSupportSimulateLight(z);
                return this;
            }

            public Builder setTag(int i) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setTag(i);
                return this;
            }

            public Builder setTick(long j) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setTick(j);
                return this;
            }

            public Builder setWidthPixels(int i) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setWidthPixels(i);
                return this;
            }

            public Builder setXdpi(float f) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setXdpi(f);
                return this;
            }

            public Builder setYdpi(float f) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setYdpi(f);
                return this;
            }

            public Builder setBedlayout(BedLayout.Builder builder) {
                copyOnWrite();
                ((ViewBedReq) this.instance).setBedlayout((BedLayout) builder.build());
                return this;
            }
        }

        public static ViewBedReq defaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class ViewBedRes extends GeneratedMessageLite<ViewBedRes, ViewBedRes.Builder> implements ViewBedResOrBuilder {
        private static final ViewBedRes DEFAULT_INSTANCE = new ViewBedRes();
        public static final int RESULT_FIELD_NUMBER = 2;
        public static final int URL_FIELD_NUMBER = 1;
        private static volatile Parser<ViewBedRes> PARSER;
        private int result_;
        private String url_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ViewBedRes.class, DEFAULT_INSTANCE);
        }

        public enum ResultType implements Internal.EnumLite {
            UNKNOWN(0),
            SUCCESS(1),
            OVERLOAD(2),
            TIMEOUT(3),
            UNRECOGNIZED(-1);
            
            public static final int OVERLOAD_VALUE = 2;
            public static final int SUCCESS_VALUE = 1;
            public static final int TIMEOUT_VALUE = 3;
            public static final int UNKNOWN_VALUE = 0;
            private static final Internal.EnumLiteMap<ResultType> internalValueMap = new Internal.EnumLiteMap<ResultType>() {
                @Override
                public ResultType findValueByNumber(int i) {
                    return ResultType.forNumber(i);
                }
            };
            private final int value;

            private ResultType(int i) {
                this.value = i;
            }

            public static ResultType forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return SUCCESS;
                }
                if (i == 2) {
                    return OVERLOAD;
                }
                if (i != 3) {
                    return null;
                }
                return TIMEOUT;
            }

            public static Internal.EnumLiteMap<ResultType> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ResultTypeVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static ResultType valueOf(int i) {
                return forNumber(i);
            }

            public static final class ResultTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ResultTypeVerifier();

                private ResultTypeVerifier() {
                }

                @Override
                public boolean isInRange(int i) {
                    return ResultType.forNumber(i) != null;
                }
            }
        }

        private ViewBedRes() {
        }

        public static void clearResultOf(ViewBedRes viewBedRes) {
            viewBedRes.clearResult();
        }

        public static void clearUrlOf(ViewBedRes viewBedRes) {
            viewBedRes.clearUrl();
        }

        public static ViewBedRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ViewBedRes viewBedRes) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(viewBedRes);
        }

        public static ViewBedRes parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ViewBedRes parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ViewBedRes parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ViewBedRes parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static ViewBedRes parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ViewBedRes parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static ViewBedRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ViewBedRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ViewBedRes parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ViewBedRes parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ViewBedRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ViewBedRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ViewBedRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setResult(ResultType resultType) {
            this.result_ = resultType.getNumber();
        }

        public static void setResultOf(ViewBedRes viewBedRes, ResultType resultType) {
            viewBedRes.setResult(resultType);
        }

        private void setResultValue(int i) {
            this.result_ = i;
        }

        public static void setResultValueOf(ViewBedRes viewBedRes, int i) {
            viewBedRes.setResultValue(i);
        }

        private void setUrl(String str) {
            str.getClass();
            this.url_ = str;
        }

        public static void setUrlOf(ViewBedRes viewBedRes, String str) {
            viewBedRes.setUrl(str);
        }

        private void setUrlBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.url_ = byteString.toStringUtf8();
        }

        public static void setUrlBytesOf(ViewBedRes viewBedRes, ByteString byteString) {
            viewBedRes.setUrlBytes(byteString);
        }

        public static Parser<ViewBedRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void clearResult() {
            this.result_ = 0;
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f", new Object[]{"url_", "result_"});
                case 3:
                    return new ViewBedRes();
                case 4:
                    return new Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ViewBedRes> parser = PARSER;
                    if (parser == null) {
                        synchronized (ViewBedRes.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ViewBedRes>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public ResultType getResult() {
            ResultType forNumber = ResultType.forNumber(this.result_);
            return forNumber == null ? ResultType.UNRECOGNIZED : forNumber;
        }

        @Override
        public int getResultValue() {
            return this.result_;
        }

        @Override
        public String getUrl() {
            return this.url_;
        }

        @Override
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ViewBedRes, Builder> implements ViewBedResOrBuilder {
            private Builder() {
                super(ViewBedRes.defaultInstance());
            }

            public Builder(int i) {
                this();
            }

            public Builder clearResult() {
                copyOnWrite();
                ((ViewBedRes) this.instance).clearResult();
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                ((ViewBedRes) this.instance).clearUrl();
                return this;
            }

            @Override
            public ResultType getResult() {
                return ((ViewBedRes) this.instance).getResult();
            }

            @Override
            public int getResultValue() {
                return ((ViewBedRes) this.instance).getResultValue();
            }

            @Override
            public String getUrl() {
                return ((ViewBedRes) this.instance).getUrl();
            }

            @Override
            public ByteString getUrlBytes() {
                return ((ViewBedRes) this.instance).getUrlBytes();
            }

            public Builder setResult(ResultType resultType) {
                copyOnWrite();
                ((ViewBedRes) this.instance).setResult(resultType);
                return this;
            }

            public Builder setResultValue(int i) {
                copyOnWrite();
                ((ViewBedRes) this.instance).setResultValue(i);
                return this;
            }

            public Builder setUrl(String str) {
                copyOnWrite();
                ((ViewBedRes) this.instance).setUrl(str);
                return this;
            }

            public Builder setUrlBytes(ByteString byteString) {
                copyOnWrite();
                ((ViewBedRes) this.instance).setUrlBytes(byteString);
                return this;
            }
        }

        public static ViewBedRes defaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}

package com.wellania.alarmguard.network.gpb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class BedLayoutOutClass {
    private BedLayoutOutClass() {
    }
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface ModelOrBuilder extends MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        String getName();

        ByteString getNameBytes();

        List<SortItem> getItemList();

        SortItem getItem(int index);

        int getItemCount();

        boolean isInitialized();
    }

    public static final class Model extends GeneratedMessageLite<Model, Model.Builder> implements ModelOrBuilder {
        private Model() {
            name_ = "";
            item_ = emptyProtobufList();
        }

        public static final int NAME_FIELD_NUMBER = 1;
        public static final int ITEM_FIELD_NUMBER = 2;
        private static final Model DEFAULT_INSTANCE = new Model();

        static {
            GeneratedMessageLite.registerDefaultInstance(Model.class, DEFAULT_INSTANCE);
        }

        private String name_;
        private Internal.ProtobufList<SortItem> item_;
        @Override
        public String getName() {
            return name_;
        }
        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        private void setName(String value) {
            value.getClass();
            name_ = value;
        }
        public static void assignName(Model model, String name) {
            model.setName(name);
        }
        private void clearName() {
            
            name_ = getDefaultInstance().getName();
        }
        public static void wipeName(Model model) {
            model.clearName();
        }
        private void setNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }
        public static void assignNameBytes(Model model, ByteString value) {
            model.setNameBytes(value);
        }
        @Override
        public List<SortItem> getItemList() {
            return item_;
        }
        public List<? extends SortItemOrBuilder>
                getItemOrBuilderList() {
            return item_;
        }
        @Override
        public int getItemCount() {
            return item_.size();
        }
        @Override
        public SortItem getItem(int index) {
            return (SortItem) item_.get(index);
        }
        public SortItemOrBuilder getItemOrBuilder(
                int index) {
            return (SortItemOrBuilder) item_.get(index);
        }
        private void ensureItemIsMutable() {
            Internal.ProtobufList<SortItem> tmp = item_;
            if (!tmp.isModifiable() ) {
                item_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setItem(
                int index, SortItem value) {
            value.getClass();
            ensureItemIsMutable();
            item_.set(index, value);
        }
        public static void assignItem(Model model, int index, SortItem value) {
            model.setItem(index, value);
        }
        private void addItem(SortItem value) {
            value.getClass();
            ensureItemIsMutable();
            item_.add(value);
        }
        public static void appendItem(Model model, SortItem value) {
            model.addItem(value);
        }
        private void addItem(
                int index, SortItem value) {
            value.getClass();
            ensureItemIsMutable();
            item_.add(index, value);
        }
        public static void insertItem(Model model, int index, SortItem value) {
            model.addItem(index, value);
        }
        private void addAllItem(
                Iterable<? extends SortItem> values) {
            ensureItemIsMutable();
            AbstractMessageLite.addAll(values, item_);
        }
        public static void appendAllItem(Model model, Iterable<? extends SortItem> values) {
            model.addAllItem(values);
        }
        private void clearItem() {
            item_ = emptyProtobufList();
        }
        public static void wipeItem(Model model) {
            model.clearItem();
        }
        private void removeItem(int index) {
            ensureItemIsMutable();
            item_.remove(index);
        }
        public static void dropItem(int index, Model model) {
            model.removeItem(index);
        }

        public static Model parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Model parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Model parseFrom(ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Model parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Model parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Model parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Model parseFrom(InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Model parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Model parseDelimitedFrom(InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Model parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Model parseFrom(
                CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Model parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Model prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<Model, Builder> implements
                ModelOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getName() {
                return ((Model) instance).getName();
            }
            @Override
            public ByteString getNameBytes() {
                return ((Model) instance).getNameBytes();
            }
            public Builder setName(
                    String value) {
                copyOnWrite();
                Model.assignName((Model) instance, value);
                return this;
            }
            public Builder clearName() {
                copyOnWrite();
                Model.wipeName((Model) instance);
                return this;
            }
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                Model.assignNameBytes((Model) instance, value);
                return this;
            }
            @Override
            public List<SortItem> getItemList() {
                return Collections.unmodifiableList(
                        ((Model) instance).getItemList());
            }
            @Override
            public int getItemCount() {
                return ((Model) instance).getItemCount();
            }
            @Override
            public SortItem getItem(int index) {
                return ((Model) instance).getItem(index);
            }
            public Builder setItem(
                    int index, SortItem value) {
                copyOnWrite();
                Model.assignItem((Model) instance, index, value);
                return this;
            }
            public Builder setItem(
                    int index, SortItem.Builder builderForValue) {
                copyOnWrite();
                Model.assignItem((Model) instance, index,
                        (SortItem) builderForValue.build());
                return this;
            }
            public Builder addItem(SortItem value) {
                copyOnWrite();
                Model.appendItem((Model) instance, value);
                return this;
            }
            public Builder addItem(
                    int index, SortItem value) {
                copyOnWrite();
                Model.insertItem((Model) instance, index, value);
                return this;
            }
            public Builder addItem(
                    SortItem.Builder builderForValue) {
                copyOnWrite();
                Model.appendItem((Model) instance,
                        (SortItem) builderForValue.build());
                return this;
            }
            public Builder addItem(
                    int index, SortItem.Builder builderForValue) {
                copyOnWrite();
                Model.insertItem((Model) instance, index,
                        (SortItem) builderForValue.build());
                return this;
            }
            public Builder addAllItem(
                    Iterable<? extends SortItem> values) {
                copyOnWrite();
                Model.appendAllItem((Model) instance, values);
                return this;
            }
            public Builder clearItem() {
                copyOnWrite();
                Model.wipeItem((Model) instance);
                return this;
            }
            public Builder removeItem(int index) {
                copyOnWrite();
                Model.dropItem(index, (Model) instance);
                return this;
            }
        }
        // Dispatches on the ordinal of the requested method.
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new Model();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                        "name_",
                        "item_",
                        SortItem.class,
                    };
                    String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000" +
                        "\u0001\u0208\u0002\u001b";
                    return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<Model> parser = PARSER;
                    if (parser == null) {
                        synchronized (Model.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<Model>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static Model getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Model> PARSER;

        public static Parser<Model> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SortItemOrBuilder extends MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        int getId();

        String getName();

        ByteString getNameBytes();

        boolean isInitialized();
    }
    public static final class SortItem extends GeneratedMessageLite<SortItem, SortItem.Builder> implements SortItemOrBuilder {
        private SortItem() {
            name_ = "";
        }

        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        private static final SortItem DEFAULT_INSTANCE = new SortItem();

        static {
            GeneratedMessageLite.registerDefaultInstance(SortItem.class, DEFAULT_INSTANCE);
        }

        private int id_;
        private String name_;

        @Override
        public int getId() {
            return id_;
        }

        private void setId(int value) {

            id_ = value;
        }

        private void clearId() {

            id_ = 0;
        }

        @Override
        public String getName() {
            return name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        public static void assignId(int index,SortItem item){
            item.setId(index);
        }
        public static void wipeId(SortItem item){
            item.clearId();
        }
        public static SortItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        private void setName(String value) {
            value.getClass();
            name_ = value;
        }
        public static void assignName(SortItem item,String name){
            item.setName(name);
        }
        private void clearName() {

            name_ = getDefaultInstance().getName();
        }
        public static void wipeName(SortItem item){
            item.clearName();
        }
        private void setNameBytes(com.google.protobuf.ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }
        public static void assignNameBytes(SortItem item,ByteString value){
            item.setNameBytes(value);
        }
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(SortItem prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SortItem parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SortItem parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SortItem parseFrom(ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SortItem parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SortItem parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SortItem parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SortItem parseFrom(InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SortItem parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SortItem parseDelimitedFrom(InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SortItem parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SortItem parseFrom(
                CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SortItem parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static final class Builder extends
                GeneratedMessageLite.Builder<SortItem, Builder> implements
                SortItemOrBuilder {
         
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getId() {
                return ((SortItem) instance).getId();
            }

            public Builder setId(int value) {
                copyOnWrite();
                SortItem.assignId(value, (SortItem) instance);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                SortItem.wipeId((SortItem) instance);
                return this;
            }


            @Override
            public String getName() {
                return ((SortItem) instance).getName();
            }

            @Override
            public ByteString getNameBytes() {
                return ((SortItem) instance).getNameBytes();
            }

            public Builder setName(
                    String value) {
                copyOnWrite();
                SortItem.assignName((SortItem) instance,value);
                return this;
            }
            public Builder clearName() {
                copyOnWrite();
                SortItem.wipeName((SortItem) instance);
                return this;
            }
  
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                SortItem.assignNameBytes((SortItem) instance,value);
                return this;
            }
        }
        // Dispatches on the ordinal of the requested method.
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new SortItem();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                        "id_",
                        "name_",
                    };
                    String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                        "\u0001\u0004\u0002\u0208";
                    return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
                }

                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<SortItem> parser = PARSER;
                    if (parser == null) {
                        synchronized (SortItem.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<SortItem>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static volatile Parser<SortItem> PARSER;

        public static Parser<SortItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface BedLayoutResOrBuilder extends MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        List<Model> getMonitorParamList();

        Model getMonitorParam(int index);

        int getMonitorParamCount();

        List<Model> getMonitorWaveformList();

        Model getMonitorWaveform(int index);

        int getMonitorWaveformCount();

        List<Model> getVentPhyParamList();

        Model getVentPhyParam(int index);

        int getVentPhyParamCount();

        List<Model> getVentWaveformList();

        Model getVentWaveform(int index);

        int getVentWaveformCount();

        List<Model> getVentSettingParamList();

        Model getVentSettingParam(int index);

        int getVentSettingParamCount();

        List<Model> getPumpParamList();

        Model getPumpParam(int index);

        int getPumpParamCount();

        List<Model> getIntegratedParamList();

        Model getIntegratedParam(int index);

        int getIntegratedParamCount();

        List<Model> getIntegratedWaveformList();

        Model getIntegratedWaveform(int index);

        int getIntegratedWaveformCount();

        List<Model> getHfncMonitoringList();

        Model getHfncMonitoring(int index);

        int getHfncMonitoringCount();

        List<Model> getHfncSettingParamList();

        Model getHfncSettingParam(int index);

        int getHfncSettingParamCount();

        List<Model> getOasisMonitoringList();

        Model getOasisMonitoring(int index);

        int getOasisMonitoringCount();

        List<Model> getOasisSettingParamList();

        Model getOasisSettingParam(int index);

        int getOasisSettingParamCount();

        boolean isInitialized();
    }
    public static final class BedLayoutRes extends GeneratedMessageLite<BedLayoutRes, BedLayoutRes.Builder> implements BedLayoutResOrBuilder {
        private BedLayoutRes() {
            monitorParam_ = emptyProtobufList();
            monitorWaveform_ = emptyProtobufList();
            ventPhyParam_ = emptyProtobufList();
            ventWaveform_ = emptyProtobufList();
            ventSettingParam_ = emptyProtobufList();
            pumpParam_ = emptyProtobufList();
            integratedParam_ = emptyProtobufList();
            integratedWaveform_ = emptyProtobufList();
           hfncMonitoring_ = emptyProtobufList();
           hfncSettingParam_ = emptyProtobufList();
           oasisMonitoring_ = emptyProtobufList();
           oasisSettingParam_ = emptyProtobufList();
        }

        public static final int MONITORPARAM_FIELD_NUMBER = 1;
        public static final int MONITORWAVEFORM_FIELD_NUMBER = 2;
        public static final int VENTPHYPARAM_FIELD_NUMBER = 3;
        public static final int VENTWAVEFORM_FIELD_NUMBER = 4;
        public static final int VENTSETTINGPARAM_FIELD_NUMBER = 5;
        public static final int PUMPPARAM_FIELD_NUMBER = 6;
        public static final int INTEGRATEDPARAM_FIELD_NUMBER = 7;
        public static final int INTEGRATEDWAVEFORM_FIELD_NUMBER = 8;
        public static final int HFNCMONITORING_FIELD_NUMBER = 9;
        public static final int HFNCSETTINGPARAM_FIELD_NUMBER = 10;
        public static final int OASISMONITORING_FIELD_NUMBER = 11;
        public static final int OASISSETTINGPARAM_FIELD_NUMBER = 12;
        private static final BedLayoutRes DEFAULT_INSTANCE = new BedLayoutRes();

        static {
            GeneratedMessageLite.registerDefaultInstance(BedLayoutRes.class, DEFAULT_INSTANCE);
        }

        private Internal.ProtobufList<Model> monitorParam_ ;
        private Internal.ProtobufList<Model> monitorWaveform_ ;
        private Internal.ProtobufList<Model> ventPhyParam_ ;
        private Internal.ProtobufList<Model> ventWaveform_ ;
        private Internal.ProtobufList<Model> ventSettingParam_ ;
        private Internal.ProtobufList<Model> pumpParam_ ;
        private Internal.ProtobufList<Model> integratedParam_ ;
        private Internal.ProtobufList<Model> integratedWaveform_ ;
        private Internal.ProtobufList<Model> hfncMonitoring_ ;
        private Internal.ProtobufList<Model> hfncSettingParam_ ;
        private Internal.ProtobufList<Model> oasisMonitoring_ ;
        private Internal.ProtobufList<Model> oasisSettingParam_ ;
        @Override
        public List<Model> getMonitorParamList() {
            return monitorParam_;
        }
        public List<? extends ModelOrBuilder>
                getMonitorParamOrBuilderList() {
            return monitorParam_;
        }
        @Override
        public int getMonitorParamCount() {
            return monitorParam_.size();
        }
        @Override
        public Model getMonitorParam(int index) {
            return (Model) monitorParam_.get(index);
        }
        public ModelOrBuilder getMonitorParamOrBuilder(
                int index) {
            return (ModelOrBuilder) monitorParam_.get(index);
        }
        private void ensureMonitorParamIsMutable() {
            Internal.ProtobufList<Model> tmp = monitorParam_;
            if (!tmp.isModifiable() ) {
                monitorParam_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setMonitorParam(
                int index, Model value) {
            value.getClass();
            ensureMonitorParamIsMutable();
            monitorParam_.set(index, value);
        }
        public static void assignMonitorParam(BedLayoutRes res, int index, Model value) {
            res.setMonitorParam(index, value);
        }
        private void addMonitorParam(Model value) {
            value.getClass();
            ensureMonitorParamIsMutable();
            monitorParam_.add(value);
        }
        public static void appendMonitorParam(BedLayoutRes res, Model value) {
            res.addMonitorParam(value);
        }
        private void addMonitorParam(
                int index, Model value) {
            value.getClass();
            ensureMonitorParamIsMutable();
            monitorParam_.add(index, value);
        }
        public static void insertMonitorParam(BedLayoutRes res, int index, Model value) {
            res.addMonitorParam(index, value);
        }
        private void addAllMonitorParam(
                Iterable<? extends Model> values) {
            ensureMonitorParamIsMutable();
            AbstractMessageLite.addAll(values, monitorParam_);
        }
        public static void appendAllMonitorParam(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllMonitorParam(values);
        }
        private void clearMonitorParam() {
            monitorParam_ = emptyProtobufList();
        }
        public static void wipeMonitorParam(BedLayoutRes res) {
            res.clearMonitorParam();
        }
        private void removeMonitorParam(int index) {
            ensureMonitorParamIsMutable();
            monitorParam_.remove(index);
        }
        public static void dropMonitorParam(BedLayoutRes res, int index) {
            res.removeMonitorParam(index);
        }
        @Override
        public List<Model> getMonitorWaveformList() {
            return monitorWaveform_;
        }
        public List<? extends ModelOrBuilder>
                getMonitorWaveformOrBuilderList() {
            return monitorWaveform_;
        }
        @Override
        public int getMonitorWaveformCount() {
            return monitorWaveform_.size();
        }
        @Override
        public Model getMonitorWaveform(int index) {
            return (Model) monitorWaveform_.get(index);
        }
        public ModelOrBuilder getMonitorWaveformOrBuilder(
                int index) {
            return (ModelOrBuilder) monitorWaveform_.get(index);
        }
        private void ensureMonitorWaveformIsMutable() {
            Internal.ProtobufList<Model> tmp = monitorWaveform_;
            if (!tmp.isModifiable() ) {
                monitorWaveform_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setMonitorWaveform(
                int index, Model value) {
            value.getClass();
            ensureMonitorWaveformIsMutable();
            monitorWaveform_.set(index, value);
        }
        public static void assignMonitorWaveform(BedLayoutRes res, int index, Model value) {
            res.setMonitorWaveform(index, value);
        }
        private void addMonitorWaveform(Model value) {
            value.getClass();
            ensureMonitorWaveformIsMutable();
            monitorWaveform_.add(value);
        }
        public static void appendMonitorWaveform(BedLayoutRes res, Model value) {
            res.addMonitorWaveform(value);
        }
        private void addMonitorWaveform(
                int index, Model value) {
            value.getClass();
            ensureMonitorWaveformIsMutable();
            monitorWaveform_.add(index, value);
        }
        public static void insertMonitorWaveform(BedLayoutRes res, int index, Model value) {
            res.addMonitorWaveform(index, value);
        }
        private void addAllMonitorWaveform(
                Iterable<? extends Model> values) {
            ensureMonitorWaveformIsMutable();
            AbstractMessageLite.addAll(values, monitorWaveform_);
        }
        public static void appendAllMonitorWaveform(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllMonitorWaveform(values);
        }
        private void clearMonitorWaveform() {
            monitorWaveform_ = emptyProtobufList();
        }
        public static void wipeMonitorWaveform(BedLayoutRes res) {
            res.clearMonitorWaveform();
        }
        private void removeMonitorWaveform(int index) {
            ensureMonitorWaveformIsMutable();
            monitorWaveform_.remove(index);
        }
        public static void dropMonitorWaveform(BedLayoutRes res, int index) {
            res.removeMonitorWaveform(index);
        }
        @Override
        public List<Model> getVentPhyParamList() {
            return ventPhyParam_;
        }
        public List<? extends ModelOrBuilder>
                getVentPhyParamOrBuilderList() {
            return ventPhyParam_;
        }
        @Override
        public int getVentPhyParamCount() {
            return ventPhyParam_.size();
        }
        @Override
        public Model getVentPhyParam(int index) {
            return (Model) ventPhyParam_.get(index);
        }
        public ModelOrBuilder getVentPhyParamOrBuilder(
                int index) {
            return (ModelOrBuilder) ventPhyParam_.get(index);
        }
        private void ensureVentPhyParamIsMutable() {
            Internal.ProtobufList<Model> tmp = ventPhyParam_;
            if (!tmp.isModifiable() ) {
                ventPhyParam_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setVentPhyParam(
                int index, Model value) {
            value.getClass();
            ensureVentPhyParamIsMutable();
            ventPhyParam_.set(index, value);
        }
        public static void assignVentPhyParam(BedLayoutRes res, int index, Model value) {
            res.setVentPhyParam(index, value);
        }
        private void addVentPhyParam(Model value) {
            value.getClass();
            ensureVentPhyParamIsMutable();
            ventPhyParam_.add(value);
        }
        public static void appendVentPhyParam(BedLayoutRes res, Model value) {
            res.addVentPhyParam(value);
        }
        private void addVentPhyParam(
                int index, Model value) {
            value.getClass();
            ensureVentPhyParamIsMutable();
            ventPhyParam_.add(index, value);
        }
        public static void insertVentPhyParam(BedLayoutRes res, int index, Model value) {
            res.addVentPhyParam(index, value);
        }
        private void addAllVentPhyParam(
                Iterable<? extends Model> values) {
            ensureVentPhyParamIsMutable();
            AbstractMessageLite.addAll(values, ventPhyParam_);
        }
        public static void appendAllVentPhyParam(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllVentPhyParam(values);
        }
        private void clearVentPhyParam() {
            ventPhyParam_ = emptyProtobufList();
        }
        public static void wipeVentPhyParam(BedLayoutRes res) {
            res.clearVentPhyParam();
        }
        private void removeVentPhyParam(int index) {
            ensureVentPhyParamIsMutable();
            ventPhyParam_.remove(index);
        }
        public static void dropVentPhyParam(BedLayoutRes res, int index) {
            res.removeVentPhyParam(index);
        }

        @Override
        public List<Model> getVentWaveformList() {
            return ventWaveform_;
        }
        public List<? extends ModelOrBuilder>
                getVentWaveformOrBuilderList() {
            return ventWaveform_;
        }
        @Override
        public int getVentWaveformCount() {
            return ventWaveform_.size();
        }
        @Override
        public Model getVentWaveform(int index) {
            return (Model) ventWaveform_.get(index);
        }
        public ModelOrBuilder getVentWaveformOrBuilder(
                int index) {
            return (ModelOrBuilder) ventWaveform_.get(index);
        }
        private void ensureVentWaveformIsMutable() {
            Internal.ProtobufList<Model> tmp = ventWaveform_;
            if (!tmp.isModifiable() ) {
                ventWaveform_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setVentWaveform(
                int index, Model value) {
            value.getClass();
            ensureVentWaveformIsMutable();
            ventWaveform_.set(index, value);
        }
        public static void assignVentWaveform(BedLayoutRes res, int index, Model value) {
            res.setVentWaveform(index, value);
        }
        private void addVentWaveform(Model value) {
            value.getClass();
            ensureVentWaveformIsMutable();
            ventWaveform_.add(value);
        }
        public static void appendVentWaveform(BedLayoutRes res, Model value) {
            res.addVentWaveform(value);
        }
        private void addVentWaveform(
                int index, Model value) {
            value.getClass();
            ensureVentWaveformIsMutable();
            ventWaveform_.add(index, value);
        }
        public static void insertVentWaveform(BedLayoutRes res, int index, Model value) {
            res.addVentWaveform(index, value);
        }
        private void addAllVentWaveform(
                Iterable<? extends Model> values) {
            ensureVentWaveformIsMutable();
            AbstractMessageLite.addAll(values, ventWaveform_);
        }
        public static void appendAllVentWaveform(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllVentWaveform(values);
        }
        private void clearVentWaveform() {
            ventWaveform_ = emptyProtobufList();
        }
        public static void wipeVentWaveform(BedLayoutRes res) {
            res.clearVentWaveform();
        }
        private void removeVentWaveform(int index) {
            ensureVentWaveformIsMutable();
            ventWaveform_.remove(index);
        }
        public static void dropVentWaveform(BedLayoutRes res, int index) {
            res.removeVentWaveform(index);
        }

        @Override
        public List<Model> getVentSettingParamList() {
            return ventSettingParam_;
        }
        public List<? extends ModelOrBuilder>
                getVentSettingParamOrBuilderList() {
            return ventSettingParam_;
        }
        @Override
        public int getVentSettingParamCount() {
            return ventSettingParam_.size();
        }
        @Override
        public Model getVentSettingParam(int index) {
            return (Model) ventSettingParam_.get(index);
        }
        public ModelOrBuilder getVentSettingParamOrBuilder(
                int index) {
            return (ModelOrBuilder) ventSettingParam_.get(index);
        }
        private void ensureVentSettingParamIsMutable() {
            Internal.ProtobufList<Model> tmp = ventSettingParam_;
            if (!tmp.isModifiable() ) {
                ventSettingParam_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setVentSettingParam(
                int index, Model value) {
            value.getClass();
            ensureVentSettingParamIsMutable();
            ventSettingParam_.set(index, value);
        }
        public static void assignVentSettingParam(BedLayoutRes res, int index, Model value) {
            res.setVentSettingParam(index, value);
        }
        private void addVentSettingParam(Model value) {
            value.getClass();
            ensureVentSettingParamIsMutable();
            ventSettingParam_.add(value);
        }
        public static void appendVentSettingParam(BedLayoutRes res, Model value) {
            res.addVentSettingParam(value);
        }
        private void addVentSettingParam(
                int index, Model value) {
            value.getClass();
            ensureVentSettingParamIsMutable();
            ventSettingParam_.add(index, value);
        }
        public static void insertVentSettingParam(BedLayoutRes res, int index, Model value) {
            res.addVentSettingParam(index, value);
        }
        private void addAllVentSettingParam(
                Iterable<? extends Model> values) {
            ensureVentSettingParamIsMutable();
            AbstractMessageLite.addAll(values, ventSettingParam_);
        }
        public static void appendAllVentSettingParam(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllVentSettingParam(values);
        }
        private void clearVentSettingParam() {
            ventSettingParam_ = emptyProtobufList();
        }
        public static void wipeVentSettingParam(BedLayoutRes res) {
            res.clearVentSettingParam();
        }
        private void removeVentSettingParam(int index) {
            ensureVentSettingParamIsMutable();
            ventSettingParam_.remove(index);
        }
        public static void dropVentSettingParam(BedLayoutRes res, int index) {
            res.removeVentSettingParam(index);
        }

        @Override
        public List<Model> getPumpParamList() {
            return pumpParam_;
        }
        public List<? extends ModelOrBuilder>
                getPumpParamOrBuilderList() {
            return pumpParam_;
        }
        @Override
        public int getPumpParamCount() {
            return pumpParam_.size();
        }
        @Override
        public Model getPumpParam(int index) {
            return (Model) pumpParam_.get(index);
        }
        public ModelOrBuilder getPumpParamOrBuilder(
                int index) {
            return (ModelOrBuilder) pumpParam_.get(index);
        }
        private void ensurePumpParamIsMutable() {
            Internal.ProtobufList<Model> tmp = pumpParam_;
            if (!tmp.isModifiable() ) {
                pumpParam_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setPumpParam(
                int index, Model value) {
            value.getClass();
            ensurePumpParamIsMutable();
            pumpParam_.set(index, value);
        }
        public static void assignPumpParam(BedLayoutRes res, int index, Model value) {
            res.setPumpParam(index, value);
        }
        private void addPumpParam(Model value) {
            value.getClass();
            ensurePumpParamIsMutable();
            pumpParam_.add(value);
        }
        public static void appendPumpParam(BedLayoutRes res, Model value) {
            res.addPumpParam(value);
        }
        private void addPumpParam(
                int index, Model value) {
            value.getClass();
            ensurePumpParamIsMutable();
            pumpParam_.add(index, value);
        }
        public static void insertPumpParam(BedLayoutRes res, int index, Model value) {
            res.addPumpParam(index, value);
        }
        private void addAllPumpParam(
                Iterable<? extends Model> values) {
            ensurePumpParamIsMutable();
            AbstractMessageLite.addAll(values, pumpParam_);
        }
        public static void appendAllPumpParam(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllPumpParam(values);
        }
        private void clearPumpParam() {
            pumpParam_ = emptyProtobufList();
        }
        public static void wipePumpParam(BedLayoutRes res) {
            res.clearPumpParam();
        }
        private void removePumpParam(int index) {
            ensurePumpParamIsMutable();
            pumpParam_.remove(index);
        }
        public static void dropPumpParam(BedLayoutRes res, int index) {
            res.removePumpParam(index);
        }
        @Override
        public List<Model> getIntegratedParamList() {
            return integratedParam_;
        }
        public List<? extends ModelOrBuilder>
                getIntegratedParamOrBuilderList() {
            return integratedParam_;
        }
        @Override
        public int getIntegratedParamCount() {
            return integratedParam_.size();
        }
        @Override
        public Model getIntegratedParam(int index) {
            return (Model) integratedParam_.get(index);
        }
        public ModelOrBuilder getIntegratedParamOrBuilder(
                int index) {
            return (ModelOrBuilder) integratedParam_.get(index);
        }
        private void ensureIntegratedParamIsMutable() {
            Internal.ProtobufList<Model> tmp = integratedParam_;
            if (!tmp.isModifiable() ) {
                integratedParam_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setIntegratedParam(
                int index, Model value) {
            value.getClass();
            ensureIntegratedParamIsMutable();
            integratedParam_.set(index, value);
        }
        public static void assignIntegratedParam(BedLayoutRes res, int index, Model value) {
            res.setIntegratedParam(index, value);
        }
        private void addIntegratedParam(Model value) {
            value.getClass();
            ensureIntegratedParamIsMutable();
            integratedParam_.add(value);
        }
        public static void appendIntegratedParam(BedLayoutRes res, Model value) {
            res.addIntegratedParam(value);
        }
        private void addIntegratedParam(
                int index, Model value) {
            value.getClass();
            ensureIntegratedParamIsMutable();
            integratedParam_.add(index, value);
        }
        public static void insertIntegratedParam(BedLayoutRes res, int index, Model value) {
            res.addIntegratedParam(index, value);
        }
        private void addAllIntegratedParam(
                Iterable<? extends Model> values) {
            ensureIntegratedParamIsMutable();
            AbstractMessageLite.addAll(values, integratedParam_);
        }
        public static void appendAllIntegratedParam(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllIntegratedParam(values);
        }
        private void clearIntegratedParam() {
            integratedParam_ = emptyProtobufList();
        }
        public static void wipeIntegratedParam(BedLayoutRes res) {
            res.clearIntegratedParam();
        }
        private void removeIntegratedParam(int index) {
            ensureIntegratedParamIsMutable();
            integratedParam_.remove(index);
        }
        public static void dropIntegratedParam(BedLayoutRes res, int index) {
            res.removeIntegratedParam(index);
        }

        @Override
        public List<Model> getIntegratedWaveformList() {
            return integratedWaveform_;
        }
        public List<? extends ModelOrBuilder>
                getIntegratedWaveformOrBuilderList() {
            return integratedWaveform_;
        }
        @Override
        public int getIntegratedWaveformCount() {
            return integratedWaveform_.size();
        }
        @Override
        public Model getIntegratedWaveform(int index) {
            return (Model) integratedWaveform_.get(index);
        }
        public ModelOrBuilder getIntegratedWaveformOrBuilder(
                int index) {
            return (ModelOrBuilder) integratedWaveform_.get(index);
        }
        private void ensureIntegratedWaveformIsMutable() {
            Internal.ProtobufList<Model> tmp = integratedWaveform_;
            if (!tmp.isModifiable() ) {
                integratedWaveform_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setIntegratedWaveform(
                int index, Model value) {
            value.getClass();
            ensureIntegratedWaveformIsMutable();
            integratedWaveform_.set(index, value);
        }
        public static void assignIntegratedWaveform(BedLayoutRes res, int index, Model value) {
            res.setIntegratedWaveform(index, value);
        }
        private void addIntegratedWaveform(Model value) {
            value.getClass();
            ensureIntegratedWaveformIsMutable();
            integratedWaveform_.add(value);
        }
        public static void appendIntegratedWaveform(BedLayoutRes res, Model value) {
            res.addIntegratedWaveform(value);
        }
        private void addIntegratedWaveform(
                int index, Model value) {
            value.getClass();
            ensureIntegratedWaveformIsMutable();
            integratedWaveform_.add(index, value);
        }
        public static void insertIntegratedWaveform(BedLayoutRes res, int index, Model value) {
            res.addIntegratedWaveform(index, value);
        }
        private void addAllIntegratedWaveform(
                Iterable<? extends Model> values) {
            ensureIntegratedWaveformIsMutable();
            AbstractMessageLite.addAll(values, integratedWaveform_);
        }
        public static void appendAllIntegratedWaveform(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllIntegratedWaveform(values);
        }
        private void clearIntegratedWaveform() {
            integratedWaveform_ = emptyProtobufList();
        }
        public static void wipeIntegratedWaveform(BedLayoutRes res) {
            res.clearIntegratedWaveform();
        }
        private void removeIntegratedWaveform(int index) {
            ensureIntegratedWaveformIsMutable();
            integratedWaveform_.remove(index);
        }
        public static void dropIntegratedWaveform(BedLayoutRes res, int index) {
            res.removeIntegratedWaveform(index);
        }

        @Override
        public List<Model> getHfncMonitoringList() {
            return hfncMonitoring_;
        }
        public List<? extends ModelOrBuilder>
                getHfncMonitoringOrBuilderList() {
            return hfncMonitoring_;
        }
        @Override
        public int getHfncMonitoringCount() {
            return hfncMonitoring_.size();
        }
        @Override
        public Model getHfncMonitoring(int index) {
            return (Model) hfncMonitoring_.get(index);
        }
        public ModelOrBuilder getHfncMonitoringOrBuilder(
                int index) {
            return (ModelOrBuilder) hfncMonitoring_.get(index);
        }
        private void ensureHfncMonitoringIsMutable() {
            Internal.ProtobufList<Model> tmp = hfncMonitoring_;
            if (!tmp.isModifiable() ) {
                hfncMonitoring_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setHfncMonitoring(
                int index, Model value) {
            value.getClass();
            ensureHfncMonitoringIsMutable();
            hfncMonitoring_.set(index, value);
        }
        public static void assignHfncMonitoring(BedLayoutRes res, int index, Model value) {
            res.setHfncMonitoring(index, value);
        }
        private void addHfncMonitoring(Model value) {
            value.getClass();
            ensureHfncMonitoringIsMutable();
            hfncMonitoring_.add(value);
        }
        public static void appendHfncMonitoring(BedLayoutRes res, Model value) {
            res.addHfncMonitoring(value);
        }
        private void addHfncMonitoring(
                int index, Model value) {
            value.getClass();
            ensureHfncMonitoringIsMutable();
            hfncMonitoring_.add(index, value);
        }
        public static void insertHfncMonitoring(BedLayoutRes res, int index, Model value) {
            res.addHfncMonitoring(index, value);
        }
        private void addAllHfncMonitoring(
                Iterable<? extends Model> values) {
            ensureHfncMonitoringIsMutable();
            AbstractMessageLite.addAll(values, hfncMonitoring_);
        }
        public static void appendAllHfncMonitoring(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllHfncMonitoring(values);
        }
        private void clearHfncMonitoring() {
            hfncMonitoring_ = emptyProtobufList();
        }
        public static void wipeHfncMonitoring(BedLayoutRes res) {
            res.clearHfncMonitoring();
        }
        private void removeHfncMonitoring(int index) {
            ensureHfncMonitoringIsMutable();
            hfncMonitoring_.remove(index);
        }
        public static void dropHfncMonitoring(BedLayoutRes res, int index) {
            res.removeHfncMonitoring(index);
        }
        @Override
        public List<Model> getHfncSettingParamList() {
            return hfncSettingParam_;
        }
        public List<? extends ModelOrBuilder>
                getHfncSettingParamOrBuilderList() {
            return hfncSettingParam_;
        }
        @Override
        public int getHfncSettingParamCount() {
            return hfncSettingParam_.size();
        }
        @Override
        public Model getHfncSettingParam(int index) {
            return (Model) hfncSettingParam_.get(index);
        }
        public ModelOrBuilder getHfncSettingParamOrBuilder(
                int index) {
            return (ModelOrBuilder) hfncSettingParam_.get(index);
        }
        private void ensureHfncSettingParamIsMutable() {
            Internal.ProtobufList<Model> tmp = hfncSettingParam_;
            if (!tmp.isModifiable() ) {
                hfncSettingParam_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setHfncSettingParam(
                int index, Model value) {
            value.getClass();
            ensureHfncSettingParamIsMutable();
            hfncSettingParam_.set(index, value);
        }
        public static void assignHfncSettingParam(BedLayoutRes res, int index, Model value) {
            res.setHfncSettingParam(index, value);
        }
        private void addHfncSettingParam(Model value) {
            value.getClass();
            ensureHfncSettingParamIsMutable();
            hfncSettingParam_.add(value);
        }
        public static void appendHfncSettingParam(BedLayoutRes res, Model value) {
            res.addHfncSettingParam(value);
        }
        private void addHfncSettingParam(
                int index, Model value) {
            value.getClass();
            ensureHfncSettingParamIsMutable();
            hfncSettingParam_.add(index, value);
        }
        public static void insertHfncSettingParam(BedLayoutRes res, int index, Model value) {
            res.addHfncSettingParam(index, value);
        }
        private void addAllHfncSettingParam(
                Iterable<? extends Model> values) {
            ensureHfncSettingParamIsMutable();
            AbstractMessageLite.addAll(values, hfncSettingParam_);
        }
        public static void appendAllHfncSettingParam(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllHfncSettingParam(values);
        }
        private void clearHfncSettingParam() {
            hfncSettingParam_ = emptyProtobufList();
        }
        public static void wipeHfncSettingParam(BedLayoutRes res) {
            res.clearHfncSettingParam();
        }
        private void removeHfncSettingParam(int index) {
            ensureHfncSettingParamIsMutable();
            hfncSettingParam_.remove(index);
        }
        public static void dropHfncSettingParam(BedLayoutRes res, int index) {
            res.removeHfncSettingParam(index);
        }
        @Override
        public List<Model> getOasisMonitoringList() {
            return oasisMonitoring_;
        }
        public List<? extends ModelOrBuilder>
                getOasisMonitoringOrBuilderList() {
            return oasisMonitoring_;
        }
        @Override
        public int getOasisMonitoringCount() {
            return oasisMonitoring_.size();
        }
        @Override
        public Model getOasisMonitoring(int index) {
            return (Model) oasisMonitoring_.get(index);
        }
        public ModelOrBuilder getOasisMonitoringOrBuilder(
                int index) {
            return (ModelOrBuilder) oasisMonitoring_.get(index);
        }
        private void ensureOasisMonitoringIsMutable() {
            Internal.ProtobufList<Model> tmp = oasisMonitoring_;
            if (!tmp.isModifiable() ) {
                oasisMonitoring_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setOasisMonitoring(
                int index, Model value) {
            value.getClass();
            ensureOasisMonitoringIsMutable();
            oasisMonitoring_.set(index, value);
        }
        public static void assignOasisMonitoring(BedLayoutRes res, int index, Model value) {
            res.setOasisMonitoring(index, value);
        }
        private void addOasisMonitoring(Model value) {
            value.getClass();
            ensureOasisMonitoringIsMutable();
            oasisMonitoring_.add(value);
        }
        public static void appendOasisMonitoring(BedLayoutRes res, Model value) {
            res.addOasisMonitoring(value);
        }
        private void addOasisMonitoring(
                int index, Model value) {
            value.getClass();
            ensureOasisMonitoringIsMutable();
            oasisMonitoring_.add(index, value);
        }
        public static void insertOasisMonitoring(BedLayoutRes res, int index, Model value) {
            res.addOasisMonitoring(index, value);
        }
        private void addAllOasisMonitoring(
                Iterable<? extends Model> values) {
            ensureOasisMonitoringIsMutable();
            AbstractMessageLite.addAll(values, oasisMonitoring_);
        }
        public static void appendAllOasisMonitoring(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllOasisMonitoring(values);
        }
        private void clearOasisMonitoring() {
            oasisMonitoring_ = emptyProtobufList();
        }
        public static void wipeOasisMonitoring(BedLayoutRes res) {
            res.clearOasisMonitoring();
        }
        private void removeOasisMonitoring(int index) {
            ensureOasisMonitoringIsMutable();
            oasisMonitoring_.remove(index);
        }
        public static void dropOasisMonitoring(BedLayoutRes res, int index) {
            res.removeOasisMonitoring(index);
        }
        @Override
        public List<Model> getOasisSettingParamList() {
            return oasisSettingParam_;
        }
        public List<? extends ModelOrBuilder>
                getOasisSettingParamOrBuilderList() {
            return oasisSettingParam_;
        }
        @Override
        public int getOasisSettingParamCount() {
            return oasisSettingParam_.size();
        }
        @Override
        public Model getOasisSettingParam(int index) {
            return (Model) oasisSettingParam_.get(index);
        }
        public ModelOrBuilder getOasisSettingParamOrBuilder(
                int index) {
            return (ModelOrBuilder) oasisSettingParam_.get(index);
        }
        private void ensureOasisSettingParamIsMutable() {
            Internal.ProtobufList<Model> tmp = oasisSettingParam_;
            if (!tmp.isModifiable() ) {
                oasisSettingParam_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setOasisSettingParam(
                int index, Model value) {
            value.getClass();
            ensureOasisSettingParamIsMutable();
            oasisSettingParam_.set(index, value);
        }
        public static void assignOasisSettingParam(BedLayoutRes res, int index, Model value) {
            res.setOasisSettingParam(index, value);
        }
        private void addOasisSettingParam(Model value) {
            value.getClass();
            ensureOasisSettingParamIsMutable();
            oasisSettingParam_.add(value);
        }
        public static void appendOasisSettingParam(BedLayoutRes res, Model value) {
            res.addOasisSettingParam(value);
        }
        private void addOasisSettingParam(
                int index, Model value) {
            value.getClass();
            ensureOasisSettingParamIsMutable();
            oasisSettingParam_.add(index, value);
        }
        public static void insertOasisSettingParam(BedLayoutRes res, int index, Model value) {
            res.addOasisSettingParam(index, value);
        }
        private void addAllOasisSettingParam(
                Iterable<? extends Model> values) {
            ensureOasisSettingParamIsMutable();
            AbstractMessageLite.addAll(values, oasisSettingParam_);
        }
        public static void appendAllOasisSettingParam(BedLayoutRes res, Iterable<? extends Model> values) {
            res.addAllOasisSettingParam(values);
        }
        private void clearOasisSettingParam() {
            oasisSettingParam_ = emptyProtobufList();
        }
        public static void wipeOasisSettingParam(BedLayoutRes res) {
            res.clearOasisSettingParam();
        }
        private void removeOasisSettingParam(int index) {
            ensureOasisSettingParamIsMutable();
            oasisSettingParam_.remove(index);
        }
        public static void dropOasisSettingParam(BedLayoutRes res, int index) {
            res.removeOasisSettingParam(index);
        }

        public static BedLayoutRes parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BedLayoutRes parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BedLayoutRes parseFrom(ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BedLayoutRes parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BedLayoutRes parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BedLayoutRes parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BedLayoutRes parseFrom(InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BedLayoutRes parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BedLayoutRes parseDelimitedFrom(InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BedLayoutRes parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BedLayoutRes parseFrom(
                CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BedLayoutRes parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BedLayoutRes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<BedLayoutRes, Builder> implements
                BedLayoutResOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            public List<Model> getMonitorParamList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getMonitorParamList());
            }
            @Override
            public int getMonitorParamCount() {
                return ((BedLayoutRes) instance).getMonitorParamCount();
            }
            @Override
            public Model getMonitorParam(int index) {
                return ((BedLayoutRes) instance).getMonitorParam(index);
            }
            public Builder setMonitorParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignMonitorParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setMonitorParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignMonitorParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addMonitorParam(Model value) {
                copyOnWrite();
                BedLayoutRes.appendMonitorParam((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addMonitorParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertMonitorParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addMonitorParam(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendMonitorParam((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addMonitorParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertMonitorParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllMonitorParam(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllMonitorParam((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearMonitorParam() {
                copyOnWrite();
                BedLayoutRes.wipeMonitorParam((BedLayoutRes) instance);
                return this;
            }
            public Builder removeMonitorParam(int index) {
                copyOnWrite();
                BedLayoutRes.dropMonitorParam((BedLayoutRes) instance, index);
                return this;
            }

            @Override
            public List<Model> getMonitorWaveformList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getMonitorWaveformList());
            }
            @Override
            public int getMonitorWaveformCount() {
                return ((BedLayoutRes) instance).getMonitorWaveformCount();
            }
            @Override
            public Model getMonitorWaveform(int index) {
                return ((BedLayoutRes) instance).getMonitorWaveform(index);
            }
            public Builder setMonitorWaveform(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignMonitorWaveform((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setMonitorWaveform(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignMonitorWaveform((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addMonitorWaveform(Model value) {
                copyOnWrite();
                BedLayoutRes.appendMonitorWaveform((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addMonitorWaveform(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertMonitorWaveform((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addMonitorWaveform(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendMonitorWaveform((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addMonitorWaveform(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertMonitorWaveform((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllMonitorWaveform(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllMonitorWaveform((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearMonitorWaveform() {
                copyOnWrite();
                BedLayoutRes.wipeMonitorWaveform((BedLayoutRes) instance);
                return this;
            }
            public Builder removeMonitorWaveform(int index) {
                copyOnWrite();
                BedLayoutRes.dropMonitorWaveform((BedLayoutRes) instance, index);
                return this;
            }

            @Override
            public List<Model> getVentPhyParamList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getVentPhyParamList());
            }
            @Override
            public int getVentPhyParamCount() {
                return ((BedLayoutRes) instance).getVentPhyParamCount();
            }
            @Override
            public Model getVentPhyParam(int index) {
                return ((BedLayoutRes) instance).getVentPhyParam(index);
            }
            public Builder setVentPhyParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignVentPhyParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setVentPhyParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignVentPhyParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addVentPhyParam(Model value) {
                copyOnWrite();
                BedLayoutRes.appendVentPhyParam((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addVentPhyParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertVentPhyParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addVentPhyParam(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendVentPhyParam((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addVentPhyParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertVentPhyParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllVentPhyParam(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllVentPhyParam((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearVentPhyParam() {
                copyOnWrite();
                BedLayoutRes.wipeVentPhyParam((BedLayoutRes) instance);
                return this;
            }
            public Builder removeVentPhyParam(int index) {
                copyOnWrite();
                BedLayoutRes.dropVentPhyParam((BedLayoutRes) instance, index);
                return this;
            }

            @Override
            public List<Model> getVentWaveformList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getVentWaveformList());
            }
            @Override
            public int getVentWaveformCount() {
                return ((BedLayoutRes) instance).getVentWaveformCount();
            }
            @Override
            public Model getVentWaveform(int index) {
                return ((BedLayoutRes) instance).getVentWaveform(index);
            }
            public Builder setVentWaveform(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignVentWaveform((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setVentWaveform(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignVentWaveform((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addVentWaveform(Model value) {
                copyOnWrite();
                BedLayoutRes.appendVentWaveform((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addVentWaveform(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertVentWaveform((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addVentWaveform(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendVentWaveform((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addVentWaveform(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertVentWaveform((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllVentWaveform(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllVentWaveform((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearVentWaveform() {
                copyOnWrite();
                BedLayoutRes.wipeVentWaveform((BedLayoutRes) instance);
                return this;
            }
            public Builder removeVentWaveform(int index) {
                copyOnWrite();
                BedLayoutRes.dropVentWaveform((BedLayoutRes) instance, index);
                return this;
            }

            @Override
            public List<Model> getVentSettingParamList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getVentSettingParamList());
            }
            @Override
            public int getVentSettingParamCount() {
                return ((BedLayoutRes) instance).getVentSettingParamCount();
            }
            @Override
            public Model getVentSettingParam(int index) {
                return ((BedLayoutRes) instance).getVentSettingParam(index);
            }
            public Builder setVentSettingParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignVentSettingParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setVentSettingParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignVentSettingParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addVentSettingParam(Model value) {
                copyOnWrite();
                BedLayoutRes.appendVentSettingParam((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addVentSettingParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertVentSettingParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addVentSettingParam(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendVentSettingParam((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addVentSettingParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertVentSettingParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllVentSettingParam(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllVentSettingParam((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearVentSettingParam() {
                copyOnWrite();
                BedLayoutRes.wipeVentSettingParam((BedLayoutRes) instance);
                return this;
            }
            public Builder removeVentSettingParam(int index) {
                copyOnWrite();
                BedLayoutRes.dropVentSettingParam((BedLayoutRes) instance, index);
                return this;
            }

            @Override
            public List<Model> getPumpParamList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getPumpParamList());
            }
            @Override
            public int getPumpParamCount() {
                return ((BedLayoutRes) instance).getPumpParamCount();
            }
            @Override
            public Model getPumpParam(int index) {
                return ((BedLayoutRes) instance).getPumpParam(index);
            }
            public Builder setPumpParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignPumpParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setPumpParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignPumpParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addPumpParam(Model value) {
                copyOnWrite();
                BedLayoutRes.appendPumpParam((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addPumpParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertPumpParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addPumpParam(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendPumpParam((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addPumpParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertPumpParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllPumpParam(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllPumpParam((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearPumpParam() {
                copyOnWrite();
                BedLayoutRes.wipePumpParam((BedLayoutRes) instance);
                return this;
            }
            public Builder removePumpParam(int index) {
                copyOnWrite();
                BedLayoutRes.dropPumpParam((BedLayoutRes) instance, index);
                return this;
            }

            @Override
            public List<Model> getIntegratedParamList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getIntegratedParamList());
            }
            @Override
            public int getIntegratedParamCount() {
                return ((BedLayoutRes) instance).getIntegratedParamCount();
            }
            @Override
            public Model getIntegratedParam(int index) {
                return ((BedLayoutRes) instance).getIntegratedParam(index);
            }
            public Builder setIntegratedParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignIntegratedParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setIntegratedParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignIntegratedParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addIntegratedParam(Model value) {
                copyOnWrite();
                BedLayoutRes.appendIntegratedParam((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addIntegratedParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertIntegratedParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addIntegratedParam(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendIntegratedParam((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addIntegratedParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertIntegratedParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllIntegratedParam(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllIntegratedParam((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearIntegratedParam() {
                copyOnWrite();
                BedLayoutRes.wipeIntegratedParam((BedLayoutRes) instance);
                return this;
            }
            public Builder removeIntegratedParam(int index) {
                copyOnWrite();
                BedLayoutRes.dropIntegratedParam((BedLayoutRes) instance, index);
                return this;
            }

            @Override
            public List<Model> getIntegratedWaveformList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getIntegratedWaveformList());
            }
            @Override
            public int getIntegratedWaveformCount() {
                return ((BedLayoutRes) instance).getIntegratedWaveformCount();
            }
            @Override
            public Model getIntegratedWaveform(int index) {
                return ((BedLayoutRes) instance).getIntegratedWaveform(index);
            }
            public Builder setIntegratedWaveform(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignIntegratedWaveform((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setIntegratedWaveform(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignIntegratedWaveform((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addIntegratedWaveform(Model value) {
                copyOnWrite();
                BedLayoutRes.appendIntegratedWaveform((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addIntegratedWaveform(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertIntegratedWaveform((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addIntegratedWaveform(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendIntegratedWaveform((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addIntegratedWaveform(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertIntegratedWaveform((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllIntegratedWaveform(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllIntegratedWaveform((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearIntegratedWaveform() {
                copyOnWrite();
                BedLayoutRes.wipeIntegratedWaveform((BedLayoutRes) instance);
                return this;
            }
            public Builder removeIntegratedWaveform(int index) {
                copyOnWrite();
                BedLayoutRes.dropIntegratedWaveform((BedLayoutRes) instance, index);
                return this;
            }

            @Override
            public List<Model> getHfncMonitoringList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getHfncMonitoringList());
            }
            @Override
            public int getHfncMonitoringCount() {
                return ((BedLayoutRes) instance).getHfncMonitoringCount();
            }
            @Override
            public Model getHfncMonitoring(int index) {
                return ((BedLayoutRes) instance).getHfncMonitoring(index);
            }
            public Builder setHfncMonitoring(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignHfncMonitoring((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setHfncMonitoring(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignHfncMonitoring((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addHfncMonitoring(Model value) {
                copyOnWrite();
                BedLayoutRes.appendHfncMonitoring((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addHfncMonitoring(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertHfncMonitoring((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addHfncMonitoring(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendHfncMonitoring((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addHfncMonitoring(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertHfncMonitoring((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllHfncMonitoring(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllHfncMonitoring((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearHfncMonitoring() {
                copyOnWrite();
                BedLayoutRes.wipeHfncMonitoring((BedLayoutRes) instance);
                return this;
            }
            public Builder removeHfncMonitoring(int index) {
                copyOnWrite();
                BedLayoutRes.dropHfncMonitoring((BedLayoutRes) instance, index);
                return this;
            }

            @Override
            public List<Model> getHfncSettingParamList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getHfncSettingParamList());
            }
            @Override
            public int getHfncSettingParamCount() {
                return ((BedLayoutRes) instance).getHfncSettingParamCount();
            }
            @Override
            public Model getHfncSettingParam(int index) {
                return ((BedLayoutRes) instance).getHfncSettingParam(index);
            }
            public Builder setHfncSettingParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignHfncSettingParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setHfncSettingParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignHfncSettingParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addHfncSettingParam(Model value) {
                copyOnWrite();
                BedLayoutRes.appendHfncSettingParam((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addHfncSettingParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertHfncSettingParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addHfncSettingParam(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendHfncSettingParam((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addHfncSettingParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertHfncSettingParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllHfncSettingParam(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllHfncSettingParam((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearHfncSettingParam() {
                copyOnWrite();
                BedLayoutRes.wipeHfncSettingParam((BedLayoutRes) instance);
                return this;
            }
            public Builder removeHfncSettingParam(int index) {
                copyOnWrite();
                BedLayoutRes.dropHfncSettingParam((BedLayoutRes) instance, index);
                return this;
            }

            @Override
            public List<Model> getOasisMonitoringList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getOasisMonitoringList());
            }
            @Override
            public int getOasisMonitoringCount() {
                return ((BedLayoutRes) instance).getOasisMonitoringCount();
            }
            @Override
            public Model getOasisMonitoring(int index) {
                return ((BedLayoutRes) instance).getOasisMonitoring(index);
            }
            public Builder setOasisMonitoring(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignOasisMonitoring((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setOasisMonitoring(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignOasisMonitoring((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addOasisMonitoring(Model value) {
                copyOnWrite();
                BedLayoutRes.appendOasisMonitoring((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addOasisMonitoring(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertOasisMonitoring((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addOasisMonitoring(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendOasisMonitoring((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addOasisMonitoring(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertOasisMonitoring((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllOasisMonitoring(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllOasisMonitoring((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearOasisMonitoring() {
                copyOnWrite();
                BedLayoutRes.wipeOasisMonitoring((BedLayoutRes) instance);
                return this;
            }
            public Builder removeOasisMonitoring(int index) {
                copyOnWrite();
                BedLayoutRes.dropOasisMonitoring((BedLayoutRes) instance, index);
                return this;
            }

            @Override
            public List<Model> getOasisSettingParamList() {
                return Collections.unmodifiableList(
                        ((BedLayoutRes) instance).getOasisSettingParamList());
            }
            @Override
            public int getOasisSettingParamCount() {
                return ((BedLayoutRes) instance).getOasisSettingParamCount();
            }
            @Override
            public Model getOasisSettingParam(int index) {
                return ((BedLayoutRes) instance).getOasisSettingParam(index);
            }
            public Builder setOasisSettingParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.assignOasisSettingParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder setOasisSettingParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.assignOasisSettingParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addOasisSettingParam(Model value) {
                copyOnWrite();
                BedLayoutRes.appendOasisSettingParam((BedLayoutRes) instance, value);
                return this;
            }
            public Builder addOasisSettingParam(
                    int index, Model value) {
                copyOnWrite();
                BedLayoutRes.insertOasisSettingParam((BedLayoutRes) instance, index, value);
                return this;
            }
            public Builder addOasisSettingParam(
                    Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.appendOasisSettingParam((BedLayoutRes) instance,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addOasisSettingParam(
                    int index, Model.Builder builderForValue) {
                copyOnWrite();
                BedLayoutRes.insertOasisSettingParam((BedLayoutRes) instance, index,
                        (Model) builderForValue.build());
                return this;
            }
            public Builder addAllOasisSettingParam(
                    Iterable<? extends Model> values) {
                copyOnWrite();
                BedLayoutRes.appendAllOasisSettingParam((BedLayoutRes) instance, values);
                return this;
            }
            public Builder clearOasisSettingParam() {
                copyOnWrite();
                BedLayoutRes.wipeOasisSettingParam((BedLayoutRes) instance);
                return this;
            }
            public Builder removeOasisSettingParam(int index) {
                copyOnWrite();
                BedLayoutRes.dropOasisSettingParam((BedLayoutRes) instance, index);
                return this;
            }

        }
        // Dispatches on the ordinal of the requested method.
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new BedLayoutRes();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                        "monitorParam_",
                        Model.class,
                        "monitorWaveform_",
                        Model.class,
                        "ventPhyParam_",
                        Model.class,
                        "ventWaveform_",
                        Model.class,
                        "ventSettingParam_",
                        Model.class,
                        "pumpParam_",
                        Model.class,
                        "integratedParam_",
                        Model.class,
                        "integratedWaveform_",
                        Model.class,
                        "hfncMonitoring_",
                        Model.class,
                        "hfncSettingParam_",
                        Model.class,
                        "oasisMonitoring_",
                        Model.class,
                        "oasisSettingParam_",
                        Model.class,
                    };
                    String info =
                        "\u0000\f\u0000\u0000\u0001\f\f\u0000\f\u0000" +
                        "\u0001\u001b\u0002\u001b\u0003\u001b\u0004\u001b\u0005\u001b\u0006\u001b\u0007\u001b\b" +
                        "\u001b\t\u001b\n\u001b\u000b\u001b\f\u001b";
                    return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<BedLayoutRes> parser = PARSER;
                    if (parser == null) {
                        synchronized (BedLayoutRes.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<BedLayoutRes>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static BedLayoutRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<BedLayoutRes> PARSER;

        public static Parser<BedLayoutRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}

package com.wellania.alarmguard.network.gpb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class DepartmentOutClass {
   private DepartmentOutClass() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public interface DepartmentOrBuilder extends MessageLiteOrBuilder {
      String getDepartment();

      ByteString getDepartmentBytes();

      String getFacility();

      ByteString getFacilityBytes();

      boolean getDefault();
   }

   public interface DepartmentResOrBuilder extends MessageLiteOrBuilder {
      String getDefaultString();

      ByteString getDefaultStringBytes();

      List<DepartmentOutClass.Department> getDepartmentList();

      DepartmentOutClass.Department getDepartment(int index);

      int getDepartmentCount();
   }

   public interface UserBelongToDepartmentResOrBuilder extends MessageLiteOrBuilder {
      List<DepartmentOutClass.Department> getDepartmentList();

      DepartmentOutClass.Department getDepartment(int index);

      int getDepartmentCount();
   }

   public static final class UserBelongToDepartmentRes extends GeneratedMessageLite<DepartmentOutClass.UserBelongToDepartmentRes, DepartmentOutClass.UserBelongToDepartmentRes.Builder> implements DepartmentOutClass.UserBelongToDepartmentResOrBuilder {
      public static final int DEPARTMENT_FIELD_NUMBER = 1;
      private static final DepartmentOutClass.UserBelongToDepartmentRes DEFAULT_INSTANCE = new DepartmentOutClass.UserBelongToDepartmentRes();
      private static volatile Parser<DepartmentOutClass.UserBelongToDepartmentRes> PARSER;
      private Internal.ProtobufList<DepartmentOutClass.Department> department_ = emptyProtobufList();

      static {
         GeneratedMessageLite.registerDefaultInstance(DepartmentOutClass.UserBelongToDepartmentRes.class, DEFAULT_INSTANCE);
      }

      private UserBelongToDepartmentRes() {
      }

      public List<DepartmentOutClass.Department> getDepartmentList() {
         return this.department_;
      }

      public List<? extends DepartmentOutClass.DepartmentOrBuilder> getDepartmentOrBuilderList() {
         return this.department_;
      }

      public int getDepartmentCount() {
         return this.department_.size();
      }

      public DepartmentOutClass.Department getDepartment(int index) {
         return (DepartmentOutClass.Department)this.department_.get(index);
      }

      public DepartmentOutClass.DepartmentOrBuilder getDepartmentOrBuilder(int index) {
         return (DepartmentOutClass.DepartmentOrBuilder)this.department_.get(index);
      }

      private void ensureDepartmentIsMutable() {
         Internal.ProtobufList<DepartmentOutClass.Department> list = this.department_;
         if (!list.isModifiable()) {
            this.department_ = GeneratedMessageLite.mutableCopy(list);
         }

      }

      private void setDepartment(int index, DepartmentOutClass.Department value) {
         value.getClass();
         this.ensureDepartmentIsMutable();
         this.department_.set(index, value);
      }

      private void addDepartment(DepartmentOutClass.Department value) {
         value.getClass();
         this.ensureDepartmentIsMutable();
         this.department_.add(value);
      }

      private void addDepartment(int index, DepartmentOutClass.Department value) {
         value.getClass();
         this.ensureDepartmentIsMutable();
         this.department_.add(index, value);
      }

      private void addAllDepartment(Iterable<? extends DepartmentOutClass.Department> values) {
         this.ensureDepartmentIsMutable();
         AbstractMessageLite.addAll(values, this.department_);
      }

      private void clearDepartment() {
         this.department_ = emptyProtobufList();
      }

      private void removeDepartment(int index) {
         this.ensureDepartmentIsMutable();
         this.department_.remove(index);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseFrom(InputStream input) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.UserBelongToDepartmentRes)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes.Builder newBuilder() {
         return (DepartmentOutClass.UserBelongToDepartmentRes.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes.Builder newBuilder(DepartmentOutClass.UserBelongToDepartmentRes prototype) {
         return (DepartmentOutClass.UserBelongToDepartmentRes.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static DepartmentOutClass.UserBelongToDepartmentRes getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<DepartmentOutClass.UserBelongToDepartmentRes> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         // Cases are MethodToInvoke ordinals.
         switch(method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"department_", DepartmentOutClass.Department.class};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
         case 3:
            return new DepartmentOutClass.UserBelongToDepartmentRes();
         case 4:
            return new DepartmentOutClass.UserBelongToDepartmentRes.Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(DepartmentOutClass.UserBelongToDepartmentRes.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<DepartmentOutClass.UserBelongToDepartmentRes>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DepartmentOutClass.UserBelongToDepartmentRes, DepartmentOutClass.UserBelongToDepartmentRes.Builder> implements DepartmentOutClass.UserBelongToDepartmentResOrBuilder {
         private Builder() {
            super(DepartmentOutClass.UserBelongToDepartmentRes.DEFAULT_INSTANCE);
         }

         public List<DepartmentOutClass.Department> getDepartmentList() {
            return Collections.unmodifiableList(((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).getDepartmentList());
         }

         public int getDepartmentCount() {
            return ((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).getDepartmentCount();
         }

         public DepartmentOutClass.Department getDepartment(int index) {
            return ((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).getDepartment(index);
         }

         public DepartmentOutClass.UserBelongToDepartmentRes.Builder setDepartment(int index, DepartmentOutClass.Department value) {
            this.copyOnWrite();
            ((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).setDepartment(index, value);
            return this;
         }

         public DepartmentOutClass.UserBelongToDepartmentRes.Builder setDepartment(int index, DepartmentOutClass.Department.Builder builderForValue) {
            this.copyOnWrite();
            ((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).setDepartment(index, (DepartmentOutClass.Department)builderForValue.build());
            return this;
         }

         public DepartmentOutClass.UserBelongToDepartmentRes.Builder addDepartment(DepartmentOutClass.Department value) {
            this.copyOnWrite();
            ((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).addDepartment(value);
            return this;
         }

         public DepartmentOutClass.UserBelongToDepartmentRes.Builder addDepartment(int index, DepartmentOutClass.Department value) {
            this.copyOnWrite();
            ((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).addDepartment(index, value);
            return this;
         }

         public DepartmentOutClass.UserBelongToDepartmentRes.Builder addDepartment(DepartmentOutClass.Department.Builder builderForValue) {
            this.copyOnWrite();
            ((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).addDepartment((DepartmentOutClass.Department)builderForValue.build());
            return this;
         }

         public DepartmentOutClass.UserBelongToDepartmentRes.Builder addDepartment(int index, DepartmentOutClass.Department.Builder builderForValue) {
            this.copyOnWrite();
            ((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).addDepartment(index, (DepartmentOutClass.Department)builderForValue.build());
            return this;
         }

         public DepartmentOutClass.UserBelongToDepartmentRes.Builder addAllDepartment(Iterable<? extends DepartmentOutClass.Department> values) {
            this.copyOnWrite();
            ((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).addAllDepartment(values);
            return this;
         }

         public DepartmentOutClass.UserBelongToDepartmentRes.Builder clearDepartment() {
            this.copyOnWrite();
            ((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).clearDepartment();
            return this;
         }

         public DepartmentOutClass.UserBelongToDepartmentRes.Builder removeDepartment(int index) {
            this.copyOnWrite();
            ((DepartmentOutClass.UserBelongToDepartmentRes)this.instance).removeDepartment(index);
            return this;
         }

         public Builder(int ignored) {
            this();
         }
      }
   }

   public static final class DepartmentRes extends GeneratedMessageLite<DepartmentOutClass.DepartmentRes, DepartmentOutClass.DepartmentRes.Builder> implements DepartmentOutClass.DepartmentResOrBuilder {
      public static final int DEFAULTSTRING_FIELD_NUMBER = 1;
      public static final int DEPARTMENT_FIELD_NUMBER = 2;
      private static final DepartmentOutClass.DepartmentRes DEFAULT_INSTANCE = new DepartmentOutClass.DepartmentRes();
      private static volatile Parser<DepartmentOutClass.DepartmentRes> PARSER;
      private String defaultString_ = "";
      private Internal.ProtobufList<DepartmentOutClass.Department> department_ = emptyProtobufList();

      static {
         GeneratedMessageLite.registerDefaultInstance(DepartmentOutClass.DepartmentRes.class, DEFAULT_INSTANCE);
      }

      private DepartmentRes() {
      }

      public String getDefaultString() {
         return this.defaultString_;
      }

      public ByteString getDefaultStringBytes() {
         return ByteString.copyFromUtf8(this.defaultString_);
      }

      private void setDefaultString(String value) {
         value.getClass();
         this.defaultString_ = value;
      }

      private void setDefaultStringBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.defaultString_ = value.toStringUtf8();
      }

      private void clearDefaultString() {
         this.defaultString_ = getDefaultInstance().getDefaultString();
      }

      public List<DepartmentOutClass.Department> getDepartmentList() {
         return this.department_;
      }

      public List<? extends DepartmentOutClass.DepartmentOrBuilder> getDepartmentOrBuilderList() {
         return this.department_;
      }

      public int getDepartmentCount() {
         return this.department_.size();
      }

      public DepartmentOutClass.Department getDepartment(int index) {
         return (DepartmentOutClass.Department)this.department_.get(index);
      }

      public DepartmentOutClass.DepartmentOrBuilder getDepartmentOrBuilder(int index) {
         return (DepartmentOutClass.DepartmentOrBuilder)this.department_.get(index);
      }

      private void ensureDepartmentIsMutable() {
         Internal.ProtobufList<DepartmentOutClass.Department> list = this.department_;
         if (!list.isModifiable()) {
            this.department_ = GeneratedMessageLite.mutableCopy(list);
         }

      }

      private void setDepartment(int index, DepartmentOutClass.Department value) {
         value.getClass();
         this.ensureDepartmentIsMutable();
         this.department_.set(index, value);
      }

      private void addDepartment(DepartmentOutClass.Department value) {
         value.getClass();
         this.ensureDepartmentIsMutable();
         this.department_.add(value);
      }

      private void addDepartment(int index, DepartmentOutClass.Department value) {
         value.getClass();
         this.ensureDepartmentIsMutable();
         this.department_.add(index, value);
      }

      private void addAllDepartment(Iterable<? extends DepartmentOutClass.Department> values) {
         this.ensureDepartmentIsMutable();
         AbstractMessageLite.addAll(values, this.department_);
      }

      private void clearDepartment() {
         this.department_ = emptyProtobufList();
      }

      private void removeDepartment(int index) {
         this.ensureDepartmentIsMutable();
         this.department_.remove(index);
      }

      public static DepartmentOutClass.DepartmentRes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static DepartmentOutClass.DepartmentRes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static DepartmentOutClass.DepartmentRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static DepartmentOutClass.DepartmentRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static DepartmentOutClass.DepartmentRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static DepartmentOutClass.DepartmentRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static DepartmentOutClass.DepartmentRes parseFrom(InputStream input) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static DepartmentOutClass.DepartmentRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DepartmentOutClass.DepartmentRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static DepartmentOutClass.DepartmentRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DepartmentOutClass.DepartmentRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static DepartmentOutClass.DepartmentRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.DepartmentRes)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DepartmentOutClass.DepartmentRes.Builder newBuilder() {
         return (DepartmentOutClass.DepartmentRes.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static DepartmentOutClass.DepartmentRes.Builder newBuilder(DepartmentOutClass.DepartmentRes prototype) {
         return (DepartmentOutClass.DepartmentRes.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static DepartmentOutClass.DepartmentRes getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<DepartmentOutClass.DepartmentRes> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         // Cases are MethodToInvoke ordinals.
         switch(method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"defaultString_", "department_", DepartmentOutClass.Department.class};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", objects);
         case 3:
            return new DepartmentOutClass.DepartmentRes();
         case 4:
            return new DepartmentOutClass.DepartmentRes.Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(DepartmentOutClass.DepartmentRes.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<DepartmentOutClass.DepartmentRes>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DepartmentOutClass.DepartmentRes, DepartmentOutClass.DepartmentRes.Builder> implements DepartmentOutClass.DepartmentResOrBuilder {
         private Builder() {
            super(DepartmentOutClass.DepartmentRes.DEFAULT_INSTANCE);
         }

         public String getDefaultString() {
            return ((DepartmentOutClass.DepartmentRes)this.instance).getDefaultString();
         }

         public ByteString getDefaultStringBytes() {
            return ((DepartmentOutClass.DepartmentRes)this.instance).getDefaultStringBytes();
         }

         public DepartmentOutClass.DepartmentRes.Builder setDefaultString(String value) {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).setDefaultString(value);
            return this;
         }

         public DepartmentOutClass.DepartmentRes.Builder setDefaultStringBytes(ByteString value) {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).setDefaultStringBytes(value);
            return this;
         }

         public DepartmentOutClass.DepartmentRes.Builder clearDefaultString() {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).clearDefaultString();
            return this;
         }

         public List<DepartmentOutClass.Department> getDepartmentList() {
            return Collections.unmodifiableList(((DepartmentOutClass.DepartmentRes)this.instance).getDepartmentList());
         }

         public int getDepartmentCount() {
            return ((DepartmentOutClass.DepartmentRes)this.instance).getDepartmentCount();
         }

         public DepartmentOutClass.Department getDepartment(int index) {
            return ((DepartmentOutClass.DepartmentRes)this.instance).getDepartment(index);
         }

         public DepartmentOutClass.DepartmentRes.Builder setDepartment(int index, DepartmentOutClass.Department value) {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).setDepartment(index, value);
            return this;
         }

         public DepartmentOutClass.DepartmentRes.Builder setDepartment(int index, DepartmentOutClass.Department.Builder builderForValue) {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).setDepartment(index, (DepartmentOutClass.Department)builderForValue.build());
            return this;
         }

         public DepartmentOutClass.DepartmentRes.Builder addDepartment(DepartmentOutClass.Department value) {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).addDepartment(value);
            return this;
         }

         public DepartmentOutClass.DepartmentRes.Builder addDepartment(int index, DepartmentOutClass.Department value) {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).addDepartment(index, value);
            return this;
         }

         public DepartmentOutClass.DepartmentRes.Builder addDepartment(DepartmentOutClass.Department.Builder builderForValue) {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).addDepartment((DepartmentOutClass.Department)builderForValue.build());
            return this;
         }

         public DepartmentOutClass.DepartmentRes.Builder addDepartment(int index, DepartmentOutClass.Department.Builder builderForValue) {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).addDepartment(index, (DepartmentOutClass.Department)builderForValue.build());
            return this;
         }

         public DepartmentOutClass.DepartmentRes.Builder addAllDepartment(Iterable<? extends DepartmentOutClass.Department> values) {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).addAllDepartment(values);
            return this;
         }

         public DepartmentOutClass.DepartmentRes.Builder clearDepartment() {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).clearDepartment();
            return this;
         }

         public DepartmentOutClass.DepartmentRes.Builder removeDepartment(int index) {
            this.copyOnWrite();
            ((DepartmentOutClass.DepartmentRes)this.instance).removeDepartment(index);
            return this;
         }

         public Builder(int ignored) {
            this();
         }
      }
   }

   public static final class Department extends GeneratedMessageLite<DepartmentOutClass.Department, DepartmentOutClass.Department.Builder> implements DepartmentOutClass.DepartmentOrBuilder {
      public static final int DEFAULT_FIELD_NUMBER = 3;
      public static final int DEPARTMENT_FIELD_NUMBER = 2;
      private static final DepartmentOutClass.Department DEFAULT_INSTANCE = new DepartmentOutClass.Department();
      public static final int FACILITY_FIELD_NUMBER = 1;
      private static volatile Parser<DepartmentOutClass.Department> PARSER;
      private boolean default_;
      private String department_ = "";
      private String facility_ = "";

      static {
         GeneratedMessageLite.registerDefaultInstance(DepartmentOutClass.Department.class, DEFAULT_INSTANCE);
      }

      private Department() {
      }

      public String getDepartment() {
         return this.department_;
      }

      public ByteString getDepartmentBytes() {
         return ByteString.copyFromUtf8(this.department_);
      }

      private void setDepartment(String value) {
         value.getClass();
         this.department_ = value;
      }

      private void setDepartmentBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.department_ = value.toStringUtf8();
      }

      private void clearDepartment() {
         this.department_ = getDefaultInstance().getDepartment();
      }

      public String getFacility() {
         return this.facility_;
      }

      public ByteString getFacilityBytes() {
         return ByteString.copyFromUtf8(this.facility_);
      }

      private void setFacility(String value) {
         value.getClass();
         this.facility_ = value;
      }

      private void setFacilityBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.facility_ = value.toStringUtf8();
      }

      private void clearFacility() {
         this.facility_ = getDefaultInstance().getFacility();
      }

      public boolean getDefault() {
         return this.default_;
      }

      private void setDefault(boolean value) {
         this.default_ = value;
      }

      private void clearDefault() {
         this.default_ = false;
      }

      public static DepartmentOutClass.Department parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static DepartmentOutClass.Department parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static DepartmentOutClass.Department parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static DepartmentOutClass.Department parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static DepartmentOutClass.Department parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static DepartmentOutClass.Department parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static DepartmentOutClass.Department parseFrom(InputStream input) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static DepartmentOutClass.Department parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DepartmentOutClass.Department parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static DepartmentOutClass.Department parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DepartmentOutClass.Department parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static DepartmentOutClass.Department parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DepartmentOutClass.Department)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DepartmentOutClass.Department.Builder newBuilder() {
         return (DepartmentOutClass.Department.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static DepartmentOutClass.Department.Builder newBuilder(DepartmentOutClass.Department prototype) {
         return (DepartmentOutClass.Department.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static DepartmentOutClass.Department getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<DepartmentOutClass.Department> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         // Cases are MethodToInvoke ordinals.
         switch(method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"facility_", "department_", "default_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007", objects);
         case 3:
            return new DepartmentOutClass.Department();
         case 4:
            return new DepartmentOutClass.Department.Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(DepartmentOutClass.Department.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<DepartmentOutClass.Department>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DepartmentOutClass.Department, DepartmentOutClass.Department.Builder> implements DepartmentOutClass.DepartmentOrBuilder {
         private Builder() {
            super(DepartmentOutClass.Department.DEFAULT_INSTANCE);
         }

         public String getDepartment() {
            return ((DepartmentOutClass.Department)this.instance).getDepartment();
         }

         public ByteString getDepartmentBytes() {
            return ((DepartmentOutClass.Department)this.instance).getDepartmentBytes();
         }

         public DepartmentOutClass.Department.Builder setDepartment(String value) {
            this.copyOnWrite();
            ((DepartmentOutClass.Department)this.instance).setDepartment(value);
            return this;
         }

         public DepartmentOutClass.Department.Builder setDepartmentBytes(ByteString value) {
            this.copyOnWrite();
            ((DepartmentOutClass.Department)this.instance).setDepartmentBytes(value);
            return this;
         }

         public DepartmentOutClass.Department.Builder clearDepartment() {
            this.copyOnWrite();
            ((DepartmentOutClass.Department)this.instance).clearDepartment();
            return this;
         }

         public String getFacility() {
            return ((DepartmentOutClass.Department)this.instance).getFacility();
         }

         public ByteString getFacilityBytes() {
            return ((DepartmentOutClass.Department)this.instance).getFacilityBytes();
         }

         public DepartmentOutClass.Department.Builder setFacility(String value) {
            this.copyOnWrite();
            ((DepartmentOutClass.Department)this.instance).setFacility(value);
            return this;
         }

         public DepartmentOutClass.Department.Builder setFacilityBytes(ByteString value) {
            this.copyOnWrite();
            ((DepartmentOutClass.Department)this.instance).setFacilityBytes(value);
            return this;
         }

         public DepartmentOutClass.Department.Builder clearFacility() {
            this.copyOnWrite();
            ((DepartmentOutClass.Department)this.instance).clearFacility();
            return this;
         }

         public boolean getDefault() {
            return ((DepartmentOutClass.Department)this.instance).getDefault();
         }

         public DepartmentOutClass.Department.Builder setDefault(boolean value) {
            this.copyOnWrite();
            ((DepartmentOutClass.Department)this.instance).setDefault(value);
            return this;
         }

         public DepartmentOutClass.Department.Builder clearDefault() {
            this.copyOnWrite();
            ((DepartmentOutClass.Department)this.instance).clearDefault();
            return this;
         }

         public Builder(int ignored) {
            this();
         }
      }
   }
}

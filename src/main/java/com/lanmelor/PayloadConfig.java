/*
 * Holds a key, a label, two boolean flags and a byte payload. The nested Builder gathers the same
 * five fields, and build() writes them into a new instance through the static setters. The built
 * object's fields stay public and can be changed afterwards.
 */
package com.lanmelor;

public class PayloadConfig {
    public boolean secure;
    public String key;
    public String label;
    public boolean flag;

    public byte[]payload;

    public PayloadConfig(){}

    /**
     * Each static setter assigns the field on the given object and returns the assigned value, so
     * setFlag(c, true) returns true. A null object throws NullPointerException.
     */
    public static  String setLabel(PayloadConfig builder,String label){
        return builder.label = label;
    }
    public static  String setKey(PayloadConfig builder,String  key){
        return builder.key = key;
    }
    public static  byte[] setPayload(PayloadConfig builder,byte []  payload){
        return builder.payload = payload;
    }
    public static  boolean setFlag(PayloadConfig builder,boolean flag ){
        return builder.flag = flag;
    }
    public static  boolean setSecure(PayloadConfig builder,boolean secure  ){
        return builder.secure = secure;
    }

    public boolean isSecure() {
        return  secure;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getKey() {
        return key;
    }


    public static class Builder{
        public String key;
        public boolean secure;
        public byte[]payload;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }
        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }
        /**
         * The array is kept by reference, so later writes to the caller's array show up in the
         * built config.
         */
        public Builder  setPayload(byte[]payload){
            this.payload=payload;
            return this;
        }
        /**
         * label and flag have no chaining setters, so build() sees them only if they are assigned
         * directly; otherwise they are null and false.
         */
        public String label;
        public boolean flag;

        public PayloadConfig build(){
            PayloadConfig builder= new PayloadConfig();
            PayloadConfig.setKey(builder,key);
            PayloadConfig.setLabel(builder,label);
            PayloadConfig.setFlag(builder,flag);
            PayloadConfig.setSecure(builder,secure);
            PayloadConfig.setPayload(builder, payload);
            return  builder;
        }



    }
}

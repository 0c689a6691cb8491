package com.lanmelor;

/** Written from its callers. */

public class FieldBinding2 {
    public boolean isPrimitive;
    public String name;
    public boolean isNullable;
    public android.content.Context context;
    public android.content.Context reader;
    public com.lanmelor.FieldBinding2.TypeAdapter typeAdapter;
    public java.lang.reflect.Field field;
    public boolean deserialized;
    public boolean serialized;
    public static class TypeAdapter {
        public static void write(com.lanmelor.JsonWriter2 arg0, Object arg1) {
        }

        public Object read(com.lanmelor.JsonReader3 arg0) {
            return null;
        }

    }

}

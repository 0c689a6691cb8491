/*
 * Maps between org.json values and BaseRecord2 objects, including their JList and JSet
 * collections, by reflection. Each field or element type is picked by comparing the hash code of
 * its class name with fixed constants. Primitives, their boxed forms and String are read with opt
 * getters and written with plain puts. BaseRecord2 types recurse through parseJson and toJson, and
 * JList or JSet fields take their element class from the field's generic type argument. Failures
 * are logged through HzLogger and give null or leave a field as it was, instead of throwing.
 */
package com.lanmelor;

import com.hz.sdk.core.json.JList;
import com.hz.sdk.core.json.JSet;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class JsonUtils2 {

    /**
     * Builds an instance through the class's no-argument constructor and lets it fill itself from
     * json; a null json, a class that is not a BaseRecord2, or any throw during construction or
     * parsing gives null.
     */
    public static BaseRecord2 newObjectFromJson(JSONObject json, Class clazz) {
        BaseRecord2 record = null ;

        if (json != null ) {
            try {
                record = (BaseRecord2) clazz.newInstance();
                record.parseJson(json);
            } catch (Throwable exp) {
                HzLogger.errorDefault("<JSON> create new object: " + exp);
                record = null ;
            }
        }
        return record ;
    }

    /**
     * Null in gives null out; if parsing throws, the partly filled list is discarded and null is
     * returned.
     */
    public static JList createListFromJson(JSONArray json, Class clazz) {
        JList list = null ;
        if (json != null ) {
            try {
                list = new JList();
                list.parseJson(json, clazz);
            } catch (Throwable exp) {
                HzLogger.errorDefault("<JSON> create new list: " + exp);
                list = null ;
            }
        }
        return list ;
    }

    /**
     * Same pattern as the list builder, but filling a JSet.
     */
    public static JSet createSetFromJson(JSONArray json, Class clazz) {
        JSet set = null ;
        if (json != null ) {
            try {
                set = new JSet();
                set.parseJson(json, clazz);
            } catch (Throwable exp) {
                HzLogger.errorDefault("<JSON> create new set: " + exp);
                set = null ;
            }
        }
        return set ;
    }

    // Only boxed element types and String are handled here; primitive element classes fall through.
    public static void fillCollectionFromJson(JSONArray jsonArray, Collection collection, Class clazz) {
        // Reads by index with opt getters, so a missing or non-numeric entry becomes the getter's
        // default (0, false, NaN for doubles) instead of failing; narrower types are cast from int
        // or double, so 300 read as a Byte becomes 44.
        for (int i = 0; i < jsonArray.length(); i++) {
            switch (clazz.getName().hashCode()) {
                case INTEGER_WRAPPER_HASH: collection.add(jsonArray.optInt(i)); break;
                case BYTE_WRAPPER_HASH: collection.add((byte) jsonArray.optInt(i)); break;
                case SHORT_WRAPPER_HASH: collection.add((short) jsonArray.optInt(i)); break;
                case LONG_WRAPPER_HASH: collection.add(jsonArray.optLong(i)); break;
                case DOUBLE_WRAPPER_HASH: collection.add(jsonArray.optDouble(i)); break;
                case FLOAT_WRAPPER_HASH: collection.add((float) jsonArray.optDouble(i)); break;
                case BOOLEAN_WRAPPER_HASH: collection.add(jsonArray.optBoolean(i)); break;
                case STRING_HASH: collection.add(jsonArray.optString(i)); break;
                // Any other element class adds a BaseRecord2 built from the entry's object, which
                // is null when the entry is not an object; a class that is neither adds nothing.
                default:if (BaseRecord2.class.isAssignableFrom(clazz)) {
                    collection.add(newObjectFromJson(jsonArray.optJSONObject(i), clazz));
                }
            }
        }
    }

    /**
     * Boxed values and strings are put as they are, BaseRecord2 elements are written as their
     * toJson output, and elements of any other class are left out.
     */
    public static void fillJsonFromCollection(JSONArray jsonArray, Collection collection, Class clazz) {
        for (Object obj : collection) {
            switch (clazz.getName().hashCode()) {
                case INTEGER_WRAPPER_HASH:
                case BYTE_WRAPPER_HASH:
                case SHORT_WRAPPER_HASH:
                case LONG_WRAPPER_HASH:
                case DOUBLE_WRAPPER_HASH:
                case FLOAT_WRAPPER_HASH:
                case BOOLEAN_WRAPPER_HASH:
                case STRING_HASH: jsonArray.put(obj); break;
                default:if (BaseRecord2.class.isAssignableFrom(clazz)) {
                    jsonArray.put(((BaseRecord2)obj).toJson());
                }
            }
        }
    }

    public static void setFieldFromJson(JSONObject json, String name, Object obj, Field field) {
        try {
            Class fldType = field.getType();
            // Primitive and boxed types share a branch, so a missing key gives a boxed field the
            // default rather than null; for example, an absent key on an Integer field stores 0.
            switch (fldType.getName().hashCode()) {
                case INT_HASH:
                case INTEGER_WRAPPER_HASH: field.set(obj, json.optInt(name)); break;
                case BYTE_HASH: //byte
                case BYTE_WRAPPER_HASH: field.set(obj, (byte) json.optInt(name)); break;
                case SHORT_HASH: //short
                case SHORT_WRAPPER_HASH: field.set(obj, (short) json.optInt(name)); break;
                case LONG_HASH: //long
                case LONG_WRAPPER_HASH: field.set(obj, json.optLong(name)); break;
                case DOUBLE_HASH:
                case DOUBLE_WRAPPER_HASH: field.set(obj, json.optDouble(name)); break;
                case FLOAT_HASH:
                case FLOAT_WRAPPER_HASH: field.set(obj, (float) json.optDouble(name)); break;
                case BOOLEAN_HASH:
                case BOOLEAN_WRAPPER_HASH: field.set(obj, json.optBoolean(name)); break;
                // A String field is left unchanged when the key is absent or holds JSON null,
                // unlike the numeric branches, which always overwrite.
                case STRING_HASH: if (!json.isNull(name)) field.set(obj, json.optString(name)); break;
                default: if (BaseRecord2.class.isAssignableFrom(fldType)) {
                    field.set(obj, newObjectFromJson(json.optJSONObject(name), fldType));
                } else if (JList.class.equals(fldType)) {
                    // The field must be declared with a type argument, as in JList<Foo>; a raw
                    // declaration makes the element lookup throw, which is logged below and leaves
                    // the field as it was.
                    field.set(obj, createListFromJson(json.optJSONArray(name), getListElementType(field)));
                } else if (JSet.class.equals(fldType)) {
                    field.set(obj, createSetFromJson(json.optJSONArray(name), getListElementType(field)));
                }
            }
        } catch (Throwable exp) {
            // A failure on this one field is logged and swallowed, so the method returns normally
            // and the caller can still process other fields.
            HzLogger.errorDefault("<JSON> Deserialize object: " + exp);
        }
    }

    public static void putFieldToJson(JSONObject json, String name, Object obj, Field field) {
        try {
            Object value = field.get(obj);
            Class fldType = field.getType();
            switch (fldType.getName().hashCode()) {
                case INT_HASH:
                case INTEGER_WRAPPER_HASH:
                case BYTE_HASH: //byte
                case BYTE_WRAPPER_HASH:
                case SHORT_HASH: //short
                case SHORT_WRAPPER_HASH:
                case LONG_HASH: //long
                case LONG_WRAPPER_HASH:
                case DOUBLE_HASH:
                case DOUBLE_WRAPPER_HASH:
                case FLOAT_HASH:
                // A null boxed number is written as 0 and a null Boolean as false, so null does
                // not survive a round trip for these types.
                case FLOAT_WRAPPER_HASH: json.put(name, value == null ? 0 : value); break;
                case BOOLEAN_HASH:
                case BOOLEAN_WRAPPER_HASH: json.put(name, value == null ? false : value); break;
                // JSONObject.NULL keeps the key present for null values, since an org.json put
                // with plain null removes the key.
                case STRING_HASH: json.put(name, value == null ? JSONObject.NULL : value ); break;
                default: if (BaseRecord2.class.isAssignableFrom(fldType)) {
                    json.put(name, value == null ? JSONObject.NULL : ((BaseRecord2) value).toJson());
                } else if (JList.class.equals(fldType)) {
                    json.put(name, value == null ? JSONObject.NULL : ((JList) value).toJson(getListElementType(field)));
                } else if (JSet.class.equals(fldType)) {
                    json.put(name, value == null ? JSONObject.NULL : ((JSet) value).toJson(getListElementType(field)));
                }
            }
        } catch (Throwable exp) {
            HzLogger.errorDefault("<JSON> serialized objects: " + exp);
        }
    }

    public static Class getListElementType(Field field) {
        // Returns the first type argument of the field's declared generic type, for example Foo
        // for JList<Foo>.
        return (Class) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    /**
     * HashCodes for simple types
     */
    public static final int INT_HASH = 104431;
    /**
     * These constants are matched against getName().hashCode() of field and element classes, so
     * each must stay equal to the hash of its type's name; a mismatch sends that type to the
     * default branch.
     */
    public static final int BYTE_HASH = 3039496;
    public static final int SHORT_HASH = 109413500;
    public static final int LONG_HASH = 3327612;
    public static final int FLOAT_HASH = 97526364;
    public static final int DOUBLE_HASH = -1325958191;
    public static final int BOOLEAN_HASH = 64711720;
    public static final int STRING_HASH = 1195259493;

    /**
     * Boxed counterparts: collection filling matches only these and STRING_HASH, while field
     * mapping accepts both sets.
     */
    public static final int INTEGER_WRAPPER_HASH = -2056817302;
    public static final int BYTE_WRAPPER_HASH = 398507100;
    public static final int SHORT_WRAPPER_HASH = -515992664;
    public static final int LONG_WRAPPER_HASH = 398795216;
    public static final int FLOAT_WRAPPER_HASH = -527879800;
    public static final int DOUBLE_WRAPPER_HASH = 761287205;
    public static final int BOOLEAN_WRAPPER_HASH = 344809556;
}

/*
 * Converts between JSON arrays and Java arrays. deserialize checks the current lexer token and
 * does one of three things: returns null, returns a byte array, or works out the element class
 * from the target type, lets the parser fill a JSONArray, and has toObjectArray copy it into a
 * typed array. write emits an Object[] either indented, when PrettyFormat is on, or compactly. The
 * compact form reuses the element writer while consecutive items share a class. Parsing reads the
 * parse context's type to resolve type variables. Writing pushes a path context onto the
 * serializer and puts the parent back in a finally block.
 */
package com.lanmelor;

import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class ArrayCodec implements ObjectSerializer, ResponseHandler {
    public static final ArrayCodec INSTANCE = new ArrayCodec();

    /**
     * Token 8 advances the lexer and yields null. Tokens 4 and 26 yield the lexer's bytes. Every
     * other token is read as an array whose element class is derived from type.
     */
    @Override // com.lanmelor.ResponseHandler
    public <T> T deserialize(JsonParser3 parser, Type type, Object fieldName) {
        Type componentType;
        Class rawClass;
        JsonLexer jsonLexer = parser.lexer;
        int token = jsonLexer.token();
        if (token == 8) {
            jsonLexer.nextToken(16);
            return null;
        } else if (token == 4 || token == 26) {
            byte[] bytesValue = jsonLexer.bytesValue();
            jsonLexer.nextToken(16);
            // An empty byte result is kept only for a byte[] target: no bytes with type Object[]
            // gives null, while no bytes with type byte[] gives an empty byte[].
            if (bytesValue.length != 0 || type == byte[].class) {
                return (T) bytesValue;
            }
            return null;
        } else {
            if (type instanceof GenericArrayType) {
                Type genericComponentType = ((GenericArrayType) type).getGenericComponentType();
                if (genericComponentType instanceof TypeVariable) {
                    TypeVariable typeVariable = (TypeVariable) genericComponentType;
                    Type contextType = parser.getContext().type;
                    if (contextType instanceof ParameterizedType) {
                        ParameterizedType parameterizedType = (ParameterizedType) contextType;
                        Type actualTypeArgument = null;
                        Type ownerRawType = parameterizedType.getRawType();
                        // The variable is matched by name against the raw class's type parameters.
                        // For a context type Holder<String> declared as Holder<T>, a field T[]
                        // matches index 0, so rawClass becomes String. No match, or an argument
                        // that is not a Class such as List<String>, falls back to Object.class.
                        if (ownerRawType instanceof Class) {
                            // resolve the variable by name against the enclosing parameterized type
                            TypeVariable[] typeParameters = ((Class) ownerRawType).getTypeParameters();
                            for (int index = 0; index < typeParameters.length; index++) {
                                if (typeParameters[index].getName().equals(typeVariable.getName())) {
                                    actualTypeArgument = parameterizedType.getActualTypeArguments()[index];
                                }
                            }
                        }
                        rawClass = actualTypeArgument instanceof Class ? (Class) actualTypeArgument : Object.class;
                    } else {
                        // With no parameterized context, the first declared bound decides: for T
                        // extends Number the elements become Number.
                        rawClass = TypeUtils.getRawClass(typeVariable.getBounds()[0]);
                    }
                    componentType = genericComponentType;
                } else {
                    componentType = genericComponentType;
                    rawClass = TypeUtils.getRawClass(genericComponentType);
                }
            } else {
                // For a plain array class such as String[], the component class String serves both
                // as the parse type and as the array element class.
                rawClass = ((Class) type).getComponentType();
                componentType = rawClass;
            }
            JSONArray jsonArray = new JSONArray();
            // The parser fills jsonArray with elements parsed as componentType, and toObjectArray
            // then converts them to rawClass.
            parser.parseArray(componentType, jsonArray, fieldName);
            return toObjectArray(parser, rawClass, jsonArray);
        }
    }

    /**
     * A null array goes to writeNull with WriteNullListAsEmpty, and an empty array writes "[]".
     * Neither case pushes a path context.
     */
    @Override // com.lanmelor.ObjectSerializer
    public final void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter3 writer = serializer.out;
        Object[] items = (Object[]) object;
        if (object == null) {
            writer.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        }
        int length = items.length;
        int lastIndex = length - 1;
        if (lastIndex == -1) {
            writer.append("[]");
            return;
        }
        JsonPath parentContext = serializer.path;
        // Pushes this array as the current path context. The finally block restores the parent
        // even if an element write throws.
        serializer.pushContext(parentContext, object, fieldName, 0);
        try {
            writer.append('[');
            // In pretty mode each element gets its own indented line through writeValue, and a
            // comma comes before every element except the first.
            if (writer.isEnabled(SerializerFeature.PrettyFormat)) {
                serializer.incrementIndent();
                serializer.println();
                for (int index = 0; index < length; index++) {
                    if (index != 0) {
                        writer.write(',');
                        serializer.println();
                    }
                    serializer.writeValue(items[index], index);
                }
                serializer.decrementIndent();
                serializer.println();
                writer.write(']');
                return;
            }
            // In compact mode every item but the last is followed by a comma. The writer is looked
            // up again only when the class changes, so three Strings in a row need one lookup.
            Class<?> previousClass = null;
            ResponseHandler previousWriter = null;
            for (int index = 0; index < lastIndex; index++) {
                Object item = items[index];
                if (item == null) {
                    writer.append("null,");
                } else {
                    // Values the serializer reports as references are written through
                    // writeReference instead of being serialized again.
                    if (serializer.isReferenceValue(item)) {
                        serializer.writeReference(item);
                    } else {
                        Class<?> itemClass = item.getClass();
                        if (itemClass == previousClass) {
                            previousWriter.write(serializer, item, Integer.valueOf(index), null, 0);
                        } else {
                            previousWriter = serializer.getObjectWriter(itemClass);
                            previousWriter.write(serializer, item, Integer.valueOf(index), null, 0);
                            previousClass = itemClass;
                        }
                    }
                    writer.append(',');
                }
            }
            // The last item is handled apart so the closing bracket follows it with no trailing
            // comma. It goes through writeValue rather than the cached writer.
            Object lastItem = items[lastIndex];
            if (lastItem == null) {
                writer.append("null]");
            } else {
                if (serializer.isReferenceValue(lastItem)) {
                    serializer.writeReference(lastItem);
                } else {
                    serializer.writeValue(lastItem, lastIndex);
                }
                writer.append(']');
            }
        } finally {
            serializer.path = parentContext;
        }
    }

    /**
     * Builds an array of cls sized to jsonArray, filling it element by element, and returns null
     * for a null jsonArray.
     */
    public final <T> T toObjectArray(JsonParser3 parser, Class<?> cls, JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        int size = jsonArray.size();
        Object result = Array.newInstance(cls, size);
        for (int i = 0; i < size; i++) {
            Object item = jsonArray.get(i);
            // An element that is the source JSONArray itself becomes the result array, so a
            // self-reference survives the conversion.
            if (item == jsonArray) {
                Array.set(result, i, result);
            } else if (cls.isArray()) {
                // For array element classes, items that are not already cls instances are treated
                // as JSONArray and converted by a recursive call.
                if (!cls.isInstance(item)) {
                    item = toObjectArray(parser, cls, (JSONArray) item);
                }
                Array.set(result, i, item);
            } else {
                Object element;
                // Inner lists that point back to the outer jsonArray get those slots replaced with
                // result and become an Object[]. For example [[outer]] becomes an Object[] holding
                // result. Any other item is cast to cls with the parser's config.
                if (item instanceof JSONArray) {
                    JSONArray innerArray = (JSONArray) item;
                    int innerSize = innerArray.size();
                    boolean replaced = false;
                    for (int j = 0; j < innerSize; j++) {
                        if (innerArray.get(j) == jsonArray) {
                            innerArray.set(j, result);
                            replaced = true;
                        }
                    }
                    if (replaced) {
                        element = innerArray.toArray();
                    } else {
                        element = null;
                    }
                } else {
                    element = null;
                }
                if (element == null) {
                    element = TypeUtils.cast(item, cls, parser.getConfig());
                }
                Array.set(result, i, element);
            }
        }
        // Links the JSONArray to the typed array built from it and records its element class.
        jsonArray.setRelatedArray(result);
        jsonArray.setComponentType(cls);
        return (T) result;
    }

    @Override // com.lanmelor.ResponseHandler
    public int getFastMatchToken() {
        return 14;
    }
}

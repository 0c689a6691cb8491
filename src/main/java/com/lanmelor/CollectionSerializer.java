/*
 * Converts between JSON arrays and Java collections, and one shared instance handles both
 * directions. Reading first checks for a null token. It then either fills a raw JSONArray or
 * builds a collection that matches the declared type and parses items of its element type into it.
 * Writing emits the brackets and commas itself and writes Integer and Long items inline. Every
 * other non-null item goes to the writer the serializer looks up for its class, and the
 * serializer's path is restored at the end.
 */
package com.lanmelor;

import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.TreeSet;

@SuppressWarnings({"rawtypes", "unchecked"})
public class CollectionSerializer implements ObjectSerializer, ResponseHandler {
    public final static CollectionSerializer instance = new CollectionSerializer();

    public CollectionSerializer() {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(JsonParser3 parser, Type type, Object fieldName) {
        // token 8 is null
        if (parser.lexer.token() == 8) {
            // Consumes the null literal before returning, so the parser is left positioned after
            // it.
            parser.lexer.nextToken(16);
            return null;
        }

        // An exact JSONArray request skips item typing, and elements are parsed into the array
        // generically.
        if (type == JSONArray.class) {
            JSONArray array = new JSONArray();
            parser.parseArray(array);
            return (T) array;
        }

        // For any other type, TypeUtils picks the concrete collection and the element type from
        // the declared type, so items are parsed as that element type.
        Collection list = TypeUtils.createCollection(type);
        Type itemType = TypeUtils.getCollectionItemType(type);
        parser.parseArray(itemType, list, fieldName);
        return (T) list;
    }

    @Override
    public int getFastMatchToken() {
        return 14;
    }

    @Override
    public void write(final com.lanmelor.JsonSerializer serializer, final Object object, final Object fieldName, final Type fieldType, int features) throws IOException {
        final com.lanmelor.JsonWriter3 out = serializer.out;

        if (object == null) {
            out.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        }

        // elementType stays null unless class names are requested on the writer or in features,
        // and in that case item writers receive null as their declared type.
        Type elementType = null;
        if (out.isEnabled(SerializerFeature.WriteClassName)
                    || SerializerFeature.isEnabled(features, SerializerFeature.WriteClassName)) {
            elementType = TypeUtils.getCollectionItemType(fieldType);
        }

        final Collection values = (Collection) object;
        final com.lanmelor.JsonPath context = serializer.path;
        {
            serializer.pushContext(context, object, fieldName, 0);
        }

        // Only the writer-level flag adds a prefix: a HashSet or a subclass such as LinkedHashSet
        // gets Set, and an exact TreeSet gets TreeSet, so a set holding 1 becomes Set[1].
        if (out.isEnabled(SerializerFeature.WriteClassName)) {
            if (HashSet.class.isAssignableFrom(values.getClass())) {
                out.append("Set");
            } else if (TreeSet.class == values.getClass()) {
                out.append("TreeSet");
            }
        }

        try {
            int i = 0;
            out.append('[');
            for (Object item : values) {
                final int index = i++;
                final com.lanmelor.ResponseHandler itemSerializer;

                if (index != 0) {
                    out.append(',');
                }

                if (item == null) {
                    out.writeNull();
                    continue;
                }

                Class clazz = item.getClass();
                if (clazz == Integer.class) {
                    out.writeInt(((Integer) item).intValue());
                    continue;
                }

                // Under the writer-level flag, Long values get an L suffix, so a list of 2L and
                // null is written as [2L,null].
                if (clazz == Long.class) {
                    out.writeLong(((Long) item).longValue());
                    if (out.isEnabled(SerializerFeature.WriteClassName)) {
                        out.write(76); // L
                    }
                    continue;
                }

                itemSerializer = serializer.getObjectWriter(clazz);
                // The context-aware branch depends only on the per-call features flag, and the
                // item index is passed in as the field name.
                if (SerializerFeature.isEnabled(features, SerializerFeature.WriteClassName) && itemSerializer instanceof ContextAwareSerializer) {
                    ((ContextAwareSerializer) itemSerializer).writeWithContext(serializer, item, index, elementType, features);
                } else {
                    itemSerializer.write(serializer, item, index, elementType, features);
                }
            }
            out.append(']');
        } finally {
            // Puts back the path captured before pushContext even when an item writer throws, so
            // later writes see the parent path.
            serializer.path = context;
        }
    }
}

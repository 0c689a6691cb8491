package com.lanmelor;

/**
 * Both directions always throw, so any Class value needs its own registered adapter.
 */
public final class ClassTypeAdapter extends BaseTypeAdapter {
    @Override
    public Object read(JsonReader2 jsonReader) {
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
    }

    @Override
    public void write(JsonWriter2 jsonWriter, Object obj) {
        StringBuilder builder = StringBuilderUtil.newBuilder("Attempted to serialize java.lang.Class: ");
        // A non-Class argument fails this cast with ClassCastException.
        builder.append(((Class) obj).getName());
        builder.append(". Forgot to register a type adapter?");
        throw new UnsupportedOperationException(builder.toString());
    }
}

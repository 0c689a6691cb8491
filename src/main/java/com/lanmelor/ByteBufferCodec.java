/*
 * Converts a ByteBuffer to and from a JSON object with array, limit and position fields. write
 * emits those three fields from the buffer. deserialize parses them into ByteBufferData and
 * rebuilds a buffer that wraps the array with the same limit and position. The single static
 * INSTANCE serves both directions.
 */
package com.lanmelor;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferCodec implements ResponseHandler, ObjectSerializer {

    public static final ByteBufferCodec INSTANCE = new ByteBufferCodec();

    @Override
    public int getFastMatchToken() {
        return 14;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialize(JsonParser3 parser, Type parameterizedType, Object mType) {
        ByteBufferData data = parser.parseObject(ByteBufferData.class);
        return (T) data.toByteBuffer();
    }

    @Override
    public void write(JsonSerializer jsonSerializer, Object target, Object value, Type fieldType, int par1) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) target;
        // array() works only for a buffer backed by an accessible array; read-only and direct
        // buffers throw here.
        byte[] array = byteBuffer.array();
        JsonWriter3 writer = jsonSerializer.out;
        writer.write('{');
        writer.writeFieldName("array");
        writer.writeByteArray(array);
        writer.writeFieldValue(',', "limit", byteBuffer.limit());
        writer.writeFieldValue(',', "position", byteBuffer.position());
        writer.write('}');

    }

    public static class ByteBufferData {
        public byte[] array;
        public int limit;
        public int position;

        public ByteBuffer toByteBuffer() {
            // Limit is set before position because a position above the limit throws; e.g. a
            // 10-byte array with limit 6 and position 4 is restored exactly.
            ByteBuffer byteBuffer = ByteBuffer.wrap(array);
            ((Buffer) byteBuffer).limit(limit);
            ((Buffer) byteBuffer).position(position);
            return byteBuffer;
        }
    }
}

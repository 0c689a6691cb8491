/*
 * Writes JSON to a Writer one token at a time, keeping a stack of ParseContext frames that decides
 * which separator to emit. Start calls push a frame and write the opening bracket; end calls write
 * the closing bracket and pop. Each name or value first writes a ':' or ',' chosen by the current
 * mode, then advances the mode. Names and values go through the same JsonSerializer, so only the
 * mode tells a key from a value. Raw brackets and separators go to JsonWriter3, and every end call
 * must match an earlier start.
 */
package com.lanmelor;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public class JsonStreamWriter implements Closeable, Flushable {

    /**
     * 写入者对象
     */
    public JsonWriter3 writer;

    /**
     * 值写入者对象
     */
    public JsonSerializer valueWriter;

    /**
     * 当前解析上下文
     * 状态值：1001 对象开始，1002 属性名，1003 属性值，1004 数组开始，1005 数组元素
     */
    public ParseContext state;

    /**
     * 构造函数
     *
     * @param writer 字符写入对象
     */
    public JsonStreamWriter(Writer writer) {
        // Both wrap the same JsonWriter3, so brackets and separators written directly stay in
        // order with the serialized values.
        this.writer = new JsonWriter3(writer);
        this.valueWriter = new JsonSerializer(this.writer);
    }

    /**
     * 开始写入对象
     */
    public void startObject() {
        // 存在外层上下文时先写入分隔符
        if (state != null) {
            // A nested container needs the separator its parent expects; at top level nothing is
            // written.
            writeBeforeValue();
        }
        // 设置上下文
        state = new ParseContext(state, 1001);
        // 写入对象开始标志
        this.writer.write('{');
    }

    /**
     * @see #startObject()
     */
    @Deprecated
    public void startObjectCompat() {
        this.startObject();
    }

    /**
     * 结束写入对象
     */
    public void endObject() {
        // pop dereferences state, so calling this without a matching startObject fails.
        this.writer.write('}');
        // 写入后操作
        pop();
    }

    /**
     * @see #endObject()
     */
    @Deprecated
    public void endObjectCompat() {
        this.endObject();
    }

    /**
     * 开始写入字段
     *
     * @param name 字段名称
     */
    public void writeName(String name) {
        this.writeString(name);
    }

    /**
     * 写入字段值
     *
     * @param value 值
     */
    public void writeValue(Object value) {
        // Example: after startObject and writeName("a") the mode is 1002, so this writes ':' and
        // then the value, and moves to 1003. The next writeName then writes ',' and returns to
        // 1002.
        writeDelimiter();
        this.valueWriter.write(value);
        updateStateAfterValue();
    }

    /**
     * 写入字段值对象
     *
     * @param value 值对象
     */
    public void writeObject(Object value) {
        writeValue(value);
    }

    /**
     * 开始写入数组
     */
    public void startArray() {
        if (state != null) {
            // 写入之前操作
            writeBeforeValue();
        }
        // 更改状态
        state = new ParseContext(state, 1004);
        // 写入数组开始符号
        this.writer.write('[');
    }

    /**
     * @see #startArray()
     */
    @Deprecated
    public void startArrayCompat() {
        this.startArray();
    }

    /**
     * 结束写入数组
     */
    public void endArray() {
        this.writer.write(']');
        pop();
    }

    /**
     * @see #endArray()
     */
    @Deprecated
    public void endArrayCompat() {
        this.endArray();
    }

    /**
     * 写入字符串
     *
     * @param text 字符串
     */
    public void writeString(String text) {
        writeDelimiter();
        this.valueWriter.write(text);
        updateStateAfterValue();
    }

    /**
     * 配置序列化特征
     *
     * @param feature 特征值
     * @param state   是否支持
     */
    public void configure(SerializerFeature feature, boolean state) {
        this.writer.config(feature, state);
    }

    /**
     * 关闭对象
     *
     * @throws IOException IO异常
     */
    @Override
    public void close()
            throws IOException {
        this.writer.close();
    }

    /**
     * 刷新数据
     *
     * @throws IOException IO异常
     */
    @Override
    public void flush()
            throws IOException {
        this.writer.flush();
    }

    /**
     * 写入之前操作
     */
    public final void writeBeforeValue() {
        // Unlike writeDelimiter, this rejects mode 1003 and unknown modes, so an object or array
        // cannot start where a property name is expected.
        switch (state.mode) {
            case 1001:
            case 1004:
                break;
            case 1002:
                this.writer.write(':');
                break;
            case 1005:
                this.writer.write(',');
                break;
            default:
                throw new JSONException("illegal state : " + state.mode);
        }
    }

    /**
     * 写入之间分隔符
     */
    public final void writeDelimiter() {
        if (state == null) {
            return;
        }

        switch (state.mode) {
            case 1002:
                this.writer.write(':');
                break;
            case 1003:
                this.writer.write(',');
                break;
            case 1005:
                this.writer.write(',');
                break;
            default:
        }
    }

    /**
     * 写入值后更新解析状态
     */
    public final void updateStateAfterValue() {
        // 上下文为空时不处理
        if (state == null) {
            return;
        }

        // 1005 is left as it is, so every later array element gets a ',' first.
        int next = -1;
        switch (this.state.mode) {
            case 1001:
                next = 1002;
                break;
            case 1002:
                next = 1003;
                break;
            case 1003:
                next = 1002;
                break;
            case 1004:
                next = 1005;
                break;
            default:
        }

        // 更新状态
        if (next != -1) {
            this.state.mode = next;
        }
    }

    /**
     * 结束对象或者数组
     */
    public final void pop() {
        // The closed container counts as one value of its parent, so the parent advances as it
        // would after a plain value. For example, 1004 becomes 1005 and the next element gets a
        // ','.
        state = state.parent;
        if (state == null) {
            return;
        }

        int next = -1;
        switch (state.mode) {
            case 1001:
                next = 1002;
                break;
            case 1002:
                next = 1003;
                break;
            case 1004:
                next = 1005;
                break;
            default:
        }

        // 更新状态
        if (next != -1) {
            state.mode = next;
        }
    }
}

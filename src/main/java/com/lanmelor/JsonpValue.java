/*
 * Wraps a value for JSONP output. With no function name the value is written as plain JSON;
 * otherwise it is written as functionName(value), optionally preceded by an empty block comment.
 */
package com.lanmelor;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;

@Deprecated
public class JsonpValue implements JsonSerializable {

    public final static String COMMENT_PREFIX = "/**/";
    public static final int BROWSER_SECURE_MASK = SerializerFeature.BrowserSecure.mask;
    
    public JsonpValue(Object value) {
        this.value = value;
    }

    public String functionName;
    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }

    public String getFunctionName() {
        return functionName;
    }

    public Object getValue() {
        return value;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    @Override
    public void write(JsonSerializer serializer, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter3 out = serializer.out;

        if (functionName == null) {
            serializer.writeValue(value);
        } else {
            if ((features & BROWSER_SECURE_MASK) != 0 || out.isEnabled(BROWSER_SECURE_MASK)) {
                out.write(COMMENT_PREFIX);
            }

            // The function name goes out verbatim, with no quoting or escaping.
            out.write(functionName);
            out.write('(');
            serializer.writeValue(value);
            out.write(')');
        }
    }
}

/*
 * Represents a JSONP call: a function name and an ordered list of arguments. write renders it as
 * name(arg,arg,...) and puts the prefix in front when BrowserSecure is enabled. toString and
 * toJsonString both go through JsonParserConfig.toJSONString.
 */
package com.lanmelor;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonpCallback implements JsonSerializable {
    /**
     * A static field shared by every instance. It is written before the function name when
     * BrowserSecure is on.
     */
    public static String SECURE_PREFIX = "/**/";
    /**
     * Arguments are kept in insertion order, and that order is the order in which they appear in
     * the call.
     */
    public final List<Object> arguments;
    public String functionName;

    public JsonpCallback() {
        this.arguments = new ArrayList();
    }

    public JsonpCallback(String str) {
        this.arguments = new ArrayList();
        this.functionName = str;
    }

    public void setFunctionName(String str) {
        this.functionName = str;
    }

    public void addArgument(Object obj) {
        this.arguments.add(obj);
    }

    public String toJsonString() {
        return toString();
    }

    public String toString() {
        return JsonParserConfig.toJSONString(this);
    }

    public String getFunctionName() {
        return this.functionName;
    }

    public List<Object> getArguments() {
        return this.arguments;
    }

    @Override
    public void write(JsonSerializer jSONSerializer, Object obj, Type type, int i2) throws IOException {
        JsonWriter3 out = jSONSerializer.out;
        int mask = SerializerFeature.BrowserSecure.mask;
        if ((i2 & mask) != 0 || out.isEnabled(mask)) {
            out.write(SECURE_PREFIX);
        }
        out.write(this.functionName);
        out.write('(');
        for (int i3 = 0; i3 < this.arguments.size(); i3++) {
            // A comma goes before every argument except the first. With no arguments the output is
            // just cb().
            if (i3 != 0) {
                out.write(',');
            }
            jSONSerializer.writeValue(this.arguments.get(i3));
        }
        out.write(')');
    }
}

package com.lanmelor;

public class JsonParserConfig {

    /** The parser features on by default, as fastjson's {@link com.alibaba.fastjson.JSON} has them. */
    public static final int DEFAULT_PARSER_FEATURE = com.alibaba.fastjson.JSON.DEFAULT_PARSER_FEATURE;

    /** The serializer features on by default, as fastjson's {@link com.alibaba.fastjson.JSON} has them. */
    public static final int DEFAULT_GENERATE_FEATURE = com.alibaba.fastjson.JSON.DEFAULT_GENERATE_FEATURE;

    /** The JSON text of a value, as {@link JsonSerializer} writes it. */
    public static String toJSONString(Object object) {
        JsonSerializer serializer = new JsonSerializer();
        try {
            serializer.writeValue(object);
        } catch (java.io.IOException e) {
            throw new com.alibaba.fastjson.JSONException(e.getMessage(), e);
        }
        return serializer.toString();
    }

    /** The JSON array that text holds. */
    public static com.alibaba.fastjson.JSONArray parseArray(String text) {
        return com.alibaba.fastjson.JSON.parseArray(text);
    }

    /** The value of the type that the bytes hold, read by fastjson. */
    public static <T> T parseObject(byte[] bytes, java.nio.charset.Charset charset, java.lang.reflect.Type type,
            com.alibaba.fastjson.parser.ParserConfig config, com.alibaba.fastjson.parser.deserializer.ParseProcess processor,
            int features, com.alibaba.fastjson.parser.Feature... parserFeatures) {
        return com.alibaba.fastjson.JSON.parseObject(bytes, charset, type, config, processor, features, parserFeatures);
    }

    /** The JSON bytes of a value in the charset, written by fastjson. */
    public static byte[] toJSONBytesWithFastJsonConfig(java.nio.charset.Charset charset, Object object,
            com.alibaba.fastjson.serializer.SerializeConfig config, com.alibaba.fastjson.serializer.SerializeFilter[] filters,
            String dateFormat, int defaultFeatures, com.alibaba.fastjson.serializer.SerializerFeature... features) {
        return com.alibaba.fastjson.JSON.toJSONBytesWithFastJsonConfig(charset, object, config, filters, dateFormat,
                defaultFeatures, features);
    }
}

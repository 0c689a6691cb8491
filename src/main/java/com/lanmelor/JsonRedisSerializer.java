/*
 * Spring Data Redis serializer that turns objects into JSON bytes and back through
 * JsonParserConfig helpers. On every call it feeds them the charset, parser, serializer and
 * feature settings read from a FastJsonConfig. The constructor creates a default config and fixes
 * the target class used when parsing, and setConfig swaps the config for all later calls.
 */
package com.lanmelor;

import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.data.redis.serializer.SerializationException;

import com.alibaba.fastjson.support.config.FastJsonConfig;

/**
 * 基于JSON的{@link RedisSerializer}实现
 *
 * @param <T> 序列化对象的类型
 */
public class JsonRedisSerializer<T> implements RedisSerializer<T> {

    /**
     * 序列化配置
     */
    public FastJsonConfig config;

    /**
     * 反序列化的目标类型
     */
    public Class<T> type;

    public JsonRedisSerializer(Class<T> type) {
        this.config = new FastJsonConfig();
        this.type = type;
    }


    @Override
    public T deserialize(byte[] bytes) throws SerializationException {
        // Null or empty input gives null, the mirror of serialize writing an empty array for null.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return JsonParserConfig.parseObject(bytes, config.getCharset(), type,
                    config.getParserConfig(), config.getParseProcess(), JsonParserConfig.DEFAULT_PARSER_FEATURE,
                    config.getFeatures());
        } catch (Exception ex) {
            // Any failure is rethrown as Spring's SerializationException, keeping the original
            // message and cause.
            throw new SerializationException("Could not deserialize: " + ex.getMessage(), ex);
        }
    }


    @Override
    public byte[] serialize(T t) throws SerializationException {
        if (t == null) {
            return new byte[0];
        }
        try {
            return JsonParserConfig.toJSONBytesWithFastJsonConfig( config.getCharset(), t,
                    config.getSerializeConfig(), config.getSerializeFilters(), config.getDateFormat(),
                    JsonParserConfig.DEFAULT_GENERATE_FEATURE, config.getSerializerFeatures());
        } catch (Exception ex) {
            throw new SerializationException("Could not serialize: " + ex.getMessage(), ex);
        }
    }

    /**
     * @return the config
     */
    public FastJsonConfig getConfig() {
        return config;
    }

    public void setConfig(FastJsonConfig config) {
        this.config = config;
    }
}

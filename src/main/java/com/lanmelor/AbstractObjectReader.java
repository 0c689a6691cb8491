package com.lanmelor;

import java.lang.reflect.Type;

/**
 * 对象反序列化基类
 *
 *
 */
public abstract class AbstractObjectReader implements ObjectSerializer {

    /**
     * 反序列化值
     *
     * @param parser      解析器
     * @param fieldType   值类型
     * @param fieldName   值名称
     * @return 值
     */
    @Override
    public <T> T deserialize(JsonParser3 parser, Type fieldType, Object fieldName) {
        // Passes a null fieldName and a feature value of 0, so implementations must accept both.
        return deserializeField(parser, fieldType, fieldName, null, 0);
    }

    /**
     * 字段反序列化
     *
     * @param parser      解析器
     * @param type        值类型
     * @param fieldInfo   Field
     * @return 值
     */
    abstract public <T> T deserializeField(JsonParser3 parser, Type type, Object fieldInfo, String fieldName, int feature);
}

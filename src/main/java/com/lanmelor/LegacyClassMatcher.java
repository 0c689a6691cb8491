package com.lanmelor;

import java.lang.reflect.Type;

/**
 * 旧版类匹配器
 * 继承自LegacyBase，匹配逻辑委托给父类实现
 */
@Deprecated
public class LegacyClassMatcher extends IdentityMap<Type, ResponseHandler> {

    /**
     * 判断参数是否与目标类匹配
     * @param targetClass 目标类
     * @param logTreeNode 待匹配的对象
     * @return 是否匹配
     */
    public final boolean matchesClass(Class<?> targetClass, ResponseHandler logTreeNode) {
        return super.put(targetClass, logTreeNode);
    }
}

/*
 * A class loader that returns a fixed set of JSON-related classes by name and delegates every
 * other name to its parent. The static block records this class's protection domain and fills the
 * classes map from one array, keyed by binary name. Those names therefore always resolve to the
 * exact Class objects this code was linked against, whatever the parent would return. The
 * no-argument constructor chooses the parent through selectParentLoader. defineFromBytes defines
 * new classes under the stored protection domain, and isForeignClass tells whether a class's
 * loader lies outside this loader's parent chain.
 */
package com.lanmelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.alibaba.fastjson.JSONPathException;
import com.alibaba.fastjson.JSONStreamAware;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.DefaultFieldDeserializer;
import com.alibaba.fastjson.parser.deserializer.ExtraTypeProvider;
import com.alibaba.fastjson.parser.deserializer.FieldDeserializer;
import com.alibaba.fastjson.parser.deserializer.JavaBeanDeserializer;
import com.alibaba.fastjson.serializer.AfterFilter;
import com.alibaba.fastjson.serializer.BeforeFilter;
import com.alibaba.fastjson.serializer.ContextValueFilter;
import com.alibaba.fastjson.serializer.LabelFilter;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeBeanInfo;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeFilterable;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.alibaba.fastjson.util.FieldInfo;
import com.alibaba.fastjson.util.JavaBeanInfo;
import com.alibaba.fastjson.util.TypeUtils;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.util.HashMap;
import java.util.Map;

public class WhitelistClassLoader extends ClassLoader {
    public static Map<String, Class<?>> classes;
    public static ProtectionDomain protectionDomain;

    static {
        // doPrivileged lets getProtectionDomain succeed under a security manager even when calling
        // code lacks that permission, since only this class's own permissions are then checked.
        protectionDomain = (ProtectionDomain) AccessController.doPrivileged(new PrivilegedAction<Object>() {
            @Override // java.security.PrivilegedAction
            public Object run() {
                return WhitelistClassLoader.class.getProtectionDomain();
            }
        });
        classes = new HashMap<>();

        Class<?>[] classArr =
                {
                        JsonParserConfig.class, JSONObject.class, JSONArray.class, JSONPath.class,
                        JsonConvertible2.class, JSONException.class, JSONPathException.class,
                        JsonReader2.class, JSONStreamAware.class, JsonStreamWriter.class,
                        TypeReference.class, FieldInfo.class, TypeUtils.class,
                        IOUtils.class, IdentityMap.class, ParameterizedTypeImpl.class,
                        JavaBeanInfo.class, ResponseHandler.class, ContextAwareSerializer.class,
                        SerializeFilterable.class, SerializeBeanInfo.class, JsonSerializer.class, JsonWriter3.class, Marker30.class,
                        com.alibaba.fastjson.serializer.Labels.class, LabelFilter.class, ContextValueFilter.class, AfterFilter.class, BeforeFilter.class,
                        StringResolver.class, PropertyFilter.class, ChapterTailAdBridge.class, ValueFilter.class,
                        SerializerFeature.class, ObjectWriter2.class, JsonPath.class,
                        SerializeConfig.class, JavaBeanDeserializer.class, ParserConfig.class, JsonParser3.class,
                        JsonLexer.class, JSONLexerBase.class, FieldReader.class, JSONToken.class,
                        SymbolTable.class, Feature.class, JSONScanner.class, ReaderSource.class,
                        TypeProvider.class, ObjectSerializer.class, EventCallback2.class,
                        ValueCallback3.class, ExtraTypeProvider.class, WriteContext.class, FieldDeserializer.class, DefaultFieldDeserializer.class,
                };

        // Keys are Class.getName values, the same binary names loadClass receives, for example
        // "com.alibaba.fastjson.JSONObject"; a repeated class would just overwrite its own entry.
        for (Class<?> clazz : classArr) {
            classes.put(clazz.getName(), clazz);
        }
    }

    public WhitelistClassLoader() {
        super(selectParentLoader());
    }

    /**
     * Prefers the thread context loader, but only if it can load JsonParserConfig; otherwise, or
     * when that loader is null, falls back to the loader that loaded JsonParserConfig. Either way
     * the parent can see the JSON classes.
     */
    public static ClassLoader selectParentLoader() {
        //选择父加载器
        ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();

        if (contextLoader != null) {
            try {
                // Probe load: only success matters, and the returned Class is discarded.
                contextLoader.loadClass(JsonParserConfig.class.getName());
                return contextLoader;
            } catch (ClassNotFoundException unused) {
                // 忽略异常
            }
        }

        return JsonParserConfig.class.getClassLoader();
    }

    public WhitelistClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override //  java.lang.ClassLoader
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Whitelisted names win over parent delegation and over classes this loader defined
        // itself, and the resolve flag is ignored for them.
        Class<?> clazz = classes.get(name);

        if (clazz != null) {
            return clazz; // 白名单中的类直接返回
        }
        try {
            return super.loadClass(name, resolve); // 走正常类加载
        } catch (ClassNotFoundException e) {
            throw e;
        }
    }

    /**
     * Returns false for bootstrap classes (null loader) and for classes loaded by this loader or
     * any ancestor, and true otherwise. For example, a class from the parent chosen by
     * selectParentLoader gives false, while one from an unrelated sibling loader walks the chain
     * up to null and gives true.
     */
    public boolean isForeignClass(Class<?> cls) {
        ClassLoader classLoader = cls.getClassLoader();

        if (classLoader == null) {
            return false; // 由启动类加载器加载
        }

        ClassLoader thisLoader = this;

        while (true) {
            if (thisLoader == null) {
                return true; // 不在当前加载器链上
            }

            if (thisLoader == classLoader) {
                return false; // 在当前加载器链上
            }

            // 沿着"双亲委派"关系链向上追溯
            thisLoader = thisLoader.getParent();
        }
    }

    /**
     * i is the start offset into bArr and i2 the byte count, as in ClassLoader.defineClass;
     * classes defined here report this loader, so isForeignClass gives false for them.
     */
    public Class<?> defineFromBytes(String str, byte[] bArr, int i, int i2) throws ClassFormatError {
        // 使用本类的保护域定义类
        return defineClass(str, bArr, i, i2, protectionDomain);
    }
}

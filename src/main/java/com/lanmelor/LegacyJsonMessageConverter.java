/*
 * Spring HTTP message converter built on fastjson's converter. Each override passes its arguments
 * unchanged to the same method of FastJsonHttpMessageConverter and returns its result. The class
 * adds no state, so reading, writing and media type checks behave as in the parent.
 */
package com.lanmelor;

import java.io.IOException;
import java.lang.reflect.Type;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;

/**
 * 已废弃的JSON消息转换器
 * 继承自FastJsonHttpMessageConverter
 * 所有方法均直接委托给父类，支持HTTP消息的读写操作
 */
@Deprecated
public class LegacyJsonMessageConverter extends FastJsonHttpMessageConverter {


    @Override
    public void write(Object o, Type type, MediaType contentType, HttpOutputMessage outputMessage) throws IOException, HttpMessageNotWritableException {
        // The declared type is passed on as well, so the parent can serialize generic types by it.
        super.write(o, type, contentType, outputMessage);
    }

    @Override
    public Object read(Type type, Class<?> contextClass, HttpInputMessage inputMessage) throws IOException, HttpMessageNotReadableException {
        // Exceptions thrown by the parent while parsing propagate unchanged to the caller.
        return super.read(type, contextClass, inputMessage);
    }

    @Override
    public void writeInternal(Object o, HttpOutputMessage outputMessage) throws IOException, HttpMessageNotWritableException {
        super.writeInternal(o, outputMessage);
    }

    @Override
    public boolean supports(Class<?> clazz) {
        // The parent's rule decides which classes this converter accepts.
        return super.supports(clazz);
    }

    @Override
    public boolean canWrite(Type type, Class<?> clazz, MediaType mediaType) {
        // Writability for a type and media type is the parent's answer.
        return super.canWrite(type, clazz, mediaType);
    }

    @Override
    public Object readInternal(Class<?> clazz, HttpInputMessage inputMessage) throws IOException, HttpMessageNotReadableException {
        return super.readInternal(clazz, inputMessage);
    }

    @Override
    public boolean canRead(Type type, Class<?> contextClass, MediaType mediaType) {
        // Readability for a type, context class and media type is the parent's answer.
        return super.canRead(type, contextClass, mediaType);
    }

}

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
 * Every override only passes its arguments to the superclass, so this behaves exactly as
 * FastJsonHttpMessageConverter. Changing one method here changes only that path.
 */
@Deprecated
public class DeprecatedMessageConverter extends FastJsonHttpMessageConverter {
    /**
     * This write takes a Type and is a separate overload from the two-argument writeInternal below.
     * Both must be kept if both call shapes should reach the superclass.
     */
    @Override
    public void write(Object obj, Type type, MediaType container, HttpOutputMessage outputMessage) throws IOException, HttpMessageNotWritableException {
        super.write(obj, type, container, outputMessage);
    }

    @Override
    public Object read(Type type, Class<?> cls, HttpInputMessage inputMessage) throws IOException, HttpMessageNotReadableException {
        return super.read(type, cls, inputMessage);
    }

    @Override
    public void writeInternal(Object obj, HttpOutputMessage outputMessage) throws IOException, HttpMessageNotWritableException {
        super.writeInternal(obj, outputMessage);
    }

    /**
     * Returning the superclass result keeps the set of supported classes unchanged.
     */
    @Override
    public boolean supports(Class<?> cls) {
        return super.supports(cls);
    }

    @Override
    public boolean canRead(Type type, Class<?> clazz, MediaType mediaType) {
        return super.canRead(type, clazz, mediaType);
    }

    /**
     * An override may narrow but never widen the checked exceptions the superclass method
     * declares.
     */
    @Override
    public Object readInternal(Class<?> clazz, HttpInputMessage inputMessage) throws IOException, HttpMessageNotReadableException {
        return super.readInternal(clazz, inputMessage);
    }

    @Override
    public boolean canWrite(Type type, Class<?> clazz, MediaType mediaType) {
        return super.canWrite(type, clazz, mediaType);
    }
}

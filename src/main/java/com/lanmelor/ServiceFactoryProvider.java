package com.lanmelor;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;

/**
 * A module of the JSON copy: makes the reader (ObjectSerializer) of a type for a parser config
 * and the writer (ResponseHandler) of a type for a serializer config.
 */
public interface ServiceFactoryProvider {

    ObjectSerializer createServiceProxy(ParserConfig client, Class serviceDef);

    ResponseHandler createHandler(SerializeConfig protocol, Class implType);
}

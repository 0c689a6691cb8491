package com.lanmelor;

/**
 * Builds service proxies from a service class and handlers from an implementation class.
 */
public interface ServiceFactoryProvider {

    ObjectSerializer createServiceProxy(ProtocolBase client, Class serviceDef);

    ResponseHandler createHandler(LegacyBase protocol, Class implType);
}

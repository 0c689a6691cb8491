/*
 * Spring response advice that wraps a controller result in a JSONP call. It applies when
 * fastjson's converter writes the result and the method or its class carries @ResponseJSONP. It
 * reads the callback name from the request parameter the annotation names, drops names that
 * fastjson rejects, and returns a JSONPObject holding the original body as its only parameter.
 */
package com.lanmelor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.MethodParameter;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

import com.alibaba.fastjson.JSONPObject;
import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;
import com.alibaba.fastjson.support.spring.annotation.ResponseJSONP;
import com.alibaba.fastjson.util.IOUtils;

@Order(Ordered.HIGHEST_PRECEDENCE)
@ControllerAdvice
public class JsonpResponseAdvice implements ResponseBodyAdvice<Object> {

	public final Log logger = LogFactory.getLog(getClass());

	public boolean supports(MethodParameter returnType,Class<? extends HttpMessageConverter<?>> converterType) {
    	// Both conditions must hold, so another converter gets the plain body even on annotated
    	// methods.
    	return FastJsonHttpMessageConverter.class.isAssignableFrom(converterType)
    			&& (returnType.getContainingClass().isAnnotationPresent(ResponseJSONP.class)
    					|| returnType.hasMethodAnnotation(ResponseJSONP.class));
    }

	public Object beforeBodyWrite(Object obj, MethodParameter returnType,
			MediaType mediaType,
			Class<? extends HttpMessageConverter<?>> targetType,
			ServerHttpRequest request, ServerHttpResponse response) {
		// A method-level annotation wins over the class-level one; supports guarantees that one of
		// them exists.
		ResponseJSONP jsonp = returnType.getMethodAnnotation(ResponseJSONP.class);
		if (jsonp == null) {
			jsonp = returnType.getContainingClass().getAnnotation(ResponseJSONP.class);
		}
		// The cast needs a servlet-based request. For example, if the annotation names the
		// parameter "callback" and the query has callback=handleData, then callbackName is
		// handleData.
		String callbackName =
			((ServletServerHttpRequest)request).getServletRequest().getParameter(jsonp.callback());
		if (!IOUtils.isValidJsonpQueryParam(callbackName)) {
			if (logger.isDebugEnabled()) {
				logger.debug("Invalid jsonp parameter value:" + callbackName);
			}
			// A rejected name is replaced by null rather than failing the request.
			callbackName = null;
		}
		JSONPObject wrapper = new JSONPObject(callbackName);
		wrapper.addParameter(obj);
		beforeWrite(wrapper,mediaType,returnType,request,response);
		return wrapper;
	}

	/**
	 * Empty hook, called just before the wrapper is returned; subclasses can override it to adjust
	 * the body or the response.
	 */
	public void beforeWrite(JSONPObject body, MediaType returnType,MethodParameter returnTypeParameter, ServerHttpRequest request,ServerHttpResponse response){

	}

	public MediaType selectContentType(MediaType selectedContentType,ServerHttpRequest request, ServerHttpResponse response) {
		return FastJsonHttpMessageConverter.APPLICATION_JAVASCRIPT;
	}

}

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

/**
 * Highest precedence, so this advice wraps the body before lower-ordered advice.
 */
@Order(Ordered.HIGHEST_PRECEDENCE)
@ControllerAdvice
public class JsonpResponseAdvice implements ResponseBodyAdvice<Object> {

	public final Log logger = LogFactory.getLog(getClass());

	public boolean supports(MethodParameter returnType,Class<? extends HttpMessageConverter<?>> converterType) {
    	return JsonpMessageConverter.class.isAssignableFrom(converterType)
    			&& (returnType.getContainingClass().isAnnotationPresent(Jsonp.class)
    					|| returnType.hasMethodAnnotation(Jsonp.class));
    }

	public Object beforeBodyWrite(Object obj, MethodParameter returnType,
			MediaType mediaType,
			Class<? extends HttpMessageConverter<?>> targetType,
			ServerHttpRequest request, ServerHttpResponse response) {
		// A method-level @Jsonp overrides the class-level one.
		Jsonp jsonp = returnType.getMethodAnnotation(Jsonp.class);
		if (jsonp == null) {
			jsonp = returnType.getContainingClass().getAnnotation(Jsonp.class);
		}
		// Assumes a servlet request; the query parameter name comes from the annotation's
		// callback().
		String callbackName =
			((ServletServerHttpRequest)request).getServletRequest().getParameter(jsonp.callback());
		// An absent or invalid callback name becomes null rather than being written out.
		if (!StringUtils.isValid(callbackName)) {
			if (logger.isDebugEnabled()) {
				logger.debug("Invalid jsonp parameter value:" + callbackName);
			}
			callbackName = null;
		}
		JsonpWrapper wrapper = new JsonpWrapper(callbackName);
		wrapper.setArguments(obj);
		beforeWrite(wrapper,mediaType,returnType,request,response);
		return wrapper;
	}

	/**
	 * Empty hook for subclasses to adjust the wrapper before writing.
	 */
	public void beforeWrite(JsonpWrapper body, MediaType returnType,MethodParameter returnTypeParameter, ServerHttpRequest request,ServerHttpResponse response){

	}

	/**
	 * Always returns the converter's default type, ignoring the selected one.
	 */
	public MediaType selectContentType(MediaType selectedContentType,ServerHttpRequest request, ServerHttpResponse response) {
		return JsonpMessageConverter.defaultType;
	}

}

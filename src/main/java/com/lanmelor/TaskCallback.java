/*
 * Declares a callback that takes a result listener and exposes a ResponseWrapper session.
 */
package com.lanmelor;

public interface TaskCallback extends EmptyMarker2 {

    /**设置监听对象**/
    void setListener(ResultListener listener);

    /**获取会话信息**/
	ResponseWrapper getSession();
}

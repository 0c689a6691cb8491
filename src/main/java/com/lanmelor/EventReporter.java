/*
 * Queues event reports onto a background executor and hands them to other reporters. Each method
 * packs its arguments into a BackgroundWork, which unpacks them by position, so the constructor
 * argument order must match the casts in work. Detailed events share a static map from event code
 * to tag: a start stores a fresh UUID, and each later detailed report for that code carries the
 * latest tag.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.sdk.core.json.JList;
import com.hz.stat.bean.CustomEventDetailsInfo;
import com.hz.stat.bean.CustomEventInfo;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EventReporter  implements ResultCallback20{
    public static EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance(){
        return INSTANCE;
    }

    /**
     * Written from background tasks, hence concurrent. A new start for the same code overwrites
     * the tag, and the shown code never removes entries.
     */
    public static final Map<String, String> eventTags = new ConcurrentHashMap<>();
    public static Map getEventTags() {
        return eventTags;
    }

    @Override
    public void onError(int errorCode, String errorMsg, ResponseCallback2 cb) {
        // Error reports are forwarded unchanged to TypedEventTracker on the executor thread.
        AppExecutors.getInstance().executeTask(new BackgroundWork(errorCode, errorMsg, cb) {
            @Override
            public void work(Object... args) {
                int code = (int) args[0];
                String message = (String) args[1];
                ResponseCallback2 callback = (ResponseCallback2) args[2];
                TypedEventTracker.getInstance().reportError(code, message, callback);
            }
        });
    }

    @Override
    public void reportEvent(String eventCode, Map<String, Object> eventParams, ResponseCallback2 cb) {
        AppExecutors.getInstance().executeTask(new BackgroundWork(eventCode, eventParams, cb) {
            @Override
            public void work(Object... args) {
                String code = (String) args[0];
                Map<String, Object> params = (Map<String, Object>) args[1];
                ResponseCallback2 callback = (ResponseCallback2) args[2];
                CustomEventInfo customEventInfo = new CustomEventInfo();
                customEventInfo.eventKey = code;
                customEventInfo.timeStamp = System.currentTimeMillis();
                // Null or empty params leave eventParams unset. Each value passes through
                // String.valueOf, so a null value is sent as "null".
                if(params != null && params.size() > 0){
                    customEventInfo.eventParams = new JList<>();
                    for(String key : params.keySet()){
                        CustomEventInfo.CustomEventParam param = new CustomEventInfo.CustomEventParam();
                        param.paramKey = key;
                        param.paramValue = String.valueOf(params.get(key));
                        customEventInfo.eventParams.add(param);
                    }
                }
                CustomEventReporter.getInstance().reportEvent(customEventInfo, callback);
            }
        });
    }

    @Override
    public void reportDetailed(String eventCode, int timeType, Map<String, Object> eventParams, ResponseCallback2 cb) {
        // Null or empty codes are dropped before queueing, which also keeps null keys out of the
        // ConcurrentHashMap, since it rejects them.
        if(TextUtils.isEmpty(eventCode)){
            return;
        }
        AppExecutors.getInstance().executeTask(new BackgroundWork(eventCode, timeType, eventParams, cb) {
            @Override
            public void work(Object... args) {
                String code = (String) args[0];
                int type = (int) args[1];
                Map<String, Object> params = (Map<String, Object>) args[2];
                ResponseCallback2 callback = (ResponseCallback2) args[3];
                if(type == 0){// 开始事件
                    getEventTags().put(code, UuidUtils.randomUuid());
                }
                CustomEventDetailsInfo customEventDetailsInfo = new CustomEventDetailsInfo();
                customEventDetailsInfo.eventKey = code;
                customEventDetailsInfo.timeStamp = System.currentTimeMillis();
                customEventDetailsInfo.timeType = type;
                // Looked up after any put, so a start and a later end for "read" share one tag. An
                // end with no earlier start gets a null tag.
                customEventDetailsInfo.eventTag = (String) getEventTags().get(code);
                if(params != null && params.size() > 0){
                    customEventDetailsInfo.eventParams = new JList<>();
                    for(String key : params.keySet()){
                        CustomEventInfo.CustomEventParam param = new CustomEventInfo.CustomEventParam();
                        param.paramKey = key;
                        param.paramValue = String.valueOf(params.get(key));
                        customEventDetailsInfo.eventParams.add(param);
                    }
                }
                StatEventReporter.getInstance().report(customEventDetailsInfo, callback);
            }
        });
    }
}

package com.lanmelor;

import androidx.annotation.NonNull;

import com.bytedance.applog.event.EventPolicy;

import org.json.JSONObject;

/**
 * event policy provider
 */
public interface EventPolicyProvider {
    /**
     * the policy type
     *
     * @return policy type
     */
    int getPolicyType();

    /**
     * create policy
     *
     * @param code          code
     * @param eventName     event name
     * @param properties    properties
     * @return policy
     */
    EventPolicy createPolicy(int code,
                             @NonNull String eventName,
                             @NonNull JSONObject properties);
}

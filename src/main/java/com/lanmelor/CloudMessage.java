/*
 * Holds a cloud message's JSON payload, params, type and command id. toString prints params, type
 * and command id, with send_time always shown as 0.
 */
package com.lanmelor;

import org.json.JSONObject;

public class CloudMessage {
    public JSONObject mPayload;
    public String mParams;
    public String mType;
    public String command_id;
    @Override
    public String toString() {
        return "CloudMessage{mParams='" + mParams + '\'' +
                ", mType=" + mType +
                ", send_time=0" +
                ", command_id='" + command_id + '\'' +
                '}';
    }
}

/*
 * Holds a received notification: message id, received and expiry times, title, body, channel,
 * priority and extra JSON. The constructor copies each argument into the field of the same name
 * without checking it.
 */
package com.lanmelor;

import org.json.JSONObject;

public class NotificationRecord {
    public String messageId;
    public long receivedTime;
    public long expireTime;
    public String title;
    public String body;
    public String channel;
    public int priority;
    public JSONObject extras;


    public NotificationRecord(String messageId, long receivedTime, long expireTime, String title, String body, String channel, int priority, JSONObject extras) {
        this.messageId = messageId;
        this.receivedTime = receivedTime;
        this.expireTime = expireTime;
        this.title = title;
        this.body = body;
        this.channel = channel;
        this.priority = priority;
        this.extras = extras;
    }
}

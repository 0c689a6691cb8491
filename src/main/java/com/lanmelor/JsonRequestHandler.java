package com.lanmelor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the cloud-command handlers. A handler takes the commands whose type is its own
 * ({@link #getType()} against {@link CloudMessage#mType}) and answers each one on the message bus
 * as an {@link EventDispatcher.MessageEvent} carrying the command id.
 */
public abstract class JsonRequestHandler implements ItemFilter {

    /** Handles one command; true when it was taken. */
    public abstract boolean handle(CloudMessage message) throws JSONException;

    /** The command type this handler takes. */
    public abstract String getType();

    @Override
    public boolean accept(CloudMessage message) {
        if (message == null || !getType().equals(message.mType)) {
            return false;
        }
        try {
            return handle(message);
        } catch (JSONException e) {
            sendError(e.getMessage(), message);
            return true;
        }
    }

    /** Answers that the installed version is the newest. */
    public void respondUpToDate(CloudMessage message) {
        JSONObject body = new JSONObject();
        put(body, "upToDate", true);
        reply(message, false, body.toString());
    }

    /** Answers that an update was found, with where it comes from and where it was saved. */
    public void respondUpdate(String downloadUrl, String apkPath, CloudMessage message) {
        JSONObject body = new JSONObject();
        put(body, "upToDate", false);
        put(body, "url", downloadUrl);
        put(body, "apkPath", apkPath);
        reply(message, false, body.toString());
    }

    /** Answers the command as failed, with the reason as the note. */
    public void sendError(String reason, CloudMessage message) {
        reply(message, true, reason);
    }

    /** Hands the command to the app's own subscribers on the message bus. */
    public void dispatchLocal(CloudMessage message) {
        MessageBus.post(message);
    }

    /** Answers the command with the route it resolves to: the target and its parameters. */
    public void dispatchRoute(String target, String params, CloudMessage message) {
        JSONObject body = new JSONObject();
        put(body, "target", target);
        put(body, "params", params);
        reply(message, false, body.toString());
    }

    private void reply(CloudMessage message, boolean failed, String note) {
        MessageBus.post(new EventDispatcher.MessageEvent(System.currentTimeMillis(), failed,
                message.command_id, note));
    }

    private static void put(JSONObject body, String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

package com.lanmelor;

import com.baidu.util.Base64Encoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the novel API ("voicetime") how long the voice roles' trial was listened to (ms) and when
 * it ran out, as the host's reportVoiceTime hands it on.
 */
public class VoiceTimeRequest extends NetworkTask<Object> implements ApiRequest<Object> {
    public final long duration;
    public final long time;

    public VoiceTimeRequest(long duration, long time) {
        super("voicetime", 0);
        this.duration = duration;
        this.time = time;
    }

    @Override
    public ApiRequest<Object> createParser() {
        return this;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<>(1);
        JSONObject sendInfo = new JSONObject();
        try {
            sendInfo.put("duration", duration);
            sendInfo.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // sent as ReadTimeSyncRequest sends: the JSON text in Base64 as the one "data" parameter
        params.add(new KeyValuePair<String>("data", new String(Base64Encoder.encode(sendInfo.toString().getBytes()))));
        return params;
    }
}

package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * AdCrManager's request for a reward ad's address: the answer (DataRecord) is either the address
 * ("sign") or a check picture and word for RobotCheckDialog, answered with the touched point.
 * type 1 asks for the reward itself. The path is not named by the code that calls it.
 */
public class RewardRequest extends AdRequester {
    public final int adType;
    public final String placeId;
    public final float x;
    public final float y;
    public final String uuid;
    public final int type;

    public RewardRequest(int adType, String placeId, float x, float y, String uuid, int type) {
        this.adType = adType;
        this.placeId = placeId;
        this.x = x;
        this.y = y;
        this.uuid = uuid;
        this.type = type;
    }

    @Override
    public Map<String, Object> buildParams() throws Throwable {
        Map<String, Object> params = buildBaseParams();
        Map<String, Object> data = buildUserParams();
        data.put("adType", adType);
        data.put("placeId", placeId);
        data.put("x", x);
        data.put("y", y);
        data.put("uuid", uuid);
        data.put("type", type);
        params.put("data", AdRequester.encryptData(new JSONObject(data).toString(), ""));
        return params;
    }

    @Override
    public String getApiPath() {
        return "/ad/api/wz/pad/cr-ad";
    }
}

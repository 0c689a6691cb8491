package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a book's catalog (its chapter list) from the server; the callback receives the parsed
 * OfflineConfig.
 */
public class CatalogTask extends NetworkTask<OfflineConfig> implements ApiRequest {

    public final long gid;
    public final String directoryId;
    public String cid;
    public String action;
    public String catalogVersion;

    public CatalogTask(long gid, String directoryId) {
        super("directory", 0);
        this.gid = gid;
        this.directoryId = directoryId;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<KeyValuePair<?>>(1);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid", gid);
            if (!TextUtils.isEmpty(directoryId)) {
                jsonObject.put("dir_id", directoryId);
            }
            if (!TextUtils.isEmpty(cid)) {
                jsonObject.put("cid", cid);
            }
            if (!TextUtils.isEmpty(action)) {
                jsonObject.put("fromaction", action);
            }
            if (!TextUtils.isEmpty(catalogVersion)) {
                jsonObject.put("catalog_version", catalogVersion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.add(new KeyValuePair<String>("data", jsonObject.toString()));
        return params;
    }

    @Override
    public ApiRequest<OfflineConfig> createParser() {
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo reqCtx) {
        if (response == null || reqCtx == null) {
            return null;
        }
        List<JSONObject> dataList = reqCtx.dataList;
        if (dataList == null || dataList.size() <= 0 || dataList.get(0) == null) {
            return null;
        }
        return OfflineConfig.fromJson(dataList.get(0));
    }
}

/*
 * Builds a sign-in result from a JSON object. It reads the sign_in flag, optional extra texts and
 * commands from a nested link string, and a list of dataset objects. Only a null input gives null.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInInfo implements SignInResult {
    public int signIn;
    public SignInExtra extra;
    public List<JSONObject> dataList;

    public static SignInInfo parse(JSONObject object) {
        if (object == null) {
            return null;
        }

        SignInInfo signInInfo = new SignInInfo();

        int status = object.optInt("status", -1);
        int version = object.optInt("version");
        signInInfo.signIn = object.optInt("sign_in");
        String link = object.optString("link");

        // 解析extra
        try {
            // link holds JSON text whose notification and sign_in members are JSON strings, each
            // parsed again. If any parse fails, the error is printed and extra stays null, but the
            // dataset is still read.
            if (!TextUtils.isEmpty(link)) {
                JSONObject linkObject = new JSONObject(link);
                String notificationStr = linkObject.optString("notification");
                if (notificationStr != null) {
                    JSONObject notification = new JSONObject(notificationStr);
                    String text = notification.optString("text");
                    String command = notification.optString("command");

                    String signInStr = linkObject.optString("sign_in");
                    JSONObject signIn = new JSONObject(signInStr);
                    String signInCommand = signIn.optString("command");

                    signInInfo.extra = new SignInExtra(text, command, signInCommand);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 解析dataset
        List<JSONObject> dataList = null;
        // dataset may be an array or a single object. Array entries that aren't objects are
        // skipped, and a lone object becomes a one-item list. Anything else leaves dataList null.
        JSONObject datasetObject = object.optJSONObject("dataset");
        JSONArray dataArray = object.optJSONArray("dataset");
        if (dataArray != null) {
            dataList = new ArrayList<>();
            int size = dataArray.length();

            for (int i=0; i<size; ++i) {
                JSONObject item = dataArray.optJSONObject(i);
                if (item != null) {
                    dataList.add(item);
                }
            }
        } else if (datasetObject != null) {
            dataList = new ArrayList<>(1);
            dataList.add(datasetObject);
        }
        signInInfo.dataList = dataList;

        return signInInfo;
    }
}

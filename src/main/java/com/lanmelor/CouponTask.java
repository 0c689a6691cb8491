/*
 * Asks the server for a one-day free guest coupon and reacts to the reply. buildParams sends one
 * "data" parameter holding a JSON object with an app code, an MD5 hex signature of that code
 * joined to a fixed suffix, and a bean count. parseResponse pulls the "addguestcoupon" object out
 * of the reply's "novel" field, and the listener installed as callback reads that object's fields.
 * On success the listener either records the claim and opens a guide popup with the reply's image,
 * or toasts the reply's tip. The task acts as its own parser.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.novel.ui.FloatingNovelActivity;
import app.novel.share.RewardInfo;
import app.novel.sdk.ui.widget.toast.ToastHelper;

public class CouponTask extends NetworkTask<JSONObject> implements ApiRequest {

    /**
     * silent suppresses the click event and lets the popup path run even without a grant and with a tip.
     */
    public class CouponResponseListener implements Callback6 {
        public boolean silent;

        public CouponResponseListener(boolean silent) {
            this.silent = silent;
        }

        @Override
        public void onSuccess(Object obj) {
            JSONObject jSONObject = (JSONObject) obj;
            LogUtil.info("addCouponTask", "response:" + jSONObject);
            if (jSONObject != null) {
                // optInt yields 0 when the field is missing, so only an explicit 1 counts as a
                // grant.
                boolean gotFree = jSONObject.optInt("got_guest_oneday_free") == 1;
                String errorMessage = jSONObject.optString("tip");
                String adUrl = jSONObject.optString("success_img_url");
                // On the other path the toast shows the tip, which is never empty there.
                if (gotFree || TextUtils.isEmpty(errorMessage) || this.silent) {
                    // Without an image URL the method returns quietly, even on a grant, so no flag
                    // is stored and no popup is shown.
                    if (!TextUtils.isEmpty(adUrl)) {
                        // The claim flag is stored with apply before the popup starts, so it is
                        // recorded even if the activity never appears.
                        SharedPreferences.Editor editorEdit = AppEnvironment.getContext().getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE).edit();
                        editorEdit.putBoolean("novel_1day_free_claim_state", true);
                        editorEdit.apply();
                        FloatingNovelActivity.setPendingAnimationsStatic(0, 0, 0, 0);
                        Intent intent = new Intent(AppEnvironment.getContext(), NovelFloatGuideActivity.class);
                        intent.putExtra("guide_type", "new_user_bonus");
                        intent.putExtra("is_fullscreen", false);
                        RewardInfo rewardInfo = new RewardInfo();
                        rewardInfo.setDefaultImageUrl(adUrl);
                        rewardInfo.isAdopted = true;
                        intent.putExtra("extra", rewardInfo);
                        // NEW_TASK is needed because the activity is started from the application
                        // context rather than from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppEnvironment.getContext().startActivity(intent);
                        // The click event is sent only for non-silent requests, while the popup
                        // show event is sent on every path that opens the popup.
                        if (!this.silent) {
                            StatsReporter2.sendSimpleEvent("835", "click", "gift_select_popup", "1days_adopted");
                        }
                        StatsReporter2.sendSimpleEvent("835", "show", "1days_adopted_popup", "");
                        return;
                    }
                    return;
                }
                // This is reached only when there was no grant, the tip is non-empty and the
                // request is not silent.
                ToastHelper.show(AppEnvironment.getContext(), errorMessage);
            }
        }

        @Override
        public void onFailure() {
        }
    }

    public CouponTask(boolean silent) {
        // "addguestcoupon" names the request and is also the key parseResponse reads from the
        // reply.
        super("addguestcoupon", NovelRequestType.DEFAULT);
        this.callback = new CouponResponseListener(silent);
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        // The list always holds exactly one pair, with the whole JSON object sent as a string
        // under "data".
        ArrayList arrayList = new ArrayList(1);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("app_code", "novel_newuser_oneday_free");
            jSONObject.put("sign", NovelUtils3.md5Hex("novel_newuser_oneday_freeYOUR_SIGN_SALT".getBytes(), false));
            jSONObject.put("beans", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        arrayList.add(new KeyValuePair("data", jSONObject.toString()));
        return arrayList;
    }

    @Override
    public ApiRequest<JSONObject> createParser() {
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo userInfo) {
        JSONObject json;
        // A null response or a response without JSON yields null, as does an empty "novel" field.
        if (response != null && (json = response.json) != null) {
            String strOptString = json.optString("novel");
            if (!TextUtils.isEmpty(strOptString)) {
                try {
                    // The object is parsed twice because "novel" is JSON text whose
                    // "addguestcoupon" field is JSON again. For example,
                    // {"novel":"{\"addguestcoupon\":{\"tip\":\"x\"}}"} gives {"tip":"x"}. A
                    // missing key makes optString return "", which fails to parse and falls
                    // through to null.
                    return new JSONObject(new JSONObject(strOptString).optString("addguestcoupon"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}

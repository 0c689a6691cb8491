/*
 * Requests the bean product list for a given number of needed beans and parses the reply. The
 * constructor builds the JSON body once, and buildParams sends it as the single "data" parameter.
 * createParser returns this same object, so parseResponse turns the reply into a BeanProductResult
 * by walking novel, beanproduct and data, returning null if any level is missing.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeanProductRequest extends NetworkTask<BeanProductResult> implements ApiRequest {

    /**
     * Copied into the request body only in the constructor, so changing it later leaves
     * requestJson as it was.
     */
    public int beanCount;

    public String requestJson;

    public BeanProductRequest(int beanCount) {
        super("beanproduct", 0);
        this.beanCount = beanCount;
        String json;
        // For a beanCount of 30, the body is a JSON object with pagetype "half" and need_beans 30.
        try {
            JSONObject dataJSON = new JSONObject();
            dataJSON.put("pagetype", "half");
            dataJSON.put("need_beans", this.beanCount);
            json = dataJSON.toString();
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            // An error while building the body gives an empty string instead of an exception, so
            // the request still carries a data parameter.
            json = "";
        }
        requestJson = json;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo signInInfo) {
        if (response == null || response.json == null) {
            return null;
        }
        JSONObject novelObject = response.json.optJSONObject("novel");
        if (novelObject != null) {
            JSONObject responseJson = novelObject.optJSONObject("beanproduct");
            if (responseJson != null) {
                JSONObject dataJSON = responseJson.optJSONObject("data");
                if (dataJSON != null) {
                    BeanProductResult result = new BeanProductResult();
                    // Products arrive as text through optString and are parsed again below; if
                    // that text is empty or missing, result.products is never assigned.
                    String products = dataJSON.optString("products");
                    if (!TextUtils.isEmpty(products)) {
                        ArrayList<Product> list = new ArrayList<>();
                        try {
                            // The list is assigned after the catch, so a parse failure keeps the
                            // products read before it: with three entries where the second is not
                            // an object, only the first is kept.
                            JSONArray jsonArray = new JSONArray(products);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    if (jsonObject != null) {
                                        Product product = new Product();
                                        product.id = jsonObject.optString("product_id");
                                        product.description = jsonObject.optString("desc");
                                        product.price = jsonObject.optString("price");
                                        product.available = jsonObject.optString("available");
                                        product.isInitDefault = jsonObject.optString("default");
                                        product.tagText = jsonObject.optString("tag_text");
                                        product.tagFontColor = jsonObject.optString("tag_font_color");
                                        product.stockNote = jsonObject.optString("tag_font_color_night");
                                        product.tagImage = jsonObject.optString("tag_image");
                                        product.tagImageNight = jsonObject.optString("tag_image_night");
                                        product.present = jsonObject.optString("present");
                                        list.add(product);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        result.products = list;
                    }

                    // Missing keys take the org.json defaults: 0 for optInt, an empty string for
                    // optString and false for optBoolean.
                    result.cashback = dataJSON.optInt("cashback");
                    result.presentText = dataJSON.optString("present");
                    result.rechargeBeans = dataJSON.optString("recharge_beans");
                    result.coupons = dataJSON.optString("coupons");
                    result.chargeText = dataJSON.optString("charge_text");
                    result.shortOfBeans = dataJSON.optString("short_of_beans");
                    result.shortbeansText = dataJSON.optString("shortbeans_text");
                    result.ext = dataJSON.optString("ext");
                    result.guestMode = dataJSON.optBoolean("guestmode");
                    result.isLogin = dataJSON.optInt("is_login");

                    return result;
                }
            }
        }
        return null;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        // Holds one entry, the body built in the constructor.
        List<KeyValuePair<?>> list = new ArrayList<>(1);
        list.add(new KeyValuePair<>("data", requestJson));
        return list;
    }

    @Override
    public ApiRequest<BeanProductResult> createParser() {
        return this;
    }
}

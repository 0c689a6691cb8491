package com.lanmelor;

import org.json.JSONException;
import org.json.JSONObject;

/** Written from its callers: the batch purchase page (ReaderInfoRequest) asked with a pay type. */

public class BuyInfoRequest extends ReaderInfoRequest {
    public final int payType;

    public BuyInfoRequest(long bookId, String chapterId, String source, int chapterType, int payType) {
        super(bookId, chapterId, source, chapterType);
        this.payType = payType;
    }

    @Override
    public void putParams(JSONObject data) throws JSONException {
        data.put("pay_type", payType);
    }
}

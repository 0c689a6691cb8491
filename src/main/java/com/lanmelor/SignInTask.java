package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in report of a page (SignInManager.requestSignIn): page, load time, last action and
 * source go up; the answer is the sign-in info the response carries.
 */
public class SignInTask extends NetworkTask<SignInResult> implements ApiRequest {
    public final int page;
    public final long pageloadTs;
    public final String lastAction;
    public final String from;

    public SignInTask(int page, long pageloadTs, String lastAction, String from) {
        super("signin", DialogIds.requestConfig);
        this.page = page;
        this.pageloadTs = pageloadTs;
        this.lastAction = lastAction;
        this.from = from;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<KeyValuePair<?>>(4);
        params.add(new KeyValuePair<String>("page", String.valueOf(page)));
        params.add(new KeyValuePair<String>("pageload_ts", String.valueOf(pageloadTs)));
        if (!TextUtils.isEmpty(lastAction)) {
            params.add(new KeyValuePair<String>("last_action", lastAction));
        }
        if (!TextUtils.isEmpty(from)) {
            params.add(new KeyValuePair<String>("from", from));
        }
        return params;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo info) {
        return info;
    }

    @Override
    public ApiRequest<SignInResult> createParser() {
        return this;
    }
}

/*
 * Builds a network request named "eva" that sends a data string, plus a trace log when one exists,
 * and turns the JSON response into an AdResponse.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.ad.model.AdResponse;

public class EvaDataRequest extends NetworkTask<AdResponse> implements ApiRequest {

	public String data;

	/**
	 * When true, the response JSON is wrapped by the AdResponse constructor instead of going
	 * through AdResponse.parse.
	 */
	public boolean parseRaw = false;

	@Override
	public Object parseResponse(HttpResponse4 response, SignInInfo signInInfo) {
		return response == null ? null : (parseRaw ? new AdResponse(response.json) : AdResponse.parse(response.json));
	}

	public EvaDataRequest(final String data, boolean parseRaw) {
		super("eva", DialogIds.evaRequestId);
		// Null data becomes an empty string, so the data parameter added in buildParams is never
		// null.
		this.data = data != null ? data : "";
		this.parseRaw = parseRaw;
	}

	@Override
	public List<KeyValuePair<?>> buildParams() {
		List<KeyValuePair<?>> params = new ArrayList<KeyValuePair<?>>(2);

		params.add(new KeyValuePair<String>("data", data));

		if (!TextUtils.isEmpty(NovelUtility.getTraceLog())) {
			params.add(new KeyValuePair<String>("trace_log", NovelUtility.getTraceLog()));
		}

		return params;
	}

	@Override
	public ApiRequest<AdResponse> createParser() {
		return this;
	}
}

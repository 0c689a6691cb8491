/*
 * A JavaScript bridge that turns scheme strings from a web page into router requests. dispatch
 * runs a SchemeDispatchTask in the background and returns right away. doSchemeDispatch accepts
 * only schemes that carry UriCursor's prefix. It tags each request as "inside" with a fresh id and
 * the given authority, then hands it to the router with the callback handler.
 */
package com.lanmelor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.HashMap;

import lib.lib.core.lib.ActivityTracker;

public class SearchBoxJsBridge extends BaseJsBridge implements EmptyMarker2 {

	public SearchBoxJsBridge(Context context, SchemeRouter router2, JsBridge6 callbackHandler) {
		super(context, router2, callbackHandler);
	}

	/**
	 * A static entry point that forwards to doSchemeDispatch on the given bridge.
	 */
	public static boolean callDoSchemeDispatch(SearchBoxJsBridge bridge, String authority, String scheme) {
		return bridge.doSchemeDispatch(authority, scheme);
	}

	@JavascriptInterface
	public boolean dispatch(final String scheme) {
		ActivityTracker.runInBackground(new SchemeDispatchTask(this, scheme));
		// Returns true before the dispatch has run, so the page never learns whether routing
		// succeeded.
		return true;
	}

	public final boolean doSchemeDispatch(String authority, String scheme) {
		// Empty or null schemes, and schemes without the prefix, return false without routing.
		if (!TextUtils.isEmpty(scheme) && scheme.startsWith(UriCursor.SCHEME_PREFIX)) {
			UriCursor request = new UriCursor(Uri.parse(scheme), "inside");
			request.label = idProvider.getId();
			request.authority = authority;

			if (DEBUG) {
				Log.d("SearchBoxJsBridge", StringUtils3.concat3("doSchemeDispatch scheme: ", scheme, " mCallbackHandler: ").append(callbackHandler).toString());
			}

			String[] segments = OrderJsonBuilder.segmentsOf(request.uri);
			// Only a path of exactly two segments "browser"/"open" gets isBee=1; the query map is
			// created first if it is missing.
			if (segments != null && segments.length == 2 && "browser".equals(segments[0]) && "open".equals(segments[1])) {
				if (request.queryParams == null) {
					request.queryParams = new HashMap<>();
				}
				request.queryParams.put("isBee", "1");
			}

			return router.dispatch2(getContext(), request, callbackHandler);
		}

		return false;
	}
}

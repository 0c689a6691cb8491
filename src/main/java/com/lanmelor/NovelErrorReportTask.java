/*
 * A network task at "error" that posts a single "data" parameter. The parameter holds a JSON text
 * of book and chapter fields. The task is its own parser, and it reports true only when both the
 * response and the sign-in info are present and the response code is 0.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.BookInfo;

public class NovelErrorReportTask extends NetworkTask<Boolean> implements ApiRequest {

	public final BookInfo book;
	public final AdInfo4 chapter;

	@Override
	public Object checkResult(HttpResponse4 response, SignInInfo signInfo) {
		// A non-zero code, or a null response or sign-in info, yields false rather than an
		// exception.
		if (response != null && signInfo != null && response.code == 0) {
			return true;
		}

		return false;
	}

	@Override
	public ApiRequest<Boolean> createParser() {
		return this;
	}

	@Override
	public List<KeyValuePair<?>> buildParams() {
		// Capacity 1 because exactly one parameter is ever added.
		List<KeyValuePair<?>> paramsList = new ArrayList<>(1);

		JSONObject dataJson = new JSONObject();
		try {
			dataJson.put("gid", book.gid);
			dataJson.put("name", book.name);
			// The chapter's adSourceId is sent under the key "title".
			dataJson.put("title", chapter.adSourceId);
			dataJson.put("cpsrc", book.directoryId);


			// "cid" is left out of the JSON when the chapter has no extraData.
			if (chapter.extraData != null) {
				dataJson.put("cid", chapter.extraData.name);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (DEBUG) {
			StringUtils3.logWithTag(dataJson, StringUtils3.concat("post data: "), "NovelErrorReportTask");
		}

		String reportData = dataJson.toString();
		paramsList.add(new KeyValuePair<>("data", reportData));

		return paramsList;
	}

	public NovelErrorReportTask(BookInfo book, AdInfo4 chapter) {
		super("error", DialogIds.retryStatusCode);
		
		this.book = book;
		this.chapter = chapter;
	}
}

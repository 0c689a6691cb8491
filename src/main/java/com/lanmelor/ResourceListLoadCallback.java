/*
 * Handles the result of a resource-list request identified by requestId and reports it through
 * ReaderManager's logAlternateEvent. On success, each NovelSource becomes a MenuItem3 carrying its
 * URL, chapter id, a parameter string and a title and subtitle from DataServiceCallbackImpl. These
 * entries are sent with status 0 and the parser's complexLink; failures report status 1.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ad.model2.ReaderManager;

public class ResourceListLoadCallback implements Callback6 {

    public final DataServiceCallbackImpl callbackImpl;
    public final long requestId;
    public final ChangeSourceTask responseParser;

    public ResourceListLoadCallback(DataServiceCallbackImpl callbackImpl, long requestId, ChangeSourceTask responseParser) {
        this.callbackImpl = callbackImpl;
        this.requestId = requestId;
        this.responseParser = responseParser;
    }

    @Override
    public void onSuccess(Object obj) {
        // The payload must be a List, or this cast throws ClassCastException before anything is
        // reported.
        List<NovelSource> list = (List) obj;
        if (DataServiceCallbackImpl.DEBUG) {
            Log.d("DataServiceCallbackImpl", "onResourceListLoading: handleResponse");
        }
        // A null response is reported exactly like onFailure, with status 1 and no entries.
        if (list == null) {
            ReaderManager.getInstance(callbackImpl.context).logAlternateEvent(requestId, 1);
            return;
        }
        List arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Elements must be NovelSource instances. Null elements and those with an empty
            // URL are skipped.
            NovelSource novelSource = (NovelSource) it.next();
            if (!(novelSource == null || TextUtils.isEmpty(novelSource.getUrl()))) {
                // cid is always passed empty in the parameter string, while the chapter id goes
                // into MenuItem3 separately.
                String buildParams = NovelUtility.buildParams(new String[]{"url", "cid"}, new String[]{novelSource.getUrl(), ""});
                MenuItem3 resourceEntry = new MenuItem3(novelSource.getUrl(), novelSource.getChapterId(), buildParams);
                // Title and subtitle are set after construction because both helpers read the
                // entry being built.
                resourceEntry.title = DataServiceCallbackImpl.menuTitleOf(callbackImpl, resourceEntry);
                resourceEntry.subtitle = DataServiceCallbackImpl.menuSubtitleOf(callbackImpl, resourceEntry);
                arrayList.add(resourceEntry);
            }
        }
        if (DataServiceCallbackImpl.DEBUG) {
            StringBuilder stringBuilder = SqlBuilder.start("onResourceListLoading: onSuccess success size -> ");
            stringBuilder.append(arrayList.size());
            Log.d("DataServiceCallbackImpl", stringBuilder.toString());
        }
        // The filtered list may be empty, for example when every source lacks a URL, and is still
        // reported with status 0.
        ReaderManager.getInstance(callbackImpl.context).logAlternateEvent(requestId, 0, arrayList, this.responseParser.complexLink);
    }

    @Override
    public void onFailure() {
        if (DataServiceCallbackImpl.DEBUG) {
            Log.d("DataServiceCallbackImpl", "onResourceListLoading: onFail");
        }
        ReaderManager.getInstance(callbackImpl.context).logAlternateEvent(requestId, 1);
    }
}

package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ad.model2.ReaderManager;

/**
 * Turns a loaded source list into resource entries and reports them to ReaderManager under
 * requestId. Status 1 means failure; status 0 carries the entries and the parser's complexLink.
 */
public class ResourceListLoadCallback implements AdLoadCallback {

    public final DataServiceCallbackImpl callbackImpl;
    public final long requestId;
    public final ResponseParser responseParser;

    public ResourceListLoadCallback(DataServiceCallbackImpl callbackImpl, long requestId, ResponseParser responseParser) {
        this.callbackImpl = callbackImpl;
        this.requestId = requestId;
        this.responseParser = responseParser;
    }

    @Override // com.lanmelor.AdLoadCallback
    public void handleResponse(Object obj) {
        List<NovelSource> list = (List) obj;
        if (DataServiceCallbackImpl.debug) {
            Log.d("DataServiceCallbackImpl", "onResourceListLoading: handleResponse");
        }
        // A null response is reported exactly like onFail, with status 1 and no entries.
        if (list == null) {
            ReaderManager.getInstance(DataServiceCallbackImpl.getReaderContext(callbackImpl)).logAlternateEvent(requestId, 1);
            return;
        }
        List arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Elements must be NovelSourceItem instances. Null elements and those with an empty
            // URL are skipped.
            NovelSource novelSource = (NovelSourceItem) it.next();
            if (!(novelSource == null || TextUtils.isEmpty(novelSource.getUrl()))) {
                // The cid parameter is always sent empty here; the chapter id goes into the entry
                // itself.
                String buildParams = NovelUtility.buildParams(new String[]{"url", "cid"}, new String[]{novelSource.getUrl(), ""});
                ResourceEntry resourceEntry = new ResourceEntry(novelSource.getUrl(), novelSource.getChapterId(), buildParams);
                resourceEntry.title = DataServiceCallbackImpl.trimTitleOf(callbackImpl, resourceEntry);
                resourceEntry.author = DataServiceCallbackImpl.trimAuthorOf(callbackImpl, resourceEntry);
                arrayList.add(resourceEntry);
            }
        }
        if (DataServiceCallbackImpl.debug) {
            StringBuilder stringBuilder = SqlBuilder.start("onResourceListLoading: onSuccess success size -> ");
            stringBuilder.append(arrayList.size());
            Log.d("DataServiceCallbackImpl", stringBuilder.toString());
        }
        // Success is reported even when every element was filtered out and the list is empty.
        ReaderManager.getInstance(DataServiceCallbackImpl.getReaderContext(callbackImpl)).logAlternateEvent(requestId, 0, arrayList, this.responseParser.complexLink);
    }

    @Override // com.lanmelor.AdLoadCallback
    public void onFail() {
        if (DataServiceCallbackImpl.debug) {
            Log.d("DataServiceCallbackImpl", "onResourceListLoading: onFail");
        }
        ReaderManager.getInstance(DataServiceCallbackImpl.getReaderContext(callbackImpl)).logAlternateEvent(requestId, 1);
    }
}

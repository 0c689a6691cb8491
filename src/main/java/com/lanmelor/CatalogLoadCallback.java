package com.lanmelor;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

import app.novel.sdk.ui.widget.toast.ToastHelper;

/**
 * Callback invoked after the catalog fetch completes for a "last page" navigation.
 */
public final class CatalogLoadCallback implements DataServiceCallbackImpl.CatalogCallback {
    public final int targetIndex;

    public CatalogLoadCallback(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    @Override
    public void onCatalogReady(AdConfig4 catalog) {
        LogUtil.info("lastPageInHost", "loadCatalogFromServer suc");
        // A catalog with more chapters than the old size shows the catalog-update toast. A target
        // of -1 or an equal count opens the last page, and a lower count does nothing.
        if (targetIndex != -1 && catalog.getCount() > targetIndex) {
            ToastHelper.makeText(AppEnvironment.getContext(), com.example.novelaarmerge.R.string.novel_update_catalog).show(false);
        } else if (targetIndex == -1 || catalog.getCount() == targetIndex) {
            ReaderHelper.showLastPage();
        }
    }

    @Override
    public void onCatalogError() {
        LogUtil.info("lastPageInHost", "loadCatalogFromServer fail");
        ReaderHelper.showLastPage();
    }
}

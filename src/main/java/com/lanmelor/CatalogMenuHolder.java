/*
 * Lazily creates one shared holder whose getCatalogMenuView builds a new catalog menu view from
 * the application context on every call, replacing the stored reference each time.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.catalog.CatalogMenuView;

/**
 * 目录菜单视图holder
 */
public class CatalogMenuHolder {

    public static CatalogMenuHolder instance;
    public CatalogMenuView catalogMenuView;

    public static CatalogMenuHolder getInstance() {
        if (instance == null) {
            instance = new CatalogMenuHolder();
        }
        return instance;
    }

    public CatalogMenuView getCatalogMenuView() {
        catalogMenuView = new CatalogMenuView(AppEnvironment.getContext());
        return catalogMenuView;
    }
}

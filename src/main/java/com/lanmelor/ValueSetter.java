/*
 * Abstract base whose subclasses must implement setValue; every other method does nothing by
 * default, and getInstance returns null unless overridden.
 */
package com.lanmelor;

public abstract class ValueSetter<T> {
    public abstract void setValue(T t);
    public ValueSetter getInstance() {
        return null;
    }

    public void addDownloadInfo(com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab arg0, com.lanmelor.OnlineBookInfo arg1) {
    }

    public void refresh(com.lanmelor.LocalBook arg0) {
    }

    public void addBookRecord(com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab arg0, com.lanmelor.ContentItemParams arg1) {
    }

    public void onNext(Object arg0) {
    }
}

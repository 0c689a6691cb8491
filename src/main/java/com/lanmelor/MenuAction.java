package com.lanmelor;

import java.lang.ref.WeakReference;

import org.geometerplus.android.fbreader.FBReader;

import app.reader.presenter.ReaderPresenter;

/**
 * A reader action that needs the reader activity as well as its presenter: the activity is held
 * weakly, so an action kept in the presenter's handlers does not keep a closed reader alive.
 */
public abstract class MenuAction extends BaseTask {
    public final WeakReference<FBReader> readerRef;

    public MenuAction(FBReader reader, ReaderPresenter presenter) {
        super(presenter);
        this.readerRef = new WeakReference<>(reader);
    }
}

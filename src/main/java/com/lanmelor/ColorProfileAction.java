/*
 * Switches the reader to a named color profile. canRun allows this only when that name differs
 * from the current profile, and execute ignores its arguments and posts a ReloadRunnable to the
 * main looper.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

import app.reader.presenter.ReaderPresenter;

public class ColorProfileAction extends ConditionalAction {

    public String profileName;

    public ColorProfileAction(ReaderPresenter reader, String profileName) {
        super(reader);
        this.profileName = profileName;
    }

    @Override
    public boolean canRun() {
        return !profileName.equals(target.currentProfileName());
    }

    @Override
    public void execute(Object... os) {
        new Handler(Looper.getMainLooper()).post(new ReloadRunnable(this));
    }
}

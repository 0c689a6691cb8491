/*
 * Creates a PresenterInjector after the superclass onCreate so it can inject presenters into this
 * view, and releases them after the superclass onDestroy; the null check covers a destroy before
 * onCreate assigned the injector.
 */
package com.hz.wzsdk.common.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanmelor.BaseView;
import com.lanmelor.PresenterInjector;
import com.lanmelor.BasePresenter;

public abstract class MvpActivity<T extends BasePresenter> extends AndroidEightBugActivity implements BaseView {

    private PresenterInjector proxy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proxy = new PresenterInjector(this);
        proxy.injectPresenters();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (proxy != null) {
            proxy.releasePresenters();
        }

    }
}

/*
 * Sets up presenters for a view by reflection. injectPresenters fills each annotated field with a
 * new presenter, attaches the view and records the presenter. releasePresenters later destroys
 * each recorded presenter and empties the list.
 */
package com.lanmelor;

import com.hz.lib.xutil.common.logger.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PresenterInjector {

    public BaseView view;
    public List<BasePresenter> presenters;

    public PresenterInjector(BaseView view) {
        this.view = view;
        presenters = new ArrayList<>();
    }

    public void injectPresenters() {
        Class cls = view.getClass();
        // getDeclaredFields covers only fields declared on the view's own class, not inherited
        // ones.
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            InjectPresenter[] injectPresenters = field.getAnnotationsByType(InjectPresenter.class);
            if (injectPresenters == null || injectPresenters.length == 0) continue;
            try {
                // The field's type needs an accessible no-argument constructor. Any failure is
                // logged and only that field is skipped.
                BasePresenter basePresenter = (BasePresenter) field.getType().newInstance();
                // Needed so that private fields can be assigned.
                field.setAccessible(true);
                field.set(view, basePresenter);
                basePresenter.attachView(view);
                presenters.add(basePresenter);
            } catch (Exception e) {
                Logger.w(e.getMessage());
            }
        }
    }

    /**
     * 释放 Presenter
     */
    public void releasePresenters() {
        if (presenters == null) return;
        for (BasePresenter presenter : presenters) {
            presenter.destroy();
        }
        presenters.clear();
    }
}

package com.lanmelor;

/** The host's fragment base of the novel tabs: an androidx Fragment with the hooks its subclasses call. */

public class BaseFragment2 extends androidx.fragment.app.Fragment {
    public support.component.lifecycle.LifecycleState initialState;
    public android.view.View rootView;

    public void logDebug(String arg0, String arg1) {
    }

    public void register(app.novel.shelf.tab.NovelTopTabFragment arg0) {
    }

    public void feedNovelTopPage(String arg0, int arg1) {
    }

    public void logTabShow(String arg0, int arg1) {
    }

    /** The page of the given class name, made as androidx makes a fragment from its name. */
    @SuppressWarnings("deprecation")
    public static com.lanmelor.BaseFragment2 instantiate(android.content.Context arg0, String arg1, android.os.Bundle arg2) {
        return (com.lanmelor.BaseFragment2) androidx.fragment.app.Fragment.instantiate(arg0, arg1, arg2);
    }

    public android.content.Intent getIntent() {
        return null;
    }

    public android.view.View exitView;
    public Object bdreader_setting_preference_list_fragment;
    /** The context of the host app the novel pages run in (its resources size the tab bar). */
    public android.content.Context getHostContext() {
        return getContext();
    }

    public boolean hideExitView;
    /** Shows or hides the fragment's root view (gone when hidden). */
    public void setVisible(boolean visible) {
        if (rootView != null) {
            rootView.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    public void f(int arg0) {
    }

    public void g(int arg0) {
    }

    public void onActivityResult2(int arg0, int arg1, android.content.Intent arg2) {
    }

    public void onToggled(boolean arg0) {
    }

    /** The view whose animation runs while the fragment leaves, and the listener told if it is cancelled. */
    public android.view.View animationView;
    public com.lanmelor.AnimationListener animationListener;

    public android.view.View getAnimationView() {
        return animationView;
    }

    public void setAnimationView(android.view.View view) {
        animationView = view;
    }

    public void setAnimationListener(com.lanmelor.AnimationListener listener) {
        animationListener = listener;
    }

}

package com.lanmelor;

/** Written from its callers. */

public class BaseFragment2 extends com.lanmelor.TabItem {
    public support.component.lifecycle.LifecycleState initialState;
    public android.view.View rootView;

    public void logDebug(String arg0, String arg1) {
    }

    public android.content.Context getContext() {
        return null;
    }

    public void register(app.novel.shelf.tab.NovelTopTabFragment arg0) {
    }

    public android.app.Activity getActivity() {
        return null;
    }

    public void feedNovelTopPage(String arg0, int arg1) {
    }

    public void logTabShow(String arg0, int arg1) {
    }

    public static com.lanmelor.BaseFragment2 instantiate(android.content.Context arg0, String arg1, android.os.Bundle arg2) {
        return null;
    }

    public android.view.View getView() {
        return null;
    }

    public boolean isResumed() {
        return false;
    }

    public android.content.Intent getIntent() {
        return null;
    }

    public android.view.View exitView;
    public com.lanmelor.ToastHelper getString(int arg0) {
        return null;
    }

    public Object bdreader_setting_preference_list_fragment;
    public com.lanmelor.BaseFragment2.HostContext getHostContext() {
        return null;
    }

    public Object stateChanged;
    public android.content.res.Resources getResources() {
        return null;
    }

    public boolean dirty;
    public boolean hideExitView;
    public android.view.View onCreateView(android.view.LayoutInflater arg0, android.view.ViewGroup arg1, android.os.Bundle arg2) {
        return null;
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onDestroyView() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void f(int arg0) {
    }

    public void g(int arg0) {
    }

    public void onCreate(android.os.Bundle arg0) {
    }

    public void onActivityResult2(int arg0, int arg1, android.content.Intent arg2) {
    }

    public void onSaveInstanceState(android.os.Bundle arg0) {
    }

    public void onStart() {
    }

    public void onToggled(boolean arg0) {
    }

    public static class HostContext {
        public static android.content.res.Resources getResources() {
            return null;
        }

    }

}

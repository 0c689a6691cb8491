package com.lanmelor;

/** Written from its callers. */

public class BaseReaderPresenter {
    public Object currentChapter;
    public com.lanmelor.PageController pageController;
    public com.lanmelor.BaseReaderPresenter.Handlers handlers;
    public static class Handlers {
        public com.lanmelor.ConditionalAction get(String arg0) {
            return null;
        }

    }

}

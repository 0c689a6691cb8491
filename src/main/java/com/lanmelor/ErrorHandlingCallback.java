/*
 * Reacts to a request's outcome. A failure shows a fixed toast. A success casts the result to
 * BeanProductResult and posts a PayViewUpdater, built from it and this callback, to the main
 * thread.
 */
package com.lanmelor;

public class ErrorHandlingCallback implements Callback6 {
    public final ResultDispatcher dispatcher;
    public final int position;

    public ErrorHandlingCallback(ResultDispatcher dispatcher, int position) {
        this.dispatcher = dispatcher;
        this.position = position;
    }

    @Override
    public void onError() {
        NovelUtils4.showToast("网络异常，请稍后再试");
    }

    @Override
    public void onSuccess(Object o) {
        BeanProductResult beanProductResult = (BeanProductResult) o;
        NovelShelfUtils.postToMain(new PayViewUpdater(this, beanProductResult));
    }
}

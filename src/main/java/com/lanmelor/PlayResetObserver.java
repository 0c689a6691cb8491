/*
 * Observer that resets the shared ChapterView instance on every value it receives; setValue and
 * onNext behave alike.
 */
package com.lanmelor;

public class PlayResetObserver extends ValueSetter<Object> {
    public PlayResetObserver(TtsReaderPresenter ttsReaderPresenter) {
    }

    @Override
    public void onNext(Object obj) {
        ChapterView.getInstance().reset();
    }

    @Override
    public void setValue(Object obj) {
        onNext(obj);
    }
}

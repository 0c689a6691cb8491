package com.lanmelor;

/**
 * The reader's book provider as the audio config's service: made once from ReaderManager's
 * bookProvider and kept on the manager (StatisticsTracker.getAudioConfig).
 */
public class TtsOriginListener implements ServiceProvider<ResultCallback23> {
    public final ResultCallback23 bookProvider;

    public TtsOriginListener(ResultCallback23 bookProvider) {
        this.bookProvider = bookProvider;
    }

    @Override
    public ResultCallback23 getService() {
        return bookProvider;
    }
}

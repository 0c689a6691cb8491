/*
 * Wires the reader's command handlers when run. It fetches the FBReader's ReaderPresenter,
 * initializes its book controllers and registers string-keyed actions in the presenter's handlers
 * map. The actions cover line spacing, font size, paging, volume-key scrolling, page refresh,
 * reading themes and exit. After registration it calls three static FBReader helpers, one of them
 * with the reader's intent.
 */
package com.lanmelor;

import app.reader.presenter.ReaderPresenter;
import org.geometerplus.android.fbreader.FBReader;

public class ReaderSetupTask implements Runnable {

    /**
     * Activity whose presenter is configured; it is read only inside run.
     */
    public final FBReader reader;

    public ReaderSetupTask(FBReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        final ReaderPresenter readerPresenter = FBReader.LolwPǎLolwPΊǎ(reader);
        // A null presenter skips all the setup below, including the three closing FBReader calls.
        if (readerPresenter != null) {
            // Runs before any handler is put into the map.
            readerPresenter.initBookControllers();
            // The three spacing handlers differ only in the integer passed: 161 for close, 170 for
            // middle and 180 for loose.
            final LineSpaceAction lineSpaceCloseAction = new LineSpaceAction(readerPresenter, 161);
            readerPresenter.handlers.put("lineSpaceClose", lineSpaceCloseAction);
            final LineSpaceAction lineSpaceMiddleAction = new LineSpaceAction(readerPresenter, 170);
            readerPresenter.handlers.put("lineSpaceMiddle", lineSpaceMiddleAction);
            final LineSpaceAction lineSpaceLoose = new LineSpaceAction(readerPresenter, 180);
            readerPresenter.handlers.put("lineSpaceLoose", lineSpaceLoose);
            // Both font handlers use one class and differ by the step: 1 to increase, -1 to
            // decrease.
            final SaveTextSizeTask increaseFontSize = new SaveTextSizeTask(readerPresenter, 1);
            readerPresenter.handlers.put("increaseFont", increaseFontSize);
            final SaveTextSizeTask decreaseFontSize = new SaveTextSizeTask(readerPresenter, -1);
            readerPresenter.handlers.put("decreaseFont", decreaseFontSize);
            // true pages forward and false pages back; the voice variant adds a third true
            // argument to the forward command.
            final FocusNavigationCommand nextPage = new FocusNavigationCommand(readerPresenter, true);
            readerPresenter.handlers.put("nextPage", nextPage);
            final FocusNavigationCommand previousPage = new FocusNavigationCommand(readerPresenter, false);
            readerPresenter.handlers.put("previousPage", previousPage);
            final FocusNavigationCommand nextPageVoice = new FocusNavigationCommand(readerPresenter, true, true);
            readerPresenter.handlers.put("nextPageVoice", nextPageVoice);
            final RefreshPageAction refreshPageAction = new RefreshPageAction(readerPresenter);
            readerPresenter.handlers.put("refreshPage", refreshPageAction);
            // Volume-key scrolling takes the same true/false direction flag as paging.
            final VolumeKeyScrollAction volumnKeyScrollForward = new VolumeKeyScrollAction(readerPresenter, true);
            readerPresenter.handlers.put("volumeKeyScrollForward", volumnKeyScrollForward);
            final VolumeKeyScrollAction volumnKeyScrollBackward = new VolumeKeyScrollAction(readerPresenter, false);
            readerPresenter.handlers.put("volumeKeyScrollBackward", volumnKeyScrollBackward);
            // Each theme handler gets its map key as the ReloadTask string.
            final ReloadTask memory = new ReloadTask(readerPresenter, "memory");
            readerPresenter.handlers.put("memory", memory);
            final ReloadTask eye_friendly = new ReloadTask(readerPresenter, "eye_friendly");
            readerPresenter.handlers.put("eye_friendly", eye_friendly);
            final ReloadTask parchment = new ReloadTask(readerPresenter, "parchment");
            readerPresenter.handlers.put("parchment", parchment);
            final ReloadTask simple = new ReloadTask(readerPresenter, "simple");
            readerPresenter.handlers.put("simple", simple);
            // night is the one theme whose ReloadTask string differs from its key: it loads
            // defaultDark.
            final ReloadTask night = new ReloadTask(readerPresenter, "defaultDark");
            readerPresenter.handlers.put("night", night);
            final ReloadTask darkyellow = new ReloadTask(readerPresenter, "darkyellow");
            readerPresenter.handlers.put("darkyellow", darkyellow);
            final ReloadTask gray = new ReloadTask(readerPresenter, "gray");
            readerPresenter.handlers.put("gray", gray);
            // exit and refreshPage are the only handlers built from the presenter alone.
            final DefaultActionTask exitAction = new DefaultActionTask(readerPresenter);
            readerPresenter.handlers.put("exit", exitAction);
            // These three calls run only after every handler is in the map; the second passes the
            // reader's current intent together with null and false.
            FBReader.pug0Rƾpug0R੬ƾ(reader, readerPresenter);
            FBReader.gEBdWƼgEBdWڬƼ(reader, reader.getIntent(), null, false);
            FBReader.GQqYgǓGQqYgɄǓ(reader);
        }
    }

}

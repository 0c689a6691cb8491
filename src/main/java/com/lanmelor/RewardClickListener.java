/*
 * Handles a tap on the reward item of the reader's main menu. The tap is ignored when the menu's
 * boolean check returns true or when throttled within 500 ms. Otherwise the item, context and book
 * info go to the menu's action handler, if there is one. A "click" statistic is then reported with
 * the book id (gid) and chapter key (cid), but only when the ZLibrary instance and its reader
 * activity both exist. Finally a menu method runs, whether or not the statistic was sent.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.reader.view.MainMenuView;

import java.util.HashMap;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.library.ZLibrary;

import app.core.model.model.view.core.AndroidZLibrary;
import app.reader.presenter.ReaderPresenter;

public class RewardClickListener implements View.OnClickListener {
    public final MainMenuView menuView;
    public final DialogBuilder item;

    public RewardClickListener(MainMenuView menuView, DialogBuilder item) {
        this.menuView = menuView;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        if (!menuView.ZThDsĽZThDsʃĽ() && !ReaderUtility.isThrottled(500L)) {
            // A missing action handler only skips this step; the statistic and the final menu call
            // still run.
            IconActionHandler actionHandler = MainMenuView.QKRFſQKRFฐſ(menuView).getActionHandler();
            if (actionHandler != null) {
                actionHandler.onAction(item, menuView.getContext(), MainMenuView.getBookInfo(menuView));
            }

            AndroidZLibrary mInstance = (AndroidZLibrary) ZLibrary.Instance();
            if (mInstance != null) {
                FBReader mReaderData = mInstance.getReaderActivity();
                if (mReaderData != null) {
                    PirateBookLoader mInstance2 = PirateBookLoader.getInstance();
                    String gid = "";

                    // The loaded book is the first source for gid; if it yields null or an empty
                    // string, the fallback below runs.
                    if (mInstance2 != null && mInstance2.book != null) {
                        gid = mInstance2.book.getNovelId();
                    }
                    // 如果gid为空，则尝试从当前的book数据中 获取gid
                    if (TextUtils.isEmpty(gid)) {
                        // The shared AppHolder instance is cast to ReaderPresenter and read again
                        // for the chapter key, so both ids come from the same presenter.
                        ReaderPresenter mReadEngine = (ReaderPresenter) AppHolder.instance;
                        if (mReadEngine != null) {
                            Book mPullBook = mReadEngine.currentBook;
                            if (mPullBook != null) {
                                gid = mPullBook.getNovelId();
                            }
                        }
                    }
                    // cid stays empty when there is no presenter; both keys are always put into
                    // ext, possibly as empty values.
                    String cid = "";
                    ReaderPresenter mReadEngine2 = (ReaderPresenter) AppHolder.instance;
                    if (mReadEngine2 != null) {
                        cid = mReadEngine2.getCurrentChapterKey();
                    }
                    HashMap<String, String> ext = new HashMap<String, String>();
                    ext.put("gid", gid);
                    ext.put("cid", cid);
                    StatisticsTracker.reportStat(
                            mReaderData,
                            "753",
                            "click",
                            "reader_setting",
                            "reward",
                            "novel",
                            null,
                            ext);
                }
            }

            // This runs after any tap that passed the check, even when no reader activity was
            // found.
            menuView.DolxnĖDolxnෆĖ();
        }
    }
}

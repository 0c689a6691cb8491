package com.baidu.searchbox.story.piratedwebsite;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.android.ext.widget.dialog.BdAlertDialog;
import com.example.novelaarmerge.R;
import com.lanmelor.PiratedDialogClickListener;
import com.lanmelor.PiratedDialogClickListener2;
import com.lanmelor.ReaderCloseListener;
import com.lanmelor.ShelfToastTask;

import app.ad.model2.BookInfo;
import app.novel.bookshelf.NovelBookShelfManager;

/**
 * The pirated-site book's dialog (written from its openers and its pieces), by "dialog_type":
 * 1 (PiratedDialogRunnable, leaving the book: "book_info_bundle"): add it to the shelf
 * (ReaderCloseListener; the "added" toast, ShelfToastTask) or not, which takes it off the shelf
 * store (PiratedDialogClickListener2); 2 (the page's follow call: "gid", "book_name"): delete the
 * book (PiratedDialogClickListener) or keep it. The activity ends with its dialog.
 */
public class NovelPiratedDialogActivity extends Activity {
    /** The pirated book of a delete dialog; 0 when none was handed in. */
    public long bookId;
    /** The book a leaving dialog is about. */
    public BookInfo bookInfo;
    public BdAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("dialog_type", 0);
        bookId = getIntent().getLongExtra("gid", 0L);
        Bundle bundle = getIntent().getBundleExtra("book_info_bundle");
        bookInfo = bundle == null ? null : (BookInfo) bundle.getSerializable("book_info");
        dialog = new BdAlertDialog(this);
        dialog.setOnCancelListener(d -> closeDialog());
        if (type == 1 && bookInfo != null) {
            CharSequence name = bookInfo.novelName != null ? bookInfo.novelName : bookInfo.bookName;
            dialog.setMessage(getString(R.string.novel_pirated_dialog_add_message, name));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.novel_pirated_dialog_add_no),
                    new PiratedDialogClickListener2(this, bookInfo));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.novel_pirated_dialog_add_yes),
                    (DialogInterface.OnClickListener) null);
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ReaderCloseListener(this, bookInfo));
        } else if (type == 2) {
            dialog.setMessage(getString(R.string.novel_pirated_dialog_delete_message, getIntent().getStringExtra("book_name")));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), (d, which) -> closeDialog());
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.novel_shelf_edit_delete),
                    (DialogInterface.OnClickListener) null);
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PiratedDialogClickListener(this));
        } else {
            // The pirated page's own dialog (type 0) has no content in the code: nothing to show.
            closeDialog();
        }
    }

    /** Declined: the book does not stay on the shelf store; the dialog closes. */
    public static void removeFromShelfAndClose(NovelPiratedDialogActivity activity, BookInfo book) {
        NovelBookShelfManager.getInstance(activity).removeFromShelf(book);
        activity.closeDialog();
    }

    /** Accepted: the book goes on the shelf, then the "added" toast shows; the dialog closes. */
    public static void addToShelfAndClose(NovelPiratedDialogActivity activity, BookInfo book) {
        if (NovelBookShelfManager.getInstance(activity).addToShelf(book)) {
            new Handler(Looper.getMainLooper()).post(new ShelfToastTask(activity, book));
        }
        activity.closeDialog();
    }

    /** The chapter the book was left at, when the book names no cid. */
    public static String getCidFromActivity(NovelPiratedDialogActivity activity) {
        BookInfo book = activity.bookInfo;
        return book == null || TextUtils.isEmpty(book.currentChapterId) ? null : book.currentChapterId.toString();
    }

    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }

    public static long getBookId(NovelPiratedDialogActivity activity) {
        return activity.bookId;
    }
}

/*
 * Feeds a table-of-contents list with one row per chapter, reading book state from the current
 * ReaderPresenter at construction and again while binding rows. Chapter data arrives through
 * postChapters, which runs a ChapterListUpdateTask on the UI thread. getView maps each list
 * position to a chapter index according to the ascending flag, and bindView styles the row's name,
 * status label and offline label from that chapter. bindView stores the chapter index as a keyed
 * view tag, which ItemClickListener reads back to notify the ChapterSelectListener and report
 * click and chapter-switch events through the StatsReporter. Colours and background come from the
 * setters and apply on the next bind.
 */
package com.baidu.searchbox.reader.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.AppState;
import com.lanmelor.ApplicationReaderInterface;
import com.lanmelor.Chapter;
import com.lanmelor.ChapterListData;
import com.lanmelor.ChapterListUpdateTask;
import com.lanmelor.ReaderUtility;
import com.lanmelor.ReaderUtils2;
import com.lanmelor.StatsReporter;
import app.ad.model2.ReaderManager;
import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;
import app.reader.presenter.ReaderPresenter;

import java.util.ArrayList;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.text.model.CachedCharStorageException;

import app.novel.data.book.type.BookType;

/**
 * Adapter to display the chapters in the table of content.
 */
public class ChapterListAdapter extends BaseAdapter {

    /**
     * Chapter list in ascending book order; while it is null, getCount reports no rows.
     */
    public ArrayList<Chapter> chapters;
    /**
     * Stays 0 when no presenter exists at construction; a negative value makes getCount report no
     * rows even when chapters are loaded.
     */
    public int currentIndex; // the index of chapter that the user is reading.
    public final ItemClickListener clickListener = new ItemClickListener();
    /**
     * When false, rows show the last chapter first; getItem and getView both mirror positions
     * through size - position - 1.
     */
    public boolean ascending = true;
    public int backgroundRes;
    public int lockedTextColor;
    public int normalTextColor;
    public int freeTextColor;
    public int offlineTextColor;
    public int currentTextColor;
    public LayoutInflater inflater;
    /**
     * Cleared in the constructor when the book's free flag equals "0"; while it is false, paid
     * chapters get the chapter-free label in bindView.
     */
    public boolean showChapterFree = true;
    public Context context;

    /**
     * Set for local TXT books; bindView then hides the free and offline labels with INVISIBLE,
     * which keeps their space in the row.
     */
    public boolean isLocalTxt = false;

    public void setAscending(boolean isAscending) {
        this.ascending = isAscending;
    }

    public void setCurrentTextColor(int currentTextColor) {
        this.currentTextColor = currentTextColor;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setLockedTextColor(int lockedTextColor) {
        this.lockedTextColor = lockedTextColor;
    }

    public BMenuView.ChapterSelectListener chapterSelectListener;

    public void setChapterSelectListener(BMenuView.ChapterSelectListener chapterSelectListener) {
        this.chapterSelectListener = chapterSelectListener;
    }

    /**
     * Needs a Context that provides the layout inflater service. The free flag, read type and
     * current position are read from AppState.current only here; with no presenter they keep their
     * defaults (free labels shown, not local TXT, index 0).
     */
    public ChapterListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ReaderPresenter presenter = (ReaderPresenter) AppState.current;
        if (presenter != null) {
            Book book = presenter.book;
            if (book != null && TextUtils.equals("0", book.getFree())) {
                showChapterFree = false;
            }
            if (book != null && book.getReadType() == BookType.LOCAL_TXT) {
                isLocalTxt = true;
            } else {
                isLocalTxt = false;
            }
            this.currentIndex = presenter.getCurrentPosition();
        }
        // The reporter may be null, which reportEvent tolerates.
        this.eventHandler = ServiceHolder.sInstance.service;
    }

    public StatsReporter eventHandler;

    /**
     * With no reporter set, the event is dropped without error.
     */
    private void reportEvent(ReaderEvent event, final String[] param) {
        if (eventHandler != null) {
            eventHandler.report(event, param);
        }
    }

    /**
     * Adapter data must change on the UI thread, so the update is queued on the top activity; when
     * there is no top activity the data is discarded.
     */
    public void postChapters(ChapterListData data) {

        Activity activity = ReaderUtility.getTopActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ChapterListUpdateTask(this, data));
    }

    public void setFreeTextColor(int freeTextColor) {
        this.freeTextColor = freeTextColor;
    }

    public void setOfflineTextColor(int offlineTextColor) {
        this.offlineTextColor = offlineTextColor;
    }

    @Override
    public int getCount() {
        if (chapters != null && currentIndex >= 0) {
            return chapters.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the chapter title rather than a Chapter. With 10 chapters in descending mode,
        // position 0 maps to index 9 and position 9 to index 0.
        if (ascending) {
            return getChapterName(position);
        } else {
            return getChapterName(chapters.size() - position - 1);
        }
    }

    /**
     * An out-of-range index, a null chapter or an empty title all yield an empty string rather
     * than null.
     */
    public final String getChapterName(int index) {
        if (chapters != null && index >= 0 && index < chapters.size()) {
            Chapter chapter = chapters.get(index);
            if (chapter != null) {
                final String name = chapter.title;
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        }

        return "";
    }

    /**
     * A chapter counts as locked when its chapterOrder is 2 or 3; invalid indexes and null
     * chapters are not locked.
     */
    public final boolean isLockedChapter(int index) {
        if (chapters != null && index >= 0 && index < chapters.size()) {
            Chapter chapter = chapters.get(index);
            if (chapter != null) {
                final int order = chapter.chapterOrder;
                return order == 2 || order == 3;
            }
        }
        return false;
    }

    /**
     * Only a payFlag equal to "0" counts as unpaid; any other value, null included, and any
     * invalid index or null chapter count as paid.
     */
    public final boolean isPaid(int index) {
        if (chapters != null && index >= 0 && index < chapters.size()) {
            Chapter chapter = chapters.get(index);
            if (chapter != null) {
                return TextUtils.equals(chapter.payFlag, "0") ? false : true;
            }
        }
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are recycled; the ViewHolder is created once per inflated view and kept as its
        // plain tag, which bindView reads back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bdreader_chapter_list_item, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.chapter_name);
            holder.freeView = (TextView) convertView.findViewById(R.id.chapter_free);
            holder.offlineView = (TextView) convertView.findViewById(R.id.chapter_offline);
            holder.offlineView.setVisibility(View.GONE);
            convertView.setTag(holder);
        }

        convertView.setBackgroundResource(backgroundRes);

        // Converts the visible position to a chapter index, so bindView and the click tag always
        // work with indexes into the ascending list.
        int index;
        if (ascending) {
            index = position;
        } else {
            index = chapters.size() - position - 1;
        }
        bindView(index, convertView);
        return convertView;
    }

    public final void bindView(int index, View view) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        final String name = getChapterName(index);
        holder.nameView.setText(ReaderUtils2.clipText(name, 16, 35));
        // Name colour priority: the chapter being read wins over a locked chapter, which wins over
        // the normal colour.
        if (index == currentIndex) {
            holder.nameView.setTextColor(currentTextColor);
        } else if (isLockedChapter(index) ) {
            holder.nameView.setTextColor(lockedTextColor);
        }else {
            holder.nameView.setTextColor(normalTextColor);
        }

        holder.offlineView.setTextColor(offlineTextColor);
        // Locked chapters show a fixed literal label in the locked colour and skip all of the
        // free-label logic in the else branch.
        if (isLockedChapter(index)) {
            holder.freeView.setTextColor(lockedTextColor);
            holder.freeView.setVisibility(View.VISIBLE);
            holder.freeView.setText("已下架");
        } else {
            holder.freeView.setTextColor(freeTextColor);

            // Default state of the status label before the overrides below: it shows only for paid
            // chapters when showChapterFree is off, so free flag "0" with payFlag "1" shows the
            // chapter-free text.
            if (!showChapterFree && isPaid(index)) {
                holder.freeView.setVisibility(View.VISIBLE);
                holder.freeView.setText(R.string.bdreader_chapter_free);
            } else {
                holder.freeView.setVisibility(View.GONE);
            }

            // For books that are not local TXT, a limit-free state from the app interface
            // overrides the label above: it is made visible, with the limit-free text for unpaid
            // chapters and the chapter-free text for paid ones.
            if (isLocalTxt) {
                holder.freeView.setVisibility(View.INVISIBLE);
                holder.offlineView.setVisibility(View.INVISIBLE);
            } else {
                ReaderPresenter presenter = (ReaderPresenter) AppState.current;
                if (presenter != null) {
                    Book book = presenter.book;
                    ApplicationReaderInterface appInterface = ReaderManager.getInstance(context).appInterface;
                    if (book != null && appInterface != null) {
                        if (appInterface.isBookLimitFree()) {
                            holder.freeView.setVisibility(View.VISIBLE);
                            if (!isPaid(index)) {
                                holder.freeView.setText(R.string.bdreader_book_limit_free);
                            } else {
                                holder.freeView.setText(R.string.bdreader_chapter_free);
                            }
                        }
                    }
                }
            }

        }

        // A chapterId must split on the pipe into exactly two parts, which are passed to
        // isChapterOffline; "abc|12" gives "abc" and "12", while an id with no pipe or with two
        // pipes is treated as not offline.
        boolean isOfflineRead = false;
        if (chapters != null && index >= 0 && index < chapters.size()) {
            Chapter chapter = chapters.get(index);
            if (chapter != null && !TextUtils.isEmpty(chapter.chapterId)) {
                String[] items = chapter.chapterId.split("\\|");
                if (items.length == 2) {
                    ApplicationReaderInterface appInterface = ReaderManager.getInstance(context).appInterface;
                    if (appInterface != null && appInterface.isChapterOffline(items[0], items[1])) {
                        isOfflineRead = true;
                    }
                }
            }
        }

        // The offline text is set on every bind, so a recycled row never keeps another chapter's
        // offline state.
        if (isOfflineRead) {
            holder.offlineView.setText(R.string.bdreader_chapter_offline);
        } else {
            holder.offlineView.setText(R.string.bdreader_chapter_unoffline);
        }

        // tag key under which the chapter index is stored for the click listener
        view.setTag(788660240, index);
        // The stored index is the chapter-list index after the ascending mapping, so onClick needs
        // no reversal.
        view.setOnClickListener(clickListener);

    }

    /**
     * Holds the three row TextViews so bindView avoids looking them up on every bind.
     */
    public static class ViewHolder {
        public TextView nameView;
        public TextView freeView;
        public TextView offlineView;
    }

    /**
     * One instance serves all rows; the chapter comes from the clicked view's keyed tag rather
     * than from a captured position.
     */
    public class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag(788660240);

            ReaderPresenter presenter = (ReaderPresenter) AppState.current;

            try {
                // A CachedCharStorageException from the selection becomes a presenter error, and
                // the reporting below still runs afterwards.
                chapterSelectListener.onChapterSelected(position);
            } catch (CachedCharStorageException e) {
                if (presenter != null) {
                    presenter.notifyError(null);
                }
            }

            if (presenter != null) {
                Book book = presenter.book;
                if (book != null) {
                    // Compared with currentIndex as it stands at click time; this listener does
                    // not update currentIndex itself.
                    boolean isChangeChapter = (position != currentIndex);
                    // The reported value follows the read type's ordinal, except that ordinals 0
                    // and 1 are swapped: ordinal 0 reports "1" and ordinal 1 reports "0". Ordinals
                    // above 4 report nothing.
                    switch (book.getReadType().ordinal()) {
                    case 0:
                        reportEvent(ReaderEvent.EVENT_CLICK_CATALOG_ITEM, new String[] {String.valueOf(1)});
                        if (isChangeChapter) {
                            reportEvent(ReaderEvent.EVENT_SWITCH_CHAPTER, new String[] {String.valueOf(1)});
                        }
                        break;
                    case 1:
                        reportEvent(ReaderEvent.EVENT_CLICK_CATALOG_ITEM, new String[] {String.valueOf(0)});
                        if (isChangeChapter) {
                            reportEvent(ReaderEvent.EVENT_SWITCH_CHAPTER, new String[] {String.valueOf(0)});
                        }
                        break;
                    case 2:
                        reportEvent(ReaderEvent.EVENT_CLICK_CATALOG_ITEM, new String[] {String.valueOf(2)});
                        if (isChangeChapter) {
                            reportEvent(ReaderEvent.EVENT_SWITCH_CHAPTER, new String[] {String.valueOf(2)});
                        }
                        break;
                    case 3:
                        reportEvent(ReaderEvent.EVENT_CLICK_CATALOG_ITEM, new String[] {String.valueOf(3)});
                        if (isChangeChapter) {
                            reportEvent(ReaderEvent.EVENT_SWITCH_CHAPTER, new String[] {String.valueOf(3)});
                        }
                        break;
                    case 4:
                        reportEvent(ReaderEvent.EVENT_CLICK_CATALOG_ITEM, new String[] {String.valueOf(4)});
                        if (isChangeChapter) {
                            reportEvent(ReaderEvent.EVENT_SWITCH_CHAPTER, new String[] {String.valueOf(4)});
                        }
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }
}

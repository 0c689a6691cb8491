/*
 * Backs a RecyclerView that lists a book's chapters for download selection as one flat list of
 * slots: a header for each ItemGroup of up to page.pageSize chapters, the chapters of an expanded
 * group placed right after its header, and a footer slot last. Selection state lives in the status
 * fields of each ChapterInfo and ItemGroup. Most edit methods change chapter statuses, recompute
 * the statuses of the affected groups, then call updateSelectAllState to push a combined state to
 * the activity and syncSelectedItems to copy checked chapters into
 * DownloadRepository.selectedBooks, and finish with notifyChanged to redraw. loadDownloadList
 * starts a DownloadThread and setPageData posts its result through NovelShelfUtils.postToMain, so
 * list state crosses threads. The lock is held around most reads and writes of items, and because
 * Java monitors are reentrant, these methods can call each other while holding it.
 */
package novel.download.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.ChapterInfo;
import com.lanmelor.DownloadItem;
import com.lanmelor.DownloadStatusTask;
import com.lanmelor.DownloadRepository;
import com.lanmelor.ItemGroup;
import com.lanmelor.Marker2;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtility;
import com.lanmelor.AppEnvironment;
import com.lanmelor.SlotInfo;
import com.lanmelor.AdapterHolderListener;
import com.lanmelor.UpdateRunnable;
import app.app.reader.novel.download.app.status.DownloadStatus2;
import app.novel.sdk.ui.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The items list mixes ItemGroup headers, ChapterInfo rows of expanded groups and one footer slot,
 * and getItemViewType uses each slot's position field as its view type.
 */
public class DownloadListAdapter extends RecyclerView.Adapter implements Marker2 {
    
    public String TAG = "NovelDownloadListAdapter";
    
    public LayoutInflater inflater;
    
    public RecyclerView recyclerView;
    
    /**
     * Must be set before updateGroup runs, because updateGroup reaches the layout manager through
     * its activity field with no null check.
     */
    public AdapterHolderListener recyclerHolder;
    
    /**
     * Flat backing list for the adapter. setPageData replaces it as a whole; addItemsAfter and
     * removeItems insert and remove chapter rows in place, all under lock.
     */
    public ArrayList<SlotInfo> items = new ArrayList<>();
    
    public NovelDownloadListActivity activity;
    
    /**
     * Chapter list of the page most recently given to setPageData, taken from page.books rather
     * than copied.
     */
    public ArrayList<ChapterInfo> books = new ArrayList<>();
    
    /**
     * Scratch buffer that setPageData fills with the chapters of the group being built; it is null
     * outside that method.
     */
    public ArrayList<ChapterInfo> tempItems;
    
    /**
     * Page most recently passed to setPageData, set even when that page turns out to have no
     * chapters; isFreePage reads its pageType.
     */
    public DownloadItem currentPage;
    
    /**
     * Monitor shared by the adapter methods that touch items or group contents; nested calls from
     * one thread re-enter it without blocking.
     */
    public final Object lock = new Object();

    /**
     * Expands a group: inserts its chapters right after the header at position, then adjusts the
     * scroll. Example with rows 10 to 20 visible: position 5 is above the screen, so it is
     * scrolled to directly; position 14 gives topChild 4, and that child's current top is passed
     * as the offset so the header stays where it is on screen. Positions past the last visible row
     * cause no scroll.
     */
    public void updateGroup(int position, ItemGroup itemGroup) {
        if (itemGroup == null || itemGroup.items == null) {
            return;
        }
        addItemsAfter(itemGroup.items, position);
        AdapterHolderListener holder = this.recyclerHolder;
        int firstVisibleIndex = NovelDownloadListActivity.getLayoutManager(holder.activity)
                .getPosition(NovelDownloadListActivity.getLayoutManager(holder.activity).getChildAt(0));
        int lastVisibleIndex = NovelDownloadListActivity.getLayoutManager(holder.activity)
                .getPosition(NovelDownloadListActivity.getLayoutManager(holder.activity)
                .getChildAt(NovelDownloadListActivity.getLayoutManager(holder.activity).getChildCount() - 1));
        // The visible range is read after the insert, through repeated calls to the same layout
        // manager getter.
        if (position < firstVisibleIndex) { //Should scroll up a bit
            NovelDownloadListActivity.getLayoutManager(holder.activity).scrollToPosition(position);
        } else if (position <= lastVisibleIndex) { //Just scroll so that this is the top item visible
            int topChild = position - firstVisibleIndex;
            if (topChild >= 0 && topChild < NovelDownloadListActivity.getLayoutManager(holder.activity).getChildCount()) {
                int top = NovelDownloadListActivity.getLayoutManager(holder.activity).getChildAt(topChild).getTop();
                NovelDownloadListActivity.getLayoutManager(holder.activity).scrollToPositionWithOffset(position, top);
            }
        }
    }
    
    /**
     * The inflater is built from the activity so onCreateViewHolder can inflate rows with the
     * activity's context.
     */
    public DownloadListAdapter(NovelDownloadListActivity activity, RecyclerView recyclerView) {
        super();
        new ArrayList<>();
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.recyclerView = recyclerView;
    }
    
    /**
     * Returns null for a position at or past the end of items; reads under lock so it never sees a
     * list while setPageData is swapping it.
     */
    public SlotInfo getItem(int position) {
        synchronized (lock) {
            if (position < items.size()) {
                return items.get(position);
            }
        }
        return null;
    }
    
    /**
     * Runs only when the repository has chapters and the activity has a book id. It registers this
     * adapter as DownloadRepository.adapter, rebuilds the chaptersById index from the current
     * chapter list, then starts a DownloadThread that holds this adapter.
     */
    public void loadDownloadList() {
        if (DownloadRepository.getBooks() != null && DownloadRepository.getBooks().size() != 0) {
            if (activity != null && !TextUtils.isEmpty(activity.getBookId())) {
                DownloadRepository.adapter = DownloadListAdapter.this;
                ArrayList<ChapterInfo> bookList = DownloadRepository.getBooks();
                // The index is cleared before refilling, so it mirrors exactly the list returned
                // at this moment.
                DownloadRepository.chaptersById.clear();
                if (bookList != null) {
                    for (ChapterInfo chapter : bookList) {
                        DownloadRepository.chaptersById.put(chapter.chapterId, chapter);
                    }
                }
                Thread th = new DownloadThread(DownloadListAdapter.this);
                th.start();
            }
        }
    }
    
    /**
     * Applies pending type 2 chapters from DownloadRepository.pendingBooks: for each one, the
     * first repository chapter with the same bookId, compared without case, has its check reset if
     * needed and is removed from the list, which is written back with setBooks. Returns at once
     * when either list is empty.
     */
    public void removeDeletedItems() {
        if (DownloadRepository.pendingBooks == null || DownloadRepository.pendingBooks.size() <= 0
                || DownloadRepository.getBooks() == null
                || DownloadRepository.getBooks().size() <= 0) {
            return;
        }
        synchronized (lock) {
            for (ChapterInfo it : DownloadRepository.pendingBooks) {
                if (it == null) {
                    continue;
                }
                // Only pending chapters of type 2 lead to a removal; other types are passed over
                // here but are still cleared from pendingBooks at the end.
                if (it.type != 2) {
                    continue;
                }
                ArrayList<ChapterInfo> books = DownloadRepository.getBooks();
                for (ChapterInfo ch : DownloadRepository.getBooks()) {
                    if (ch == null) {
                        continue;
                    }
                    if (!ch.bookId.equalsIgnoreCase(it.bookId)) {
                        continue;
                    }
                    // A selectable chapter that is not already CANT_NOT_CHECK or DOWNLOADED is
                    // unchecked before removal, and its group status is recomputed so the header
                    // stays in step.
                    if (DownloadRepository.canSelect(ch)
                            && ch.status != DownloadStatus2.STATUS_CANT_NOT_CHECK
                            && ch.status != DownloadStatus2.STATUS_DOWNLOADED) {
                        ch.status = DownloadStatus2.STATUS_NO_CHECK;
                        // Keep group status consistent
                        updateGroupCheck(ch);
                    }
                    // The break right after remove means at most one chapter goes per pending
                    // entry, and no iteration continues over a list that has just changed if
                    // getBooks returns the list being iterated.
                    books.remove(ch);
                    break;
                }
                DownloadRepository.setBooks(books);
            }
            // After applying pending removals, refresh select-all state and sync the selection

            updateSelectAllState();

            syncSelectedItems();

        }
        // Redraw happens outside the lock. Clearing pendingBooks afterward makes a second call
        // return at the first check.
        notifyDataSetChanged();
        DownloadRepository.pendingBooks.clear();
    }
    
    /**
     * Wraps the chapter in an UpdateRunnable bound to this adapter and posts it to the main
     * thread, so the caller may be on any thread.
     */
    public void postUpdate(ChapterInfo banner) {
        UpdateRunnable finalBanner = new UpdateRunnable(DownloadListAdapter.this, banner);
        NovelShelfUtils.postToMain(finalBanner);
    }
    
    /**
     * Builds the slot list for a page. Each chapter gets a status: not selectable gives
     * CANT_NOT_CHECK; downloaded for the activity's book gives DOWNLOADED; otherwise YES_CHECK or
     * NO_CHECK from DownloadRepository.isChecked. Chapters are then cut into groups of
     * page.pageSize, and a DownloadStatusTask carrying the result is posted to the main thread.
     */
    public final void setPageData(DownloadItem page, String bookId) {
        if (page == null || page.books == null) {
            return;
        }
        currentPage = page;
        boolean isAllDownloaded = true;
        ChapterInfo checked = null;
        ItemGroup expand = null;
        synchronized (lock) {
            books = page.books;
            // An empty chapter list returns inside the lock: items is left as it was and no task
            // is posted, but currentPage and books already point at the new page.
            if (books == null || books.size() <= 0) {
                return;
            }
            // Cid of the last-read chapter; the last chapter whose cid matches it without case
            // becomes checked.
            String lastReadId = NovelUtility.getLastCid();
            tempItems = new ArrayList<>();
            ArrayList<SlotInfo> itemInfo = new ArrayList<>();
            /** group more books */
            for (int i = 0; i < books.size(); i++) {
                ChapterInfo downloadItem = books.get(i);
                DownloadStatus2 status;
                if (!DownloadRepository.canSelect(downloadItem)) {
                    status = DownloadStatus2.STATUS_CANT_NOT_CHECK;
                } else {
                    if (DownloadRepository.isDownloaded(activity.getBookId(), downloadItem.bookId)) {
                        status = DownloadStatus2.STATUS_DOWNLOADED;
                    } else {
                        // isChecked is asked about the bookId argument, not the chapter, so every
                        // chapter that reaches this branch in one call gets the same state; any
                        // such chapter makes isAllDownloaded false.
                        if (DownloadRepository.isChecked(bookId)) {
                            status = DownloadStatus2.STATUS_YES_CHECK;
                        } else {
                            status = DownloadStatus2.STATUS_NO_CHECK;
                        }
                        isAllDownloaded = false;
                    }
                }
                downloadItem.status = status;
                tempItems.add(downloadItem);
                if (!TextUtils.isEmpty(lastReadId) && lastReadId.equalsIgnoreCase(downloadItem.cid)) {
                    checked = downloadItem;
                }
                // A group closes when it reaches pageSize chapters or at the last chapter. With
                // pageSize 50 and 120 chapters, groups close at indexes 49, 99 and 119, giving 50,
                // 50 and 20 chapters. With pageSize zero or below, the size never matches, so all
                // chapters fall into one group.
                if (tempItems.size() == page.pageSize || i == books.size() - 1) {
                    ItemGroup group = new ItemGroup();
                    group.items.addAll(tempItems);
                    // refreshGroupStatus links each chapter to this group, sets the group status
                    // from the statuses just assigned, and returns true when the group holds the
                    // last-read chapter; expand then points at the latest such group.
                    boolean hasNewEpiosode = refreshGroupStatus(group);
                    if (hasNewEpiosode) {
                        expand = group;
                    }
                    tempItems.clear();
                    itemInfo.add(group);
                    // When the activity reports the reader_setting page, the group holding the
                    // last-read chapter is opened at once: its chapters follow its header in the
                    // slot list and expanded is set.
                    String ubc = activity.getUbcPage();
                    /** reader_setting mean expand */
                    if (!TextUtils.isEmpty(ubc) && "reader_setting".equalsIgnoreCase(ubc)
                            && expand != null && hasNewEpiosode) {
                        itemInfo.addAll(group.items);
                        group.expanded = true;
                    }
                }
            }
            tempItems = null;
            // The finished list replaces items in one assignment inside the lock, so getItemCount
            // and getItemViewType see either the old list or the whole new one.
            items = itemInfo;
            SlotInfo footer = new SlotInfo();
            // Position 3 is the footer's view type, and the footer is appended after every group.
            footer.position = 3;
            items.add(footer);
        }
        // Posted after the lock is released, with whether every chapter was downloaded or
        // unselectable, the page, the last-read chapter (or null) and the group to expand (or
        // null).
        NovelShelfUtils.postToMain(new DownloadStatusTask(DownloadListAdapter.this, isAllDownloaded, page, checked, expand));
    }
    
    /**
     * Checks every type 10 chapter in all selectable groups and keeps chapters that are already
     * checked. Group status follows: for example, a group holding a type 10 chapter, an unchecked
     * type 1 chapter and a checked type 1 chapter becomes PART_CHECK. The method then refreshes
     * select-all and selection, redraws, and shows the string resource as a toast.
     */
    public void refreshCheckState() {
        synchronized (lock) {
            for (int i = 0; i < items.size(); i++) {
                SlotInfo info = items.get(i);
                if (!(info instanceof ItemGroup)) {
                    continue;
                }
                ItemGroup ig = (ItemGroup) info;
                // Groups that are DOWNLOADED or CANT_NOT_CHECK are skipped as a whole, so their
                // chapters keep their statuses.
                if (info.status == DownloadStatus2.STATUS_DOWNLOADED
                        || info.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                    continue;
                }
                if (ig.items != null && ig.items.size() > 0) {
                    boolean changed = false;
                    boolean isAllCheck = true;
                    for (int j = 0; j < ig.items.size(); j++) {
                        ChapterInfo item = ig.items.get(j);
                        if (item == null) {
                            continue;
                        }
                        if (item.status == DownloadStatus2.STATUS_DOWNLOADED
                                || item.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                            continue;
                        }
                        // A chapter counts toward the group as checked if it is type 10, which
                        // gets checked here, or is already YES_CHECK; any other chapter blocks the
                        // all-checked state.
                        if (item.type != 10 && item.status != DownloadStatus2.STATUS_YES_CHECK) {
                            isAllCheck = false;
                        } else {
                            item.status = DownloadStatus2.STATUS_YES_CHECK;
                            changed = true;
                        }
                    }
                    if (changed && isAllCheck) {
                        ig.status = DownloadStatus2.STATUS_YES_CHECK;
                    } else if (changed) {
                        ig.status = DownloadStatus2.STATUS_PART_CHECK;
                    } else {
                        ig.status = DownloadStatus2.STATUS_NO_CHECK;
                    }
                }
            }
            //for select all
            updateSelectAllState();
            syncSelectedItems();
        }
        notifyChanged();
        ToastHelper.showToast(AppEnvironment.getContext(), R.string.novel_download_select_need_pay_for_whole_buy).setShowing(false);
    }
    
    /**
     * Rebuilds DownloadRepository.selectedBooks from the YES_CHECK chapters of every group, in
     * list order. In select-all mode the set is neither cleared nor added to. The activity is then
     * given the repository chapter list either way.
     */
    public void syncSelectedItems() {
        if (items == null || items.size() <= 0) {
            return;
        }
        synchronized (lock) {
            // Clearing first means a chapter unchecked since the last sync drops out of the
            // selection.
            if (!DownloadRepository.isSelectAll()) {
                DownloadRepository.selectedBooks.clear();
            }
            for (int i = 0; i < items.size(); i++) {
                SlotInfo info = items.get(i);
                if (!(info instanceof ItemGroup)) {
                    continue;
                }
                ItemGroup ig = (ItemGroup) info;
                if (ig.items == null || ig.items.size() <= 0) {
                    continue;
                }
                for (int j = 0; j < ig.items.size(); j++) {
                    ChapterInfo item = ig.items.get(j);
                    if (item == null) {
                        continue;
                    }
                    if (item.status == DownloadStatus2.STATUS_YES_CHECK && !DownloadRepository.isSelectAll()) {
                        DownloadRepository.addSelected(item);
                    }
                }
            }
            if (activity != null) {
                activity.onChaptersChanged(DownloadRepository.getBooks());
            }
        }
    }
    
    /**
     * Loads the repository page for bookId, builds the list through setPageData and hides the
     * activity's shimmer. A page whose chapter list is empty still hides the shimmer, although
     * setPageData leaves items unchanged.
     */
    public void loadAndBind(final String bookId) {
        DownloadItem page = DownloadRepository.getPage(bookId);
        if(page == null || page.books == null) {
            return;
        }
        setPageData(page, bookId);
        if(activity != null) {
            activity.setShimmerVisible(false);
        }
    }
    
    /**
     * Recomputes the status of the chapter's group from its chapters: YES and NO mixed gives
     * PART_CHECK, only NO gives NO_CHECK, only YES gives YES_CHECK, and neither gives DOWNLOADED.
     * Unlike refreshGroupStatus, it never yields CANT_NOT_CHECK. It redraws and then refreshes the
     * select-all state, without taking the lock.
     */
    public void updateGroupStatus(ChapterInfo item) {
        if (item == null) {
            return;
        }
        ItemGroup group = item.group;
        if (group == null || group.items == null || group.items.size() <= 0) {
            return;
        }
        boolean hasYes = false;
        boolean hasNo = false;
        for (int i = 0; i < group.items.size(); i++) {
            ChapterInfo it = group.items.get(i);
            if (it == null) {
                continue;
            }
            if (it.status == DownloadStatus2.STATUS_NO_CHECK) {
                hasNo = true;
            }
            if (it.status == DownloadStatus2.STATUS_YES_CHECK) {
                hasYes = true;
            }
        }
        if (hasYes && hasNo) {
            group.status = DownloadStatus2.STATUS_PART_CHECK;
        } else if (!hasYes && hasNo) {
            group.status = DownloadStatus2.STATUS_NO_CHECK;
        } else if (hasYes) {
            group.status = DownloadStatus2.STATUS_YES_CHECK;
        } else {
            group.status = DownloadStatus2.STATUS_DOWNLOADED;
        }
        notifyChanged();
        updateSelectAllState();
    }
    
    /**
     * Collapses a group by removing its chapter rows from items; the header itself stays.
     */
    public void removeGroup(int position, ItemGroup group) {
        if (group == null || group.items == null) {
            return;
        }
        removeItems(group.items, position);
    }
    
    /**
     * removeAll drops every slot equal to one of the given chapters, wherever it sits in items.
     */
    public void removeItems(ArrayList<ChapterInfo> oldItems, int position) {
        if (oldItems == null || oldItems.size() <= 0) {
            return;
        }
        synchronized (lock) {
            items.removeAll(oldItems);
        }
        notifyChanged();
    }
    
    /**
     * Sets every selectable chapter of the group to YES_CHECK or NO_CHECK and recomputes the group
     * status after each change. When checking on a page that is not free, type 2 chapters are
     * added to pendingBooks. pendingBooks is not cleared here, so entries from earlier calls stay.
     */
    public void setGroupChecked(ItemGroup group, boolean isUserCheck, boolean checked) {
        if (group == null || group.items == null) {
            return;
        }
        if (group.items.size() <= 0) {
            return;
        }
        boolean hasYes = false;
        boolean hasChanged = false;
        boolean hasSelected = false;
        synchronized (lock) {
            for (int i = 0; i < group.items.size(); i++) {
                ChapterInfo item = group.items.get(i);
                if (item == null) {
                    continue;
                }
                if (item.status == DownloadStatus2.STATUS_CANT_NOT_CHECK
                        || item.status == DownloadStatus2.STATUS_DOWNLOADED) {
                    continue;
                }
                if (item.type == 2 && checked) {
                    if (!isFreePage()) {
                        DownloadRepository.pendingBooks.add(item);
                        hasYes = true;
                        hasSelected = true;
                    } else {
                        hasSelected = true;
                    }
                }
                // A type 10 chapter in the group makes a paid book re-run the type 10 pass over
                // all groups: refreshCheckState when checking and refreshPayState when unchecking.
                // Both re-enter the lock this thread already holds.
                if (item.type == 10) {
                    hasChanged = true;
                }
                item.status = checked ? DownloadStatus2.STATUS_YES_CHECK : DownloadStatus2.STATUS_NO_CHECK;
                updateGroupCheck(item);
            }
            // The VIP report goes to the activity only for a user action that added at least one
            // type 2 chapter to pendingBooks.
            if (hasYes && isUserCheck) {
                if (activity != null) {
                    activity.reportSelectVip();
                }
            }
            if (hasSelected) {
                if (activity != null) {
                    activity.updateSelectAllIcon();
                }
            }
            if (hasChanged) {
                if (activity != null) {
                    if (DownloadRepository.isPaidBook(activity.getBookId())) {
                        if (checked) {
                            refreshCheckState();
                        } else {
                            refreshPayState();
                        }
                    }
                }
            }
            updateSelectAllState();
        }
        notifyChanged();
    }
    
    /**
     * Inserts the chapters just after the slot at position, so a header at 4 gets them at 5
     * onward. position must lie between -1 and items.size() - 1, or ArrayList.addAll throws
     * IndexOutOfBoundsException.
     */
    public final void addItemsAfter(ArrayList<ChapterInfo> newItems, int position) {
        if (newItems == null || newItems.size() <= 0) {
            return;
        }
        synchronized (lock) {
            items.addAll(position + 1, newItems);
        }
        notifyChanged();
    }
    
    /**
     * pendingBooks is cleared first, so after this call it holds only the type 2 chapters checked
     * in this pass, and only on a non-free page. The selection follows the new states, as after
     * any other check change.
     */
    public void setAllStatus(DownloadStatus2 status, boolean isUserCheck) {
        synchronized (lock) {
            boolean hasChecked = false;
            boolean hasSelected = false;
            DownloadRepository.pendingBooks.clear();
            for (int i = 0; i < items.size(); i++) {
                SlotInfo info = items.get(i);
                if (!(info instanceof ItemGroup)) {
                    continue;
                }
                ItemGroup group = (ItemGroup) info;
                // Groups that are DOWNLOADED or CANT_NOT_CHECK are skipped, and so are chapters in
                // those states, so bulk selection never marks them.
                if (group.status == DownloadStatus2.STATUS_DOWNLOADED
                        || group.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                    continue;
                }
                if (group.items == null || group.items.size() <= 0) {
                    continue;
                }
                // The group gets the requested status first; updateGroupCheck then recomputes it
                // for each changed chapter, so a group with no selectable chapters keeps the
                // requested status.
                group.status = status;
                for (int j = 0; j < group.items.size(); j++) {
                    ChapterInfo item = group.items.get(j);
                    if (item.status == DownloadStatus2.STATUS_DOWNLOADED
                            || item.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                        continue;
                    }
                    if (item.type == 2
                            && status == DownloadStatus2.STATUS_YES_CHECK) {
                        if (!isFreePage()) {
                            DownloadRepository.pendingBooks.add(item);
                            hasChecked = true;
                            hasSelected = true;
                        } else {
                            hasSelected = true;
                        }
                    }
                    item.status = status;
                    updateGroupCheck(item);
                }
            }
            updateSelectAllState();
            syncSelectedItems();
            if (hasChecked && isUserCheck && activity != null) {
                activity.reportSelectVip();
            }
            if (hasSelected && activity != null) {
                activity.updateSelectAllIcon();
            }
        }
        notifyChanged();
    }
    
    /**
     * Checks from the given chapter to the end of its group. Chapters before the first exact
     * bookId match count as unchecked and are left as they are; the match and every selectable
     * chapter after it become YES_CHECK. For a group a, b, c, d with item c, the group ends
     * PART_CHECK. If there is no match, nothing changes and the group becomes NO_CHECK.
     */
    public final void updateAfterRemove(boolean isUserCheck, ChapterInfo item, ItemGroup group) {
        if (item == null || group == null) {
            return;
        }
        // Groups that cannot be selected only scroll the view to the chapter.
        if (group.status == DownloadStatus2.STATUS_DOWNLOADED
                || group.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
            scrollToBook(item);
            return;
        }
        if (group.items == null || group.items.size() <= 0) {
            scrollToBook(item);
            return;
        }
        boolean hasYesChecked = false;
        boolean hasNotChecked = false;
        int currentIndex = -1;
        synchronized (lock) {
            // pendingBooks is rebuilt for this call. Type 2 chapters go into it only when the
            // action is not the user's, and only those entries trigger the VIP report below.
            DownloadRepository.pendingBooks.clear();
            for(int i = 0; i < group.items.size(); i++) {
                ChapterInfo it = group.items.get(i);
                if (it == null) {
                    continue;
                }
                if (it.bookId.equals(item.bookId)) {
                    currentIndex = i;
                }
                if (it.status == DownloadStatus2.STATUS_DOWNLOADED
                        || it.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                    continue;
                }
                if (currentIndex == -1) {
                    hasNotChecked = true;
                    continue;
                }
                if (!isUserCheck && it.type == 2) {
                    DownloadRepository.pendingBooks.add(it);
                }
                it.status = DownloadStatus2.STATUS_YES_CHECK;
                hasYesChecked = true;
            }
            if (hasYesChecked && hasNotChecked) {
                group.status = DownloadStatus2.STATUS_PART_CHECK;
            } else if (hasYesChecked) {
                group.status = DownloadStatus2.STATUS_YES_CHECK;
            } else {
                group.status = DownloadStatus2.STATUS_NO_CHECK;
            }
            updateSelectAllState();
            syncSelectedItems();  
        }
        notifyChanged();
        if (!isUserCheck && DownloadRepository.pendingBooks.size() > 0) {
            if (activity != null) {
                activity.reportSelectVip();
            }
        }
        scrollToBook(item);
    }
    
    /**
     * Auto-selects chapters by type across all selectable groups. On an elite page only type 1 is
     * checked. Otherwise a user action checks types 1, 2 and 4, and any other action checks types
     * 1 and 4. Chapters of other types keep their status but stop the group from being YES_CHECK,
     * even if they are already checked.
     */
    public final void updateGroupStates(boolean isUserCheck, boolean isElitePage) {
        synchronized (lock) {
            for (int i = 0; i < items.size(); i++) {
                SlotInfo info = items.get(i);
                if (!(info instanceof ItemGroup)) {
                    continue;
                }
                ItemGroup ig = (ItemGroup) info;
                if (info.status == DownloadStatus2.STATUS_DOWNLOADED
                        || info.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                    continue;
                }
                if (ig.items != null && ig.items.size() > 0) {
                    boolean changed = false;
                    boolean isAllCheck = true;
                    for (int j = 0; j < ig.items.size(); j++) {
                        ChapterInfo item = ig.items.get(j);
                        if (item == null) {
                            continue;
                        }
                        if (item.status == DownloadStatus2.STATUS_DOWNLOADED
                                || item.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                            continue;
                        }
                        if (!isElitePage) {
                            if (isUserCheck) {
                                if (item.type != 1 && item.type != 2 && item.type != 4) {
                                    isAllCheck = false;
                                    continue;
                                }
                            } else {
                                if (item.type != 1 && item.type != 4) {
                                    isAllCheck = false;
                                    continue;
                                }
                            }
                        } else {
                            if (item.type != 1) {
                                isAllCheck = false;
                                continue;
                            }
                        }
                        item.status = DownloadStatus2.STATUS_YES_CHECK;
                        changed = true;
                    }
                    if (changed && isAllCheck) {
                        ig.status = DownloadStatus2.STATUS_YES_CHECK;
                    } else if (changed) {
                        ig.status = DownloadStatus2.STATUS_PART_CHECK;
                    } else {
                        ig.status = DownloadStatus2.STATUS_NO_CHECK;
                    }
                }
            }
            updateSelectAllState();
            syncSelectedItems();

        }
        notifyChanged();
    }
    
    /**
     * Also links each chapter back to its group through item.group, which updateGroupCheck,
     * updateGroupStatus and scrollToBook rely on. Status precedence: if every chapter is
     * CANT_NOT_CHECK, the group is CANT_NOT_CHECK. Otherwise, any YES_CHECK chapter makes it
     * YES_CHECK, or PART_CHECK when a NO_CHECK chapter is also present. Otherwise, any NO_CHECK
     * chapter makes it NO_CHECK, and anything else makes it DOWNLOADED. Returns true when the group holds the
     * last-read chapter.
     */
    public final boolean refreshGroupStatus(ItemGroup group) {
        if (group == null || group.items == null || group.items.size() <= 0) {
            return false;
        }
        ChapterInfo checked = null;
        String lastCid = NovelUtility.getLastCid();
        boolean hasNotChecked = false;
        boolean hasYesChecked = false;
        // needCheck starts true and turns false at the first chapter that is not CANT_NOT_CHECK,
        // so a group holding only null entries also ends as CANT_NOT_CHECK.
        boolean needCheck = true;
        for (int i = 0; i < group.items.size(); i++) {
            ChapterInfo item = group.items.get(i);
            if (item == null) {

                continue;
            }
            item.group = group;
            if (item.status == DownloadStatus2.STATUS_NO_CHECK) {
                hasNotChecked = true;
            }
            if (item.status == DownloadStatus2.STATUS_YES_CHECK) {
                hasYesChecked = true;
            }
            if (item.status != DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                needCheck = false;
            }
            if (!TextUtils.isEmpty(lastCid) && lastCid.equalsIgnoreCase(item.cid)) {
                checked = item;
            }
        }
        if (needCheck) {
            group.status = DownloadStatus2.STATUS_CANT_NOT_CHECK;
        } else if (hasYesChecked) {
            group.status = hasNotChecked ? DownloadStatus2.STATUS_PART_CHECK : DownloadStatus2.STATUS_YES_CHECK;
        } else if (hasNotChecked) {
            group.status = DownloadStatus2.STATUS_NO_CHECK;
        } else {
            group.status = DownloadStatus2.STATUS_DOWNLOADED;
        }
        return checked != null;
    }
    
    /**
     * Returns true when the repository has no page or chapter list for the book, when the list is
     * empty, or when every chapter is DOWNLOADED or CANT_NOT_CHECK.
     */
    public boolean isBookDownloaded(String bookId) {
        boolean isAllDownloaded = true;
        DownloadItem page = DownloadRepository.getPage(bookId);
        if (page == null || page.books == null) {
            return isAllDownloaded;
        }
        for (ChapterInfo item : page.books) {
            if (item.status != DownloadStatus2.STATUS_DOWNLOADED
                    && item.status != DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                isAllDownloaded = false;
            }
        }
        return isAllDownloaded;
    }
    
    /**
     * Bounds-checked access that returns null for any out-of-range position, negative ones
     * included; it reads without taking the lock.
     */
    public SlotInfo getItemAt(int position) {
        if (items == null || items.size() <= 0) {
            return null;
        }
        if (position < 0 || position > items.size() - 1) {
            return null;
        }
        return items.get(position);
    }
    
    /**
     * Undoes the type 10 selection in all selectable groups. A checked type 10 chapter becomes
     * NO_CHECK and stops the group from being fully checked, while an unchecked type 10 chapter is
     * ignored. For example, a checked type 10 chapter and a checked type 1 chapter leave the group
     * PART_CHECK.
     */
    public void refreshPayState() {
        synchronized (lock) {
            for (int i = 0; i < items.size(); i++) {
                SlotInfo info = items.get(i);
                if (!(info instanceof ItemGroup)) {
                    continue;
                }
                ItemGroup ig = (ItemGroup) info;
                if (info.status == DownloadStatus2.STATUS_DOWNLOADED
                        || info.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                    continue;
                }
                if (ig.items != null && ig.items.size() > 0) {
                    boolean changed = false;
                    boolean isAllCheck = true;
                    for (int j = 0; j < ig.items.size(); j++) {
                        ChapterInfo item = ig.items.get(j);
                        if (item == null) {
                            continue;
                        }
                        if (item.status == DownloadStatus2.STATUS_DOWNLOADED
                                || item.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                            continue;
                        }
                        if (item.type == 10 && item.status == DownloadStatus2.STATUS_YES_CHECK) {
                            item.status = DownloadStatus2.STATUS_NO_CHECK;
                            isAllCheck = false;
                        } else if (item.type != 10 && item.status == DownloadStatus2.STATUS_YES_CHECK) {
                            changed = true;
                        } else if (item.type != 10) {
                            isAllCheck = false;
                        }
                    }
                    if (changed && isAllCheck) {
                        ig.status = DownloadStatus2.STATUS_YES_CHECK;
                    } else if (changed) {
                        ig.status = DownloadStatus2.STATUS_PART_CHECK;
                    } else {
                        ig.status = DownloadStatus2.STATUS_NO_CHECK;
                    }
                }
            }
            //for select all
            updateSelectAllState();
            syncSelectedItems();
        }
        notifyChanged();
    }
    
    /**
     * Handles a tap by chapter type. Types 1 and 4 check, within the group, the tapped chapter and
     * every later type 1 or 4 chapter. Type 10 checks all type 10 chapters in every selectable
     * group. Other types change nothing. Each case then redraws and scrolls to the chapter, which
     * is also done before the switch.
     */
    public final void toggleItem(boolean isUserCheck, ChapterInfo item, ItemGroup group) {
        if (item == null || group == null) {
            return;
        }
        scrollToBook(item);
        switch (item.type) {
            case 1:
            case 4:
                boolean hasYesChecked = false;
                boolean hasNotChecked = false;
                int currentIndex = -1;
                synchronized (lock) {
                    // pendingBooks is cleared and never refilled in this case, so the VIP report
                    // at the end cannot fire for types 1 and 4. In the type 10 and default cases,
                    // it fires if entries from earlier calls remain.
                    DownloadRepository.pendingBooks.clear();
                    for(int i = 0; i < group.items.size(); i++) {
                        ChapterInfo it = group.items.get(i);
                        if (it == null) {
                            continue;
                        }
                        if (it.bookId.equals(item.bookId)) {
                            currentIndex = i;
                        }
                        if (it.status == DownloadStatus2.STATUS_DOWNLOADED
                                || it.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                            continue;
                        }
                        // Selectable chapters before the tapped one count as unchecked for the
                        // group status but keep their own.
                        if (currentIndex == -1) {
                            hasNotChecked = true;
                            continue;
                        }
                        if (it.type == 1 || it.type == 4) {
                            it.status = DownloadStatus2.STATUS_YES_CHECK;
                            hasYesChecked = true;
                        } else {
                            hasNotChecked = true;
                        }
                    }
                    if (hasYesChecked && hasNotChecked) {
                        group.status = DownloadStatus2.STATUS_PART_CHECK;
                    } else if (hasYesChecked) {
                        group.status = DownloadStatus2.STATUS_YES_CHECK;
                    } else {
                        group.status = DownloadStatus2.STATUS_NO_CHECK;
                    }
                    updateSelectAllState();
                    syncSelectedItems();
                }
                break;
            case 10: {
                synchronized (lock) {
                    for (int i = 0; i < items.size(); i++) {
                        SlotInfo info = items.get(i);
                        if (!(info instanceof ItemGroup)) {
                            continue;
                        }
                        ItemGroup ig = (ItemGroup) info;
                        if (info.status == DownloadStatus2.STATUS_DOWNLOADED
                                || info.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                            continue;
                        }
                        if (ig.items != null && ig.items.size() > 0) {
                            boolean changed = false;
                            boolean isAllCheck = true;
                            for (int j = 0; j < ig.items.size(); j++) {
                                ChapterInfo t = ig.items.get(j);
                                if (t == null) {
                                    continue;
                                }
                                if (t.status == DownloadStatus2.STATUS_DOWNLOADED
                                        || t.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                                    continue;
                                }
                                if (t.type != 10) {
                                    isAllCheck = false;
                                } else {
                                    t.status = DownloadStatus2.STATUS_YES_CHECK;
                                    changed = true;
                                }
                            }
                            if (changed && isAllCheck) {
                                ig.status = DownloadStatus2.STATUS_YES_CHECK;
                            } else if (changed) {
                                ig.status = DownloadStatus2.STATUS_PART_CHECK;
                            } else {
                                ig.status = DownloadStatus2.STATUS_NO_CHECK;
                            }
                        }
                    }
                    updateSelectAllState();
                    syncSelectedItems();
                }
            }
            break;
            default:
                break;
        }
        notifyChanged();
        if (!isUserCheck && DownloadRepository.pendingBooks.size() > 0) {
            if (activity != null) {
                activity.reportSelectVip();
            }
        }
        scrollToBook(item);
    }
    
    /**
     * Combines group statuses into the activity's select-all state: any PART_CHECK group, or YES
     * and NO groups together, gives PART_CHECK; only NO gives NO_CHECK; only YES gives YES_CHECK;
     * and no checkable group at all, as with a list of only a footer, gives DOWNLOADED. Returns
     * early with no activity or an empty list.
     */
    public final void updateSelectAllState() {
        if (activity == null || items == null || items.size() <= 0) {
            return;
        }
        boolean hasNotChecked = false;
        boolean hasYesChecked = false;
        boolean hasPartChecked = false;
        for (int i = 0; i < items.size(); i++) {
            SlotInfo info = items.get(i);
            if (info == null) {
                continue;
            }
            if (!(info instanceof ItemGroup)) {
                continue;
            }
            if (info.status == DownloadStatus2.STATUS_NO_CHECK) {
                hasNotChecked = true;
            }
            if (info.status == DownloadStatus2.STATUS_YES_CHECK) {
                hasYesChecked = true;
            }
            if (info.status == DownloadStatus2.STATUS_PART_CHECK) {
                hasPartChecked = true;
            }
        }
        if (hasPartChecked || (hasYesChecked && hasNotChecked)) {
            activity.setSelectState(DownloadStatus2.STATUS_PART_CHECK);
        } else if (!hasYesChecked && hasNotChecked) {
            activity.setSelectState(DownloadStatus2.STATUS_NO_CHECK);
        } else {
            activity.setSelectState(hasYesChecked ? DownloadStatus2.STATUS_YES_CHECK : DownloadStatus2.STATUS_DOWNLOADED);
        }
    }
    
    /**
     * Finds the first chapter row in items whose bookId matches without case. Group headers are
     * skipped, so only chapters of expanded groups can match. The list scrolls to the row just
     * above the match, and the activity is told the chapter's group. A match at index 0 or no
     * match does nothing. Example: a chapter at 7 scrolls to 6.
     */
    public final void scrollToBook(ChapterInfo chapter) {
        if (chapter == null) {
            return;
        }
        if (items == null || items.size() <= 0) {
            return;
        }
        int currentIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            SlotInfo info = items.get(i);
            if (info instanceof ItemGroup) {
                continue;
            }
            if (!(info instanceof ChapterInfo)) {
                continue;
            }
            ChapterInfo item = (ChapterInfo) info;
            if (item == null) {
                continue;
            }
            if (item.bookId.equalsIgnoreCase(chapter.bookId)) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex <= 0) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(currentIndex - 1);
        }
        if (activity != null) {
            activity.updateSelectionHeader(chapter.group);
        }
    }
    
    /**
     * Recomputes the status of the chapter's group from its selectable chapters: hasPartCheck is
     * set by a YES_CHECK chapter and hasNo by a NO_CHECK chapter, and the scan stops once both are
     * seen. Both give PART_CHECK, only hasPartCheck gives YES_CHECK, and otherwise the result is
     * NO_CHECK, including for a group with no selectable chapters. It does not redraw.
     */
    public final void updateGroupCheck(ChapterInfo chapter) {
        if (chapter == null) {
            return;
        }
        ItemGroup group = chapter.group;
        if (group == null) {
            return;
        }
        boolean hasPartCheck = false;
        boolean hasNo = false;
        synchronized (lock) {
            for (int k = 0; k < group.items.size(); k++) {
                ChapterInfo cp = group.items.get(k);
                if (cp == null) {
                    continue;
                }
                if (cp.status != DownloadStatus2.STATUS_DOWNLOADED
                        && cp.status != DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                    if (cp.status == DownloadStatus2.STATUS_NO_CHECK) {
                        hasNo = true;
                    } else if (cp.status == DownloadStatus2.STATUS_YES_CHECK) {
                        hasPartCheck = true;
                    }
                    if (hasNo && hasPartCheck) {
                        break;
                    }
                }
            }
            group.status =
                    hasPartCheck && hasNo
                            ? DownloadStatus2.STATUS_PART_CHECK
                            : hasPartCheck
                            ? DownloadStatus2.STATUS_YES_CHECK
                            : DownloadStatus2.STATUS_NO_CHECK;
        }
    }
    
    /**
     * The slot's position field is its view type, as with the footer's 3, and is passed on to
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        synchronized (lock) {
            return items.get(position).position;
        }
    }
    
    /**
     * All view types are built by DownloadViewHolder.createViewHolder, which receives this adapter
     * and the activity.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return DownloadViewHolder.createViewHolder(activity, this, inflater, parent, viewType);
    }
    
    @Override
    public int getItemCount() {
        synchronized (lock) {
            return items != null ? items.size() : 0;
        }
    }
    
    /**
     * Restores a stored selection for the activity's book when the user is logged in. Selectable
     * chapters whose chapterId is in the stored list become YES_CHECK. Unmatched chapters keep
     * their status but keep their group from being YES_CHECK. The view then scrolls to the first
     * match.
     */
    public void selectMatchedItems() {
        if (activity == null || TextUtils.isEmpty(activity.getBookId())) {
            return;
        }
        if (!activity.isLoggedIn()) {
            return;
        }
        String bookId = activity.getBookId();
        if (DownloadRepository.booksByBookId == null || DownloadRepository.booksByBookId.size() <= 0) {
            return;
        }
        ArrayList<ChapterInfo> selected = DownloadRepository.booksByBookId.get(bookId);
        if (selected == null || selected.size() <= 0) {
            return;
        }

        // A set of chapter ids makes each chapter lookup constant time; stored entries with an
        // empty id are dropped, and if none remain nothing changes.
        HashSet<String> chapterIdSelected = new HashSet<>();
        for (ChapterInfo ch : selected) {
            if (ch == null || TextUtils.isEmpty(ch.chapterId)) {
                continue;
            }
            chapterIdSelected.add(ch.chapterId);
        }
        if (chapterIdSelected.isEmpty()) {
            return;
        }

        ChapterInfo firstMatched = null;

        synchronized (lock) {
            for (int i = 0; i < items.size(); i++) {
                SlotInfo info = items.get(i);
                if (!(info instanceof ItemGroup)) {
                    continue;
                }
                ItemGroup ig = (ItemGroup) info;
                if (info.status == DownloadStatus2.STATUS_DOWNLOADED
                        || info.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                    continue;
                }
                if (ig.items == null || ig.items.size() <= 0) {
                    continue;
                }
                boolean yesInGroup = false;
                boolean allSelectedInGroup = true;
                for (int j = 0; j < ig.items.size(); j++) {
                    ChapterInfo item = ig.items.get(j);
                    if (item == null) {
                        continue;
                    }
                    if (item.status == DownloadStatus2.STATUS_DOWNLOADED
                            || item.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                        continue;
                    }
                    if (TextUtils.isEmpty(item.chapterId)) {
                        continue;
                    }
                    if (chapterIdSelected.contains(item.chapterId)) {
                        item.status = DownloadStatus2.STATUS_YES_CHECK;
                        yesInGroup = true;
                        if (firstMatched == null) {
                            firstMatched = item;
                        }
                    } else {
                        allSelectedInGroup = false;
                    }
                }
                if (yesInGroup && allSelectedInGroup) {
                    ig.status = DownloadStatus2.STATUS_YES_CHECK;
                } else if (yesInGroup) {
                    ig.status = DownloadStatus2.STATUS_PART_CHECK;
                } else {
                    ig.status = DownloadStatus2.STATUS_NO_CHECK;
                }
            }
            updateSelectAllState();
            syncSelectedItems();
        }
        notifyChanged();
        scrollToBook(firstMatched);
        // The whole booksByBookId map is cleared, not only this book's entry, so a stored
        // selection is applied once; afterwards hasSelectedBooks returns false. Early returns
        // above leave the map as it is.
        DownloadRepository.booksByBookId.clear();
    }
    
    /**
     * Returns the whole repository chapter list, not only the checked chapters.
     */
    public ArrayList<ChapterInfo> getSelectedBooks() {
        return DownloadRepository.getBooks();
    }
    
    /**
     * Uses the same preconditions as selectMatchedItems and is true when a non-empty stored
     * selection exists for the activity's book, even if none of its entries has a chapterId.
     */
    public boolean hasSelectedBooks() {
        if (activity == null || TextUtils.isEmpty(activity.getBookId())) {
            return false;
        }
        if (!activity.isLoggedIn()) {
            return false;
        }
        String bookId = activity.getBookId();
        if (DownloadRepository.booksByBookId == null || DownloadRepository.booksByBookId.size() <= 0) {
            return false;
        }
        ArrayList<ChapterInfo> selected = DownloadRepository.booksByBookId.get(bookId);
        if (selected == null || selected.size() <= 0) {
            return false;
        }
        return true;
    }
    
    /**
     * Only a page of pageType 1 counts as free; with no page set, the result is false.
     */
    public boolean isFreePage() {
        if (currentPage == null) {
            return false;
        }
        if (currentPage.pageType == 1) {
            return true;
        }
        return false;
    }
    
    /**
     * Redraws every row, then passes the repository chapter list to the activity so it can refresh
     * its own views.
     */
    public final void notifyChanged() {
        notifyDataSetChanged();
        if (activity == null) {
            return;
        }
        activity.onChaptersChanged(DownloadRepository.getBooks());
    }
    
    /**
     * Binds through the holder's binding. A missing binding or a null slot from getItem leaves the
     * row unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder dh =  (DownloadViewHolder) holder;
        SlotInfo info = getItem(position);
        if (dh.binding != null && info != null) {
            dh.binding.bindItem(position, info);
        }
    }
}

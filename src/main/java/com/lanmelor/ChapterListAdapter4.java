/*
 * Backs an expandable chapter catalog whose groups come from the shared book data's chapter list,
 * each group showing its chapters as child rows. The constructor attaches click listeners and a
 * header to the list view, loads the groups, then caches colors and indicator drawables.
 * setTargetTitle finds the first chapter with a given title, records it in
 * selectedGroup/selectedChild and posts tasks that expand and highlight it; when nothing matches,
 * it posts a missing-chapter task and sends a message with the chapter URL. getChildView can also
 * pick up the target while rows are drawn. handleGroupClick and onGroupExpanded collapse the other
 * groups, and handleGroupClick uses the pendingOffset and firstVisibleGroup that computeScrollMode
 * recorded earlier.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.reader.litereader.view.litemenu.HeaderFixedExpandableListView;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;
import com.example.novelaarmerge.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.ReaderManager;

public class ChapterListAdapter4 extends BaseExpandableListAdapter implements HeaderFixedExpandableListView.HeaderAdapter {
    /**
     * Drawn for expanded groups, and always for the header title in bindTitleView.
     */
    public Drawable expandedIndicator;
    /**
     * Group at the top of the list when computeScrollMode last ran; handleGroupClick scrolls back
     * to it after collapsing other groups.
     */
    public int firstVisibleGroup = 0;
    /**
     * Same list object as the chapter list's chapterGroups, not a copy; stays null until the book
     * data has a chapter list.
     */
    public List<ChapterListHolder> groups;
    /**
     * Maps a group position to the indicator view it was last bound to; getGroupView overwrites
     * the entry on every bind.
     */
    public SparseArray<ImageView> indicatorViews;
    public HeaderFixedExpandableListView listView;
    public int normalTextColor;
    /**
     * Set by computeScrollMode; handleGroupClick subtracts it from the clicked group position to
     * pick the group to scroll to.
     */
    public int pendingOffset;
    /**
     * -1 together with selectedGroup -1 means no chapter is selected; refreshAdapter treats that
     * state as a first load.
     */
    public int selectedChild = -1;
    public int selectedTextColor;
    public Context context;
    public Drawable normalIndicator;
    public boolean collapsedOthers = false;
    public int selectedGroup = -1;
    public int unavailableTextColor;
    /**
     * Chapter title to highlight; getChildView compares it with each title after the marker text
     * is removed.
     */
    public String targetTitle;
    /**
     * Invoked through a cast to NADefaultMenuView.CatalogCountListener and given the group count,
     * so it must be that type.
     */
    public ChapterCountListener countListener;

    /**
     * Order matters: setupListView needs context and listView already set, and the colors are
     * loaded last, before any row is bound.
     */
    public ChapterListAdapter4(Context context, HeaderFixedExpandableListView listView) {
        this.context = context;
        this.listView = listView;
        setupListView();
        indicatorViews = new SparseArray<>();
        refreshGroups();
        loadColorsAndIcons();
    }

    /**
     * Actual chapter count: 0 when groups or the group's chapter list is null; unlike
     * getChildrenCount, it is never raised to 1.
     */
    public final int getChildCount(int groupPosition) {
        List<Chapter> children;
        if (groups != null
                && (children = groups.get(groupPosition).chapters) != null) {
            return children.size();
        }
        return 0;
    }

    /**
     * Returns null for a group with no chapters, which is what the single placeholder row of an
     * empty group gets.
     */
    @Override
    public Chapter getChild(int groupPosition, int childPosition) {
        List<Chapter> children;
        if (groups != null
                && (children = groups.get(groupPosition).chapters) != null
                && children.size() > 0) {
            return children.get(childPosition);
        }
        return null;
    }

    /**
     * Binds the fixed header row: the holder is created once and kept in the view's tag, and the
     * indicator always shows the expanded drawable.
     */
    public void bindTitleView(View convertView, int groupPosition, int childPosition, int groupCount) {
        ChapterViewHolder holder;
        Object tag = convertView.getTag();
        if (tag == null) {
            holder = new ChapterViewHolder(this, null);
            holder.indicatorView = (ImageView) convertView.findViewById(R.id.iv_na_novel_chapter_list_item_indicator);
            holder.titleView = (TextView) convertView.findViewById(R.id.na_novel_chapter_list_item_text);
            holder.bgView = convertView.findViewById(R.id.ll_na_novel_chapter_list_item_bg);
            convertView.setTag(holder);
        } else {
            holder = (ChapterViewHolder) tag;
        }
        String title = getGroup(groupPosition).title;
        holder.titleView.setText(title);
        holder.titleView.setTextColor(normalTextColor);
        holder.indicatorView.setImageDrawable(expandedIndicator);
        holder.bgView.setBackgroundColor(ReaderUtility.getNovelResColor("NC81"));
    }

    /**
     * An empty title returns at once and keeps the earlier selection. Otherwise the selection is
     * cleared before searching, so a failed search leaves both indices at -1.
     */
    public void setTargetTitle(String title, String chapterUrl) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        targetTitle = title;
        selectedGroup = -1;
        selectedChild = -1;
        int groupCount = groups != null ? groups.size() : 0;
        if (countListener != null) {
            ((NADefaultMenuView.CatalogCountListener) countListener).onCountChanged(groupCount);
        }

        // Scans groups in order for the first exact title match; for groups [[A,B],[C,D]] and
        // title D, the result is group 1, child 1.
        for (int i = 0; i < groupCount; i++) {
            ChapterListHolder groupHolder = getGroup(i);
            List<Chapter> children;
            if ((children = groupHolder.chapters)
                    != null && children.size() > 0) {
                int childCount = children.size();
                for (int j = 0; j < childCount; j++) {
                    Chapter chapter = children.get(j);
                    if (chapter != null && title.equals(chapter.title)) {
                        selectedGroup = i;
                        selectedChild = j;
                        break;
                    }
                }
            }
            // The inner break only leaves the child loop, so this check stops the group loop at
            // the first match.
            if (selectedGroup != -1 && selectedChild != -1) {
                break;
            }
        }

        int group = selectedGroup;
        if (group != -1) {
            int child = selectedChild;
            if (child != -1) {
                selectedGroup = group;
                selectedChild = child;
                int childCount = getChildCount(group);
                // Expanding is delayed by 200 ms and skipped without a list view or chapters; the
                // found task is posted either way.
                if (listView != null && childCount > 0) {
                    UiScheduler.postDelayed(new ExpandAndSelectTask(this, group, child), 200L);
                }
                UiScheduler.post(new ChapterFoundTask(this));
                return;
            }
        }

        // No match: post the missing-chapter task, then send a JSON message of the form {"type":…,
        // "data":{"url":chapterUrl}} when a URL is given and the store exists.
        UiScheduler.post(new ChapterMissingTask(this));

        try {
            if (!TextUtils.isEmpty(chapterUrl)) {
                JSONObject json = new JSONObject();
                json.put("type", "pirated_reader_map_url_to_menu");
                JSONObject json1 = new JSONObject();
                json1.put("url", chapterUrl);
                json.put("data", json1);
                PiratedCatalogService bookmarkStore = ReaderManager.getInstance(null).bookmarkStore;
                if (bookmarkStore != null) {
                    bookmarkStore.postMessage(json.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Position of the chapter in the flat chapter list, matched by chapterId (which must be
     * non-null); returns 0 when not found, when chapter is null or when there is no list, the same
     * result as for the first chapter.
     */
    public final int findChapterIndex(Chapter chapter) {
        TextModelList novelChapterList = PirateBookLoader.getInstance().bookData.chapterList;
        if (novelChapterList != null) {
            List chapters = novelChapterList.chapters;
            if (chapters != null && chapter != null) {
                int size = chapters.size();
                for (int i = 0; i < size; i++) {
                    Chapter h = (Chapter) chapters.get(i);
                    if (chapter.chapterId.equals(h.chapterId)) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Caches the colors and drawables that the bind methods read, so the getter calls are not
     * repeated for each row.
     */
    public final void loadColorsAndIcons() {
        normalTextColor = ReaderUtility.getNovelResColor("NC3");
        unavailableTextColor = NovelUtils4.getColorById(R.color.GC5);
        selectedTextColor = NovelUtils4.getColorById(R.color.GC7);
        expandedIndicator = ReaderUtility.getNovelResDrawable("bdreader_chapter_list_group_item_indicator_expand");
        normalIndicator = ReaderUtility.getNovelResDrawable("bdreader_chapter_list_group_item_indicator_normal");
    }

    /**
     * Records the first visible group, then returns 2 with no offset for the last child; 0 with no
     * offset for a collapsed group (childPosition -1); otherwise 1 with offset childCount -
     * childPosition. For 5 children, child 2 gives 1 with offset 3 and child 4 gives 2. An empty
     * group counts as 1, so child 0 gives 2.
     */
    public int computeScrollMode(int groupPosition, int childPosition) {
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        long elp = listView.getExpandableListPosition(firstVisiblePosition);
        firstVisibleGroup = ExpandableListView.getPackedPositionGroup(elp);
        int childCount = getChildCount(groupPosition);
        if (childCount <= 0) {
            childCount = 1;
        }
        if (childPosition == childCount - 1) {
            pendingOffset = 0;
            return 2;
        } else if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
            pendingOffset = 0;
            return 0;
        } else {
            pendingOffset = childCount - childPosition;
            return 1;
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int currentChildCount = getChildCount(groupPosition);
        boolean hasData = currentChildCount > 0;
        // Empty group: a freshly inflated loading footer 60 dp wide with a blank message fills the
        // single placeholder row.
        if (!hasData) {
            View footerView = inflater
                    .inflate(
                            R.layout.bdreader_listview_loading_footer,
                            parent,
                            false);
            TextView mTextView = (TextView) footerView
                    .findViewById(R.id.footer_message);
            mTextView.setText("");

            ViewGroup.LayoutParams params = footerView.getLayoutParams();
            params.width = ReaderHelper2.dpToPx(context, 60.0F);
            return footerView;
        }
        // A recycled footer has a progress bar and no chapter holder in its tag, so it is dropped
        // and a chapter row is inflated.
        if (convertView != null) {
            View progressBar = convertView.findViewById(R.id.footer_loading_progress);
            if (progressBar != null) {
                convertView = null;
            }
        }
        ChapterViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.na_novel_chapter_list_item, parent, false);
            holder = new ChapterViewHolder(this, null);
            holder.indicatorView = (ImageView) convertView.findViewById(R.id.iv_na_novel_chapter_list_item_indicator);
            holder.titleView = (TextView) convertView.findViewById(R.id.na_novel_chapter_list_item_text);
            holder.postfixView = (TextView) convertView.findViewById(R.id.na_novel_chapter_list_item_text_postfix);
            // Child rows hide the indicator but keep its space, so their text lines up with the
            // group titles.
            holder.indicatorView.setVisibility(View.INVISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ChapterViewHolder) convertView.getTag();
        }
        // Recycled rows may still have the selected or unavailable color, so both colors are reset
        // before binding.
        holder.titleView.setTextColor(normalTextColor);
        holder.postfixView.setTextColor(unavailableTextColor);
        Chapter chapter = getChild(groupPosition, childPosition);
        if (chapter != null) {
            boolean isUnavailable = false;
            String chapterTitle = chapter.title;

            if (!TextUtils.isEmpty(chapterTitle)) {
                // A title with the marker is shown without it, in the unavailable color, and gets
                // the postfix label; isChildSelectable refuses such rows.
                if (chapterTitle.contains("##已下架##")) {
                    chapterTitle = chapterTitle.replace("##已下架##", "");
                    holder.titleView.setTextColor(unavailableTextColor);
                    isUnavailable = true;
                }
            } else {
                holder.titleView.setTextColor(normalTextColor);
            }

            // The recorded selection wins; otherwise a row whose cleaned title equals targetTitle
            // becomes the selection as it is drawn.
            if (selectedGroup == groupPosition && selectedChild == childPosition) {
                holder.titleView.setTextColor(selectedTextColor);
            } else if (targetTitle != null && targetTitle.equals(chapterTitle)) {
                selectedGroup = groupPosition;
                selectedChild = childPosition;
                holder.titleView.setTextColor(selectedTextColor);
            }
            holder.postfixView.setText(isUnavailable ? "已下架" : "");
            holder.titleView.setText(chapterTitle);
        }
        return convertView;
    }

    /**
     * Group rows show the indicator, with the expanded or normal drawable to match isExpanded; a
     * null drawable leaves the current image.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ChapterViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.na_novel_chapter_list_item, parent, false);
            holder = new ChapterViewHolder(this, null);
            holder.indicatorView = (ImageView) convertView.findViewById(R.id.iv_na_novel_chapter_list_item_indicator);
            holder.titleView = (TextView) convertView.findViewById(R.id.na_novel_chapter_list_item_text);
            holder.postfixView = (TextView) convertView.findViewById(R.id.na_novel_chapter_list_item_text_postfix);
            holder.indicatorView.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ChapterViewHolder) convertView.getTag();
        }
        holder.titleView.setTextColor(normalTextColor);
        holder.postfixView.setTextColor(unavailableTextColor);
        indicatorViews.put(groupPosition, holder.indicatorView);
        Drawable imgId = isExpanded ? expandedIndicator : normalIndicator;
        if (imgId != null) {
            indicatorViews.get(groupPosition).setImageDrawable(imgId);
        }
        
        ChapterListHolder group = getGroup(groupPosition);
        if (group != null) {
            String title = group.title;
            holder.postfixView.setText("");
            holder.titleView.setText(title);
        }
        return convertView;
    }

    /**
     * Only a chapter whose title contains the marker is refused; the null placeholder and any
     * exception count as selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        try {
            Chapter chapter = getChild(groupPosition, childPosition);
            if (chapter != null) {
                String chapterTitle = chapter.title;

                if (!TextUtils.isEmpty(chapterTitle)) {
                    if (chapterTitle.contains("##已下架##")) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Keeps the earlier groups when the book data has no chapter list yet.
     */
    public final void refreshGroups() {
        TextModelList novelChapterList = PirateBookLoader.getInstance().bookData.chapterList;
        if (novelChapterList != null) {
            groups = novelChapterList.chapterGroups;
        }
    }

    /**
     * These static accessors let the task and listener classes read and write adapter state; each
     * assign method returns the value it stored.
     */
    public static String assignTargetTitle(ChapterListAdapter4 adapter, String title) {
        adapter.targetTitle = title;
        return title;
    }

    public static ChapterCountListener getCountListener(ChapterListAdapter4 adapter) {
        return adapter.countListener;
    }

    public static int assignSelectedGroup(ChapterListAdapter4 adapter, int groupPosition) {
        adapter.selectedGroup = groupPosition;
        return groupPosition;
    }

    public static HeaderFixedExpandableListView getListView(ChapterListAdapter4 adapter) {
        return adapter.listView;
    }

    public static String getTargetTitle(ChapterListAdapter4 adapter) {
        return adapter.targetTitle;
    }

    public static int assignSelectedChild(ChapterListAdapter4 adapter, int childPosition) {
        adapter.selectedChild = childPosition;
        return childPosition;
    }

    // Toggles the clicked group, collapses every other one and restores the scroll position.
    public static void handleGroupClick(ChapterListAdapter4 adapter, ExpandableListView parent, View clickedView, int groupPosition, long id) {
        // Offset left by the last computeScrollMode call; for clicked group 7 with offset 3, group
        // 4 is scrolled to, and a result of 0 or below selects group 0.
        int offset = adapter.pendingOffset;
        int targetGroup = groupPosition - offset;
        adapter.collapsedOthers = false;
        // Asking the adapter for its group count also notifies countListener.
        int groupCount = adapter.listView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (i != groupPosition && adapter.listView.isGroupExpanded(i)) {
                adapter.listView.collapseGroup(i);
                adapter.collapsedOthers = true;
            }
        }
        // A group that was already open is only collapsed, and the scroll position is left as it
        // is.
        if (adapter.listView.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else {
            parent.expandGroup(groupPosition, false);
            if (offset != 0) {
                ExpandableListView list = adapter.listView;
                if (targetGroup > 0) {
                    list.setSelectedGroup(targetGroup);
                } else {
                    list.setSelectedGroup(0);
                }
            } else if (adapter.collapsedOthers) {
                adapter.listView.setSelectedGroup(adapter.firstVisibleGroup);
            }
        }
    }

    public static int childCountOf(ChapterListAdapter4 adapter, int groupPosition) {
        return adapter.getChildCount(groupPosition);
    }

    public static int chapterIndexOf(ChapterListAdapter4 adapter, Chapter chapter) {
        return adapter.findChapterIndex(chapter);
    }

    /**
     * Does nothing without a list view. Both listeners keep a reference to this adapter, and the
     * header is inflated against the list without being attached to it.
     */
    public final void setupListView() {
        if (listView == null) {
            return;
        }
        listView.setOnGroupClickListener(new GroupClickListener(this));
        listView.setOnChildClickListener(new ChildClickListener(this));
        LayoutInflater inflater = LayoutInflater.from(context);
        listView.setHeaderView(inflater.inflate(R.layout.na_novel_chapter_list_item_title, listView, false));
    }

    /**
     * Bounds-checked: returns null for a negative or too-large position, or when groups are not
     * loaded.
     */
    @Override
    public ChapterListHolder getGroup(int groupPosition) {
        if (groups != null && groupPosition >= 0 && groupPosition < groups.size()) {
            return groups.get(groupPosition);
        }
        return null;
    }

    public void refreshAdapter() {
        // Computed before reloading: when nothing is selected yet and a target title exists, a
        // retry task is scheduled with no delay, so it runs after notifyDataSetChanged.
        boolean firstLoad = selectedGroup == -1 && selectedChild == -1;
        refreshGroups();
        super.notifyDataSetChanged();
        if (firstLoad && !TextUtils.isEmpty(targetTitle)) {
            UiScheduler.scheduleDelayed(new RetrySelectionTask(this), 0L);
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * An empty group reports one child so it can show the placeholder row; 0 chapters gives 1, 3
     * chapters give 3.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int count = getChildCount(groupPosition);
        return count <= 0 ? 1 : count;
    }

    /**
     * Notifies countListener on every call, and the list view calls this often.
     */
    @Override
    public int getGroupCount() {
        int groupCount = groups != null ? groups.size() : 0;
        if (countListener != null) {
            ((NADefaultMenuView.CatalogCountListener) countListener).onCountChanged(groupCount);
        }
        return groupCount;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Collapses every other expanded group, so opening a group from anywhere leaves that group as
     * the only one open.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        int groupCount = listView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (i != groupPosition && listView.isGroupExpanded(i)) {
                listView.collapseGroup(i);
            }
        }
    }
}

package com.lanmelor;

/** Written from its callers. */

public class ChapterInfo extends com.lanmelor.SlotInfo {
    public static void refreshPageState(java.lang.Object arg0) {
    }

    public static int getPageIndex() {
        return 0;
    }

    public ChapterInfo(app.reader.presenter.ReaderPresenter arg0) {
    }

    public boolean isTabletLayout() {
        return false;
    }

    /** The width of the area the view is painted on: the running reader's page widget (ReaderAdapterHost's tap zones), 0 without one. */
    public int getViewWidth() {
        org.geometerplus.android.fbreader.FBReader reader = app.core.model.model.view.core.AndroidZLibrary.reader;
        return reader == null || reader.widget == null ? 0 : reader.widget.getWidth();
    }

    /** The height of the area the view is painted on (see getViewWidth). */
    public int getViewHeight() {
        org.geometerplus.android.fbreader.FBReader reader = app.core.model.model.view.core.AndroidZLibrary.reader;
        return reader == null || reader.widget == null ? 0 : reader.widget.getHeight();
    }

    public Object textColor;
    public static boolean isFreeChapter(com.lanmelor.ChapterInfo arg0) {
        return false;
    }

    public static long baseReadTime;
    /** As a download list row, a chapter is of row type 2 (ItemGroup's groups are 1). */
    public ChapterInfo() {
        super.position = 2;
    }

    public com.lanmelor.ModelManager model;
    public com.baidu.searchbox.discovery.novel.tab.NovelTab position;
    public String getChapterId() {
        return null;
    }

    public com.lanmelor.ModelManager modelManager;
    public void setPageDirection(app.core.model.view.page.PageDirection arg0) {
    }

    public long id;
    public com.lanmelor.ItemGroup parentGroup;
    public String chapterId;
    public String bookId;
    public String cid;
    public com.lanmelor.ItemGroup group;
    public reader.model.PageItem getPage(app.core.model.view.page.PageDirection arg0) {
        return null;
    }

    public Object book;
    public reader.model.PageItem getPageItem() {
        return null;
    }

    public reader.model.PageItem getCurrentItem() {
        return null;
    }

    public void showCatalog(boolean arg0) {
    }

    public void attachCanvas(com.lanmelor.PaintCanvas arg0) {
    }

    public void addItem(reader.model.PageItem arg0) {
    }

    public void prepareCanvas(com.lanmelor.PaintCanvas arg0) {
    }

    public void appendPage(reader.model.PageItem arg0) {
    }

    public com.lanmelor.ChapterContent chapter;
    public CharSequence content;
    public void setStartPos(int arg0) {
    }

    /** Lays a page out from its start (arg1) to its end (arg2): layoutPage, under the name the full reader's callers use. */
    public void layoutItem(reader.model.PageItem arg0, Object arg1, Object arg2) {
        layoutPage(arg0, arg1, arg2);
    }

    /**
     * Lays a page out from its start (arg1) and sets its end (arg2). The text engine is a stand-in
     * that measures no text: the page holds the rest of its chapter, so its end is the end of the
     * chapter's last paragraph; its key is its start's position.
     */
    public void layoutPage(reader.model.PageItem arg0, Object arg1, Object arg2) {
        TextCursor start = (TextCursor) arg1;
        TextCursor end = (TextCursor) arg2;
        if (start.isDetached()) {
            return;
        }
        ChapterContent last = ChapterContent.create(start.chapter.book, start.chapter.book.getParagraphsNumber() - 1);
        last.offset = start.chapter.offset;
        last.length = start.chapter.length;
        end.chapter = last;
        end.elementIndex = last.elements.size();
        end.charIndex = 0;
        arg0.pageKey = ModelManager.formatPosition(start.getParagraphIndex(), start.getElementIndex(), start.getCharIndex());
    }

    public com.lanmelor.ChapterInfo.Locator locator;
    public com.lanmelor.ChapterInfo.CurrentPage currentPage;
    /** The current page's position key (null when none is known). */
    public String getPageKey() {
        return null;
    }

    public int getIndex() {
        return 0;
    }

    /** Text offset of the chapter in the book (0 until the engine sets one). */
    public int getOffset() {
        return 0;
    }

    public com.lanmelor.ChapterInfo.ChapterData getChapterData() {
        return null;
    }

    public Object endPos;
    public Object paid;
    public reader.model.PageItem pageFor(app.core.model.view.page.PageDirection arg0) {
        return null;
    }

    public reader.model.PageItem getPageItem(app.core.model.view.page.PageDirection arg0) {
        return null;
    }

    public static long realTime;
    public void getValue() {
    }

    public int index;
    public int type;
    public boolean downloadStatus;
    public int getViewportPadding() {
        return 0;
    }

    public boolean setViewSize(int arg0, int arg1) {
        return false;
    }

    public boolean onFlingScroll(int arg0, int arg1, boolean arg2) {
        return false;
    }

    public boolean onSingleTap(int arg0, int arg1) {
        return false;
    }

    public boolean onDoubleTap(int arg0, int arg1) {
        return false;
    }

    public boolean onTouchMove(int arg0, int arg1) {
        return false;
    }

    public boolean onFlickScroll(int arg0, int arg1) {
        return false;
    }

    public com.lanmelor.HeaderFooterPainter getAnimationProvider() {
        return null;
    }

    public boolean isTwoColumnView() {
        return false;
    }

    public com.lanmelor.ArgbColor getPageStyle(com.lanmelor.ParseToken arg0) {
        return null;
    }

    public int getFlingSpeed() {
        return 0;
    }

    public int getPageStep() {
        return 0;
    }

    public int getPageSpacing() {
        return 0;
    }

    public int getFlingThreshold() {
        return 0;
    }

    public com.lanmelor.ArgbColor getTextColor() {
        return null;
    }

    public org.geometerplus.zlibrary.core.filesystem.ZLFile getWallpaperFile() {
        return null;
    }

    public void setTitle(Object arg0) {
    }

    public static class ChapterData {
        public static Object index;
    }

    public static class CurrentPage {
        public int chapterIndex;
    }

    public static class Locator {
        public int index;
    }

}

package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class ChangeChapterMenuView extends com.baidu.searchbox.reader.view.BMenuView {
    /** Runs on the catalog's retry button (the list panel hands it its reload listener). */
    public com.lanmelor.ReaderClickListener reloadListener;
    public android.widget.ListView chapterList;
    /** Titles of the chapters the reader's catalog holds (ModelManager.bookDirectory). */
    public android.widget.ArrayAdapter<String> chapterAdapter;
    /** Hears a tapped chapter (MenuHost sets it). */
    public com.baidu.searchbox.reader.view.BMenuView.ChapterSelectListener chapterSelectListener;
    /** The contents and bookmarks tabs. */
    public com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost tabHost;
    public android.widget.ListView bookmarkList;
    /** The bookmark's chapter title. */
    public android.widget.ArrayAdapter<String> bookmarkAdapter;

    public ChangeChapterMenuView(android.content.Context arg0) {
        super(arg0);
        addChapterList();
    }

    public ChangeChapterMenuView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
        addChapterList();
    }

    private void addChapterList() {
        android.view.View content = android.view.LayoutInflater.from(getContext())
                .inflate(com.example.novelaarmerge.R.layout.bdreader_chapter_menu, this, false);
        chapterList = (android.widget.ListView) content.findViewById(com.example.novelaarmerge.R.id.chapterList);
        chapterList.setEmptyView(content.findViewById(com.example.novelaarmerge.R.id.chapter_empty));
        chapterAdapter = new android.widget.ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
        chapterList.setAdapter(chapterAdapter);
        chapterList.setOnItemClickListener((parent, view, position, id) -> {
            if (chapterSelectListener != null) {
                boolean ascending = com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost.isAscendingSort(tabHost);
                chapterSelectListener.onChapterSelected(ascending ? position : chapterAdapter.getCount() - 1 - position);
            }
        });
        content.findViewById(com.example.novelaarmerge.R.id.empty_btn_reload).setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onClick(v);
            }
        });
        bookmarkList = new android.widget.ListView(getContext());
        bookmarkAdapter = new android.widget.ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
        bookmarkList.setAdapter(bookmarkAdapter);
        bookmarkList.setOnItemClickListener((parent, view, position, id) -> {
            app.wire.Item record = savedBookmark();
            if (chapterSelectListener != null && record != null) {
                chapterSelectListener.onChapterSelected(record.count);
            }
        });
        final android.view.View[] pages = {content, bookmarkList};
        tabHost = new com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost(getContext());
        tabHost.setOnPageChangeListener(new androidx.novel.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void f(int state) {
            }

            @Override
            public void g(int position) {
                refreshChapters();
            }
        });
        tabHost.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(android.view.View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(android.view.ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(android.view.ViewGroup container, int position, Object object) {
                container.removeView((android.view.View) object);
            }
        });
        addView(tabHost);
        refreshChapters();
    }

    /**
     * Lists the chapters of the catalog the reader holds now, in the tab host's sort order, and
     * the bookmark the open book keeps (its saved reading record).
     */
    public void refreshChapters() {
        chapterAdapter.clear();
        com.lanmelor.ModelManager manager = com.lanmelor.ReaderUtility.getPageManager();
        if (manager != null && manager.bookDirectory != null) {
            for (com.lanmelor.Chapter chapter : manager.bookDirectory.chapters) {
                String name = chapter.chapterName == null ? "" : chapter.chapterName;
                if (com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost.isAscendingSort(tabHost)) {
                    chapterAdapter.add(name);
                } else {
                    chapterAdapter.insert(name, 0);
                }
            }
        }
        bookmarkAdapter.clear();
        app.wire.Item record = savedBookmark();
        if (record != null) {
            bookmarkAdapter.add(record.getBody());
        }
    }

    /** The open book's saved bookmark, or null. */
    private static app.wire.Item savedBookmark() {
        Object presenter = com.lanmelor.AppState.instance;
        if (presenter instanceof app.reader.presenter.ReaderPresenter
                && ((app.reader.presenter.ReaderPresenter) presenter).saveRequest != null) {
            return ((app.reader.presenter.ReaderPresenter) presenter).saveRequest.source.record;
        }
        return null;
    }

    public void setMenuClickListener(com.baidu.searchbox.reader.view.BMenuView.ItemClickListener arg0) {
    }

    public void setChapterSelectListener(com.baidu.searchbox.reader.view.BMenuView.ChapterSelectListener listener) {
        this.chapterSelectListener = listener;
    }

    /** Shows the panel with the chapters the reader holds now. */
    @Override
    public void s5lwnĦs5lwnཽĦ() {
        refreshChapters();
        super.s5lwnĦs5lwnཽĦ();
    }

    public void setReloadListener(com.lanmelor.ReaderClickListener arg0) {
        this.reloadListener = arg0;
    }

}

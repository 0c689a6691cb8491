package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class ChangeChapterMenuView extends com.baidu.searchbox.reader.view.BMenuView {
    /** Runs on the catalog's retry button (the first commit's list panel hands it its reload listener). */
    public com.lanmelor.ReaderClickListener reloadListener;
    public android.widget.ListView chapterList;
    /** Titles of the chapters the reader's catalog holds (ModelManager.bookDirectory). */
    public android.widget.ArrayAdapter<String> chapterAdapter;
    /** Hears a tapped chapter (MenuHost sets it). */
    public com.baidu.searchbox.reader.view.BMenuView.ChapterSelectListener chapterSelectListener;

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
        addView(content);
        chapterList = (android.widget.ListView) content.findViewById(com.example.novelaarmerge.R.id.chapterList);
        chapterList.setEmptyView(content.findViewById(com.example.novelaarmerge.R.id.chapter_empty));
        chapterAdapter = new android.widget.ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
        chapterList.setAdapter(chapterAdapter);
        chapterList.setOnItemClickListener((parent, view, position, id) -> {
            if (chapterSelectListener != null) {
                chapterSelectListener.onChapterSelected(position);
            }
        });
        content.findViewById(com.example.novelaarmerge.R.id.empty_btn_reload).setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onClick(v);
            }
        });
        refreshChapters();
    }

    /** Lists the chapters of the catalog the reader holds now. */
    public void refreshChapters() {
        chapterAdapter.clear();
        com.lanmelor.ModelManager manager = com.lanmelor.ReaderUtility.getPageManager();
        if (manager != null && manager.bookDirectory != null) {
            for (com.lanmelor.Chapter chapter : manager.bookDirectory.chapters) {
                chapterAdapter.add(chapter.chapterName == null ? "" : chapter.chapterName);
            }
        }
    }

    public void setMenuClickListener(com.baidu.searchbox.reader.view.BMenuView.d arg0) {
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

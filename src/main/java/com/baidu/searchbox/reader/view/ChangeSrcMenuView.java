package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class ChangeSrcMenuView extends com.baidu.searchbox.reader.view.BMenuView {
    public ChangeSrcMenuView(android.content.Context arg0) {
        super(arg0);
        addSourceList();
    }

    public ChangeSrcMenuView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
        addSourceList();
    }

    /** The chapter's title and its source rows (the menu host's source items). */
    public android.widget.TextView titleView;
    public android.widget.ListView sourceList;
    public ChangeSrcAdapter adapter;
    /** Hears a tapped source row (the menu host's MenuSelectListener). */
    public com.lanmelor.MenuSelectListener menuListener;

    private void addSourceList() {
        android.widget.LinearLayout content = new android.widget.LinearLayout(getContext());
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        content.setBackgroundColor(android.graphics.Color.WHITE);
        titleView = new android.widget.TextView(getContext());
        content.addView(titleView);
        sourceList = new android.widget.ListView(getContext());
        adapter = new ChangeSrcAdapter(getContext());
        int textColor = getResources().getColor(com.example.novelaarmerge.R.color.NC1);
        adapter.setChapterNameColor(textColor);
        adapter.setSrcIndexColor(textColor);
        adapter.setChapterSrcColor(textColor);
        adapter.setCallback(new OnSrcItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (menuListener != null) {
                    menuListener.onItemClick(position);
                }
            }
        });
        sourceList.setAdapter(adapter);
        content.addView(sourceList);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenuClickListener(com.lanmelor.MenuSelectListener arg0) {
        menuListener = arg0;
    }

    public void setMenuStateChangeListener(com.lanmelor.MenuStateChangeListener arg0) {
    }

    /** The click listener of the menu's reload control (set by the menu host). */
    public com.lanmelor.ClickDispatcher2 reloadListener;

    public void setReloadListener(com.lanmelor.ClickDispatcher2 arg0) {
        reloadListener = arg0;
    }

    /** The listener a click on the menu's reload control is forwarded to, or null. */
    public static android.view.View.OnClickListener getClickListener(ChangeSrcMenuView view) {
        return view.reloadListener;
    }

    public void l2jF0Ĵl2jF0ຝĴ() {
    }

    public void setChapterTitle(String arg0) {
        titleView.setText(arg0);
    }

    /** Lists the sources the menu host holds now (none loaded yet without a source load). */
    public void update() {
        refresh();
    }

    /** Lists the menu host's source items. */
    public void refresh() {
        if (menuListener != null) {
            com.lanmelor.MenuHost host = menuListener.menuManager;
            adapter.setItems(com.lanmelor.MenuHost.buildSourceItems(host, host.menuItems));
            adapter.notifyDataSetChanged();
        }
    }

}

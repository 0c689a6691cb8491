/*
 * Keeps one shared registry of novel tabs: fragment tabs, the entries that describe them with an
 * index to the current one, and a separate list of web tabs. createTab chooses a factory class for
 * an entry, and getBookShelfTab finds the bookshelf tab among the registered fragments.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;
import com.baidu.searchbox.discovery.novel.tab.NovelTab;

import java.util.ArrayList;
import java.util.List;

public class NovelTabManager {

    public List<BaseFragment2> tabs = new ArrayList<>();
    public int currentIndex = 0;
    public List<AdDownloadInfo> entries = new ArrayList<>();
    public static NovelTabManager instance;

    /**
     * Returns the first registered TabFactory whose novelTab is a NovelBookShelfTab, or null when
     * none matches.
     */
    public NovelBookShelfTab getBookShelfTab() {
        if (tabs != null && tabs.size() > 0) {
            for (BaseFragment2 tab : tabs) {
                if (tab instanceof TabFactory) {
                    NovelTab novelTab = ((TabFactory) tab).novelTab;
                    if (novelTab instanceof NovelBookShelfTab) {
                        return (NovelBookShelfTab) novelTab;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Picks a factory in order: type "na" with title "1" gives NativeTabFactory; "h5" with
     * userLevel person, free or vip gives H5TabFactory; any other "h5" gives NovelTabFactory;
     * everything else gives a NovelTabFactory2 with no entry set. For example, type "h5" with
     * userLevel "guest" reaches NovelTabFactory.
     */
    public TabFactory createTab(AdDownloadInfo entry) {
        if (entry == null) {
            return null;
        } else if (entry.type.equals("na") && entry.title.equals("1")) {
            NativeTabFactory nativeTabFactory = new NativeTabFactory();
            nativeTabFactory.entry = entry;
            return nativeTabFactory;
        } else if (TextUtils.equals(entry.type, "h5") && (TextUtils.equals(entry.userLevel, "person") || TextUtils.equals(entry.userLevel, "free") || TextUtils.equals(entry.userLevel, "vip"))) {
            H5TabFactory h5TabFactory = new H5TabFactory();
            h5TabFactory.entry = entry;
            return h5TabFactory;
        } else if (entry.type.equals("h5")) {
            NovelTabFactory novelTabFactory = new NovelTabFactory();
            novelTabFactory.entry = entry;
            return novelTabFactory;
        } else {
            return new NovelTabFactory2();
        }
    }
    public static NovelTabManager getInstance() {
        // The lock is taken only while no instance exists, and the second check inside it keeps a
        // thread that waited from creating another manager.
        if (instance == null) {
            synchronized (NovelTabManager.class) {
                if (instance == null) {
                    instance = new NovelTabManager();
                }
            }
        }
        return instance;
    }


    public void setVisible(boolean b) {

    }

    public void addTab(BaseFragment2 fragment) {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        // Duplicates by equals are ignored, unlike addEntry, which appends every entry.
        if (!tabs.contains(fragment)) {
            tabs.add(fragment);
        }
    }

    public AdDownloadInfo getCurrentEntry() {
        if (entries != null && entries.size() > 0) {
            // currentIndex must stay below the entry count, or get throws
            // IndexOutOfBoundsException.
            return entries.get(currentIndex);
        }
        return null;
    }

    public void addEntry(AdDownloadInfo adDownloadInfo) {
        if (entries == null) {
            entries = new ArrayList<>();
        }
        entries.add(adDownloadInfo);
    }

    public void recordEvent(String bookShelf, int scene) {}
    public static void register(app.novel.shelf.tab.NovelTopTabFragment arg0) {
    }

    public static void removeTab(com.baidu.searchbox.discovery.novel.tab.NovelWebTab arg0) {
        // Static, so it acts on the singleton's webTabs.
        getInstance().webTabs.remove(arg0);
    }

    /** The web tabs that finished a page load (NovelWebTab adds itself, and leaves when unselected). */
    public List<NovelTab> webTabs = new ArrayList<>();

    public void addTab(NovelTab tab) {
        if (!webTabs.contains(tab)) {
            webTabs.add(tab);
        }
    }

    public Object currentTab;
}

/*
 * Finds vocabulary words inside text and turns each match into a Hyperlink spanning its first and
 * last character. It caches those links per page so taps and drawing can find them again.
 * findHyperlinks scans one piece of text against the shared word list, and mergeHyperlinks and
 * limitHyperlinks combine and cap the results. addHyperlink stores each link in hyperlinksByPage
 * under a position-and-word key and also attaches it to the page's PageItem. findWordAt and
 * containsPosition then query that cache, while invalidate and reset clear it. The word list, the
 * enabled switch and maxItems are static, so every instance shares them.
 */
package org.geometerplus.fbreader.fbreader;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lanmelor.AppHolder;
import com.lanmelor.IntBounds;
import com.lanmelor.SqlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.reader.presenter.ReaderPresenter;
import reader.model.PageItem;
import app.reader.engine.text.page.PositionMapper;

/**
 *
 * 超链工具类
 *
 */
public class HyperLinkTextManager {
    /**
     * Set by invalidate; the next isThrottled call consumes it, clears it and restarts the 200 ms
     * timer.
     */
    public boolean needsRefresh;

    /**
     * Time of the last refresh seen by isThrottled, in System.currentTimeMillis milliseconds; only
     * the refresh branch of isThrottled updates it.
     */
    public long lastCallTime;

    /**
     * 记录当前缓存的页码及对应的超链文本列表
     */
    public final SparseArray<HashMap<String, Hyperlink>> hyperlinksByPage;
    /**
     * 词汇表
     */
    public static final List<String> words = new ArrayList<String>(1000);
    /**
     * 超链开关
     */
    public static boolean enabled = true;

    /**
     * Taken from AppHolder at construction and may be null, in which case shouldHandleTap and
     * shouldShowHyperlinks fall back to the enabled switch alone.
     */
    public final ReaderPresenter presenter;

    /**
     * 最大超链个数
     */
    public static int maxItems = 0;

    public HyperLinkTextManager(Context context) {
        hyperlinksByPage = new SparseArray<>();
        presenter = (ReaderPresenter) AppHolder.instance;
    }

    /**
     * 在句子中查找词汇表里的单词，每个单词最多记录11处匹配
     */
    public static LinkedList<Hyperlink> findHyperlinks(String sentence, int index) {
        // Results are grouped by word in word-list order, so wordIndex never decreases along the
        // list, which is the order mergeHyperlinks expects; within one word the matches run left
        // to right.
        LinkedList<Hyperlink> result = new LinkedList<>();
        int dicSize = words.size();

        for (int i = 0; i < dicSize; i++) {
            String word = words.get(i);
            // Empty entries are skipped, so they never produce links.
            if (!TextUtils.isEmpty(word)) {
                int next = 0;       //记录下次查找word的开始位置
                int count = 0;
                int beginIndex;
                List<Hyperlink> temp = new ArrayList<>(4);
                // Searching resumes after the end of the previous match, so matches never overlap:
                // in "ababa" the word "ab" hits at 0 and 2, giving end characters 1 and 3.
                while ((beginIndex = sentence.indexOf(word, next)) != -1) {
                    // count reaches 11 before this test stops the loop, so each word yields at
                    // most 11 links per call.
                    if (count > 10) {
                        break;
                    }

                    IntBounds start = new IntBounds(index, beginIndex, 0);
                    // The end bound holds the inclusive last character, beginIndex plus length
                    // minus one; both bounds carry the caller's index argument.
                    IntBounds end = new IntBounds(index, beginIndex + word.length() - 1, 0);
                    Hyperlink hyperlink = new Hyperlink(start, end, word);
                    hyperlink.wordIndex = i;
                    temp.add(hyperlink);
                    count++;
                    next = beginIndex + word.length();
                }

                if (!temp.isEmpty()) {
                    result.addAll(temp);
                }
            }
        }

        return result;
    }

    /**
     * 将两个超链list合并成一个list，wordIndex小的放在前面
     */
    public List<Hyperlink> mergeHyperlinks(List<Hyperlink> links1, List<Hyperlink> links2) {
        // When one side is null or empty, the other list itself is returned rather than a copy, so
        // callers may receive one of their inputs.
        if (links1 == null || links1.isEmpty()) {
            return links2;
        }
        if (links2 == null || links2.isEmpty()) {
            return links1;
        }

        int size = links1.size();
        int size2 = links2.size();

        int index1 = 0;
        int index2 = 0;
        List<Hyperlink> result = new ArrayList<>();

        // Two-way merge in which the result size always equals index1 + index2, so each add at
        // that position appends. Example: wordIndex 0 and 3 in links1 and 1 and 2 in links2 give
        // 0, 1, 2, 3.
        while (size > index1 && size2 > index2) {
            Hyperlink hyperlink = links1.get(index1);
            Hyperlink hyperlink2 = links2.get(index2);

            // A negative wordIndex on either side, or a null element in links2, makes isBefore
            // false, so the links2 element is taken; on equal wordIndex links1 goes first.
            boolean isBefore = (hyperlink.wordIndex >= 0 && hyperlink2 != null
                    && hyperlink2.wordIndex >= 0) && (hyperlink.wordIndex <= hyperlink2.wordIndex);

            if (isBefore) {
                result.add(index1 + index2, links1.get(index1++));
            } else {
                result.add(index1 + index2, links2.get(index2++));
            }
        }

        // After the merge at most one list has elements left, and these loops copy that remainder
        // in order.
        for (; size > index1; index1++) {
            result.add(index1 + index2, links1.get(index1));
        }
        for (; size2 > index2; index2++) {
            result.add(index1 + index2, links2.get(index2));
        }

        return result;
    }

    public static void setEnabledFromString(String data) {
        // Boolean.parseBoolean gives true only for "true" in any letter case; null or any other
        // text disables links for all instances.
        enabled = Boolean.parseBoolean(data);
    }

    public String findWordAt(int pageIndex, PositionMapper positionMapper) {
        HashMap<String, Hyperlink> hs = hyperlinksByPage.get(pageIndex);
        if (hs == null) {
            return null;
        }

        Iterator<Hyperlink> it = hs.values().iterator();
        while (it.hasNext()) {
            Hyperlink hyperlink = it.next();
            int compare = positionMapper.comparePosition(hyperlink.start);
            int compare2 = positionMapper.comparePosition(hyperlink.end);

            // Returns the word of the first link whose start compares non-negative and whose end
            // compares non-positive against the mapper; HashMap order is not fixed, so among
            // overlapping links the one returned is arbitrary.
            if (compare >= 0 && compare2 <= 0) {
                return hyperlink.word;
            }
        }

        return null;
    }

    public boolean shouldHandleTap() {
        boolean voicePlaying = presenter == null ? false : presenter.isVoicePlaying();
        boolean nightMode = presenter == null ? false : presenter.nightModeEnabled;
        // Without a presenter only the switch counts; with one, voice playback or night mode also
        // suppresses tap handling.
        return presenter == null ? enabled : (enabled && !voicePlaying && !nightMode);
    }

    public boolean isThrottled() {
        // A pending refresh always passes once and then restarts the clock.
        if (needsRefresh) {
            needsRefresh = false;
            lastCallTime = System.currentTimeMillis();
            return true;
        }

        // Otherwise passes when more than 200 ms have gone by since the last refresh; because only
        // the branch above resets lastCallTime, every later call passes until the next invalidate.
        return System.currentTimeMillis() - lastCallTime > 200;
    }

    public String[] collectWords(PageItem item) {
        if (item == null) {
            return null;
        }

        List<Hyperlink> hyperlinks = item.hyperlinks;
        // An empty list yields null, not an empty array.
        if (hyperlinks.isEmpty()) {
            return null;
        }

        int size = hyperlinks.size();
        String[] words = new String[size];
        for (int i = 0; i < size; i++) {
            Hyperlink hyperlink = hyperlinks.get(i);
            // Stops with null at the first link already marked done; links visited earlier in this
            // same call stay marked, so a second call on the same item returns null.
            if (hyperlink.done) {
                return null;
            }
            // Links with an empty word leave a null slot in the array and are not marked done.
            if (!TextUtils.isEmpty(hyperlink.word)) {
                words[i] = hyperlink.word;
                hyperlink.done = true;
            }
        }

        return words;
    }

    public void addHyperlink(int pageIndex, Hyperlink hyperlink, PageItem item) {
        // Example key: page 3, start bounds 5 and 12, end maximum 14 and word "x" give "3:5:12-14,
        // word=x"; an equal key counts as the same link.
        String sb = String.valueOf(pageIndex) + ":" + hyperlink.start.minimum + ":" + hyperlink.start.maximum +
                "-" + hyperlink.end.maximum + ", word=" + hyperlink.word;

        HashMap<String, Hyperlink> hs = hyperlinksByPage.get(pageIndex);
        if (hs == null) {
            hs = new HashMap<>();
            hyperlinksByPage.put(pageIndex, hs);
        }

        // Only a first-time key is stored and forwarded to the PageItem, so repeated calls for the
        // same link do not duplicate it.
        if (!hs.containsKey(sb)) {
            hs.put(sb, hyperlink);
            addToPageItem(item, hyperlink);
        }
    }

    public void addToPageItem(PageItem item, Hyperlink hyperlink) {
        if (item == null) {
            return;
        }

        List<Hyperlink> hyperlinks = item.hyperlinks;
        // Hyperlink does not override equals, so contains only rejects the very same object.
        if (!hyperlinks.contains(hyperlink)) {

            hyperlinks.add(hyperlink);
        }
    }

    public int getMaxItems() {
        return maxItems;
    }

    public void setEnabled(boolean enabled) {
        // enabled is static, so this switches links on or off for every instance.
        this.enabled = enabled;
    }

    public void invalidate() {
        // Forces the next isThrottled call to pass and drops every cached page, so links must be
        // added again.
        this.needsRefresh = true;
        hyperlinksByPage.clear();
    }

    public boolean shouldShowHyperlinks() {
        boolean voicePlaying = presenter == null ? false : presenter.isVoicePlaying();
        boolean nightMode = presenter == null ? false : presenter.nightModeEnabled;
        boolean isBusy = presenter == null ? false : presenter.isBusy();

        // Same rule as shouldHandleTap, plus a busy check on the presenter.
        return presenter == null ? enabled : (enabled && !voicePlaying && !nightMode && !isBusy);
    }

    public void reset() {
        this.hyperlinksByPage.clear();
        // words and enabled are static, so this empties the vocabulary and re-enables links for
        // all instances, not just this one.
        this.words.clear();
        this.enabled = true;

    }

    public boolean containsPosition(int pageIndex, int index, int pos) {
        HashMap<String, Hyperlink> hs = hyperlinksByPage.get(pageIndex);
        if (hs == null) {
            return false;
        }

        Iterator<Hyperlink> it = hs.values().iterator();
        while (it.hasNext()) {
            Hyperlink hyperlink = it.next();
            IntBounds start = hyperlink.start;
            IntBounds end = hyperlink.end;

            // A hit needs index to equal the minimum of both bounds and pos to lie in the
            // inclusive range from start.maximum to end.maximum.
            if (index == start.minimum && index == end.minimum && pos >= start.maximum && pos <= end.maximum) {
                return true;
            }
        }

        return false;
    }

    /**
     * 去重以及限制超链个数
     */
    public List<Hyperlink> limitHyperlinks(List<Hyperlink> result) {
        List<Hyperlink> noDuplicateList = new ArrayList<>();
        LinkedHashMap<String, Hyperlink> tempMap = new LinkedHashMap<>();
        List<Integer> indexCopy = new ArrayList<>();

        //去重
        for (int i = 0; i < result.size(); i++) {
            Hyperlink hyperLink = result.get(i);
            // Keeps the first link per word in arrival order; later repeats are remembered by
            // their position in result.
            if (!tempMap.containsKey(hyperLink.word)) {
                tempMap.put(hyperLink.word, hyperLink);
            } else {
                indexCopy.add(i);
            }
        }

        //限制个数
        if (tempMap.size() >= maxItems) {
            int index = 0;
            Set<Map.Entry<String, Hyperlink>> entry = tempMap.entrySet();
            for (Map.Entry<String, Hyperlink> i : entry) {
                if (index >= maxItems) { //只取需要的单词个数
                    break;
                } else {
                    index++;
                    noDuplicateList.add(i.getValue());
                }
            }
        } else {
            Set<Map.Entry<String, Hyperlink>> entry = tempMap.entrySet();
            for (Map.Entry<String, Hyperlink> i : entry) {
                noDuplicateList.add(i.getValue());
            }

            // Pads with repeats in their original order until maxItems is reached. Example: with
            // maxItems 3, words a, b, a, a give unique a, b plus the a at position 2, so a, b, a.
            int diff = maxItems - noDuplicateList.size();
            for (int i = 0; i < diff && i < indexCopy.size(); i++) {
                //按下标补入重复出现的单词
                noDuplicateList.add(result.get(indexCopy.get(i)));
            }
        }
        return noDuplicateList;
    }

    public static class Hyperlink {
        public IntBounds start;
        public IntBounds end;
        //wordIndex主要是为了比较大小用的
        public int wordIndex;
        public String word;
        /**
         * Set by collectWords once the word has been handed out; collectWords then returns null
         * for the item.
         */
        public boolean done;

        public Hyperlink(IntBounds start, IntBounds end, String word) {
            this.start = start;
            this.end = end;
            this.word = word;
        }

        @Override
        public String toString() {
            StringBuilder sb = SqlBuilder.create("Hypertext{start=");
            sb.append(start);
            sb.append(", end=");
            sb.append(end);
            sb.append(", word='");
            sb.append(word);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}

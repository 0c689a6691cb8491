/*
 * Holds a novel's offline chapter catalog and its metadata. It is built either from a
 * semicolon-delimited text file (fromFile, also reached through readFromFile) or from a server
 * JSON object (fromJson, also reached through parseOfflineConfig). The chapter list in items is
 * the one list returned by getItems, getChapters and getChapterList, and isValid checks only that
 * it has been set. getAccessState reads the first chapter, the book's local directory and an
 * account check against key and account to yield 2 or 0.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineConfig extends BaseEntity {
    /**
     * fromJson rewrites this from the "free" key, again falling back to "1" when the key is
     * absent.
     */
    @JsonField("free")
    public String free = "1";
    /**
     * From a file this is header column 4 via Boolean.parseBoolean; from JSON it is true for any
     * non-zero "isOptimize".
     */
    public boolean optimized = false;
    @JsonField("items")
    public List<ChapterItem> items;
    public String cpsrc;
    public String coverImage; //小说封面
    /**
     * Header column 6 of a file; getAccessState passes it to the account check, so the empty
     * default still reaches that check.
     */
    public String account = "";
    public String updateTime = "";//章节最新时间戳
    public boolean updateAll = false; //是否全量更新 0：增量更新，1：全量更新
    /**
     * Header column 0 of a file; getAccessState converts it with NovelUtility.convert to find the
     * book's directory.
     */
    public String key;
    public String offlineUrl;
    public String extra;
    /**
     * fromFile fills this through setRangeValue from header column 2; it stays 0 if that column is
     * not an integer.
     */
    public int range;
    public String title;
    /**
     * Header column 3, stored as read, whereas chapter paths are passed through
     * NovelUtility.convert.
     */
    public String localPath;
    public String cardData;

    /**
     * 章节是否更新全量更新
     * @return
     */
    public boolean isUpdateAll() {
        return updateAll;
    }

    public void setUpdateAll(boolean updateAll) {
        this.updateAll = updateAll;
    }

    /**
     * 首章为空、状态不为2或本地目录存在，且账号校验通过时返回2，否则返回0
     */
    public int getAccessState() {
        // A null or empty chapter list returns 0 without touching the file system or the account
        // check. Example: the first chapter has download state 2 and its directory is missing, so
        // the left clause is false and the result is 0 whatever the account. A null first chapter
        // leaves the result to the account check alone.
        if (items != null && items.size() > 0) {
            ChapterItem chapter = items.get(0);
            boolean exists = NovelUtility.isBookDirExists(NovelUtility.convert(key));
            if ((chapter == null || chapter.getDownloadState() != 2 || exists)
                    && NovelUtility.hasSwitchedAccount(
                    account, AppEnvironment.getContext())) {
                return 2;
            }
        }

        return 0;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setOfflineUrl(String offlineUrl) {
        this.offlineUrl = offlineUrl;
    }

    public void setItems(List<ChapterItem> items) {
        this.items = items;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCid(String id) {
    }

    public String getCardData() {
        return cardData;
    }

    public void setRange(int range) {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getRange() {
        return range;
    }

    public void setRangeValue(int range) {
        this.range = range;
    }

    public String getLocalPath() {
        return localPath;
    }

    public List<ChapterItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    public boolean isOptimized() {
        return optimized;
    }

    public void setOptimized(boolean optimized) {
        this.optimized = optimized;
    }

    public void setStatusCode(int code) {
    }

    public void setFree(String free) {
        this.free = free;
    }

    public void setCpsrc(String cpsrc) {
        this.cpsrc = cpsrc;
    }

    public static OfflineConfig fromFile(File file) {
        if (file == null) {
            return null;
        }
        OfflineConfig config = new OfflineConfig();
        try {
            String content = NovelUtility.readFile(file);
            // Lines are split on the platform's line separator; element 0 is the header and the
            // rest are chapters.
            String[] dataArray = content.split(System.getProperty("line.separator"));
            if (TextUtils.isEmpty(content)) return null;
            // parse offline config
            if (!TextUtils.isEmpty(dataArray[0])) {
                String data[] = dataArray[0].split(";");
                // A header with fewer than 8 fields leaves all metadata at its defaults, but
                // chapter lines are still read.
                if (data.length >= 8) {
                    config.setKey(data[0]);
                    config.setTitle(data[1]);
                    // Both conversions share one try, so "x" in the range column also skips the
                    // optimized flag. parseBoolean never throws and gives false for anything but
                    // "true" in any case.
                    try {
                        config.setRangeValue(Integer.parseInt(data[2]));
                        config.setOptimized(Boolean.parseBoolean(data[4]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    config.setLocalPath(data[3]);
                    config.setFree(data[5]);
                    config.setAccount(data[6]);
                    config.setUpdateTime(data[7]);
                }
            }

            List<ChapterItem> items = new LinkedList<ChapterItem>();
            // Starting at 1 skips the header line. Chapter lines with fewer than 12 fields are
            // dropped without notice.
            for (int i = 1; i < dataArray.length; i++) {
                String chapterInfo[] = dataArray[i].split(";");
                // Column layout: 0 id, 1 name, 2 index, 3 state, 4 url, 5 path, 6 size, 7 cid, 8
                // chapterId, 9 extra, 10 startRange, 11 endRange.
                if (chapterInfo.length >= 12) {
                    ChapterItem chapter = new ChapterItem();
                    chapter.setId(chapterInfo[0]);
                    chapter.setName(chapterInfo[1]);
                    // One try covers all numeric fields, so a non-numeric index also leaves state,
                    // path, size and both ranges unset. The string fields after the block are
                    // still set and the chapter is still kept.
                    try {
                        chapter.setIndex(Integer.parseInt(chapterInfo[2]));
                        chapter.setState(Integer.parseInt(chapterInfo[3]));
                        chapter.setPath(NovelUtility.convert(chapterInfo[5]));
                        chapter.setSize(Integer.parseInt(chapterInfo[6]));
                        chapter.setStartRange(Integer.parseInt(chapterInfo[10]));
                        chapter.setEndRange(Integer.parseInt(chapterInfo[11]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    chapter.setUrl(chapterInfo[4]);
                    chapter.setCid(chapterInfo[7]);
                    chapter.setChapterId(chapterInfo[8]);
                    chapter.setExtra(chapterInfo[9]);
                    items.add(chapter);
                }
            }
            // An empty list is stored when no chapter line qualifies; items stays null only if an
            // exception skipped this line.
            config.setItems(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    public String getCpsrc() {
        return cpsrc;
    }

    /**
     * getJSONArray throws when "items" is missing or is not an array; the catch then yields null.
     * A non-empty array gives a full config, and an empty array gives one with only match,
     * updateAll, free and empty items.
     */
    public static OfflineConfig fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        OfflineConfig offlineConfig = null;
        try {
            JSONArray itemsData = json.getJSONArray("items");
            if (itemsData != null && itemsData.length() > 0) {
                int size = itemsData.length();
                List<ChapterItem> items = new ArrayList<ChapterItem>();
                for (int i = 0; i < size; i++) {
                    // optJSONObject returns null for an element that is not an object; chapters
                    // that ChapterItem.fromJson rejects with null are skipped.
                    JSONObject item = itemsData.optJSONObject(i);
                    ChapterItem chapter = ChapterItem.fromJson(item);
                    if (chapter != null) {
                        items.add(chapter);
                    }
                }
                offlineConfig = new OfflineConfig();
                offlineConfig.setItems(items);
                offlineConfig.setOptimized(json.optInt("isOptimize") != 0);
                offlineConfig.setOfflineUrl(json.optString("offlineurl"));
                offlineConfig.setCpsrc(json.optString("cpsrc"));
                offlineConfig.setCardData(json.optString("cardData"));
                offlineConfig.setCoverImage(json.optString("coverImage"));
                // isMatch defaults to 1, so a missing key counts as matched.
                offlineConfig.setMatch(json.optInt("isMatch", 1) != 0);
                offlineConfig.setCid(json.optString("cid"));
                offlineConfig.setRange(json.optInt("range", 0));
                offlineConfig.setUpdateTime(json.optString("updateTime"));
                // Only exactly 1 counts as full update, so 2 gives false, while "isOptimize" above
                // treats any non-zero as true.
                offlineConfig.setUpdateAll(json.optInt("isUpdateAll", 0) == 1);
            } else if (itemsData != null && itemsData.length() == 0){
                offlineConfig = new OfflineConfig();
                offlineConfig.setMatch(json.optInt("isMatch", 1) != 0);
                offlineConfig.setUpdateAll(json.optInt("isUpdateAll", 0) == 1);
                offlineConfig.setItems(new ArrayList<>());
            }
            // Runs for both branches above, so "free" falls back to "1" whether or not chapters
            // were present.
            if (offlineConfig != null) {
                offlineConfig.setFree(json.optString("free", "1"));
                offlineConfig.setStatusCode(json.optInt("status_code", 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return offlineConfig;
    }

    public String getFree() {
        return free;
    }

    public String getKey() {
        return key;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getOfflineUrl() {
        return offlineUrl;
    }

    public void setMatch(boolean match) {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setLocalPath(String path) {
        this.localPath = path;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public static com.lanmelor.OfflineConfig parseOfflineConfig(org.json.JSONObject arg0) {
        return fromJson(arg0);
    }

    public Object getDownloadUrl() {
        return null;
    }

    public CharSequence getNovelCard() {
        return null;
    }

    public CharSequence getCoverUrl() {
        return null;
    }

    public Object isBookFree() {
        return null;
    }

    public java.util.List<ChapterItem> getChapterList() {
        return getItems();
    }

    public Object getLabel() {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public Object getPriority() {
        return null;
    }

    public Object getValue() {
        return null;
    }

    public Object getEnabled() {
        return null;
    }

    public Object getDescription() {
        return null;
    }

    public static com.lanmelor.OfflineConfig readFromFile(java.io.File arg0) {
        return fromFile(arg0);
    }

    public void setEnabled(boolean arg0) {
    }

    public void setCount(int arg0) {
    }

    public void setLabel(String arg0) {
    }

    public void setValue(String arg0) {
    }

    public void setPriority(String arg0) {
    }

    public void setDescription(String arg0) {
    }

    public String getId() {
        return null;
    }

    public void setComplete(boolean arg0) {
    }

    public void setId(String arg0) {
    }

    public Object getBookUrl() {
        return null;
    }

    public void setBookId(String arg0) {
    }

    public Object hasCacheMark() {
        return null;
    }

    public String getCatalogVersion() {
        return null;
    }

    public CharSequence getBookId() {
        return null;
    }

    public Object getChapterItems() {
        return null;
    }

    public String getAccountName() {
        return null;
    }

    public String getCatalogSign() {
        return null;
    }

    public String toString() {
        return null;
    }

    public void setName(String arg0) {
    }

    /** The catalog's chapters (its "items"). */
    public java.util.List<ChapterItem> getChapters() {
        return items;
    }

    /** A catalog is usable once it has its chapter list. */
    public boolean isValid() {
        return items != null;
    }

    /** Whether the catalog comes from the optimized source. */
    public boolean getSourceType() {
        return optimized;
    }

    /**
     * Goes through setItems, so getItems, getChapters and getChapterList all see the new list.
     */
    public void setChapters(java.util.List<com.lanmelor.ChapterItem> arg0) {
        setItems(arg0);
    }

    public void setLastCid(Object arg0) {
    }
}

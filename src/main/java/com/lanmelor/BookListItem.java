/*
 * Plain data holder for one novel in a list. It carries display fields, reading progress, the
 * current chapter, a book id and picture links, with a getter and setter for each, plus a debug
 * string.
 */
package com.lanmelor;

import java.util.List;

/**
 * 小说信息
 */
public class BookListItem {

    /**
     * These fields are public as well as exposed through accessors, so code may write them
     * directly; no accessor checks or changes what it stores.
     */
    public String name;
    public String coverUrl;
    public String author;
    /**
     * Stored exactly as passed to setProgress; the class puts no bound on it.
     */
    public float progress;

    public String currentChapterId;
    public String currentChapterName;
    /**
     * Numeric book id; it stays 0 until setGid is called.
     */
    public long gid;
    public String displayText;

    public String category;
    public String title;

    /**
     * The list is held by reference: getPics returns the very list passed to setPics, so a
     * caller's later changes show here, and it is null until set.
     */
    public List<String> pics;

    public String getAuthor() {
        return author;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getTitle() {
        return title;
    }

    public String getCurrentChapterName() {
        return currentChapterName;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public long getGid() {
        return gid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public String getCategory() {
        return category;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getName() {
        return name;
    }

    public void setCurrentChapterName(String currentChapterName) {
        this.currentChapterName = currentChapterName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCurrentChapterId(String currentChapterId) {
        this.currentChapterId = currentChapterId;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with string fields in single quotes; null fields
        // print as null, and pics uses the list's own toString.
        return "NovelBookInfo{" + "name='"
                + name + '\'' + ", coverUrl='"
                + coverUrl + '\'' + ", author='"
                + author + '\'' + ", progress=" + progress
                + ", currentChapterId='" + currentChapterId + '\''
                + ", currentChapterName='" + currentChapterName + '\''
                + ", gid=" + gid + ", displayText='" + displayText
                + '\'' + ", category='" + category + '\''
                + ", title='" + title + '\'' + ", pics=" + pics
                + '}';
    }

    public float getProgress() {
        return progress;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCurrentChapterId() {
        return currentChapterId;
    }
}

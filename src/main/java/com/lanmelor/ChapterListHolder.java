/*
 * Holds a chapter list with a group name and id in public fields; setChapters only replaces the
 * list reference.
 */
package com.lanmelor;

import java.util.List;

public class ChapterListHolder {
    public List<Chapter> chapters;
    public String groupName;
    public String groupId;

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }
}

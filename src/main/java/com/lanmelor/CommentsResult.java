package com.lanmelor;

import java.util.List;

/** A chapter's "variouscommentslist" reply: the pages asked for, the bullet screen data and the chapter comment. */
public class CommentsResult {
    public List<PageKey> pageKeys;
    public ServiceBundle bulletScreen;
    public ChapterComment chapterComment;
}

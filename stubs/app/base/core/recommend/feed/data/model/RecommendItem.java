package app.base.core.recommend.feed.data.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class RecommendItem {
    public String bookId;
    public String title;
    public String author;
    public String coverImage;
    public int frequency;
    public int eachShowNum;
    public Object recommendWords;
    public Object categories;
    public String gid;
}

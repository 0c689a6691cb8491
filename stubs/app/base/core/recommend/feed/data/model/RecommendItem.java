package app.base.core.recommend.feed.data.model;

/** Written from its callers. */

public class RecommendItem {
    public String bookId;
    public String title;
    public String author;
    public String coverImage;
    public Object frequency;
    public Object eachShowNum;
    public Object recommendWords;
    public Object categories;
    public String gid;
}

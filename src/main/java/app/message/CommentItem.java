package app.message;

/** Written from its callers. */

public class CommentItem {
    public void setCommentId(String arg0) {
        this.commentId = arg0;
    }

    /** One comment of a book's list, as NovelCommentTask parses a "rec" entry. */
    public String username;
    public String content;
    public int praiseCount;
    public String commentId;
    public String publishTime;

    public CommentItem() {
    }

    public CommentItem(String username, String content, int praiseCount, String commentId, String publishTime) {
        this.username = username;
        this.content = content;
        this.praiseCount = praiseCount;
        this.commentId = commentId;
        this.publishTime = publishTime;
    }

}

package app.message;

/** Written from its callers. */

public class CommentItem {
    public void setCommentId(String arg0) {
    }

}

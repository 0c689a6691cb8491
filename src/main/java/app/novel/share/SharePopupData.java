package app.novel.share;

/** Written from its callers. */

public class SharePopupData {
    public Object imageUrl;
    public Object confirmText;
    public Object caption;
    public byte[] title;
    public Object description;
    public Object leftBtnDescription;
    public Object subtitle;
    public Object leftBtnCmd;
    public Object jumpUrl;
}

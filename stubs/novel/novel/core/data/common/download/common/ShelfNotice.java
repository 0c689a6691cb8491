package novel.novel.core.data.common.download.common;

/** Stand-in for the shelf library's notice model (outside code no registry serves): its text and link. */
public class ShelfNotice {
    public String text;
    public String url;
}

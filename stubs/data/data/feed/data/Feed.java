package data.data.feed.data;

/**
 * Stand-in for a relocated library type (not served): only the nested type its users name. Item is
 * what ItemCollector keeps by id; no caller reads a member of it.
 */
public class Feed {
    public static class Item {
    }
}

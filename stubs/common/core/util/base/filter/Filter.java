package common.core.util.base.filter;

/**
 * Stand-in for a relocated outside filter API (not on any registry): a filter says whether it
 * accepts an item. Only what the app's AcceptAllFilter implements.
 */
public interface Filter {
    boolean accept(Item item);
}

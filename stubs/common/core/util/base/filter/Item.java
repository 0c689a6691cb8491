package common.core.util.base.filter;

/**
 * Stand-in for the relocated outside filter API's item type (not on any registry); the app reads
 * nothing from it.
 */
public class Item {
}

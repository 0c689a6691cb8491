package ads.click.core.listener;

/** Stand-in for a relocated ad-click library's query that picks the action for a click (no members are used). */
public class ClickQuery {
}

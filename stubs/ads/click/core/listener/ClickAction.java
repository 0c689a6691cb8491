package ads.click.core.listener;

/** Stand-in for a relocated ad-click library's action that handles a click (no members are used). */
public class ClickAction {
}

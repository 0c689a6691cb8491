package tips.popup.widget.core;

/**
 * Stand-in for the relocated AppCompat delegate as its action-mode popup's listener sees it (no
 * registry serves the relocated copy), written from PopupDismissListener: the popup's state.
 */
public class PopupHolder {
    public PopupState state;
}

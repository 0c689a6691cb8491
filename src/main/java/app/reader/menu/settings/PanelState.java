package app.reader.menu.settings;

/**
 * Whether the pay preview panel is showing.
 */
public enum PanelState {
    Show, Hide
}

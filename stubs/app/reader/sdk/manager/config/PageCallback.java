package app.reader.sdk.manager.config;

/** Stand-in for the reader SDK's page-turn (scroll) modes. */
public enum PageCallback {
    none, shift, curl, scroll
}

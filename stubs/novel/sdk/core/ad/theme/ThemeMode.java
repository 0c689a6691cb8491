package novel.sdk.core.ad.theme;

/** Stand-in for the novel SDK's ad theme mode (outside code no registry serves): the modes its callers name. */
public enum ThemeMode {
    LIGHT
}

package com.lanmelor;

/** Which rows the reader draws in the page header and footer. */
public class HeaderFooterSettings {
    /** The footer's chapter / last-read location text. */
    public final BooleanSetting indicator = new BooleanSetting("Options", "ShowFooterIndicator", true);
    /** The footer's page number. */
    public final BooleanSetting pageNumber = new BooleanSetting("Options", "ShowPageNumber", true);
    /** The header's top bar (battery and extra overlay). */
    public final BooleanSetting topBar = new BooleanSetting("Options", "ShowTopBar", true);
    /** The header's clock. */
    public final BooleanSetting clockBar = new BooleanSetting("Options", "ShowClock", true);
    /** The header's reading progress. */
    public final BooleanSetting progressBar = new BooleanSetting("Options", "ShowProgress", true);
    /** The font family of the header and footer text. */
    public final ThemeResource font = new ThemeResource("Options", "HeaderFooterFont", "sans-serif");
}

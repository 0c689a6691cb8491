package com.lanmelor;

/** The insets builder of releases before API 29, started from no insets. */
public class LegacyConfigHolder extends InsetsBuilder {
}

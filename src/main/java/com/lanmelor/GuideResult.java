package com.lanmelor;

/**
 * The bus event a {@link FinishGuideListener} waits for to close the float guide.
 */
public class GuideResult {
}

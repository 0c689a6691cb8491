package com.lanmelor;

import readerhost.api.lib.common.option.PageAnimation;

/**
 * The reader's page-turn settings: the turn animation and the turn mode ("right_to_left" or
 * "all_screen", where a tap anywhere turns forward).
 */
public class PageTurnSettings {
    public final EnumSetting<PageAnimation> pageAnimationOption =
            new EnumSetting<>("Options", "Animation", PageAnimation.curl);
    public final ThemeResource turnModeOption = new ThemeResource("Options", "TurnMode", "right_to_left");
}

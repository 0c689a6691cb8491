package com.lanmelor;

import readerhost.api.lib.common.option.PageAnimation;

/**
 * The reader's page-turn settings: the turn animation, the turn mode ("right_to_left" or
 * "all_screen", where a tap anywhere turns forward) and the animation speed.
 */
public class PageTurnSettings {
    public final EnumSetting<PageAnimation> pageAnimationOption =
            new EnumSetting<>("Options", "Animation", PageAnimation.curl);
    public final ThemeResource turnModeOption = new ThemeResource("Options", "TurnMode", "right_to_left");
    /** The speed of an animated page turn, 1 (slow) to 10. */
    public final BoundedIntSetting animationSpeedOption = new BoundedIntSetting("Options", "AnimationSpeed", 1, 10, 7);
    /** The tap-zone direction ("right_to_left" or "up"); empty: taken from rightToLeftOption. */
    public final ThemeResource directionOption = new ThemeResource("Options", "TapZoneDirection", "");
    /** Pages turn horizontally (right to left) rather than vertically. */
    public final BooleanSetting rightToLeftOption = new BooleanSetting("Options", "RightToLeft", true);
    /** How pages move: none, shift, curl or scroll. */
    public final EnumSetting<app.reader.sdk.manager.config.PageCallback> scrollModeOption =
            new EnumSetting<>("Options", "ScrollMode", app.reader.sdk.manager.config.PageCallback.curl);
    /** Pixels one scroll step moves in scroll mode. */
    public final IntSetting scrollStepOption = new IntSetting("Options", "ScrollStep", 1);
    /** Whether pages turn by tap, by flick or both. */
    public final EnumSetting<app.reader.reader.app.reader.TouchMode> touchModeOption =
            new EnumSetting<>("Options", "FingerScrolling", app.reader.reader.app.reader.TouchMode.byTapAndFlick);
}

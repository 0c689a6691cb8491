package com.hz.lib.xui.widget.button.shinebutton.interpolator;

public class Ease {
}

package com.hz.lib.xui.widget.imageview.strategy;

public class DiskCacheStrategyEnum {
}

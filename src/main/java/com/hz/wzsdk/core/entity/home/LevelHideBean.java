package com.hz.wzsdk.core.entity.home;

public class LevelHideBean {
}

package com.hz.wzsdk.ui.entity.guide;

public class NewerGuideBean {
}

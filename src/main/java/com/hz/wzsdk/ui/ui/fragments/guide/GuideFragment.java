package com.hz.wzsdk.ui.ui.fragments.guide;

public class GuideFragment {
}

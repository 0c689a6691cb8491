package com.hz.wzsdk.ui.ui.fragments.comm;

public class NewYearRewardFragment {
}

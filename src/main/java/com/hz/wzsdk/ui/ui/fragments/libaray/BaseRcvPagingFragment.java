package com.hz.wzsdk.ui.ui.fragments.libaray;

public class BaseRcvPagingFragment {
}

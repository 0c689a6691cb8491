package com.hz.wzsdk.core.ui.base;

public class BaseCoreActivity {
}

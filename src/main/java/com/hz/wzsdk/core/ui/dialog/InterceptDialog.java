package com.hz.wzsdk.core.ui.dialog;

public class InterceptDialog {
}

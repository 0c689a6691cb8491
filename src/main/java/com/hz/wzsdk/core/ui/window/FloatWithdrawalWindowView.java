package com.hz.wzsdk.core.ui.window;

public class FloatWithdrawalWindowView {
}

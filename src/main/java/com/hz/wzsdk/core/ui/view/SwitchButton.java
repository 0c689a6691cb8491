package com.hz.wzsdk.core.ui.view;

public class SwitchButton {
}

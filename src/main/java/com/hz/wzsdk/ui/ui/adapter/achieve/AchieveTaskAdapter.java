package com.hz.wzsdk.ui.ui.adapter.achieve;

public class AchieveTaskAdapter {
}

package com.hz.wzsdk.ui.ui.fragments.task;

public class TaskTurntableRuleFragment {
}

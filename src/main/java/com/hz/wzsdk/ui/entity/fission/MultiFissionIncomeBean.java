package com.hz.wzsdk.ui.entity.fission;

public class MultiFissionIncomeBean {
}

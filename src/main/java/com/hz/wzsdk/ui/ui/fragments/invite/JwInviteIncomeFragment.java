package com.hz.wzsdk.ui.ui.fragments.invite;

public class JwInviteIncomeFragment {
}

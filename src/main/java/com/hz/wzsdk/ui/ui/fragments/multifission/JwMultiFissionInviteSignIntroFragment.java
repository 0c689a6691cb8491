package com.hz.wzsdk.ui.ui.fragments.multifission;

public class JwMultiFissionInviteSignIntroFragment {
}

package com.hz.wzsdk.ui.entity.invite;

public class InviteShareConfigBean {
}

package com.lanmelor;

public interface InviteEquityView {
}

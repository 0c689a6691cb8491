package com.lanmelor;

/**
 * The user's VIP membership as the reader's switch config shows it: whether it is on and its
 * level (0: none). Billing is a stand-in that answers unpaid, so nothing sets one.
 */
public class VipInfo {
    public boolean enabled;
    public int level;
    /** The book-free answer's membership-plus part (BookFreeRequest): VIP flag, end and remaining time, last end time. */
    public boolean isVip;
    public int endTime;
    public int remainTime;
    public long lastVipEndTime;
}

package com.lanmelor;

/** One row of the reward dialog's list: the reward's text and its smaller line below. */
public class RewardItem {
    public String title;
    public String subtitle;
}

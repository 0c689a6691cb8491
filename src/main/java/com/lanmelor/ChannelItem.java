package com.lanmelor;

public class ChannelItem {
}

package com.lanmelor;

public interface ChannelCallback {
}

package com.lanmelor;

public interface ChannelListener {
}

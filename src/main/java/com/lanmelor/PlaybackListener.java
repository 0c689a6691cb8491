package com.lanmelor;

public interface PlaybackListener {
}

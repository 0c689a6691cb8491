package com.lanmelor;

public interface VoiceAdListener {
}

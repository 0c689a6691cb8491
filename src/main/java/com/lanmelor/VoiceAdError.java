package com.lanmelor;

public class VoiceAdError {
}

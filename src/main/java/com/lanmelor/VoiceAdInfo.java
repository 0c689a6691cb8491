package com.lanmelor;

public class VoiceAdInfo {
}

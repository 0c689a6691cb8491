package com.lanmelor;

public class SdkInitProcessor {
}

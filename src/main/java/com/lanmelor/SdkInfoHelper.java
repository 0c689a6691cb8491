package com.lanmelor;

public class SdkInfoHelper {
}

package com.lanmelor;

public class SdkContext {
}

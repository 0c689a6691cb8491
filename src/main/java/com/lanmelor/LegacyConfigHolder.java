package com.lanmelor;

public class LegacyConfigHolder {
}

package com.lanmelor;

public class AdStatusManager {
}

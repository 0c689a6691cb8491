package com.lanmelor;

public interface AnalyticsManager {
}

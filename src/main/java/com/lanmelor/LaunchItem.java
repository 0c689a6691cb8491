package com.lanmelor;

public interface LaunchItem {
}

package com.lanmelor;

public interface ObserverInfo {
}

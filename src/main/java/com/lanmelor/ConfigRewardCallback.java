package com.lanmelor;

public interface ConfigRewardCallback {
}

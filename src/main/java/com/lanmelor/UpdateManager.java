package com.lanmelor;

public interface UpdateManager {
}

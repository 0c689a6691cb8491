package com.lanmelor;

public interface TaskListener {
}

package com.lanmelor;

public class TaskStateListener {
}

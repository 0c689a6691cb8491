package com.lanmelor;

public class BackgroundTaskManager {
}

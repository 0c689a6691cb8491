package com.lanmelor;

public class SnapshotThreadPool {
}

package com.lanmelor;

public class ActivityTracker3 {
}

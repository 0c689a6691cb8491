package com.lanmelor;

public class PendingResultRegistry {
}

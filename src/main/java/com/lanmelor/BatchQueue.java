package com.lanmelor;

public class BatchQueue {
}

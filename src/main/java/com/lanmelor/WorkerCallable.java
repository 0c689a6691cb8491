package com.lanmelor;

public class WorkerCallable {
}

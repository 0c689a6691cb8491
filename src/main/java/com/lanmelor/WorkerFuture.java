package com.lanmelor;

public class WorkerFuture {
}

package com.lanmelor;

public class TaskResultHandler {
}

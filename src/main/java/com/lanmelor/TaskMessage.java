package com.lanmelor;

public class TaskMessage {
}

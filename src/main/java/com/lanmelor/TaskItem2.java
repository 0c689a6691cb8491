package com.lanmelor;

public class TaskItem2 {
}

package com.lanmelor;

public class TaskService {
}

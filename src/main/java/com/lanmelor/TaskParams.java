package com.lanmelor;

public class TaskParams {
}

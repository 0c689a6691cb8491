package com.lanmelor;

public class ViewRemoveTask {
}

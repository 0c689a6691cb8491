package com.lanmelor;

public class ActionHandler {
}

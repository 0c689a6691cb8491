package com.lanmelor;

public class TransitionListener {
}

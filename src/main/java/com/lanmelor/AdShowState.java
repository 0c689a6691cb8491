package com.lanmelor;

public class AdShowState {
}

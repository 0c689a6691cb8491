package com.lanmelor;

public class UpdateJob {
}

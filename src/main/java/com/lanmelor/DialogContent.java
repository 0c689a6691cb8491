package com.lanmelor;

public class DialogContent {
}

package com.lanmelor;

public interface DialogController {
}

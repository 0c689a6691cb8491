package com.lanmelor;

public interface DialogView {
}

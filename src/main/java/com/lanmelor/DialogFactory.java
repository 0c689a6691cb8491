package com.lanmelor;

public interface DialogFactory {
}

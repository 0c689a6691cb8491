package com.lanmelor;

public class PopupFadeListener {
}

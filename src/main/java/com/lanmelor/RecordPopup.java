package com.lanmelor;

public class RecordPopup {
}

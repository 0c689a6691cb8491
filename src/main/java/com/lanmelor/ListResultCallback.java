package com.lanmelor;

public class ListResultCallback {
}

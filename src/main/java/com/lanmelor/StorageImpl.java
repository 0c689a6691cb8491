package com.lanmelor;

public class StorageImpl {
}

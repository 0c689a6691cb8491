package com.hz.wzsdk.common.db;

public class ErrorBusinessDb {
}

package com.lanmelor;

public interface ErrorBusinessDao {
}

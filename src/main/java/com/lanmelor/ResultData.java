package com.lanmelor;

public interface ResultData {
}

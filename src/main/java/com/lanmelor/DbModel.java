package com.lanmelor;

public interface DbModel {
}

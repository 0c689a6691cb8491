package com.lanmelor;

public interface UpdateResult {
}

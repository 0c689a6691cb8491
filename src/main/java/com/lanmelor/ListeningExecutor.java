package com.lanmelor;

public interface ListeningExecutor {
}

package com.lanmelor;

public interface ConnectionConfigurable {
}

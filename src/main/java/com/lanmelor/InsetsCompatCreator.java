package com.lanmelor;

public interface InsetsCompatCreator {
}

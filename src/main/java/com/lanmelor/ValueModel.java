package com.lanmelor;

public interface ValueModel {
}

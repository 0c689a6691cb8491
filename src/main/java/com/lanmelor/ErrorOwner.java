package com.lanmelor;

public interface ErrorOwner {
}

package com.lanmelor;

public interface ConstructorFactory {
}

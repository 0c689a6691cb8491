package com.lanmelor;

public class ExternalStore {
}

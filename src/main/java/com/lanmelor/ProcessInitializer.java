package com.lanmelor;

public class ProcessInitializer {
}

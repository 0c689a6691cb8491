package com.lanmelor;

public class RawTypeCreator {
}

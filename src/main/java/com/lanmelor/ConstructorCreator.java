package com.lanmelor;

public class ConstructorCreator {
}

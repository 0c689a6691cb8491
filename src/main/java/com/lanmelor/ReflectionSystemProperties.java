package com.lanmelor;

public class ReflectionSystemProperties {
}

package com.lanmelor;

public class ConfigLoader {
}

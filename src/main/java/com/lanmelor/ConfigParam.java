package com.lanmelor;

public class ConfigParam {
}

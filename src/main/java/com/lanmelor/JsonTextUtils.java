package com.lanmelor;

public class JsonTextUtils {
}

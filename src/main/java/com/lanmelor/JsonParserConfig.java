package com.lanmelor;

public class JsonParserConfig {
}

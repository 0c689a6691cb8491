package com.lanmelor;

public interface ConfigModel {
}

package com.lanmelor;

public class AdapterBase {
}

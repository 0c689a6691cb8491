package com.lanmelor;

public class MapAsArrayFactory {
}

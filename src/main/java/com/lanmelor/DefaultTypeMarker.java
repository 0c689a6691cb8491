package com.lanmelor;

public class DefaultTypeMarker {
}

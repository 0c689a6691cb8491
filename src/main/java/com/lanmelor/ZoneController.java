package com.lanmelor;

public interface ZoneController {
}

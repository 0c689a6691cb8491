package com.lanmelor;

public interface Availability {
}

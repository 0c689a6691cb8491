package com.lanmelor;

public interface BookEventData {
}

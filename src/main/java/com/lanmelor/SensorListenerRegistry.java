package com.lanmelor;

public interface SensorListenerRegistry {
}

package com.lanmelor;

public interface ExternalSettings {
}

package com.lanmelor;

public class EngineSettings {
}

package com.lanmelor;

public class CompositionResult {
}

package com.lanmelor;

public interface ScoreProvider {
}

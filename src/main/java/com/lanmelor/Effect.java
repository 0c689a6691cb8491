package com.lanmelor;

public interface Effect {
}

package com.lanmelor;

public class DispatchState {
}

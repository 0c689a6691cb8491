package com.lanmelor;

public class LinearSolver {
}

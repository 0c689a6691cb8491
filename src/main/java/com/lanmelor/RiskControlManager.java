package com.lanmelor;

public class RiskControlManager {
}

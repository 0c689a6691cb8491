package com.lanmelor;

public class EvaMaterialCallback {
}

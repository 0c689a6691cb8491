package com.lanmelor;

public class ComponentProvider {
}

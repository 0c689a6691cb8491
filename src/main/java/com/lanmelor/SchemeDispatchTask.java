package com.lanmelor;

public class SchemeDispatchTask {
}

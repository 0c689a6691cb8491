package com.lanmelor;

public class ResultHandler {
}

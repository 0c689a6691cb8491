package com.lanmelor;

public class RequestHost {
}

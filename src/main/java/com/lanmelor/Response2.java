package com.lanmelor;

public class Response2 {
}

package com.lanmelor;

public class HttpClient3 {
}

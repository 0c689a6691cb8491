package com.lanmelor;

public class UrlResponse {
}

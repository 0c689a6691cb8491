package com.lanmelor;

public class UrlConnectionRequest {
}

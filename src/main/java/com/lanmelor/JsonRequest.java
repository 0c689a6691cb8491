package com.lanmelor;

public class JsonRequest {
}

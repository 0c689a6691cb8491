package com.lanmelor;

public class BaseResponse {
}

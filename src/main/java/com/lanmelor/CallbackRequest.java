package com.lanmelor;

public class CallbackRequest {
}

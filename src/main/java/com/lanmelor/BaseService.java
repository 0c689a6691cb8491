package com.lanmelor;

public class BaseService {
}

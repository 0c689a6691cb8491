package com.lanmelor;

public class ErrorStreamProvider {
}

package com.lanmelor;

public class ForwardingMultimap<T, U> {
}

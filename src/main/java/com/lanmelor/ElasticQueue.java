package com.lanmelor;

public class ElasticQueue {
}

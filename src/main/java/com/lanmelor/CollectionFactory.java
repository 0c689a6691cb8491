package com.lanmelor;

public class CollectionFactory {
}

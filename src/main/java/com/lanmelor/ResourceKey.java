package com.lanmelor;

public class ResourceKey {
}

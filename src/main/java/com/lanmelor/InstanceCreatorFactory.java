package com.lanmelor;

public class InstanceCreatorFactory {
}

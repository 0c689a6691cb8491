package com.lanmelor;

/** Written from its caller (AppEnvironment.registerDefaults): the default registration. */
public class DefaultRegistration {
}

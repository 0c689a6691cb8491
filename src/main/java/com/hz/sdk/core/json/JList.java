package com.hz.sdk.core.json;

public class JList {
}

package com.hz.wzsdk.ui.ui.adapter.jwschool;

public class JwSchoolTabAdapter {
}

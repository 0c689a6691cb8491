package com.lanmelor;

public interface CompiledRegex {
}

package com.lanmelor;

public interface MembershipManager<T> {
}

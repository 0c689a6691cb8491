package com.lanmelor;

public class PermissionChecker {
}

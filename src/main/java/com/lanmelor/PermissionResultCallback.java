package com.lanmelor;

public interface PermissionResultCallback {
}

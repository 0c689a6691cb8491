package com.lanmelor;

public interface ActionBarHandle {
}

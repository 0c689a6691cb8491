package com.lanmelor;

public class Vector3 {
}

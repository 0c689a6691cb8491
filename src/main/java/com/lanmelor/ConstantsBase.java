package com.lanmelor;

public class ConstantsBase {
}

package com.lanmelor;

public interface Common {
}

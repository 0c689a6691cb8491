package com.lanmelor;

public class JsonWriter2 {
}

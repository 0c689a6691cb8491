package com.lanmelor;

public class MapMakerBuilder {
}

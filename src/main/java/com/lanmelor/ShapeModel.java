package com.lanmelor;

public interface ShapeModel {
}

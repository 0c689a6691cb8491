package com.lanmelor;

public interface LayerModelHolder {
}

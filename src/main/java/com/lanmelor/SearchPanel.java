package com.lanmelor;

public interface SearchPanel {
}

package com.lanmelor;

import java.util.List;

/** The bullet screen's input buttons (their labels), the first part of its data. */
public class InputButtonData implements ConfigModel {
    public List<String> buttons;
}

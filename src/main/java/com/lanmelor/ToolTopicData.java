package com.lanmelor;

public class ToolTopicData {
}

package com.lanmelor;

public class FilteredMultimap<T, U> {
}

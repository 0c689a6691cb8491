package com.lanmelor;

public interface ExpressionQualifier {
}

package com.lanmelor;

public interface TreeNode {
}

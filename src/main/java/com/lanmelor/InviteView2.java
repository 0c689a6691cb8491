package com.lanmelor;

public interface InviteView2 {
}

package com.lanmelor;

public interface HttpResponse3 {
}

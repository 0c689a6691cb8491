package com.lanmelor;

public interface EventPoster {
}

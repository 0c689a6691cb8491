package com.lanmelor;

public class ImageTextMedia {
}

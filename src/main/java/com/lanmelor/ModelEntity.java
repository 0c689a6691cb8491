package com.lanmelor;

/** A model that ModelRepository finds and saves; no member is read. */
public class ModelEntity {
}

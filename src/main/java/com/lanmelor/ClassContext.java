package com.lanmelor;

/** The context a model is loaded in (ModelRepository.loadModel/saveModel); no member is read. */
public class ClassContext {
}

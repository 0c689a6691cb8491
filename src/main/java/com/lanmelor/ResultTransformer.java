package com.lanmelor;

public interface ResultTransformer extends AnimatableContent {
    /**
     * Maps one ContentResult to another. The type is also an AnimatableContent.
     */
    ContentResult transform(ContentResult content);
}

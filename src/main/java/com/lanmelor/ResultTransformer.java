package com.lanmelor;

public interface ResultTransformer extends AnimatableContent {
    /**
     * Maps one ShapeData to another. The type is also an AnimatableContent.
     */
    ShapeData transform(ShapeData content);
}

/*
 * Contract for loading a model by id in a ClassContext, finding models by KeyPath3, and saving an
 * entity.
 */
package com.lanmelor;

import java.util.List;

public interface ModelRepository {

    void loadModel(
            ClassContext classContext,
            String modelId
    ) throws ClassNotFoundException;

    List<ModelEntity> findModels(
            KeyPath3 keyPath3
    );

    void saveModel(
            ClassContext classContext,
            ModelEntity entity
    );
}

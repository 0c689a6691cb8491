/*
 * Runs the model held by a LayerModelHolder through ModelHandler.handle when the callback fires;
 * the CallbackRouter argument is not kept.
 */
package com.lanmelor;

import sdk.sdk.core.model.util.ModelHandler;

public class LayerActionHandler implements ActionCallback {
  public final LayerModelHolder layer;
  
  public LayerActionHandler(CallbackRouter outerEnv, LayerModelHolder layer) {
    this.layer = layer;
  }
  
  @Override
  public void handle() {
    // layer.model is read when handle runs, not at construction, so the current model is the one
    // handled.
    ModelHandler.handle(layer.model);
  }
}

/*
 * Base for ad containers: construction fetches a ViewGroup from ViewFactory; subclasses implement
 * create.
 */
package com.lanmelor;

import android.view.ViewGroup;

/**
 * 容器抽象类
 */
public abstract class AdContainer {
  public ViewGroup container;

  public AdContainer() {
    container = ViewFactory.create();
  }

  /**
   * 创建容器
   *
   * @return 容器对象
   */
  public abstract AdContainer create();
}

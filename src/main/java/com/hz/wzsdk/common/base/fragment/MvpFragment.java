/*
 * Creates a presenter injector for the fragment in onCreate and releases its presenters in
 * onDestroy.
 */
package com.hz.wzsdk.common.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hz.wzsdk.common.fragmentation.SupportFragment;
import com.lanmelor.BaseView;
import com.lanmelor.PresenterInjector;

public abstract class MvpFragment extends SupportFragment implements BaseView {

  private PresenterInjector proxy;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    proxy = new PresenterInjector(this);
    proxy.injectPresenters();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if onCreate never ran, in which case there is nothing to release.
    if (proxy != null) {
      proxy.releasePresenters();
    }
  }
}

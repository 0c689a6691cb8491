package com.hz.wzsdk.core.ui.base;

import com.hz.wzsdk.common.base.activity.BaseActivity;

/**
 * Base of the SDK's own full-screen activities outside the quick stack (guide pages, picture
 * selection): the base activity's loading, error and network handling.
 */
public abstract class BaseCoreActivity extends BaseActivity {
}

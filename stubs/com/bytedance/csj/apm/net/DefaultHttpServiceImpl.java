package com.bytedance.csj.apm.net;

import com.bytedance.services.apm.api.IHttpService;

/**
 * Stand-in for the APM SDK (not served by any registry): the SDK's default HTTP service, used
 * until the app sets its own.
 */
public class DefaultHttpServiceImpl implements IHttpService {
}

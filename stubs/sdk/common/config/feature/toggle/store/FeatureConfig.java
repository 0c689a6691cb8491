package sdk.common.config.feature.toggle.store;

import android.content.Context;

/**
 * Stand-in for the feature-toggle store of the host SDK (it switches the native share feature on).
 * No feature plugin comes with the stand-in, so the feature stays off and refresh finds nothing.
 */
public final class FeatureConfig {
    private static final FeatureConfig INSTANCE = new FeatureConfig();

    public boolean featureEnabled;

    public static FeatureConfig getInstance(Context context) {
        return INSTANCE;
    }

    public void refresh() {
    }
}

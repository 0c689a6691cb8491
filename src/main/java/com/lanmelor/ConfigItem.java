/*
 * Settings object that wraps the delegate from LazyCachedSettings and lets a Config override parts
 * of it. Sizes are the delegate's base value plus a configured offset. Boolean switches are
 * tri-state options that either force a result or defer to the delegate. The title uses the
 * delegate's default only when the configured one is empty, and insets, icon size, level and type
 * pass straight through.
 */
package com.lanmelor;

public class ConfigItem extends LazyCachedSettings {

    public final Config config;

    public ConfigItem(Scene scene, Config config, ParseToken token) {
        super(scene, token);
        this.config = config;
    }

    @Override
    public int getTopInset() {
        return delegate.getTopInset();
    }

    @Override
    public int getMinWidth() {
        return delegate.getBaseMinWidth();
    }

    @Override
    public byte getType() {
        return delegate.getBaseType();
    }

    @Override
    public int getHeight() {
        // Example: a base height of 120 with an offset of 8 gives 128.
        int baseHeight = delegate.getBaseHeight();
        return baseHeight + config.heightOffset.getOffset();
    }

    @Override
    public int getIconSize() {
        return delegate.getIconSize();
    }

    @Override
    public int getLevel() {
        return delegate.getLevel();
    }

    // Option ordinal 0 forces false, 1 forces true, anything else defers to the delegate
    @Override
    public boolean loadMediaLogin() {
        switch (config.mediaLoginOption.getValue().ordinal()) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                return delegate.shouldShowMediaLogin();
        }
    }

    @Override
    public int computeResult(Margins margins) {
        int baseResult = delegate.computeBase(margins);
        // Uses the same heightOffset as getHeight, so both results shift together when that offset
        // changes.
        return baseResult + config.heightOffset.getOffset();
    }

    @Override
    public int getLeftInset() {
        return delegate.getLeftInset();
    }

    @Override
    public boolean isActionEnabled() {
        // Same tri-state rule as loadMediaLogin, so only ordinals 0 and 1 bypass the delegate.
        switch (config.actionOption.getValue().ordinal()) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                return delegate.checkEnabled();
        }
    }

    @Override
    public boolean isIconEnabled() {
        switch (config.iconOption.getValue().ordinal()) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                return delegate.checkSelected();
        }
    }

    @Override
    public int getRightInset() {
        return delegate.getRightInset();
    }

    @Override
    public int getWidth() {
        int baseWidth = delegate.getBaseWidth();
        // Width uses widthOffset, which is separate from the heightOffset used by getHeight and
        // computeResult.
        return baseWidth + config.widthOffset.getOffset();
    }

    @Override
    public boolean isTitleEnabled() {
        switch (config.titleOption.getValue().ordinal()) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                return delegate.checkVisible();
        }
    }

    @Override
    public String getTitle() {
        String customTitle = config.titleSource.getValue();
        // An empty string means no custom title, and only then is the delegate's default used.
        return customTitle.length() == 0 ? delegate.getDefaultTitle() : customTitle;
    }

    @Override
    public boolean loadFlag() {
        switch (config.flagOption.getValue().ordinal()) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                return delegate.checkFlag();
        }
    }
}

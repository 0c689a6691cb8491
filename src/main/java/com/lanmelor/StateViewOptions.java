package com.lanmelor;

import android.view.animation.Animation;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.hz.lib.xui.R;
import com.hz.lib.xutil.resources.ResUtils;

/**
 * Option set for state views. Fields are public and each setter returns this, so calls can be
 * chained or fields written directly.
 */
@SuppressWarnings({ "WeakerAccess", "unused" })
public class StateViewOptions {


    public static final boolean DEFAULT_ENABLED = true;
    // Framework animation resource ids, resolved through ResUtils when an instance is built.
    public static final int FADE_OUT_ANIMATION = android.R.anim.fade_out;
    public static final int FADE_IN_ANIMATION = android.R.anim.fade_in;


    public boolean enabled = DEFAULT_ENABLED;
    // Both animations load at construction time, so ResUtils must be usable before any
    // StateViewOptions is created.
    public Animation enterAnimation = ResUtils.getAnim(FADE_IN_ANIMATION);
    public Animation exitAnimation = ResUtils.getAnim(FADE_OUT_ANIMATION);

    // Icon and message fields hold resource ids, not drawables or text. The defaults point at this
    // library's own resources.
    public int emptyIcon = R.drawable.stf_ic_empty;
    public int emptyMessage = R.string.stfEmptyMessage;

    public int errorIcon = R.drawable.stf_ic_error;
    public int errorMessage = R.string.stfErrorMessage;

    public int offlineIcon = R.drawable.stf_ic_offline;
    public int offlineMessage = R.string.stfOfflineMessage;

    public int locationOffIcon = R.drawable.stf_ic_location_off;
    public int locationOffMessage = R.string.stfLocationOffMessage;

    // String resource id for the retry button label, not the label itself.
    public int retryButtonText = R.string.stfRetryButtonText;

    public int loadingMessage = R.string.stfLoadingMessage;

    /**
     * Get empty stateView icon
     *
     * @return drawable res icon
     */
    public int getEmptyIcon() {
        return emptyIcon;
    }

    /**
     * Get empty stateView message
     *
     * @return string res message
     */
    public int getEmptyMessage() {
        return emptyMessage;
    }

    /**
     * Get error stateView icon
     *
     * @return drawable res icon
     */
    public int getErrorIcon() {
        return errorIcon;
    }

    /**
     * Get error stateView message
     *
     * @return string res message
     */
    public int getErrorMessage() {
        return errorMessage;
    }

    /**
     * Get offline stateView icon
     *
     * @return drawable res icon
     */
    public int getOfflineIcon() {
        return offlineIcon;
    }

    /**
     * Get offline stateView message
     *
     * @return string res message
     */
    public int getOfflineMessage() {
        return offlineMessage;
    }

    /**
     * Get location off stateView icon
     *
     * @return drawable res icon
     */
    public int getLocationOffIcon() {
        return locationOffIcon;
    }

    /**
     * Get location off stateView message
     *
     * @return string res message
     */
    public int getLocationOffMessage() {
        return locationOffMessage;
    }

    /**
     * Get retry stateView button text
     *
     * @return message
     */
    public int getRetryButtonText() {

        return retryButtonText;
    }

    /**
     * Get loading message
     *
     * @return string res message
     */
    public int getLoadingMessage() {

        return loadingMessage;
    }

    /**
     * Is stateView enabled
     *
     * @return true => enabled, false => disabled
     */
    public boolean isEnabled() {

        return enabled;
    }

    /**
     * Get enter stateView animation
     *
     * @return animation
     */
    public Animation getEnterAnimation() {

        return enterAnimation;
    }

    /**
     * Get exit stateView animation
     *
     * @return animation
     */
    public Animation getExitAnimation() {

        return exitAnimation;
    }

    /**
     * Set stateView enabled
     *
     * @param enabled true => enabled, false => disabled
     * @return self
     */
    public StateViewOptions setEnabled(boolean enabled) {

        // Only stores the flag. Nothing in this class reads it.
        this.enabled = enabled;

        return this;
    }

    /**
     * Set stateView enter animation
     *
     * @param enterAnimation enter animation
     * @return self
     */
    public StateViewOptions setEnterAnimation(Animation enterAnimation) {

        // No null check. A null passed here is returned unchanged by getEnterAnimation.
        this.enterAnimation = enterAnimation;

        return this;
    }

    /**
     * Set stateView exit animation
     *
     * @param exitAnimation exit animation
     * @return self
     */
    public StateViewOptions setExitAnimation(Animation exitAnimation) {

        // No null check. A null passed here is returned unchanged by getExitAnimation.
        this.exitAnimation = exitAnimation;

        return this;
    }

    /**
     * Set empty stateView icon
     *
     * @param emptyIcon icon res
     * @return self
     */
    public StateViewOptions setEmptyIcon(@DrawableRes int emptyIcon) {

        // @DrawableRes is checked only by lint. Any int is stored at runtime, including ids of the
        // wrong resource type.
        this.emptyIcon = emptyIcon;

        return this;
    }

    /**
     * Set empty stateView message
     *
     * @param emptyMessage string res message
     * @return self
     */
    public StateViewOptions setEmptyMessage(@StringRes int emptyMessage) {

        // @StringRes is not enforced at runtime. The value is stored as given.
        this.emptyMessage = emptyMessage;

        return this;
    }

    /**
     * Set error stateView icon
     *
     * @param errorIcon icon res
     * @return self
     */
    public StateViewOptions setErrorIcon(@DrawableRes int errorIcon) {

        this.errorIcon = errorIcon;

        return this;
    }

    /**
     * Set error stateView message
     *
     * @param errorMessage string res message
     * @return self
     */
    public StateViewOptions setErrorMessage(@StringRes int errorMessage) {

        this.errorMessage = errorMessage;

        return this;
    }

    /**
     * Set offline stateView icon
     *
     * @param offlineIcon icon res
     * @return self
     */
    public StateViewOptions setOfflineIcon(@DrawableRes int offlineIcon) {

        this.offlineIcon = offlineIcon;

        return this;
    }

    /**
     * Set offline stateView message
     *
     * @param offlineMessage string res message
     * @return self
     */
    public StateViewOptions setOfflineMessage(@StringRes int offlineMessage) {

        this.offlineMessage = offlineMessage;

        return this;
    }

    /**
     * Set location off stateView icon
     *
     * @param locationOffIcon icon res
     * @return self
     */
    public StateViewOptions setLocationOffIcon(@DrawableRes int locationOffIcon) {

        this.locationOffIcon = locationOffIcon;

        return this;
    }

    /**
     * Set location off stateView message
     *
     * @param locationOffMessage string res message
     * @return self
     */
    public StateViewOptions setLocationOffMessage(@StringRes int locationOffMessage) {

        this.locationOffMessage = locationOffMessage;

        return this;
    }

    /**
     * Set retry button text res
     *
     * @param retryButtonText retry button text res
     * @return self
     */
    public StateViewOptions setRetryButtonText(@StringRes int retryButtonText) {

        this.retryButtonText = retryButtonText;

        return this;
    }

    /**
     * Set loading message
     *
     * @param loadingMessage string res message
     * @return self
     */
    public StateViewOptions setLoadingMessage(@StringRes int loadingMessage) {

        this.loadingMessage = loadingMessage;

        return this;
    }


}

/*
 * Handles mobile-network dialog events: toggle callbacks set or clear a remind timestamp, onEnable
 * and onStart save it with an allowed flag of true or false, and onDismiss clears the setter's
 * value.
 */
package com.lanmelor;

public class MobileNetworkSetting implements MobileNetworkDialogListener {

    public final ValueSetter<Object> valueSetter;
    // 不再提醒的时间戳
    public long remindTime = 0;

    public MobileNetworkSetting(ValueSetter<Object> valueSetter) {
        this.valueSetter = valueSetter;
    }

    @Override
    public void setEnabledTime(boolean value) {
        remindTime = value ? BlurUtils.getDelayMillis() : 0;
    }

    @Override
    public void onEnable() {
        saveSettings(true);
    }

    @Override
    public void onCancel() {

    }
    @Override
    public void onDismiss() {
        if (valueSetter != null) {
            valueSetter.setValue(null);
        }
    }

    @Override
    public void onStart() {
        saveSettings(false);
    }

    /**
     * 保存是否允许移动网络以及不再提醒的时间戳
     */
    public final void saveSettings(boolean value) {
        ConfigManager.getInstance().setMobileDataAllowed(value);
        // Saves the current remindTime, so toggle callbacks must come first; it stays zero if none
        // ran.
        SharedPrefs.get("NOVEL_SP_GLOBAL_TTS").putLong("key_mobile_network_no_more_remind_time", remindTime);
        SharedPrefs.get("NOVEL_SP_GLOBAL_TTS").putBoolean("key_mobile_network_default_tone_quality", value);
    }

    @Override
    public void onValue(Object value) {
        // Unboxing cast; a null or non-Boolean value throws.
        remindTime = (boolean) value ? BlurUtils.getDelayMillis() : 0;
    }
}

package com.lanmelor;

import android.content.Intent;

/**
 * IntentProvider interface generates a specific Intent object.
 */
public interface IntentProvider {

    /**
     * Generate an appropriate Intent
     *
     * @return An Intent object
     */
    Intent getLaunchIntent();

}

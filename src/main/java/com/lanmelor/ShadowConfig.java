package com.lanmelor;

/**
 * Shadow settings of a ShadowLayout; its default configuration adds nothing to the layout's own.
 */
public interface ShadowConfig {
}

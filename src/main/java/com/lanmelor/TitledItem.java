/*
 * Adds a caption and a subtitle string to the fields inherited from AdInfo3.
 */
package com.lanmelor;

public class TitledItem extends AdInfo3 {

    public String caption;
    public String subtitle;

}

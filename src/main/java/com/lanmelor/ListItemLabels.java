/*
 * Contract for getting and setting a list's title, subtitle, item-name and icon string arrays and
 * for showing or hiding them.
 */
package com.lanmelor;

public interface ListItemLabels {

    public void setIconVisible(boolean visible);

    public String[] getIcons();

    public String[] getItemNames();

    public String[] getSubtitles();

    public void setSubtitleVisible(boolean visible);

    public void setSubtitles(String[] values);

    public void setTitleVisible(boolean visible);

    public void setTitles(String[] values);

    public String[] getTitles();
}

/*
 * Holds optional include and exclude lists, given as comma-separated strings, plus three optional
 * flags, and applies them to a ListItemLabels. applyTo computes enabled protocols from the titles
 * and item names, and enabled cipher suites from the subtitles and icons, then sets each
 * visibility flag only when it was configured. Both computed arrays are cached on first use, so a
 * later applyTo reuses them even if the include or exclude settings change in between.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SslConfigHelper extends ContextAwareBase2 {
    public String[] enabledCipherSuites;
    public String[] enabledProtocols;
    public String excludeCipherSuites;
    public String excludeProtocols;
    public String includeCipherSuites;
    public String includeProtocols;
    /**
     * A null in these three flags means not configured, and applyTo then leaves the matching
     * visibility untouched.
     */
    public Boolean hostnameVerification = null;
    public Boolean sniEnabled = null;
    public Boolean titleVisible = null;

    public String getIncludeProtocols() {
        return this.includeProtocols;
    }

    public void setIncludeProtocols(String str) {
        this.includeProtocols = str;
    }

    public String getExcludeProtocols() {
        return this.excludeProtocols;
    }

    public void setExcludeProtocols(String str) {
        this.excludeProtocols = str;
    }

    public String getIncludeCipherSuites() {
        return this.includeCipherSuites;
    }

    public void setIncludeCipherSuites(String str) {
        this.includeCipherSuites = str;
    }

    public String getExcludeCipherSuites() {
        return this.excludeCipherSuites;
    }

    public void setExcludeCipherSuites(String str) {
        this.excludeCipherSuites = str;
    }

    public Boolean getSniEnabled() {
        return this.sniEnabled;
    }

    public void setSniEnabled(Boolean bool) {
        this.sniEnabled = bool;
    }

    /**
     * An unset flag reads as false here, but applyTo skips an unset flag entirely.
     */
    public boolean isHostnameVerification() {
        Boolean bool = this.hostnameVerification;
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    public void setHostnameVerification(boolean z) {
        this.hostnameVerification = Boolean.valueOf(z);
    }

    public void setTitleVisible(Boolean bool) {
        this.titleVisible = bool;
    }

    public Boolean getTitleVisible() {
        return this.titleVisible;
    }

    public void applyTo(ListItemLabels listItemLabels) {
        listItemLabels.setTitles(filterProtocols(listItemLabels.getTitles(), listItemLabels.getItemNames()));
        listItemLabels.setSubtitles(filterCipherSuites(listItemLabels.getSubtitles(), listItemLabels.getIcons()));
        if (getTitleVisible() != null) {
            listItemLabels.setTitleVisible(getTitleVisible());
        }
        if (getSniEnabled() != null) {
            listItemLabels.setSubtitleVisible(getSniEnabled());
        }
        // Reads the field directly and not through isHostnameVerification, because that getter
        // would turn an unset value into false.
        if (this.hostnameVerification != null) {
            info("hostnameVerification=" + this.hostnameVerification);
            listItemLabels.setIconVisible(this.hostnameVerification);
        }
    }

    /**
     * Copies the input into a list, keeps only the entries matching the include list, then removes
     * the entries matching the exclude list. An entry that matches both lists is therefore
     * dropped. A null list skips its step, so with both null the result is a plain copy.
     */
    public final String[] filterArray(String[] strArr, String str, String str2) {
        List arrayList = new ArrayList(strArr.length);
        arrayList.addAll(Arrays.asList(strArr));
        if (str != null) {
            StringListFilter.retainMatching(arrayList, splitCsv(str));
        }
        if (str2 != null) {
            StringListFilter.removeMatching(arrayList, splitCsv(str2));
        }
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * With neither include nor exclude set, the result is a copy of the second array and the first
     * is ignored. Otherwise the first array is filtered and the second is ignored. In both cases
     * the result is cached in enabledProtocols, each entry is logged once, and later calls return
     * the cached array unchanged.
     */
    public final String[] filterProtocols(String[] strArr, String[] strArr2) {
        String[] strArr3 = this.enabledProtocols;
        if (strArr3 == null) {
            if (StringHelper.isEmpty(getIncludeProtocols()) && StringHelper.isEmpty(getExcludeProtocols())) {
                this.enabledProtocols = Arrays.copyOf(strArr2, strArr2.length);
            } else {
                this.enabledProtocols = filterArray(strArr, getIncludeProtocols(), getExcludeProtocols());
            }
            for (String str : this.enabledProtocols) {
                info("enabled protocol: " + str);
            }
            return this.enabledProtocols;
        }
        return strArr3;
    }

    /**
     * Uses the same selection and caching as filterProtocols for cipher suites, with its own cache
     * field, so the two lists are computed independently.
     */
    public final String[] filterCipherSuites(String[] strArr, String[] strArr2) {
        String[] strArr3 = this.enabledCipherSuites;
        if (strArr3 == null) {
            if (StringHelper.isEmpty(getIncludeCipherSuites()) && StringHelper.isEmpty(getExcludeCipherSuites())) {
                this.enabledCipherSuites = Arrays.copyOf(strArr2, strArr2.length);
            } else {
                this.enabledCipherSuites = filterArray(strArr, getIncludeCipherSuites(), getExcludeCipherSuites());
            }
            for (String str : this.enabledCipherSuites) {
                info("enabled cipher suite: " + str);
            }
            return this.enabledCipherSuites;
        }
        return strArr3;
    }

    /**
     * Splits on commas and absorbs the whitespace around them, so "a , b,c" gives a, b and c.
     * Space before the first item stays, and trailing empty items vanish, so "a,b," gives only a
     * and b.
     */
    public final String[] splitCsv(String str) {
        return str.split("\\s*,\\s*");
    }
}

/*
 * Describes an ad group: a list of ad items with a priority and an enabled flag. Equality and
 * hashing look only at the list and the flag, so two groups that differ only in priority count as
 * equal.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

public final class AdGroupInfo {
    public final List<AdItem> adList;
    public final int priority;
    public final boolean enabled;

    public AdGroupInfo(List<AdItem> adList, int priority, boolean enabled) {
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // reach this group; a null list throws here.
        this.adList = new ArrayList<>(adList);
        this.priority = priority;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AdGroupInfo)) {
            return false;
        }

        AdGroupInfo other = (AdGroupInfo) obj;
        // Priority is left out on purpose. For example, groups with the same items, both enabled,
        // with priorities 1 and 5 are equal.
        return this.adList.equals(other.getAdList()) && this.enabled == other.enabled;
    }

    public List<AdItem> getAdList() {
        return adList;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps equal groups in the same hash bucket.
        return adList.hashCode() ^ Boolean.valueOf(this.enabled).hashCode();
    }

    @Override
    public String toString() {
        // Prints only the item list, so the priority and flag do not appear in logs.
        return "{ " + this.adList + " }";
    }

    public boolean isSameAdList(List<AdItem> adList) {
        // Uses List.equals, so element order matters: lists [a, b] and [b, a] do not match.
        return this.adList.equals(adList);
    }

    /**
     * 广告组是否启用
     */
    public boolean isEnabled() {
        return enabled;
    }
}

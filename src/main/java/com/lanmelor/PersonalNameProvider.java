/*
 * Gives as its identifier the user id from the profile that the activity's static accessor
 * returns, or null when there is no profile.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelPersonalActivity;

public class PersonalNameProvider extends AbstractIdentifiable {
    public final DiscoveryNovelPersonalActivity activity;

    public PersonalNameProvider(DiscoveryNovelPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getIdentifier() {
        UserProfile currentProfile = DiscoveryNovelPersonalActivity.JAPLRǨJAPLRࠈǨ(activity).getUserProfile();
        return currentProfile != null ? currentProfile.getUserId() : null;
    }
}

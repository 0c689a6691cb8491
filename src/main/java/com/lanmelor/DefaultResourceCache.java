package com.lanmelor;

/**
 * The model a fragment manager keeps across configuration changes (ModelFactory creates it);
 * it remembers whether the manager's state is saved automatically and whether it was cleared.
 */
public class DefaultResourceCache extends ResourceCache {
    public final boolean stateAutomaticallySaved;
    public boolean cleared;

    public DefaultResourceCache(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }

    @Override
    public void onCleared() {
        cleared = true;
    }
}

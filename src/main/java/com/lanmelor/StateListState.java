package com.lanmelor;

import android.content.res.Resources;
import android.util.StateSet;

public abstract class StateListState extends DrawableContainerState {
  public int[][] mStateSets;

  public StateListState(StateListState orig, ThemeSource theme, Resources res) {
    super(orig, theme, res);

    // A copy shares orig's state-set array rather than cloning it, so edits to one show in both.
    if (orig != null) {
      mStateSets = orig.mStateSets;
    } else {
      // A new state gets one empty slot per drawable.
      mStateSets = new int[mDrawables.length][];
    }
  }

  /**
   * Returns the index of the child with best matching state set.
   *
   * @param stateSet the state set to match
   * @return the index of a child matching the state set, or -1 if no matches
   */
  public int findStateIndex(int[] stateSet) {
    final int[][] stateSets = mStateSets;
    final int N = mNumChildren;
    // Children are tried in index order and the first match wins.
    for (int i = 0; i < N; i++) {
      if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
        return i;
      }
    }

    return -1;
  }
}

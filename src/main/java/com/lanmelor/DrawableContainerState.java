/*
 * Holds the shared, copyable state of a container drawable: its children, cached size, padding,
 * opacity and layout-direction results, and its tint, filter, mirroring and fade settings.
 * Children enter through addChild. In a copy made by the constructor they wait as constant states
 * in mDrawableStates until getChild or materializeStates builds them as mutated drawables with the
 * owner as callback. The validity flags guard the caches: adding a child clears them all, a
 * density change clears size and padding, and computeConstantSize refills the size. applyTheme
 * builds every pending child before theming, and subclasses supply prepare.
 */
package com.lanmelor;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableContainerState extends Drawable.ConstantState {
    /**
     * Owner set as the callback on every child this state adds or builds, so child invalidations
     * reach it; fixed at construction.
     */
    public final ThemeSource mDrawableRes;

    public int mChangingConfigurations;
    /**
     * Union of all children's changing-configuration bits, kept apart from mChangingConfigurations
     * and merged with it in getChangingConfigurations.
     */
    public int mChildChangingConfigurations;

    public int mDensity;
    public Resources mResources;

    /**
     * Slot array that may be longer than mNumChildren; a slot below mNumChildren is null while
     * that child exists only as a pending entry in mDrawableStates.
     */
    public Drawable[] mDrawables;
    /**
     * Pending children keyed by slot index; set to null once every entry has been built.
     */
    public SparseArray<Drawable.ConstantState> mDrawableStates;
    public int mNumChildren;

    public boolean mVariablePadding = false;
    public Rect mConstantPadding;
    public boolean mConstantSize = false;
    public boolean mCheckedConstantState;
    public boolean mCanConstantState;
    /**
     * Width and height start at -1 in computeConstantSize, so -1 remains when no child reports a
     * larger intrinsic size, as with no children.
     */
    public int mConstantWidth;
    public int mConstantHeight;
    public int mConstantMinimumHeight;
    public int mConstantMinimumWidth;

    /**
     * A false flag means the matching cached fields are stale and must be recomputed before use.
     */
    public boolean mConstantSizeValid;
    public boolean mConstantPaddingValid;

    public boolean mConstantOpacityValid;
    public int mConstantOpacity;

    public boolean mConstantLayoutDirectionValid;
    public boolean mConstantLayoutDirection;

    public boolean mHasTintList;
    public ColorStateList mTintList;
    public PorterDuff.Mode mTintMode;

    public boolean mDither = true;

    public boolean mMirrored;
    public boolean mAutoMirrored;

    public ColorFilter mColorFilter;
    public boolean mHasTint;
    public boolean mHasTintMode;
    public int mLayoutDirection;

    public int mEnterFadeDuration = 0;
    public int mExitFadeDuration = 0;

    /**
     * Appends a child and returns its index. With 10 slots and 10 children, both the drawable
     * array and the parallel state-set array grow to 20, copying the first 10 entries, and the
     * child gets index 10. The growth path casts this to StateListState so the state-set array
     * grows in step with the drawables.
     */
    public final int addChild(Drawable child) {
        final int pos = this.mNumChildren;
        if (pos >= mDrawables.length) {
            // Grow the child and state-set arrays by 10 slots
            int size = pos + 10;
            StateListState state = (StateListState)this;
            Drawable[] newDrawables = new Drawable[size];
            Drawable[] oldDrawables = state.mDrawables;
            if (oldDrawables != null) {
                System.arraycopy(oldDrawables, 0, newDrawables, 0, pos);
            }

            state.mDrawables = newDrawables;
            int[][] newStatesSets = new int[size][];
            System.arraycopy(state.mStateSets, 0, newStatesSets, 0, pos);
            state.mStateSets = newStatesSets;
        }

        // Mutating first keeps changes made through this container from reaching other drawables
        // built from the same resource; the child starts hidden and reports to the owner.
        child.mutate();
        child.setVisible(false, true);
        child.setCallback(this.mDrawableRes);
        mDrawables[pos] = child;
        mNumChildren++;
        // A new child can change every cached measure, so all validity flags and the
        // constant-state check are reset.
        mChildChangingConfigurations |= child.getChangingConfigurations();
        mConstantSizeValid = false;
        mConstantPaddingValid = false;
        mConstantLayoutDirectionValid = false;
        mConstantOpacityValid = false;
        mConstantPadding = null;
        mCheckedConstantState = false;

        return pos;
    }

    /**
     * Returns the child at index. On first access it builds the child from its pending constant
     * state with mResources and mLayoutDirection, mutates it and sets the owner as callback. It
     * returns null when the slot is empty and nothing is pending. The used entry is removed, and
     * the map drops to null once empty so later calls take the fast path.
     */
    public final Drawable getChild(int index) {
        Drawable result = this.mDrawables[index];
        if (result != null) {
            return result;
        } else {
            if (this.mDrawableStates != null) {
                int keyIndex = this.mDrawableStates.indexOfKey(index);
                if (keyIndex >= 0) {
                    Drawable prepareDrawable = this.mDrawableStates.valueAt(keyIndex).newDrawable(this.mResources);

                    DrawableCompat.setLayoutDirection(prepareDrawable, this.mLayoutDirection);

                    prepareDrawable = prepareDrawable.mutate();
                    prepareDrawable.setCallback(this.mDrawableRes);
                    this.mDrawables[index] = prepareDrawable;
                    this.mDrawableStates.removeAt(keyIndex);
                    if (this.mDrawableStates.size() == 0) {
                        this.mDrawableStates = null;
                    }

                    return prepareDrawable;
                }
            }

            return null;
        }
    }

    /**
     * True as soon as any child, built or pending, can take a theme; pending ones are asked
     * through their constant state so they need not be built.
     */
    @Override
    public boolean canApplyTheme() {
        int n = this.mNumChildren;
        Drawable[] drawables = this.mDrawables;

        for(int i = 0; i < n; ++i) {
            Drawable d = drawables[i];
            if (d != null) {
                if (DrawableCompat.canApplyTheme(d)) {
                    return true;
                }
            } else {
                Drawable.ConstantState state = this.mDrawableStates.get(i);
                if (state != null && state.canApplyTheme()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public int getChangingConfigurations() {
        return this.mChangingConfigurations | mChildChangingConfigurations;
    }

    /**
     * Takes the largest intrinsic width and height and the largest minimum width and height across
     * children; children of 24x24 and 48x16 give 48x24. States are built first so every slot below
     * mNumChildren holds a drawable.
     */
    public void computeConstantSize() {
        mConstantSizeValid = true;
        materializeStates();
        int maxn = mNumChildren;
        Drawable[] drawables = this.mDrawables;
        mConstantHeight = -1;
        mConstantWidth = mConstantHeight;
        mConstantMinimumHeight = 0;
        mConstantMinimumWidth = 0;

        for(int i = 0; i < maxn; ++i) {
            Drawable dr = drawables[i];
            Drawable d = dr;
            int s = d.getIntrinsicWidth();
            if (s > mConstantWidth) {
                mConstantWidth = s;
            }

            s = d.getIntrinsicHeight();
            if (s > this.mConstantHeight) {
                this.mConstantHeight = s;
            }

            s = d.getMinimumWidth();
            if (s > mConstantMinimumWidth) {
                mConstantMinimumWidth = s;
            }

            s = d.getMinimumHeight();
            if (s > mConstantMinimumHeight) {
                mConstantMinimumHeight = s;
            }
        }

    }

    /**
     * A null theme does nothing. Otherwise pending children are built first so none misses the
     * theme; each themeable child is themed and its possibly changed configuration bits are folded
     * in. The theme's resources then go to updateDensity.
     */
    public final void applyTheme(Resources.Theme t) {
        if (t != null) {
            this.materializeStates();
            int N = this.mNumChildren;
            Drawable[] mDrawables = this.mDrawables;

            for(int i = 0; i < N; ++i) {
                if (mDrawables[i] != null && DrawableCompat.canApplyTheme(mDrawables[i])) {
                    DrawableCompat.applyTheme(mDrawables[i], t);
                    mChildChangingConfigurations |= mDrawables[i].getChangingConfigurations();
                }
            }

            this.updateDensity(t.getResources());
        }

    }

    /**
     * Stores res and the density resolved from it. Only an actual density change invalidates the
     * size and padding caches, since those measures depend on density.
     */
    public final void updateDensity(Resources res) {
        if (res != null) {
            this.mResources = res;
            int targetDensity = ThemeSource.resolveDensity(res, this.mDensity);
            int sourceDensity = this.mDensity;
            this.mDensity = targetDensity;
            if (sourceDensity != targetDensity) {
                this.mConstantSizeValid = false;
                this.mConstantPaddingValid = false;
            }
        }

    }

    /**
     * Builds every pending child the same way getChild does and stores it in its slot, then drops
     * the whole map; any pass that must see all children calls this first.
     */
    public final void materializeStates() {
        SparseArray<Drawable.ConstantState> drawableStates = this.mDrawableStates;
        if (drawableStates != null) {
            int size = drawableStates.size();

            for(int i = 0; i < size; ++i) {
                int keyAt = this.mDrawableStates.keyAt(i);
                Drawable.ConstantState drawableState = mDrawableStates.valueAt(i);
                Drawable[] mDrawables = this.mDrawables;
                Drawable drawable = drawableState.newDrawable(this.mResources);
                DrawableCompat.setLayoutDirection(drawable, this.mLayoutDirection);

                drawable = drawable.mutate();
                drawable.setCallback(this.mDrawableRes);
                mDrawables[keyAt] = drawable;
            }

            this.mDrawableStates = null;
        }

    }

    /**
     * Copies orig for a new owner and resources; with no orig it starts empty. Resources come from
     * res, then from orig. Cached padding and size carry over only when the resolved density
     * equals orig's, while opacity and layout direction carry over regardless. Padding is copied
     * into a new Rect so the two states don't share it.
     */
    public DrawableContainerState(DrawableContainerState orig, ThemeSource owner, Resources res) {
        this.mDrawableRes = owner;
        if (res != null) {
            this.mResources = res;
        } else if (orig != null) {
            this.mResources = orig.mResources;
        } else {
            this.mResources = null;
        }

        this.mDensity = ThemeSource.resolveDensity(res, orig != null ? orig.mDensity : 0);
        if (orig != null) {
            this.mChangingConfigurations = orig.mChangingConfigurations;
            this.mChildChangingConfigurations = orig.mChildChangingConfigurations;
            // A copied state is marked as already checked and able to give a constant state.
            this.mCheckedConstantState = true;
            this.mCanConstantState = true;
            this.mVariablePadding = orig.mVariablePadding;
            this.mConstantSize = orig.mConstantSize;
            this.mDither = orig.mDither;
            this.mMirrored = orig.mMirrored;
            this.mAutoMirrored = orig.mAutoMirrored;
            this.mLayoutDirection = orig.mLayoutDirection;
            this.mEnterFadeDuration = orig.mEnterFadeDuration;
            this.mExitFadeDuration = orig.mExitFadeDuration;
            this.mColorFilter = orig.mColorFilter;
            this.mHasTint = orig.mHasTint;
            this.mTintList = orig.mTintList;
            this.mTintMode = orig.mTintMode;
            this.mHasTintMode = orig.mHasTintMode;
            this.mHasTintList = orig.mHasTintList;

            if (orig.mDensity == this.mDensity) {
                if (orig.mConstantPaddingValid) {
                    Rect padding = orig.mConstantPadding;
                    this.mConstantPadding = padding != null ? new Rect(padding) : null;
                    this.mConstantPaddingValid = true;
                }

                if (orig.mConstantSizeValid) {
                    this.mConstantWidth = orig.mConstantWidth;
                    this.mConstantHeight = orig.mConstantHeight;
                    this.mConstantMinimumWidth = orig.mConstantMinimumWidth;
                    this.mConstantMinimumHeight = orig.mConstantMinimumHeight;
                    this.mConstantSizeValid = true;
                }
            }

            if (orig.mConstantOpacityValid) {
                this.mConstantOpacity = orig.mConstantOpacity;
                this.mConstantOpacityValid = true;
            }

            if (orig.mConstantLayoutDirectionValid) {
                this.mConstantLayoutDirection = orig.mConstantLayoutDirection;
                this.mConstantLayoutDirectionValid = true;
            }

            // orig's pending entries are copied into a new map. Each built child of orig that has
            // a constant state joins them, so this copy builds its own instance on demand. A child
            // without one is shared by reference.
            Drawable[] origDr = orig.mDrawables;
            this.mDrawables = new Drawable[origDr.length];
            this.mNumChildren = orig.mNumChildren;
            SparseArray<Drawable.ConstantState> origDs = orig.mDrawableStates;
            if (origDs != null) {
                this.mDrawableStates = origDs.clone();
            } else {
                this.mDrawableStates = new SparseArray<>(this.mNumChildren);
            }

            int N = this.mNumChildren;

            for(int i = 0; i < N; ++i) {
                if (origDr[i] != null) {
                    Drawable.ConstantState cs = origDr[i].getConstantState();
                    if (cs != null) {
                        this.mDrawableStates.put(i, cs);
                    } else {
                        this.mDrawables[i] = origDr[i];
                    }
                }
            }
        } else {
            // Empty start with 10 slots, the same step addChild grows by.
            this.mDrawables = new Drawable[10];
            this.mNumChildren = 0;
        }

    }

    public abstract void prepare();
}

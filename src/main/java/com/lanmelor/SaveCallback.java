package com.lanmelor;

/** After an asynchronous save has landed: the shelf data counts as changed again. */
public class SaveCallback implements ResultCallback13 {
    public final BookDatabase2 owner;

    public SaveCallback(BookDatabase2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.dirty = true;
    }
}

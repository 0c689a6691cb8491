package com.lanmelor;

/** After an asynchronous removal has landed: the shelf data counts as changed again. */
public class RemoveCallback implements ResultCallback13 {
    public final BookDatabase2 owner;

    public RemoveCallback(BookDatabase2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.dirty = true;
    }
}

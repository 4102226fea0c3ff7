package app.data;

import java.util.ArrayList;

import sync.LockObject;

public abstract class SharedState {
    /**
     * ArrayList is unsynchronized, so concurrent use of entries needs external locking, such as
     * this lock.
     */
    public static final LockObject lock = new LockObject();

    public static final ArrayList entries = new ArrayList();
}

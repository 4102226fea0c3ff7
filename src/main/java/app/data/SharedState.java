package app.data;

import java.util.ArrayList;

import events.AchievementEmitter;

public abstract class SharedState {
    public static final AchievementEmitter achievements = new AchievementEmitter();

    /** ArrayList is unsynchronized, so concurrent use of entries needs external locking. */
    public static final ArrayList entries = new ArrayList();
}

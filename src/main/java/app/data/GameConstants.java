/*
 * Holds fiveItems, the Section values first through fifth in that order, as a read-only list.
 */
package app.data;

import java.util.List;

public abstract class GameConstants {
    public static final List<Section> fiveItems = kotlin.collections.CollectionsKt.listOf(new Section[]{Section.first, Section.second, Section.third, Section.fourth, Section.fifth});
}

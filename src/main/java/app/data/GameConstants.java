package app.data;

import java.util.List;

public abstract class GameConstants {
    /**
     * Holds the Section constants first through fifth, in that array order.
     */
    public static final List<Section> fiveItems = collections.CollectionHelpers.listOf(new Section[]{Section.first, Section.second, Section.third, Section.fourth, Section.fifth});
}

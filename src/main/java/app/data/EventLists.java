/*
 * Holds two read-only lists of FoodHealthEvent in the order written, each event built from a
 * message and three integers. Four messages appear in both lists with identical numbers.
 */
package app.data;

import java.util.List;

public abstract class EventLists {
    /**
     * randomEvents has seven entries. Its apple find carries 100, 100, 0, while the differently
     * worded apple find in foodEvents carries 50, 30, 0.
     */
    public static final List randomEvents =
            kotlin.collections.CollectionsKt.listOf(new FoodHealthEvent[] { new FoodHealthEvent("That trash tasted so nasty that you vomited, now your stomach is empty...", -200, -50, 0), new FoodHealthEvent("Those were pills from a junkie, not healthy at all...", -20, -100, 0), new FoodHealthEvent("After a long day you found nothing...", -40, -40, 0), new FoodHealthEvent("Nothing found...", -40, -40, 0), new FoodHealthEvent("Found an apple! That totally makes your day", 100, 100, 0), new FoodHealthEvent("Who leaves their cash in the trashcan?", 0, 0, 100), new FoodHealthEvent("Some kiddo's were making fun of you, you walked home embarrassed...", -30, -30, 0)});
    /**
     * foodEvents also has seven entries: four match randomEvents exactly and the other three
     * appear only here.
     */
    public static final List foodEvents =
            kotlin.collections.CollectionsKt.listOf(new FoodHealthEvent[] {
                    new FoodHealthEvent("Some kiddo's were making fun of you, you walked home embarrassed...", -30, -30, 0), new FoodHealthEvent("That trash tasted so nasty that you vomited, now your stomach is empty...", -200, -50, 0), new FoodHealthEvent("This fills your stomach, but it isn't healthy at all", 10, -40, 0),
                    new FoodHealthEvent("Found an apple! Healthy and something to eat!", 50, 30, 0), new FoodHealthEvent("An old burger, with flies", 10, -30, 0),
                    new FoodHealthEvent("Who leaves their cash in the trashcan?", 0, 0, 100), new FoodHealthEvent("Nothing found...", -40, -40, 0)});
}

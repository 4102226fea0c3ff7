/*
 * Orders the housing levels from a cardboard box up to a skyscraper.
 */
package app.data;

public enum Housing {
    cardboardBox,
    basement,
    rentApartment,
    buyApartment,
    house,
    villa,
    skyscraper
}

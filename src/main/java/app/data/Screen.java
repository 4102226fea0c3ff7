/*
 * Names the six screens: main, overview and four detail screens.
 */
package app.data;

public enum Screen {
    main,
    overview,
    detailConsumable,
    detailJob,
    detailShop,
    detailSkill
}

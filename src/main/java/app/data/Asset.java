/*
 * Lists the asset identifiers, from a small server up to military equipment, in declaration order.
 */
package app.data;

public enum Asset {
    smallServer,
    studioApartment,
    snackbar,
    pub,
    swimmingPool,
    largeServer,
    fitnessCenter,
    house,
    restaurant,
    villa,
    hotel,
    businessPark,
    skyscraper,
    cruiseShip,
    resort,
    smallStore,
    mediumStore,
    office,
    internetCables,
    serverPark,
    militaryEquipment
}

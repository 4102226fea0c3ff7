/*
 * Lists achievement identifiers: cash and bank balance milestones, crimes, property, vehicles,
 * schooling and career goals, with ordinals in declaration order.
 */
package app.data;

public enum Achievement {
    cash100,
    cash1000,
    cash10000,
    bank1000,
    bank10000,
    bank100000,
    bank1000000,
    criminalJobDone,
    weedSold,
    bankRobbed,
    nuclearSold,
    begged,
    firstStore,
    internetTycoon,
    president,
    notHomeless,
    boughtApartment,
    boughtVilla,
    firstCar,
    helicopter,
    finishedSchool,
    studiedUniversity,
    drivingLicense
}

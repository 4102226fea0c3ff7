/*
 * Declares action identifiers in a set order: begging first, then legal jobs from washing cars up
 * to president, then crimes from stealing an old bicycle to selling nuclear weapons. Ordinals
 * follow this order, so reordering the constants changes them.
 */
package app.data;

public enum Action {
    beg,
    washCars,
    workAtTheSupermarket,
    fastfoodWorker,
    postman,
    filmClerk,
    garbageCollector,
    trainDriver,
    taxiDriver,
    busDriver,
    constructionWorker,
    juniorProgrammer,
    policeman,
    luxuriousTaxiDriver,
    programmer,
    bankClerk,
    newsreader,
    militaryEmployee,
    actor,
    officeManager,
    policeOfficer,
    seniorProgrammer,
    liquorStoreOwner,
    supermarketOwner,
    officeCeo,
    internetTycoon,
    militaryOfficer,
    president,
    stealOldBicycle,
    pickpocket,
    stealCar,
    sellWeed,
    stealSoftware,
    sellMoreDrugs,
    kidnapPeople,
    stealCompanyData,
    killPeople,
    robBank,
    sellNuclearWeapons
}

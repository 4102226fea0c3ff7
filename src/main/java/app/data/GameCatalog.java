/*
 * Builds the game's fixed content as shared lists of consumables, jobs, crimes, shop goods,
 * business assets, courses, gear tiers, skill categories and training activities. Each list is
 * built once, during class initialization, in the order the static fields are declared. Rows refer
 * to each other through shared constants such as Vehicle, Weapon, Housing, Education, Course, Gear
 * and Asset, so a job, crime or activity names the same constant that keys an entry in one of the
 * shop lists. Most job and crime rows get their skill boost lists from
 * createSkillBoostsWithDefaults, which masks the values and hands them to createSkillBoosts.
 */
package app.data;

import com.beldenix.lifesimulator.Models.RealEstateModel;
import com.beldenix.lifesimulator.Models.ConsumableModel;
import com.beldenix.lifesimulator.Models.JobModel;
import com.beldenix.lifesimulator.Models.ProgressiveSkillCategoryModel;
import com.beldenix.lifesimulator.Models.ProgressiveSkillModel;
import com.beldenix.lifesimulator.Models.ShopItemModel;
import com.beldenix.lifesimulator.Models.SkillBoost;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Holds a singleton INSTANCE only because createJobs and createCrimes are instance methods. The
 * class has no instance fields, and all catalog data lives in static fields.
 */
public final class GameCatalog {
    /**
     * This must stay the first static field, because static initializers run top to bottom and the
     * jobs and crimes fields call through INSTANCE. If it were declared below them, INSTANCE would
     * still be null there, and class initialization would fail with a NullPointerException.
     */
    public static final GameCatalog INSTANCE = new GameCatalog();

    /**
     * Each field holds the list built once at class load. The fields are neither final nor
     * wrapped, so reassigning a field or editing a list changes what every reader sees. Calling a
     * create method again builds a separate fresh list and leaves the field untouched.
     */
    public static ArrayList<ConsumableModel> foodItems = createFoods();
    public static ArrayList<ConsumableModel> medicineItems = createMedicines();
    /**
     * This calls createJobs through INSTANCE, which is why INSTANCE must already be assigned by
     * this line. createJobs and createCrimes only pass this on to createSkillBoostsWithDefaults.
     */
    public static ArrayList<JobModel> jobs = INSTANCE.createJobs();
    public static ArrayList<JobModel> crimes = INSTANCE.createCrimes();
    public static ArrayList<ShopItemModel> homes = createHomes();
    public static ArrayList<ShopItemModel> vehicles = createVehicles();
    public static ArrayList<ShopItemModel> weapons = createWeapons();
    public static ArrayList<RealEstateModel> businesses = createBusinesses();
    public static ArrayList<ShopItemModel> educations = createEducations();
    public static ArrayList<ShopItemModel> skills = createWeaponThiefSkills();
    public static ArrayList<ShopItemModel> licenses = createLicenses();
    public static ArrayList<ProgressiveSkillCategoryModel> skillCategories = createSkillCategories();
    public static ArrayList<ProgressiveSkillModel> activities = createActivities();

    /**
     * Builds two three-tier chains, one of weapon Gear and one of thief Gear. Each intermediate or
     * master entry passes the Gear of the tier below as its fifth argument, and the beginner
     * entries pass null there. Crime rows and some police and military job rows list these Gear
     * constants.
     */
    public static ArrayList<ShopItemModel> createWeaponThiefSkills() {
        ArrayList<ShopItemModel> skills = new ArrayList<>();
        skills.add(new ShopItemModel("Beginner weapon skill", 125, Gear.weapon1, false, null, null, 56));
        skills.add(new ShopItemModel("Intermediate weapon skill", 1800, Gear.weapon2, false, Gear.weapon1, null, 40));
        skills.add(new ShopItemModel("Master weapon skill", 8000, Gear.weapon3, false, Gear.weapon2, null, 40));
        skills.add(new ShopItemModel("Beginner thief skill", 100, Gear.thief1, false, null, null, 56));
        skills.add(new ShopItemModel("Intermediate thief skill", 1700, Gear.thief2, false, Gear.thief1, null, 40));
        skills.add(new ShopItemModel("Master thief skill", 9000, Gear.thief3, false, Gear.thief2, null, 40));
        return skills;
    }

    /**
     * Entries are not grouped by chain. basicMath links to edu1, edu1 to edu2 and edu2 to edu3
     * through the fifth argument, while masonry, policeTraining and militaryTraining pass null
     * there. Only the four chained entries pass a verb label in the sixth argument. Prices mostly
     * rise down the list, but Military training at 20000 follows College at 25000.
     */
    public static ArrayList<ShopItemModel> createEducations() {
        ArrayList<ShopItemModel> educations = new ArrayList<>();
        educations.add(new ShopItemModel("Basic mathematics", 100, Education.basicMath, false, null, "Learn", 24));
        educations.add(new ShopItemModel("School", 7500, Education.edu1, false, Education.basicMath, "Study at", 8));
        educations.add(new ShopItemModel("Masonry training", 10000, Education.masonry, false, null, null, 56));
        educations.add(new ShopItemModel("Police training", 13000, Education.policeTraining, false, null, null, 56));
        educations.add(new ShopItemModel("College", 25000, Education.edu2, false, Education.edu1, "Study at", 8));
        educations.add(new ShopItemModel("Military training", 20000, Education.militaryTraining, false, null, null, 56));
        educations.add(new ShopItemModel("University", 100000, Education.edu3, false, Education.edu2, "Study at", 8));
        return educations;
    }

    /**
     * Every food passes a positive third value and a negative fourth value. The first entry costs
     * 0, and prices step through 0, 5, 15, 30, 50, 100, 200 and 500, the same steps
     * createMedicines uses.
     */
    public static ArrayList<ConsumableModel> createFoods() {
        ArrayList<ConsumableModel> foods = new ArrayList<>();
        foods.add(new ConsumableModel("Eat trash", 0, 10, -5));
        foods.add(new ConsumableModel("Eat hotdog", 5, 15, -5));
        foods.add(new ConsumableModel("Eat fastfood", 15, 20, -5));
        foods.add(new ConsumableModel("Eat microwave meal", 30, 25, -4));
        foods.add(new ConsumableModel("Eat self made meal", 50, 40, -2));
        foods.add(new ConsumableModel("Eat in cheap restaurant", 100, 70, -2));
        foods.add(new ConsumableModel("Eat in expensive restaurant", 200, 130, -1));
        foods.add(new ConsumableModel("Eat from private chef", 500, 180, -1));
        return foods;
    }

    /**
     * Mirrors the food list with the signs reversed: the third value is negative and the fourth
     * positive. The positive values here (10 up to 180) equal the food list's positive third
     * values at each price step, while the negative magnitudes do not match exactly.
     */
    public static ArrayList<ConsumableModel> createMedicines() {
        ArrayList<ConsumableModel> medicines = new ArrayList<>();
        medicines.add(new ConsumableModel("Pills from trash", 0, -5, 10));
        medicines.add(new ConsumableModel("Sleep", 5, -5, 15));
        medicines.add(new ConsumableModel("Go to grandma", 15, -5, 20));
        medicines.add(new ConsumableModel("Paracetamol", 30, -4, 25));
        medicines.add(new ConsumableModel("Clinic", 50, -4, 40));
        medicines.add(new ConsumableModel("Polyclinic", 100, -3, 70));
        medicines.add(new ConsumableModel("Doctor", 200, -2, 130));
        medicines.add(new ConsumableModel("Hospital", 500, -2, 180));
        return medicines;
    }

    /**
     * Two entries share the label Apartment and differ only in Housing constant, price and flags:
     * rentApartment costs 500 with true and Rent, and buyApartment costs 40000 with false and Buy.
     * Look entries up by Housing constant, not by label. The two Rent entries are the only ones
     * passing true.
     */
    public static ArrayList<ShopItemModel> createHomes() {
        ArrayList<ShopItemModel> homes = new ArrayList<>();
        homes.add(new ShopItemModel("Cardboard box", 0, Housing.cardboardBox, false, null, null, 56));
        homes.add(new ShopItemModel("Basement", 70, Housing.basement, true, null, "Rent", 16));
        homes.add(new ShopItemModel("Apartment", 500, Housing.rentApartment, true, null, "Rent", 16));
        homes.add(new ShopItemModel("Apartment", 40000, Housing.buyApartment, false, null, "Buy", 24));
        homes.add(new ShopItemModel("House", 150000, Housing.house, false, null, "Buy", 24));
        homes.add(new ShopItemModel("Villa", 500000, Housing.villa, false, null, "Buy", 24));
        homes.add(new ShopItemModel("Skyscraper", 1500000, Housing.skyscraper, false, null, "Buy", 24));
        return homes;
    }

    /**
     * Emits one SkillBoost for each strictly positive argument, in the fixed order fitness,
     * appearance, social, driving, programming. Zero or negative values produce no entry, and all
     * zeros give an empty list, not null. There is no stealth parameter, so no boost list built
     * here carries stealth. For example, (2, 3, 2, 2, 9), used by Internet tycoon, yields five
     * boosts.
     */
    public static ArrayList<SkillBoost> createSkillBoosts(int fitness, int appearance, int social, int driving, int programming) {
        ArrayList<SkillBoost> boosts = new ArrayList<>();
        if (fitness > 0) boosts.add(new SkillBoost(Skill.fitness, fitness));
        if (appearance > 0) boosts.add(new SkillBoost(Skill.appearance, appearance));
        if (social > 0) boosts.add(new SkillBoost(Skill.social, social));
        if (driving > 0) boosts.add(new SkillBoost(Skill.driving, driving));
        if (programming > 0) boosts.add(new SkillBoost(Skill.programming, programming));
        return boosts;
    }

    // Each set bit in defaultMask (1, 2, 4, 8, 16) replaces the matching value with 0.
    public static ArrayList<SkillBoost> createSkillBoostsWithDefaults(GameCatalog catalog, int fitness, int appearance, int social, int driving, int programming, int defaultMask) {
        // Masking can only turn a value into 0, and createSkillBoosts drops zeros anyway, so a set
        // bit just guarantees that skill is absent. Example: Steal old bicycle passes (1, 0, 0, 0,
        // 0) with mask 30 = 2 + 4 + 8 + 16. That clears appearance, social, driving and
        // programming, leaving one fitness boost of 1.
        int fitnessValue = (defaultMask & 1) != 0 ? 0 : fitness;
        int appearanceValue = (defaultMask & 2) != 0 ? 0 : appearance;
        int socialValue = (defaultMask & 4) != 0 ? 0 : social;
        int drivingValue = (defaultMask & 8) != 0 ? 0 : driving;
        int programmingValue = (defaultMask & 0x10) != 0 ? 0 : programming;
        // In every call in this file, each set bit falls on an argument that is already 0, so the
        // result equals createSkillBoosts on the raw values. For instance, Junior programmer's (0,
        // 1, 0, 2, 2) with mask 5 = 1 + 4 clears fitness and social, both already 0.
        return createSkillBoosts(fitnessValue, appearanceValue, socialValue, drivingValue, programmingValue);
    }

    /**
     * Returns six categories in the same order as the Skill groups in createActivities, including
     * Stealth, which createSkillBoosts has no slot for.
     */
    public static ArrayList<ProgressiveSkillCategoryModel> createSkillCategories() {
        ArrayList<ProgressiveSkillCategoryModel> categories = new ArrayList<>();
        categories.add(new ProgressiveSkillCategoryModel(Skill.fitness, "Fitness"));
        categories.add(new ProgressiveSkillCategoryModel(Skill.appearance, "Appearance"));
        categories.add(new ProgressiveSkillCategoryModel(Skill.social, "Social"));
        categories.add(new ProgressiveSkillCategoryModel(Skill.driving, "Driving"));
        categories.add(new ProgressiveSkillCategoryModel(Skill.programming, "Programming"));
        categories.add(new ProgressiveSkillCategoryModel(Skill.stealth, "Stealth"));
        return categories;
    }

    /**
     * Activities are grouped by skill, with a local alias per group. Every vehicle requirement
     * list here includes Vehicle.shoes, even next to a car. Requirement lists, of one item or
     * several, are built with CollectionsKt.listOf, as in the job and crime lists.
     */
    public static ArrayList<ProgressiveSkillModel> createActivities() {
        ArrayList<ProgressiveSkillModel> activities = new ArrayList<>();
        Skill fitness = Skill.fitness;
        // After the label come four ints, then a housing slot, a vehicle list, an asset list, a
        // course list and a trailing int. Each slot is null when the row has no such requirement.
        activities.add(new ProgressiveSkillModel(fitness, "Jog", 10, 1, 10, -5, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        activities.add(new ProgressiveSkillModel(fitness, "Go to a cheap gym", 30, 2, 20, -10, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        activities.add(new ProgressiveSkillModel(fitness, "Take your bicycle for a ride", 35, 3, 25, -12, null, CollectionsKt.listOf(Vehicle.shoes, Vehicle.bicycle), null, null, 8000));
        activities.add(new ProgressiveSkillModel(fitness, "Go to a good gym", 90, 5, 30, -15, null, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, null, 8000));

        Skill appearance = Skill.appearance;
        activities.add(new ProgressiveSkillModel(appearance, "Cut your nails", 10, 1, 5, -3, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        activities.add(new ProgressiveSkillModel(appearance, "Brush your teeth", 25, 2, 10, -5, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        activities.add(new ProgressiveSkillModel(appearance, "Wash your clothes", 50, 3, 15, -10, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        activities.add(new ProgressiveSkillModel(appearance, "Take a shower", 100, 5, 20, -15, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));

        Skill social = Skill.social;
        activities.add(new ProgressiveSkillModel(social, "Talk on the streets", 20, 1, 10, 10, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        activities.add(new ProgressiveSkillModel(social, "Check social media", 40, 2, 10, 15, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        activities.add(new ProgressiveSkillModel(social, "Go to a pub", 90, 4, 20, 20, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        // This is the only activity with a housing requirement, buyApartment; every other activity
        // passes null in that slot.
        activities.add(new ProgressiveSkillModel(social, "Hang out with your friends", 140, 6, 25, 25, Housing.buyApartment, CollectionsKt.listOf(Vehicle.shoes), null, null, 7936));

        Skill driving = Skill.driving;
        // Ride your bicycle is the only driving row without a course list. The rest need
        // Course.driving1, or Course.driving2 for the racetrack and formula one rows;
        // createLicenses chains driving2 from driving1.
        activities.add(new ProgressiveSkillModel(driving, "Ride your bicycle", 10, 1, 15, -10, null, CollectionsKt.listOf(Vehicle.shoes, Vehicle.bicycle), null, null, 8000));
        activities.add(new ProgressiveSkillModel(driving, "Drive around the block", 30, 2, 10, 10, null, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, CollectionsKt.listOf(Course.driving1), 5952));
        activities.add(new ProgressiveSkillModel(driving, "Take a driving lesson", 90, 4, 25, 25, null, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, CollectionsKt.listOf(Course.driving1), 5952));
        activities.add(new ProgressiveSkillModel(driving, "Go to a racetrack", 150, 5, 30, 30, null, CollectionsKt.listOf(Vehicle.shoes, Vehicle.newCar), null, CollectionsKt.listOf(Course.driving2), 5952));
        activities.add(new ProgressiveSkillModel(driving, "Drive a formula one car", 500, 8, 50, 40, null, CollectionsKt.listOf(Vehicle.shoes, Vehicle.formulaOneCar), null, CollectionsKt.listOf(Course.driving2), 5952));

        Skill programming = Skill.programming;
        activities.add(new ProgressiveSkillModel(programming, "Look at images of CSS", 10, 1, 10, 15, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        activities.add(new ProgressiveSkillModel(programming, "Learn HTML", 30, 2, 15, 15, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        activities.add(new ProgressiveSkillModel(programming, "Take Java courses", 35, 3, 20, 20, null, CollectionsKt.listOf(Vehicle.shoes, Vehicle.bicycle), null, null, 8000));
        activities.add(new ProgressiveSkillModel(programming, "Take C++ courses", 70, 4, 25, 25, null, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, null, 8000));
        // This is the only activity with an asset list. Asset.largeServer is the Large server
        // entry sold in createBusinesses.
        activities.add(new ProgressiveSkillModel(programming, "Research big data", 200, 8, 30, 30, null, CollectionsKt.listOf(Vehicle.shoes, Vehicle.newCar), CollectionsKt.listOf(Asset.largeServer), null, 7488));

        Skill stealth = Skill.stealth;
        // Stealth rows need only shoes. No job or crime boost list here includes stealth, because
        // createSkillBoosts has no parameter for it.
        activities.add(new ProgressiveSkillModel(stealth, "Learn to wear a balaclava", 10, 1, 10, 15, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        activities.add(new ProgressiveSkillModel(stealth, "Train walking on your toes", 15, 2, 15, 15, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        activities.add(new ProgressiveSkillModel(stealth, "Spy the behaviour of the police", 25, 3, 20, 20, null, CollectionsKt.listOf(Vehicle.shoes), null, null, 8000));
        return activities;
    }

    /**
     * Rows are ordered by the price argument, rising from 8000 to 4500000 with ties at 50000 and
     * 150000. The last int is not in the same order: Small and cozy store at 3000 follows Pub at
     * 3700.
     */
    public static ArrayList<RealEstateModel> createBusinesses() {
        ArrayList<RealEstateModel> assets = new ArrayList<>();
        // The jobs and activities refer to this list through Asset constants. smallServer,
        // largeServer, smallStore, mediumStore, office, internetCables, serverPark and
        // militaryEquipment all appear in their asset slots.
        assets.add(new RealEstateModel("Small server", 8000, Asset.smallServer, 300));
        assets.add(new RealEstateModel("Studio apartment", 30000, Asset.studioApartment, 2500));
        assets.add(new RealEstateModel("Snackbar", 40000, Asset.snackbar, 3300));
        assets.add(new RealEstateModel("Pub", 45000, Asset.pub, 3700));
        assets.add(new RealEstateModel("Small and cozy store", 50000, Asset.smallStore, 3000));
        assets.add(new RealEstateModel("Swimming pool", 50000, Asset.swimmingPool, 4000));
        assets.add(new RealEstateModel("Large server", 60000, Asset.largeServer, 3000));
        assets.add(new RealEstateModel("Fitness center", 70000, Asset.fitnessCenter, 5000));
        assets.add(new RealEstateModel("Larger store", 75000, Asset.mediumStore, 4500));
        assets.add(new RealEstateModel("House", 90000, Asset.house, 7000));
        assets.add(new RealEstateModel("Restaurant", 120000, Asset.restaurant, 9500));
        // Some labels differ from their Asset constants, such as Large house with Asset.villa here
        // and Mansion with Asset.skyscraper, so match entries by constant.
        assets.add(new RealEstateModel("Large house", 150000, Asset.villa, 11500));
        assets.add(new RealEstateModel("Intercontinental internet cables", 150000, Asset.internetCables, 9000));
        assets.add(new RealEstateModel("Office building", 200000, Asset.office, 13000));
        assets.add(new RealEstateModel("Server park", 300000, Asset.serverPark, 21000));
        assets.add(new RealEstateModel("Hotel", 400000, Asset.hotel, 30000));
        assets.add(new RealEstateModel("Military equipment", 500000, Asset.militaryEquipment, 38000));
        assets.add(new RealEstateModel("Business park", 1000000, Asset.businessPark, 65000));
        assets.add(new RealEstateModel("Mansion", 1500000, Asset.skyscraper, 95000));
        assets.add(new RealEstateModel("Cruise ship", 2500000, Asset.cruiseShip, 170000));
        assets.add(new RealEstateModel("Luxurious resort", 4500000, Asset.resort, 270000));
        return assets;
    }

    /**
     * Only the driving pair is chained: Learn better smoother driving passes Course.driving1 as
     * its fifth argument. Prices are not sorted; Liquor license at 1800 comes after the 10000
     * driving course.
     */
    public static ArrayList<ShopItemModel> createLicenses() {
        ArrayList<ShopItemModel> licenses = new ArrayList<>();
        licenses.add(new ShopItemModel("Driving license", 400, Course.driving1, false, null, null, 56));
        licenses.add(new ShopItemModel("Programming software license", 800, Course.programmingSoftwareLicense, false, null, null, 56));
        licenses.add(new ShopItemModel("Learn better smoother driving", 10000, Course.driving2, false, Course.driving1, null, 40));
        licenses.add(new ShopItemModel("Liquor license", 1800, Course.liquor, false, null, null, 56));
        licenses.add(new ShopItemModel("Learn business", 10000, Course.business, false, null, null, 56));
        licenses.add(new ShopItemModel("Military check", 15000, Course.militaryCheck, false, null, null, 56));
        licenses.add(new ShopItemModel("Learn laws", 20000, Course.laws, false, null, null, 56));
        licenses.add(new ShopItemModel("Learn management", 15000, Course.management, false, null, null, 56));
        licenses.add(new ShopItemModel("Learn accounting", 25000, Course.accounting, false, null, null, 56));
        licenses.add(new ShopItemModel("Really fast internet", 50000, Course.internet, false, null, null, 56));
        return licenses;
    }

    /**
     * No requirement list in this class names Vehicle.foot. Every job except Beg lists
     * Vehicle.shoes, but crimes from Steal software onward list other vehicles without shoes.
     */
    public static ArrayList<ShopItemModel> createVehicles() {
        ArrayList<ShopItemModel> vehicles = new ArrayList<>();
        vehicles.add(new ShopItemModel("Barefoot", 0, Vehicle.foot, false, null, null, 56));
        vehicles.add(new ShopItemModel("Shoes", 40, Vehicle.shoes, false, null, null, 56));
        vehicles.add(new ShopItemModel("Bicycle", 500, Vehicle.bicycle, false, null, null, 56));
        vehicles.add(new ShopItemModel("Small old ford", 3000, Vehicle.oldCar, false, null, null, 56));
        vehicles.add(new ShopItemModel("Big BMW", 20000, Vehicle.newCar, false, null, null, 56));
        vehicles.add(new ShopItemModel("Truck", 25000, Vehicle.truck, false, null, null, 56));
        vehicles.add(new ShopItemModel("Limo", 100000, Vehicle.limo, false, null, null, 56));
        vehicles.add(new ShopItemModel("Helicopter", 200000, Vehicle.helicopter, false, null, null, 56));
        vehicles.add(new ShopItemModel("Formula one car", 1000000, Vehicle.formulaOneCar, false, null, null, 56));
        return vehicles;
    }

    /**
     * Every weapon entry passes null as its fifth argument. No job row fills the weapon slot; only
     * crimes name these constants.
     */
    public static ArrayList<ShopItemModel> createWeapons() {
        ArrayList<ShopItemModel> weapons = new ArrayList<>();
        weapons.add(new ShopItemModel("Knife", 35, Weapon.knife, false, null, null, 56));
        weapons.add(new ShopItemModel("Toy gun", 120, Weapon.toyGun, false, null, null, 56));
        weapons.add(new ShopItemModel("Gun", 400, Weapon.gun, false, null, null, 56));
        weapons.add(new ShopItemModel("Shotgun", 1000, Weapon.shotgun, false, null, null, 56));
        weapons.add(new ShopItemModel("Rifle", 1500, Weapon.rifle, false, null, null, 56));
        weapons.add(new ShopItemModel("Explosives", 7000, Weapon.explosives, false, null, null, 56));
        weapons.add(new ShopItemModel("Atomic suit", 100000, Weapon.atomicSuit, false, null, null, 56));
        return weapons;
    }

    /**
     * Uses the same JobModel shape as createJobs, but every crime passes true in the sixth slot
     * where every job passes false. Every crime fills the vehicle, weapon and Gear slots. Three
     * crimes set a Goal: Sell weed, Rob bank and Sell nuclear weapons. Crime prices rise from 25
     * to 90000.
     */
    public final ArrayList<JobModel> createCrimes() {
        ArrayList<JobModel> crimes = new ArrayList<>();
        crimes.add(new JobModel("Steal old bicycle", 25, 8, 8, Action.stealOldBicycle, true, null, null, CollectionsKt.listOf(Vehicle.shoes), CollectionsKt.listOf(Weapon.knife), null, null, null, CollectionsKt.listOf(Gear.thief1), createSkillBoostsWithDefaults(this, 1, 0, 0, 0, 0, 30), 7360));
        // Passes null instead of a boost list, as Beg, Wash cars and Work at the supermarket do.
        // Code reading boosts must handle null as well as an empty list, since createSkillBoosts
        // never returns null.
        crimes.add(new JobModel("Pickpocket", 65, 8, 8, Action.pickpocket, true, null, Housing.basement, CollectionsKt.listOf(Vehicle.shoes), CollectionsKt.listOf(Weapon.toyGun), null, null, null, CollectionsKt.listOf(Gear.weapon1, Gear.thief1), null, 23616));
        // Mask 22 = 2 + 4 + 16 clears appearance, social and programming, leaving two boosts:
        // fitness 1 and driving 2. This is the first crime that also needs Course.driving1.
        crimes.add(new JobModel("Steal car", 200, 10, 10, Action.stealCar, true, null, Housing.basement, CollectionsKt.listOf(Vehicle.shoes), CollectionsKt.listOf(Weapon.gun), null, null, CollectionsKt.listOf(Course.driving1), CollectionsKt.listOf(Gear.weapon1, Gear.thief1), createSkillBoostsWithDefaults(this, 1, 0, 0, 2, 0, 22), 3136));
        crimes.add(new JobModel("Sell weed", 300, 10, 10, Action.sellWeed, true, Goal.sellWeed, Housing.rentApartment, CollectionsKt.listOf(Vehicle.shoes), CollectionsKt.listOf(Weapon.gun), null, null, null, CollectionsKt.listOf(Gear.weapon2, Gear.thief1), createSkillBoostsWithDefaults(this, 3, 0, 2, 0, 0, 26), 7168));
        // Mask 10 = 2 + 8 clears appearance and driving, leaving fitness 2, social 2 and
        // programming 3. This is the first crime whose vehicle list omits Vehicle.shoes.
        crimes.add(new JobModel("Steal software", 450, 10, 10, Action.stealSoftware, true, null, Housing.rentApartment, CollectionsKt.listOf(Vehicle.bicycle), CollectionsKt.listOf(Weapon.gun), null, null, null, CollectionsKt.listOf(Gear.weapon2, Gear.thief2), createSkillBoostsWithDefaults(this, 2, 0, 2, 0, 3, 10), 7232));
        crimes.add(new JobModel("Sell more drugs", 600, 10, 10, Action.sellMoreDrugs, true, null, Housing.rentApartment, CollectionsKt.listOf(Vehicle.bicycle), CollectionsKt.listOf(Weapon.gun), null, null, null, CollectionsKt.listOf(Gear.weapon2, Gear.thief2), createSkillBoostsWithDefaults(this, 3, 0, 4, 0, 0, 26), 7232));
        crimes.add(new JobModel("Kidnap people", 1100, 13, 13, Action.kidnapPeople, true, null, Housing.buyApartment, CollectionsKt.listOf(Vehicle.oldCar), CollectionsKt.listOf(Weapon.shotgun), null, null, CollectionsKt.listOf(Course.driving1), CollectionsKt.listOf(Gear.weapon2, Gear.thief2), createSkillBoostsWithDefaults(this, 5, 0, 2, 0, 0, 26), 3136));
        crimes.add(new JobModel("Steal company data", 1500, 13, 13, Action.stealCompanyData, true, null, Housing.buyApartment, CollectionsKt.listOf(Vehicle.oldCar), CollectionsKt.listOf(Weapon.shotgun), null, null, CollectionsKt.listOf(Course.driving1), CollectionsKt.listOf(Gear.weapon2, Gear.thief2), createSkillBoostsWithDefaults(this, 3, 0, 2, 0, 6, 10), 3136));
        crimes.add(new JobModel("Kill people", 1800, 15, 15, Action.killPeople, true, null, Housing.house, CollectionsKt.listOf(Vehicle.oldCar), CollectionsKt.listOf(Weapon.rifle), null, null, CollectionsKt.listOf(Course.driving1), CollectionsKt.listOf(Gear.weapon3, Gear.thief3), createSkillBoostsWithDefaults(this, 3, 0, 2, 0, 0, 26), 3136));
        // This crime and the last one accept several weapons. Mask
        // 16 clears only programming, which is already 0, leaving fitness 6, appearance 2, social
        // 2 and driving 4.
        crimes.add(new JobModel("Rob bank", 5000, 15, 15, Action.robBank, true, Goal.robBank, Housing.house, CollectionsKt.listOf(Vehicle.oldCar), CollectionsKt.listOf(Weapon.gun, Weapon.rifle, Weapon.explosives), null, null, CollectionsKt.listOf(Course.driving1), CollectionsKt.listOf(Gear.weapon3, Gear.thief3), createSkillBoostsWithDefaults(this, 6, 2, 2, 4, 0, 16), 3072));
        // Mask 16 leaves four boosts: fitness 5, appearance 3, social 5 and driving 4. This is the
        // only crime needing Course.driving2 or Housing.skyscraper.
        crimes.add(new JobModel("Sell nuclear weapons", 90000, 22, 22, Action.sellNuclearWeapons, true, Goal.sellNuclear, Housing.skyscraper, CollectionsKt.listOf(Vehicle.helicopter, Vehicle.formulaOneCar), CollectionsKt.listOf(Weapon.gun, Weapon.rifle, Weapon.explosives, Weapon.atomicSuit), null, null, CollectionsKt.listOf(Course.driving2), CollectionsKt.listOf(Gear.weapon3, Gear.thief3), createSkillBoostsWithDefaults(this, 5, 3, 5, 4, 0, 16), 3072));
        return crimes;
    }

    /**
     * Rows run in rising order of the second argument, from 1 for Beg to 60000 for President. The
     * third and fourth ints are equal except on six rows, such as Garbage collector (7, 10) and
     * Senior programmer (11, 15). Four jobs set a Goal: Beg, Liquor store owner, Internet tycoon
     * and President.
     */
    public final ArrayList<JobModel> createJobs() {
        ArrayList<JobModel> jobs = new ArrayList<>();
        // This is the only row with every requirement slot null, and it has no boost list either.
        jobs.add(new JobModel("Beg", 1, 5, 5, Action.beg, false, Goal.beg, null, null, null, null, null, null, null, null, 32672));
        jobs.add(new JobModel("Wash cars", 5, 6, 6, Action.washCars, false, null, null, CollectionsKt.listOf(Vehicle.shoes), null, null, null, null, null, null, 32480));
        jobs.add(new JobModel("Work at the supermarket", 20, 7, 7, Action.workAtTheSupermarket, false, null, Housing.basement, CollectionsKt.listOf(Vehicle.shoes), null, null, CollectionsKt.listOf(Education.basicMath), null, null, null, 30304));
        // Mask 29 = 1 + 4 + 8 + 16 keeps only appearance, giving a single appearance boost of 1.
        jobs.add(new JobModel("Fastfood worker", 30, 7, 7, Action.fastfoodWorker, false, null, Housing.basement, CollectionsKt.listOf(Vehicle.shoes), null, null, CollectionsKt.listOf(Education.basicMath), null, null, createSkillBoostsWithDefaults(this, 0, 1, 0, 0, 0, 29), 13920));
        jobs.add(new JobModel("Postman", 50, 6, 6, Action.postman, false, null, Housing.basement, CollectionsKt.listOf(Vehicle.shoes, Vehicle.bicycle), null, null, null, null, null, createSkillBoostsWithDefaults(this, 1, 0, 0, 0, 0, 30), 15968));
        jobs.add(new JobModel("Film clerk", 60, 7, 7, Action.filmClerk, false, null, Housing.basement, CollectionsKt.listOf(Vehicle.shoes, Vehicle.bicycle), null, null, null, null, null, createSkillBoostsWithDefaults(this, 1, 1, 0, 0, 0, 28), 15968));
        jobs.add(new JobModel("Garbage collector", 70, 7, 10, Action.garbageCollector, false, null, Housing.basement, CollectionsKt.listOf(Vehicle.shoes, Vehicle.bicycle), null, null, null, CollectionsKt.listOf(Course.driving1), null, createSkillBoostsWithDefaults(this, 2, 0, 0, 1, 0, 22), 11872));
        jobs.add(new JobModel("Train driver", 80, 7, 10, Action.trainDriver, false, null, Housing.basement, CollectionsKt.listOf(Vehicle.shoes, Vehicle.bicycle), null, null, CollectionsKt.listOf(Education.basicMath), CollectionsKt.listOf(Course.driving1), null, createSkillBoostsWithDefaults(this, 1, 0, 0, 2, 0, 22), 9824));
        jobs.add(new JobModel("Taxi driver", 100, 7, 7, Action.taxiDriver, false, null, Housing.basement, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, null, CollectionsKt.listOf(Education.basicMath), CollectionsKt.listOf(Course.driving1), null, createSkillBoostsWithDefaults(this, 0, 1, 0, 3, 0, 21), 9824));
        jobs.add(new JobModel("Bus driver", 140, 8, 8, Action.busDriver, false, null, Housing.basement, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, null, CollectionsKt.listOf(Education.basicMath), CollectionsKt.listOf(Course.driving1), null, createSkillBoostsWithDefaults(this, 0, 1, 2, 3, 0, 17), 9824));
        jobs.add(new JobModel("Construction worker", 150, 9, 9, Action.constructionWorker, false, null, Housing.rentApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, null, CollectionsKt.listOf(Education.masonry), CollectionsKt.listOf(Course.driving1), null, createSkillBoostsWithDefaults(this, 3, 0, 0, 0, 0, 30), 9824));
        // Mask 5 = 1 + 4 leaves appearance 1, driving 2 and programming 2. The course list adds
        // programmingSoftwareLicense next to driving1.
        jobs.add(new JobModel("Junior programmer", 170, 8, 10, Action.juniorProgrammer, false, null, Housing.basement, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, null, CollectionsKt.listOf(Education.basicMath, Education.edu1), CollectionsKt.listOf(Course.driving1, Course.programmingSoftwareLicense), null, createSkillBoostsWithDefaults(this, 0, 1, 0, 2, 2, 5), 9824));
        // This is the first job with a Gear list, and it names both weapon1 and weapon2. Military
        // employee, Police officer and Military officer each name a single Gear.
        jobs.add(new JobModel("Policeman", 200, 9, 9, Action.policeman, false, null, Housing.rentApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, null, CollectionsKt.listOf(Education.policeTraining), CollectionsKt.listOf(Course.driving1), CollectionsKt.listOf(Gear.weapon1, Gear.weapon2), createSkillBoostsWithDefaults(this, 3, 2, 0, 3, 0, 20), 1632));
        jobs.add(new JobModel("Luxurious taxi driver", 250, 8, 8, Action.luxuriousTaxiDriver, false, null, Housing.rentApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.newCar), null, null, CollectionsKt.listOf(Education.basicMath, Education.edu1), CollectionsKt.listOf(Course.driving2), null, createSkillBoostsWithDefaults(this, 0, 3, 0, 4, 0, 21), 9824));
        // This is the first job with an asset list, needing Asset.smallServer from the business
        // list.
        jobs.add(new JobModel("Programmer", 350, 8, 10, Action.programmer, false, null, Housing.rentApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, CollectionsKt.listOf(Asset.smallServer), CollectionsKt.listOf(Education.basicMath, Education.edu2), CollectionsKt.listOf(Course.driving1, Course.programmingSoftwareLicense), null, createSkillBoostsWithDefaults(this, 0, 1, 0, 2, 5, 5), 8800));
        jobs.add(new JobModel("Bank clerk", 500, 9, 9, Action.bankClerk, false, null, Housing.buyApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, null, CollectionsKt.listOf(Education.basicMath, Education.edu2), CollectionsKt.listOf(Course.driving1), null, createSkillBoostsWithDefaults(this, 2, 4, 2, 0, 0, 24), 9824));
        jobs.add(new JobModel("Newsreader", 600, 9, 9, Action.newsreader, false, null, Housing.buyApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, null, CollectionsKt.listOf(Education.basicMath, Education.edu2), CollectionsKt.listOf(Course.driving1), null, createSkillBoostsWithDefaults(this, 3, 5, 3, 0, 0, 24), 9824));
        jobs.add(new JobModel("Actor", 700, 10, 10, Action.actor, false, null, Housing.buyApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, null, CollectionsKt.listOf(Education.basicMath, Education.edu2), CollectionsKt.listOf(Course.driving1), null, createSkillBoostsWithDefaults(this, 3, 6, 6, 0, 0, 24), 9824));
        jobs.add(new JobModel("Military employee", 750, 10, 10, Action.militaryEmployee, false, null, Housing.buyApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.oldCar), null, null, CollectionsKt.listOf(Education.basicMath, Education.militaryTraining, Education.edu2), CollectionsKt.listOf(Course.driving1, Course.militaryCheck), CollectionsKt.listOf(Gear.weapon2), createSkillBoostsWithDefaults(this, 6, 2, 0, 0, 0, 28), 1632));
        jobs.add(new JobModel("Office manager", 800, 10, 10, Action.officeManager, false, null, Housing.buyApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.newCar), null, null, CollectionsKt.listOf(Education.basicMath, Education.edu2), CollectionsKt.listOf(Course.driving1, Course.management), null, createSkillBoostsWithDefaults(this, 2, 4, 5, 0, 0, 24), 9824));
        jobs.add(new JobModel("Police officer", 1000, 11, 11, Action.policeOfficer, false, null, Housing.buyApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.newCar), null, null, CollectionsKt.listOf(Education.basicMath, Education.policeTraining, Education.edu2), CollectionsKt.listOf(Course.driving2), CollectionsKt.listOf(Gear.weapon3), createSkillBoostsWithDefaults(this, 4, 3, 4, 0, 0, 24), 1632));
        // Mask 1 clears only fitness, giving four boosts, with programming 7 the largest.
        jobs.add(new JobModel("Senior programmer", 1400, 11, 15, Action.seniorProgrammer, false, null, Housing.rentApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.newCar), null, CollectionsKt.listOf(Asset.smallServer, Asset.largeServer), CollectionsKt.listOf(Education.basicMath, Education.edu2), CollectionsKt.listOf(Course.driving1, Course.programmingSoftwareLicense), null, createSkillBoostsWithDefaults(this, 0, 2, 2, 3, 7, 1), 8800));
        // Course lists lengthen toward the top: five courses here, four for Supermarket owner,
        // five for Office CEO, and six for Internet tycoon and President.
        jobs.add(new JobModel("Liquor store owner", 2000, 12, 15, Action.liquorStoreOwner, false, Goal.liquorStore, Housing.buyApartment, CollectionsKt.listOf(Vehicle.shoes, Vehicle.newCar), null, CollectionsKt.listOf(Asset.smallStore), CollectionsKt.listOf(Education.basicMath, Education.edu2), CollectionsKt.listOf(Course.driving1, Course.liquor, Course.management, Course.business, Course.accounting), null, createSkillBoostsWithDefaults(this, 4, 1, 0, 0, 0, 28), 8736));
        jobs.add(new JobModel("Supermarket owner", 4000, 14, 14, Action.supermarketOwner, false, null, Housing.house, CollectionsKt.listOf(Vehicle.shoes, Vehicle.newCar, Vehicle.truck), null, CollectionsKt.listOf(Asset.mediumStore), CollectionsKt.listOf(Education.basicMath, Education.edu2), CollectionsKt.listOf(Course.driving1, Course.management, Course.business, Course.accounting), null, createSkillBoostsWithDefaults(this, 3, 5, 3, 0, 0, 24), 8800));
        jobs.add(new JobModel("Office CEO", 6000, 15, 15, Action.officeCeo, false, null, Housing.house, CollectionsKt.listOf(Vehicle.shoes, Vehicle.limo), null, CollectionsKt.listOf(Asset.office), CollectionsKt.listOf(Education.basicMath, Education.edu3), CollectionsKt.listOf(Course.driving2, Course.management, Course.business, Course.accounting, Course.laws), null, createSkillBoostsWithDefaults(this, 3, 6, 5, 0, 0, 24), 8800));
        // This is the only row calling createSkillBoosts directly. All five values are positive,
        // so it yields five boosts without a mask.
        jobs.add(new JobModel("Internet tycoon", 12000, 17, 17, Action.internetTycoon, false, Goal.internetTycoon, Housing.house, CollectionsKt.listOf(Vehicle.shoes, Vehicle.helicopter), null, CollectionsKt.listOf(Asset.internetCables, Asset.serverPark), CollectionsKt.listOf(Education.basicMath, Education.edu3), CollectionsKt.listOf(Course.driving2, Course.management, Course.business, Course.accounting, Course.laws, Course.internet), null, createSkillBoosts(2, 3, 2, 2, 9), 8736));
        // Mask 16 leaves fitness 8, appearance 5, social 6 and driving 6. This is one of three
        // jobs with a three-vehicle list, with Supermarket owner and President.
        jobs.add(new JobModel("Military officer", 30000, 18, 18, Action.militaryOfficer, false, null, Housing.villa, CollectionsKt.listOf(Vehicle.shoes, Vehicle.limo, Vehicle.helicopter), null, CollectionsKt.listOf(Asset.militaryEquipment), CollectionsKt.listOf(Education.basicMath, Education.militaryTraining, Education.edu3), CollectionsKt.listOf(Course.driving2, Course.militaryCheck), CollectionsKt.listOf(Gear.weapon3), createSkillBoostsWithDefaults(this, 8, 5, 6, 6, 0, 16), 608));
        // The top row has the highest second argument, Housing.skyscraper and Goal.president.
        // Unlike the owner, CEO, tycoon and officer rows just above it, it has no asset list.
        jobs.add(new JobModel("President", 60000, 20, 20, Action.president, false, Goal.president, Housing.skyscraper, CollectionsKt.listOf(Vehicle.shoes, Vehicle.helicopter, Vehicle.formulaOneCar), null, null, CollectionsKt.listOf(Education.basicMath, Education.edu3), CollectionsKt.listOf(Course.driving2, Course.management, Course.business, Course.accounting, Course.laws, Course.internet), null, createSkillBoostsWithDefaults(this, 3, 6, 10, 0, 0, 24), 9760));
        return jobs;
    }
}

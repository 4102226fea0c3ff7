/*
 * Orders the ways of getting around, from foot up to a formula one car.
 */
package app.data;

public enum Vehicle {
    foot,
    shoes,
    bicycle,
    oldCar,
    newCar,
    truck,
    limo,
    helicopter,
    formulaOneCar
}

/*
 * Names the seven education steps, in the order they are written.
 */
package app.data;

public enum Education {
    basicMath,
    edu1,
    masonry,
    policeTraining,
    edu2,
    militaryTraining,
    edu3
}

/*
 * Names the ten courses, starting with the two driving steps.
 */
package app.data;

public enum Course {
    driving1,
    driving2,
    programmingSoftwareLicense,
    liquor,
    business,
    militaryCheck,
    laws,
    accounting,
    management,
    internet
}

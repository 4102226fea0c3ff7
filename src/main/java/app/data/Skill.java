/*
 * Names the six skills, from fitness through stealth, in the order written.
 */
package app.data;

public enum Skill {
    fitness,
    appearance,
    social,
    driving,
    programming,
    stealth
}

/*
 * An on/off value with no further members or behavior.
 */
package app.player;

public enum SwitchState {
    ON,
    OFF
}

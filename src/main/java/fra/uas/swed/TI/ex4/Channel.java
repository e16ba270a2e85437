/*
 * Names four channel constants as a plain enum without behaviour.
 */
package fra.uas.swed.TI.ex4;

public enum Channel {
    SMS, PUSH, EMAIL, AVIANCARRIER
}

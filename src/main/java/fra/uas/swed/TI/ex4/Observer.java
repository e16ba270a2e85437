/*
 * Callback contract whose update method carries no arguments or return value.
 */
package fra.uas.swed.TI.ex4;

public interface Observer {
    void update();
}

/*
 * Registration side of the observer pairing: attach, detach, then broadcast.
 */
package fra.uas.swed.TI.ex4;

public interface Subject {
    void attach(Observer observer);
    void detach(Observer observer);
    void notifyObservers();
}

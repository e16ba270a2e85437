/*
 * Holds a URL and a list of observers. Every notifyObservers call runs update on each observer
 * attached at that moment.
 */
package fra.uas.swed.TI.ex4;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Website implements Subject {

    private final String url;
    /**
     * A copy-on-write list lets observers attach or detach during notification without disturbing
     * the loop. Attaching one observer twice gives it two updates, and each detach removes one
     * copy.
     */
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public Website(String url){
        this.url = url;
    }

    public String getURL() {
        return url;
    }

    @Override
    public void attach(Observer observer) {
        observers.add(observer);
    }

    @Override
    public void detach(Observer observer) {
        observers.remove(observer);
    }

    @Override
    public void notifyObservers() {
        // Iterates a snapshot, so every observer attached at call time is reached.
        for (Observer observer : observers) {
            observer.update();
        }
    }
}

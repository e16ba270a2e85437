/*
 * Contract for checkers that poll a website repeatedly and detect changes.
 */
package fra.uas.swed.TI.ex4;

public interface WebsiteChecker {
    Thread getThread();
    void checkFrequency(Website website, long frequency);
    void checkWebsite(Website website);
}

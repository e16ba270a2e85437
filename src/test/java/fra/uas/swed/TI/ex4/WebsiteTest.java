/*
 * Checks that notifyObservers reaches exactly the observers attached when it is called, even when
 * one detaches itself during the loop.
 */
package fra.uas.swed.TI.ex4;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class WebsiteTest {

    @Test
    public void notifiesObserversAttachedAtCallTime() {
        Website website = new Website("http://127.0.0.1/");
        AtomicInteger notices = new AtomicInteger();
        Observer detached = notices::incrementAndGet;
        website.attach(detached);
        website.detach(detached);
        // Detaches itself inside update. The copy-on-write loop still reaches the counter attached
        // after it, while the counter detached before the call is never run, so the count is 1.
        website.attach(new Observer() {
            @Override
            public void update() {
                website.detach(this);
            }
        });
        website.attach(notices::incrementAndGet);
        website.notifyObservers();
        assertEquals(1, notices.get());
    }
}

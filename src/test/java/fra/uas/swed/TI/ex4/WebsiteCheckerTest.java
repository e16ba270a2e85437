/*
 * Tests each checker's change rule directly. A helper stops the checker's own polling, then each
 * case sets a baseline with one check, changes the page, checks again and counts notices. A final
 * test runs checkFrequency on its own thread and expects it to fetch repeatedly and to end when
 * interrupted.
 */
package fra.uas.swed.TI.ex4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;

public class WebsiteCheckerTest {

    private Page page;
    private Website website;

    @Before
    public void serve() throws IOException {
        page = new Page("<i>abc</i>");
        website = new Website(page.url);
    }

    /** Stops the checker's own polling, so the test makes each check itself. */
    private static WebsiteChecker stopped(WebsiteChecker checker) throws InterruptedException {
        // Interrupting and joining means the checker thread has finished before the test calls
        // checkWebsite, so the two never fetch at the same time.
        checker.getThread().interrupt();
        checker.getThread().join();
        return checker;
    }

    /** Notices from a check after the page, as last checked, changes to body. */
    private int notices(WebsiteChecker checker, String body) {
        // This first check sets the baseline. The counter is attached only afterwards, so a notice
        // caused by the baseline itself is not counted.
        checker.checkWebsite(website);
        AtomicInteger notices = new AtomicInteger();
        // Counters from earlier calls stay attached. Each call reads only its own counter,
        // straight after its second check.
        website.attach(notices::incrementAndGet);
        page.body = body;
        checker.checkWebsite(website);
        return notices.get();
    }

    @Test
    public void htmlNotifiesOnAnyChange() throws Exception {
        WebsiteChecker checker = stopped(new WebsiteCheckerHTML(website));
        // The body null drops the fetch: no notice is expected. Then, with the baseline fetch also
        // dropped, a return to the original body must also give no notice.
        assertEquals(0, notices(checker, null) + notices(checker, "<i>abc</i>"));
        assertEquals(0, notices(checker, "<i>abc</i>"));
        assertEquals(1, notices(checker, "<b>abc</b>"));
    }

    @Test
    public void lengthNotifiesOnlyOnChangeOfLength() throws Exception {
        WebsiteChecker checker = stopped(new WebsiteCheckerLength(website));
        assertEquals(0, notices(checker, null) + notices(checker, "<i>abc</i>"));
        // "<i>abd</i>" has the same length as "<i>abc</i>" (10 characters), so no notice.
        // "<i>abcd</i>" has 11, so one notice.
        assertEquals(0, notices(checker, "<i>abd</i>"));
        assertEquals(1, notices(checker, "<i>abcd</i>"));
    }

    @Test
    public void textNotifiesOnlyOnChangeOfText() throws Exception {
        WebsiteChecker checker = stopped(new WebsiteCheckerText(website));
        assertEquals(0, notices(checker, null) + notices(checker, "<i>abc</i>"));
        // Only the tags change, so the text "abc" is the same. In the next case the text becomes
        // "abd".
        assertEquals(0, notices(checker, "<b>abc</b>"));
        assertEquals(1, notices(checker, "<b>abd</b>"));
    }

    @Test
    public void checkFrequencyChecksAtItsFrequencyUntilInterrupted() throws Exception {
        WebsiteChecker checker = stopped(new WebsiteCheckerHTML(website));
        // Runs the polling loop on a thread the test controls, so it can interrupt it and check
        // that it ends within two seconds.
        Thread thread = new Thread(() -> checker.checkFrequency(website, 100));
        thread.start();
        Thread.sleep(1000);
        thread.interrupt();
        thread.join(2000);
        assertFalse(thread.isAlive());
        assertTrue(page.fetches.get() >= 3);
    }
}

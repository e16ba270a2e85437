/*
 * Runs Main end to end with System.out captured. It checks that the first check sends one notice
 * per user, and that too few arguments print only the usage line.
 */
package fra.uas.swed.TI.ex4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

    /** Runs Main, waiting up to 5 s for one line per user from the first check. */
    private static String run(String... args) throws InterruptedException {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush sends each println straight into the buffer, so the wait loop can count lines
        // as they arrive.
        System.setOut(new PrintStream(out, true));
        try {
            Main.main(args);
            // Waits in 100 ms steps, 50 at most, until there is one line per user. With "text URL
            // a:SMS b:EMAIL", args.length - 2 = 2 lines. With no users the target is 0, so there
            // is no wait.
            for (int i = 0; i < 50 && out.toString().lines().count() < args.length - 2; i++) {
                Thread.sleep(100);
            }
        } finally {
            // Restored in finally, so a failing run does not leave later tests writing into this
            // buffer.
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    public void deliversTheFirstCheckToEachUser() throws Exception {
        Page page = new Page("<p>abc</p>");
        String out = run("text", page.url, "alice:SMS", "bob:EMAIL");
        assertTrue(out, out.contains("SMS to alice: " + page.url + " has changed"));
        assertTrue(out, out.contains("EMAIL to bob: " + page.url + " has changed"));
    }

    @Test
    public void printsUsageWithTooFewArguments() throws Exception {
        // With only two arguments, main returns after the usage line, so no checker thread starts.
        assertEquals("usage: html|length|text URL NAME:CHANNEL...", run("text", "http://127.0.0.1/").trim());
    }
}

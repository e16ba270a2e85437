/*
 * Polls a page every 10000 ms on a background thread that the constructor starts, and compares
 * only the length of its HTML. The Website's observers are notified whenever that length differs
 * from the one stored by the previous successful check.
 */
package fra.uas.swed.TI.ex4;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class WebsiteCheckerLength implements WebsiteChecker {

    private Thread thread;
    /**
     * Starts at 0, so the first fetch notifies unless the HTML is empty.
     */
    private int contentLength;

    public WebsiteCheckerLength(Website website){
        this.thread = new Thread (() -> checkFrequency(website, 10000));
        this.thread.start();
    }

    @Override
    public Thread getThread() {
        return thread;
    }

    @Override
    public void checkFrequency(Website website, long frequency) {
        // Loops until interrupted, waiting frequency ms between checks.
        while (true) {
            try {
                checkWebsite(website);
                Thread.sleep(frequency);
            } catch (InterruptedException e) {
                // Interrupting the thread while it sleeps ends the polling loop.
                break;
            }
        }
    }

    @Override
    public void checkWebsite(Website website) {
        int newContentLength;
        try {
            Document doc = Jsoup.connect(website.getURL()).get();
            newContentLength = doc.html().length();
        } catch (IOException e) {
            // On failure the stored length is kept and no notification is sent.
            e.printStackTrace();
            return;
        }
        // Edits that keep the same length, such as replacing "abc" with "xyz", go undetected.
        if (newContentLength != contentLength) {
            website.notifyObservers();
        }
        contentLength = newContentLength;
    }
}

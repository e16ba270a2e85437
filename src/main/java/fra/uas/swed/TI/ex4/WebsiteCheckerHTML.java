/*
 * Watches a page's full HTML on a background thread that the constructor starts, fetching every
 * 10000 ms. Each check compares the fetched markup with the previous snapshot in content and calls
 * notifyObservers on the Website when they differ.
 */
package fra.uas.swed.TI.ex4;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class WebsiteCheckerHTML implements WebsiteChecker {

    private Thread thread;
    private String content;

    public WebsiteCheckerHTML(Website website){
        // The thread starts at once, so the first fetch may run before the constructor returns.
        this.thread = new Thread (() -> checkFrequency(website, 10000));
        this.thread.start();
    }

    @Override
    public Thread getThread() {
        return thread;
    }

    @Override
    public void checkFrequency(Website website, long frequency) {
        // Runs until interrupted, waiting frequency ms between checks.
        while (true) {
            try {
                checkWebsite(website);
                Thread.sleep(frequency);
            } catch (InterruptedException e) {
                // Interrupting the thread while it sleeps is how the polling stops.
                break;
            }
        }
    }

    @Override
    public void checkWebsite(Website website) {
        String newContent;
        try {
            Document doc = Jsoup.connect(website.getURL()).get();
            newContent = doc.html();
        } catch (IOException e) {
            // A failed fetch leaves content unchanged, so the next check compares against the last
            // good snapshot.
            e.printStackTrace();
            return;
        }
        // content starts null and equals(null) is false, so the first successful fetch always
        // notifies.
        if (!newContent.equals(content)) {
            website.notifyObservers();
        }
        content = newContent;
    }
}

/*
 * Polls a page every 10000 ms on a background thread that the constructor starts, and compares
 * only its visible text. The Website's observers are notified when that text differs from the text
 * stored by the previous successful check.
 */
package fra.uas.swed.TI.ex4;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class WebsiteCheckerText implements WebsiteChecker{

        private Thread thread;
        private String contentText;


        public WebsiteCheckerText(Website website){
            this.thread = new Thread (() -> checkFrequency(website, 10000));
            this.thread.start();
        }

        @Override
        public Thread getThread() {
            return thread;
        }

        @Override
        public void checkFrequency(Website website, long frequency) {
            // Runs until the thread is interrupted during its sleep.
            while (true) {
                try {
                    checkWebsite(website);
                    Thread.sleep(frequency);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        @Override
        public void checkWebsite(Website website) {
            String newContent;
            try {
                Document doc = Jsoup.connect(website.getURL()).get();
                // text() drops the tags, so changes to markup or attributes alone are not
                // reported.
                newContent = doc.text();
            } catch (IOException e) {
                // A failed fetch keeps the previous text and skips notification.
                e.printStackTrace();
                return;
            }
            // contentText starts null, so the first successful fetch always notifies.
            if (!newContent.equals(contentText)) {
                website.notifyObservers();
            }
            contentText = newContent;
        }
    }

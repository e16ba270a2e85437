/*
 * Reads a mode, a URL and NAME:CHANNEL pairs from the arguments, subscribes one User per pair to a
 * single Website, then starts the checker that matches the mode. Bad arguments print a usage line
 * and start nothing.
 */
package fra.uas.swed.TI.ex4;

import java.util.List;

public class Main {

    public static void main(String[] args) {
        if (args.length < 3 || !List.of("html", "length", "text").contains(args[0])) {
            System.out.println("usage: html|length|text URL NAME:CHANNEL...");
            return;
        }
        Website website = new Website(args[1]);
        for (int i = 2; i < args.length; i++) {
            String[] user = args[i].split(":");
            // A pair without a colon, or a channel not named in Channel, ends main with an
            // exception before any checker is created.
            website.attach(new User(user[0], Channel.valueOf(user[1]), website));
        }
        // The checker's constructor starts polling; its thread keeps the program running.
        switch (args[0]) {
            case "html":
                new WebsiteCheckerHTML(website);
                break;
            case "length":
                new WebsiteCheckerLength(website);
                break;
            default:
                new WebsiteCheckerText(website);
        }
    }
}

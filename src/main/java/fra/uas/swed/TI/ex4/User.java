/*
 * Receives a change notice from a Website and prints one line with the channel, the user's name
 * and the site's URL.
 */
package fra.uas.swed.TI.ex4;

public class User implements Observer {

    private final String name;
    private final Channel channel;
    private final Website website;

    public User(String name, Channel channel, Website website){
        this.name = name;
        this.channel = channel;
        this.website = website;
    }

    @Override
    public void update() {
        // Printing the notice is the delivery over the channel.
        System.out.println(channel + " to " + name + ": " + website.getURL() + " has changed");
    }
}

/*
 * Builds Message2 objects through a static create method that passes the name on to the
 * constructor.
 */
package app.message;

public class Message2 {
    public Message2(String name) {

    }
    public static Message2 create(String name) {
        return new Message2(name);
    }
}

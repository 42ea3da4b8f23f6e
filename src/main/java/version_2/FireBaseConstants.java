/*
 * Holds the message type keys "type4" through "type7" as string constants.
 */
package version_2;

public class FireBaseConstants {

    public static final String TYPE_4 = "type4";
    public static final String TYPE_5 = "type5";
    public static final String TYPE_6 = "type6";
    public static final String TYPE_7 = "type7";
}

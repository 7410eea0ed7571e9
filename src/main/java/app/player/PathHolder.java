/*
 * A static list of paths shared across the process; as a static field it isn't serialized with
 * instances.
 */
package app.player;

import java.io.Serializable;
import java.util.ArrayList;

public class PathHolder  implements Serializable {
    public static ArrayList<String> paths;
}

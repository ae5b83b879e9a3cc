/* Stand-in backend: the routes of the main screen and tools. */
package backend;

public class MainRoutes {

    public static void register(Backend b) {
    }
}

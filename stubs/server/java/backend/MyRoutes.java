/* Stand-in backend: the routes of the profile and settings screens. */
package backend;

public class MyRoutes {

    public static void register(Backend b) {
    }
}

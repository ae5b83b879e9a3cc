/* Stand-in backend: the routes of the school, profession, specialist and company screens. */
package backend;

public class SchoolRoutes {

    public static void register(Backend b) {
    }
}

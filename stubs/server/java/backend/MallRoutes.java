/* Stand-in backend: the routes of the mall screens. */
package backend;

public class MallRoutes {

    public static void register(Backend b) {
    }
}

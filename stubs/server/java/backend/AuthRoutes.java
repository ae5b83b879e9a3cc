/* Stand-in backend: the routes of the start and sign-in screens. */
package backend;

public class AuthRoutes {

    public static void register(Backend b) {
    }
}

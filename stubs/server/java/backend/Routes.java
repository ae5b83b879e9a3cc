/* Stand-in backend: every area's routes, registered once when the stand-in starts. */
package backend;

public class Routes {

    public static void registerAll(Backend b) {
        CoreRoutes.register(b);
        AuthRoutes.register(b);
        SchoolRoutes.register(b);
        ForumRoutes.register(b);
        MainRoutes.register(b);
        SpreadRoutes.register(b);
        MallRoutes.register(b);
        MyRoutes.register(b);
    }
}

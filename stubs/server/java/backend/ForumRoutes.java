/* Stand-in backend: the routes of the forum, notice and chat screens. */
package backend;

public class ForumRoutes {

    public static void register(Backend b) {
    }
}

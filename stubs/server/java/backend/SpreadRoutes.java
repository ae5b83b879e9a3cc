/* Stand-in backend: the routes of the agent and spreader screens. */
package backend;

public class SpreadRoutes {

    public static void register(Backend b) {
    }
}

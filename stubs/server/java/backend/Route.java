/* Stand-in backend: one API route (`r` parameter) answering the `data` of the app's envelope. */
package backend;

import com.google.gson.JsonElement;

public interface Route {
    JsonElement answer(Req req) throws ApiError;
}

package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Utility class for working with the JSON format.
 */
public class JsonUtils {

    /**
     * Parses a single JSON object.
     *
     * @param json the JSON string to parse
     * @param object a prototype of the object to be populated by JSON fields
     * @param <T> the type of the class
     * @return an object of type T (the same type as the prototype object)
     */
    public static <T> Object parseJson(String json, T object) {
        try {
            i.a.a.e.y mapper = new i.a.a.e.y();
            mapper.a(i.a.a.e.h_2.a_2.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return mapper.a(json, object.getClass());
        } catch (c.f.a.z e) {
            e.printStackTrace();
        } catch (i.a.a.e.o e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Parses a list of JSON objects.
     *
     * @param json the JSON string to parse
     * @param object a prototype of the object(s) to be populated by JSON fields
     * @param <T> the type of the class
     * @return a list of objects of type T (the same type as the prototype object)
     */
    public static <T> List<?> parseJsonList(String json, T object) {
        i.a.a.e.y mapper = new i.a.a.e.y();
        mapper.a(i.a.a.e.h_2.a_2.FAIL_ON_UNKNOWN_PROPERTIES, false);
        List<Object> list = new ArrayList<Object>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(mapper.a(array.getString(i), object.getClass()));
            }
        } catch (Exception ex) {
            // not a JSON array: parse the whole string as a single object
            try {
                list.add(mapper.a(json, object.getClass()));
            } catch (c.f.a.z e) {
                e.printStackTrace();
            } catch (i.a.a.e.o e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return list;
    }

}

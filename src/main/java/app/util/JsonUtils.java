package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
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
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return mapper.readValue(json, object.getClass());
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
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
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseJsonList(String json, T object) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        List<T> list = new ArrayList<T>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                try {
                    list.add((T) mapper.readValue(array.getString(i), object.getClass()));
                } catch (IOException e) {
                    // an element that doesn't map is left out, the others stay
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            // not a JSON array: parse the whole string as a single object ("null" gives no item)
            try {
                T item = (T) mapper.readValue(json, object.getClass());
                if (item != null) {
                    list.add(item);
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return list;
    }

}

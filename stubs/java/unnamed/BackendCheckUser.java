package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's server's check-user endpoint (its address and format are not in the code; ServerProfile
 * carries a url_check_user the stored configs don't keep). It POSTs {"username": ...} as JSON to the URL of the system
 * property dtpro.checkUserUrl (default http://127.0.0.1:8080/check-user, this machine) and reads the answer, a JSON
 * object of the user's fields (username, expiration_date, expiration_days, count_connections, limit_connections);
 * any status other than 2xx fails. CheckUserServerStandIn answers it in the tests.
 */
public final class BackendCheckUser implements CheckUserApi {
    public static final String URL_PROPERTY = "dtpro.checkUserUrl";

    @Override
    public Map<String, String> check(String username) {
        String body = BackendPost.postJson(URL_PROPERTY, "http://127.0.0.1:8080/check-user", "Check user", "username", username);
        try {
            JSONObject answer = new JSONObject(body);
            Map<String, String> fields = new LinkedHashMap<>();
            for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, answer.get(key).toString());
            }
            return fields;
        } catch (JSONException e) {
            throw new IllegalStateException("Check user: not a JSON object", e);
        }
    }
}

/*
 * Builds a User from the JSON text of a Weibo user, keeping only the id, name, large avatar and
 * gender.
 */
package com.jalvevo.wanna.WeiBoApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Weibo user as users/show answers it (the fields the app reads).
 */
public class User {

    public String id;
    public String name;
    public String avatar_large;
    /** "m", "f" or "n" */
    public String gender;

    public static User parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            User user = new User();
            // Takes the string id from "idstr" when present and falls back to "id". Any missing
            // field becomes "".
            user.id = json.optString("idstr", json.optString("id", ""));
            user.name = json.optString("name", "");
            user.avatar_large = json.optString("avatar_large", "");
            user.gender = json.optString("gender", "");
            return user;
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON gives null rather than a User, so callers must check for it.
            return null;
        }
    }
}

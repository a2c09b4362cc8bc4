/*
 * Stand-in for the app's REST backend, written for this project: the data it keeps in memory and
 * the JSON shapes the app parses. Field names follow the app's model classes (default Gson naming,
 * their @SerializedName values where given), so the record classes below use those names as-is.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

class Store {
    static final Gson GSON = new Gson();
    /** Dates go out as ISO-8601 UTC with milliseconds, which the app's default Gson parses. */
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    // Reference data from seed.json, keyed by id.
    final Map<Long, JsonObject> tasteCategories = new LinkedHashMap<>(), tastes = new LinkedHashMap<>(),
            manufacturers = new LinkedHashMap<>(), flavors = new LinkedHashMap<>(),
            placeCategories = new LinkedHashMap<>();
    final JsonArray faq;
    final Map<String, JsonObject> messages = new LinkedHashMap<>();

    // What the app stores.
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Recipe> recipes = new LinkedHashMap<>();
    final Map<Long, Catalog> catalogs = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Score> scores = new LinkedHashMap<>();
    final Map<Long, Preset> presets = new LinkedHashMap<>();
    final Map<Long, Place> places = new LinkedHashMap<>();
    final List<Map<String, String>> emails = new ArrayList<>();
    private long seq = 1000;
    /** Root URL of the server ("http://127.0.0.1:port/"), for the avatar links it hands out. */
    String root = "";

    Store() {
        JsonObject seed;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(in, JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        index(seed, "tasteCategories", tasteCategories);
        index(seed, "tastes", tastes);
        index(seed, "manufacturers", manufacturers);
        index(seed, "flavors", flavors);
        index(seed, "placeCategories", placeCategories);
        for (JsonElement e : seed.getAsJsonArray("places")) {
            Place p = GSON.fromJson(e, Place.class);
            places.put(p.id, p);
        }
        faq = seed.getAsJsonArray("faq");
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            messages.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    private static void index(JsonObject seed, String key, Map<Long, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) into.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
    }

    long nextId() {
        return ++seq;
    }

    static String now() {
        return ISO.format(Instant.now());
    }

    static String yearsFromNow(int years) {
        return ISO.format(Instant.now().atZone(ZoneOffset.UTC).plusYears(years));
    }

    static long millis(String iso) {
        return iso == null ? 0 : Instant.parse(iso).toEpochMilli();
    }

    /**
     * A sync or feed cursor as the app sends it: "null" or "0" for everything, else the text of
     * java.util.Date.toString() (recipes), epoch milliseconds or ISO-8601. Unreadable means everything.
     */
    static long since(String s) {
        if (s == null || s.equals("null") || s.isEmpty()) return Long.MIN_VALUE;
        if (s.matches("-?\\d+")) return Long.parseLong(s);
        try {
            return Instant.parse(s).toEpochMilli();
        } catch (RuntimeException notIso) {
            try {
                return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(s).getTime();
            } catch (ParseException e) {
                return Long.MIN_VALUE;
            }
        }
    }

    static JsonArray array(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    // ---- records (fields named as the app's JSON keys; transient ones stay on the server) ----

    static final class User {
        long id;
        String name, email, hash, token, avatar = "", updated = now(), resetCode;
        int role = 1;
        byte[] avatarBytes;
        JsonObject settings;
        final Set<Long> follows = new LinkedHashSet<>(), favorites = new LinkedHashSet<>();
        final Set<String> pushTokens = new HashSet<>();
        final Map<Long, Double> stash = new LinkedHashMap<>();
        final Map<String, JsonObject> privileges = new LinkedHashMap<>();
    }

    static final class Recipe {
        long id;
        String name = "", note = "", categories = "", created, updated;
        int amount, water_percent, pg_percent, vg_percent, nicotine_strength_mg, nicotine_pg_percent,
                nicotine_vg_percent, steeping;
        double strength_mg;
        boolean is_private;
        long base_recipe_id, catalog_id;
        List<Item> flavors = new ArrayList<>();
        transient long owner;
        transient boolean trashed;
    }

    /** One flavor of a recipe as the app sends it: only these keys are kept. */
    static final class Item {
        long id;
        double amount_percent;
        String base = "pg";
    }

    static final class Catalog {
        long id, parent_id;
        String name = "", color = "#e5b717";
        transient long owner;
    }

    /** What Comment and Score share: the author (kept on the server) and what they are about. */
    static class Remark {
        long id, parent_id;
        String updated = now(), parent_type;
        transient long owner;
    }

    static final class Comment extends Remark {
        String comment = "";
        boolean blocked;
    }

    static final class Score extends Remark {
        double score;
    }

    static final class Preset {
        long id;
        String name = "", updated = now();
        int amount, water, pg, vg, nicotine_strength, nicotine_pg, nicotine_vg;
        double desired_strength;
        transient long owner;
    }

    static final class Place {
        long id;
        String name = "", description = "", address = "", updated = now();
        double latitude, longitude;
        List<Long> categories = new ArrayList<>();
    }

    // ---- JSON views ----

    /** The app's User; full = the caller's own account (token, stash, settings, ...). */
    JsonObject userJson(User u, User viewer, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("role", u.role);
        o.addProperty("updated", u.updated);
        o.addProperty("recipes", recipes.values().stream().filter(r -> r.owner == u.id && visible(r, viewer)).count());
        o.addProperty("follows", u.follows.size());
        o.addProperty("followers", users.values().stream().filter(x -> x.follows.contains(u.id)).count());
        o.addProperty("comments", comments.values().stream().filter(c -> c.owner == u.id).count());
        o.addProperty("scores", scores.values().stream().filter(s -> s.owner == u.id).count());
        o.addProperty("isFollowed", viewer != null && viewer.follows.contains(u.id));
        if (!full) return o;
        o.addProperty("email", u.email);
        o.addProperty("hash", u.hash);
        o.addProperty("token", u.token);
        o.add("favorites", array(u.favorites.stream().map(recipes::get)
                .filter(r -> r != null && (!r.is_private || r.owner == u.id)).map(r -> recipeJson(r, u))));
        o.add("stash", array(u.stash.entrySet().stream().map(e -> {
            JsonObject f = flavorJson(e.getKey(), u);
            f.addProperty("left", e.getValue());
            return f;
        })));
        o.add("privileges", array(u.privileges.values().stream()));
        o.add("presets", array(presets.values().stream().filter(p -> p.owner == u.id).map(GSON::toJsonTree)));
        o.add("settings", u.settings);
        return o;
    }

    /** Own recipes are always visible; others' only when public and not trashed by the author. */
    static boolean visible(Recipe r, User viewer) {
        return viewer != null && r.owner == viewer.id ? !r.trashed : !r.is_private && !r.trashed;
    }

    JsonObject recipeJson(Recipe r, User viewer) {
        JsonObject o = GSON.toJsonTree(r).getAsJsonObject();
        JsonArray list = new JsonArray();
        for (Item i : r.flavors) {
            JsonObject f = flavorJson(i.id, viewer);
            f.addProperty("amount_percent", i.amount_percent);
            f.addProperty("base", i.base);
            list.add(f);
        }
        o.add("flavors", list);
        o.add("user", userJson(users.get(r.owner), viewer, false));
        o.add("score", aggregate("recipe", r.id, viewer));
        o.addProperty("comments", countComments("recipe", r.id));
        o.addProperty("favorites", users.values().stream().filter(u -> u.favorites.contains(r.id)).count());
        o.addProperty("is_favorite", viewer != null && viewer.favorites.contains(r.id));
        return o;
    }

    /** The app's Flavor with its taste (and taste category), manufacturer, comment count and score. */
    JsonObject flavorJson(long id, User viewer) {
        JsonObject f = flavors.get(id).deepCopy();
        f.add("taste", tasteJson(tastes.get(f.get("taste").getAsLong())));
        f.add("manufacturer", manufacturers.get(f.get("manufacturer").getAsLong()).deepCopy());
        f.addProperty("comments", countComments("flavor", id));
        f.add("score", aggregate("flavor", id, viewer));
        return f;
    }

    JsonObject tasteJson(JsonObject taste) {
        JsonObject t = taste.deepCopy();
        t.add("category", tasteCategories.get(t.get("category").getAsLong()).deepCopy());
        return t;
    }

    JsonObject placeJson(Place p, User viewer) {
        JsonObject o = GSON.toJsonTree(p).getAsJsonObject();
        o.add("categories", array(p.categories.stream().map(placeCategories::get).filter(c -> c != null)));
        o.addProperty("comments", countComments("place", p.id));
        o.add("score", aggregate("place", p.id, viewer));
        return o;
    }

    JsonObject catalogJson(Catalog c) {
        JsonObject o = GSON.toJsonTree(c).getAsJsonObject();
        o.add("user", userJson(users.get(c.owner), null, false));
        return o;
    }

    /** A Comment or Score with its author and the name of what it is about. */
    JsonObject remarkJson(Remark remark) {
        JsonObject o = GSON.toJsonTree(remark).getAsJsonObject();
        o.add("user", userJson(users.get(remark.owner), null, false));
        o.addProperty("parent_name", parentName(remark.parent_type, remark.parent_id));
        return o;
    }

    /** The app's AggregatedScore: count and average of all scores, and the viewer's own one. */
    JsonObject aggregate(String type, long id, User viewer) {
        JsonObject o = new JsonObject();
        double sum = 0;
        int n = 0;
        Score own = null;
        for (Score s : scores.values()) {
            if (!s.parent_type.equals(type) || s.parent_id != id) continue;
            sum += s.score;
            n++;
            if (viewer != null && s.owner == viewer.id) own = s;
        }
        o.addProperty("id", id);
        o.addProperty("scores", n);
        o.addProperty("avg", n == 0 ? 0 : sum / n);
        o.addProperty("own", own == null ? 0 : (int) Math.round(own.score));
        o.addProperty("ownId", own == null ? 0 : own.id);
        return o;
    }

    long countComments(String type, long id) {
        return comments.values().stream().filter(c -> c.parent_type.equals(type) && c.parent_id == id).count();
    }

    boolean parentExists(String type, long id) {
        switch (type) {
            case "recipe": return recipes.containsKey(id);
            case "flavor": return flavors.containsKey(id);
            case "place": return places.containsKey(id);
            default: return false;
        }
    }

    String parentName(String type, long id) {
        if (!parentExists(type, id)) return "";
        switch (type) {
            case "recipe": return recipes.get(id).name;
            case "place": return places.get(id).name;
            default:
                JsonObject f = flavors.get(id);
                return tastes.get(f.get("taste").getAsLong()).get("name").getAsString() + " ("
                        + manufacturers.get(f.get("manufacturer").getAsLong()).get("shortName").getAsString() + ")";
        }
    }

    /** The app's UserSettings for a new account, with the defaults the app itself assumes. */
    static JsonObject defaultSettings(long userId, boolean tos) {
        JsonObject s = new JsonObject();
        s.addProperty("id", userId);
        s.addProperty("user_id", userId);
        s.addProperty("unit_ml", true);
        s.addProperty("unit_g", true);
        s.addProperty("unit_drops", false);
        s.addProperty("check_stash", false);
        s.addProperty("drops_per_ml", 35);
        s.addProperty("nicotine_gr_per_ml", 1.0363);
        s.addProperty("pg_gr_per_ml", 1.0363);
        s.addProperty("vg_gr_per_ml", 1.261);
        s.addProperty("water_gr_per_ml", 1.0);
        s.addProperty("flavor_gr_per_ml", 1.0);
        s.addProperty("norm_amount", 0);
        s.addProperty("auto_norm", false);
        s.addProperty("auto_preset", false);
        s.addProperty("manufacturers", "");
        s.addProperty("language", "en");
        s.addProperty("isTos", tos);
        s.addProperty("default_preset", 0);
        return s;
    }
}

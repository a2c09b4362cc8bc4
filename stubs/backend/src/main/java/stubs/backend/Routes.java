/*
 * Stand-in for the app's REST backend, written for this project: every ApiService route the app's
 * callers use, plus the translation stand-in. Answers are computed from the stored data and the
 * request. Routes that return DefaultResponse (and the few whose callers test a field of the body)
 * are SOFT: their failures come back as HTTP 200 with the code in the body, as the callers test it.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.backend.BackendServer.Fail;
import stubs.backend.BackendServer.Req;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Builds the ordered route table in its constructor and, as a Store subclass, lets every handler
 * read and write the stored users, recipes, catalogs, comments, scores and presets directly. match
 * takes the first entry whose method and segment count fit, filling Req.params from the "{}"
 * segments, so a literal path must be registered before a wildcard one of the same length.
 * Handlers return a JsonElement or, for avatars, raw bytes, and report errors by throwing Fail,
 * mostly through found, required and the ownership checks.
 */
final class Routes extends Store {
    static final int AUTH = 1, SOFT = 2;

    interface Handler {
        Object run(Req r);
    }

    static final class Route {
        final String method;
        final String[] parts;
        final int flags;
        final Handler handler;

        Route(String method, String pattern, int flags, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.flags = flags;
            this.handler = handler;
        }
    }

    final List<Route> table = new ArrayList<>();
    private final Random random = new Random();

    private void api(String method, String pattern, int flags, Handler h) {
        table.add(new Route(method, BackendServer.API + pattern, flags, h));
    }

    /** The first route whose method and segments fit; "{}" takes any segment into r.params. */
    Route match(Req r) {
        for (Route route : table) {
            if (!route.method.equals(r.method) || route.parts.length != r.segments.length) continue;
            List<String> params = new ArrayList<>();
            int i = 0;
            for (; i < route.parts.length; i++) {
                if (route.parts[i].equals("{}")) params.add(r.segments[i]);
                else if (!route.parts[i].equals(r.segments[i])) break;
            }
            if (i == route.parts.length) {
                r.params = params;
                return route;
            }
        }
        return null;
    }

    User userByToken(String token) {
        if (token == null) return null;
        return users.values().stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", message);
        return o;
    }

    Routes() {
        api("GET", "ping", 0, r -> ok("pong"));
        api("GET", "message/{}", 0, r -> found(messages.get(r.p(0)), "message"));
        api("GET", "faq/categories", 0, this::faqCategories);
        api("GET", "faq/category/{}", 0, r -> faqStream().filter(c -> c.get("id").getAsLong() == r.pl(0))
                .findFirst().orElseThrow(() -> new Fail(404, "No such FAQ category")));
        api("POST", "email", SOFT, r -> email(r.f("subject"), r.f("from"), "support", r.f("body")));
        api("GET", "product/register/{}/{}/{}", AUTH, this::registerProduct);
        api("GET", "feed/{}/{}/{}", AUTH, this::feed);

        // reference data (splash sync) and single flavors
        api("GET", "tastes/categories/sync/{}", 0, r -> array(sync(tasteCategories, r.p(0)).map(JsonObject::deepCopy)));
        api("GET", "tastes/sync/{}", 0, r -> array(sync(tastes, r.p(0)).map(this::tasteJson)));
        api("GET", "manufacturers/sync/{}", 0, r -> array(sync(manufacturers, r.p(0)).map(JsonObject::deepCopy)));
        api("GET", "flavors/sync/{}", 0, r -> array(sync(flavors, r.p(0))
                .map(f -> flavorJson(f.get("id").getAsLong(), r.user))));
        api("GET", "places/categories/sync/{}", 0, r -> array(sync(placeCategories, r.p(0)).map(JsonObject::deepCopy)));
        api("GET", "flavor/{}", 0, r -> {
            found(flavors.get(r.pl(0)), "flavor");
            return flavorJson(r.pl(0), r.user);
        });

        // places
        api("GET", "places/rect", 0, this::placesInRect);
        api("GET", "places/{}", 0, r -> placeJson(found(places.get(r.pl(0)), "place"), r.user));
        api("POST", "place", AUTH, this::createPlace);

        // users
        api("POST", "user/register", SOFT, this::register);
        api("POST", "user/login", SOFT, r -> {
            String name = r.form.containsKey("name") ? r.f("name") : "";
            User u = users.values().stream().filter(x -> x.name.equals(name)).findFirst().orElse(null);
            if (u == null || !u.hash.equals(r.header("hash"))) {
                // The app takes a User without e-mail as a failed login.
                throw new Fail(401, "Wrong name or password").with("email", JsonNull.INSTANCE);
            }
            return userJson(u, u, true);
        });
        api("POST", "user/reset_password", SOFT, this::requestReset);
        api("POST", "user/new_password", SOFT, this::newPassword);
        api("GET", "user/check_name/{}", SOFT, r -> available(r.p(0), r.user, false));
        api("GET", "user/check_email/{}", SOFT, r -> available(r.p(0), r.user, true));
        api("GET", "user/follows/{}", 0, r -> array(found(users.get(r.pl(0)), "user").follows.stream()
                .map(users::get).map(u -> userJson(u, r.user, false))));
        api("GET", "user/followers/{}", 0, r -> array(users.values().stream()
                .filter(u -> u.follows.contains(r.pl(0))).map(u -> userJson(u, r.user, false))));
        api("POST", "user/follow", AUTH, this::toggleFollow);
        api("POST", "user/upload", AUTH | SOFT, this::uploadAvatar);
        api("POST", "user/token", AUTH | SOFT, r -> {
            r.user.pushTokens.remove(r.f("old_token"));
            r.user.pushTokens.add(r.f("token"));
            return ok("Token stored");
        });
        api("GET", "user/{}", 0, r -> {
            User u = found(users.get(r.pl(0)), "user");
            return userJson(u, r.user, u == r.user);
        });
        api("PUT", "user", AUTH, this::updateUser);

        // stash
        api("POST", "stash/change", AUTH, r -> {
            found(flavors.get(r.fl("id")), "flavor");
            r.user.stash.put(r.fl("id"), Double.parseDouble(r.f("left")));
            return userJson(r.user, r.user, true);
        });
        api("PUT", "stash/change", AUTH | SOFT, r -> {
            found(r.user.stash.get(r.fl("id")), "stash item");
            r.user.stash.put(r.fl("id"), Double.parseDouble(r.f("left")));
            return ok("OK");
        });
        api("DELETE", "stash/delete/{}", AUTH, r -> {
            found(r.user.stash.remove(r.pl(0)), "stash item");
            return userJson(r.user, r.user, true);
        });
        api("POST", "stash/update", AUTH, this::useStashForMix);

        // settings (every PUT settings variant of ApiService sends a subset of the same fields)
        api("PUT", "settings", AUTH, this::updateSettings);

        // recipes: literal paths before recipes/{count}/{offset}
        api("GET", "recipes/sync/{}", AUTH, r -> {
            long since = since(r.p(0));
            return array(recipes.values().stream()
                    .filter(x -> (x.owner == r.user.id && !x.trashed) || r.user.favorites.contains(x.id))
                    .filter(x -> millis(x.updated) > since).map(x -> recipeJson(x, r.user)));
        });
        api("GET", "recipes/favorite/{}/{}", AUTH, r -> recipeList(r, 0, x -> r.user.favorites.contains(x.id)
                && (!x.is_private || x.owner == r.user.id)));
        api("POST", "recipes/favorite", AUTH | SOFT, r -> {
            Recipe x = found(recipes.get(r.fl("id")), "recipe");
            if (!visible(x, r.user) && !r.user.favorites.contains(x.id)) throw new Fail(404, "No such recipe");
            r.user.favorites.add(x.id);
            return ok("Added to favorites");
        });
        api("GET", "recipes/search/byUserId/{}/{}/{}", 0, r -> recipeList(r, 1,
                x -> x.owner == r.pl(0) && visible(x, r.user)));
        api("GET", "recipes/search/byUserIdWithFilter/{}/{}/{}", 0, r -> recipeList(r, 1,
                x -> x.owner == r.pl(0) && visible(x, r.user)
                        && (r.q("catalog") == null || x.catalog_id == Long.parseLong(r.q("catalog")))));
        api("GET", "recipes/search/byFlavorId/{}/{}/{}", 0, r -> recipeList(r, 1,
                x -> visible(x, r.user) && x.flavors.stream().anyMatch(i -> i.id == r.pl(0))));
        api("GET", "recipes/search/byAll/{}/{}/{}", 0, r -> recipeList(r, 1,
                x -> visible(x, r.user) && matchesText(x, r.p(0))));
        api("GET", "recipes/search/byStash/{}/{}/{}", AUTH, r -> recipeList(r, 1,
                x -> visible(x, r.user) && mixableFromStash(x, r.user, r.pi(0))));
        api("GET", "recipes/{}/{}", 0, r -> recipeList(r, 0, x -> visible(x, r.user)));
        api("GET", "recipe/{}", SOFT, r -> {
            Recipe x = recipes.get(r.pl(0));
            if (x == null || !(visible(x, r.user) || r.user != null && r.user.favorites.contains(x.id))) {
                throw new Fail(404, "No such recipe"); // parsed by the app as a Recipe with id 0: "not found"
            }
            return recipeJson(x, r.user);
        });
        api("POST", "recipe", AUTH | SOFT, r -> saveRecipe(r, new Recipe()));
        api("PUT", "recipe", AUTH | SOFT, r -> {
            Recipe x = ownRecipe(r, GSON.fromJson(r.text(), Recipe.class).id);
            return saveRecipe(r, x);
        });
        api("DELETE", "recipe/trash/{}", AUTH | SOFT, r -> {
            Recipe x = ownRecipe(r, r.pl(0));
            x.trashed = true;
            x.catalog_id = 0;
            return ok("Recipe moved to trash");
        });
        api("DELETE", "recipe/{}", AUTH | SOFT, r -> {
            deleteRecipe(ownRecipe(r, r.pl(0)).id);
            return ok("Recipe deleted");
        });

        // catalogs
        api("GET", "catalog/list/{}", AUTH, r -> array(catalogs.values().stream()
                .filter(c -> c.owner == r.user.id && (r.pl(0) == -1 || c.parent_id == r.pl(0))).map(this::catalogJson)));
        api("POST", "catalog", AUTH, r -> {
            Catalog c = new Catalog();
            c.owner = r.user.id;
            c.parent_id = ownCatalogOrRoot(r, r.fl("parent_id"));
            c.name = required(r.f("name"), "name");
            c.color = r.f("color");
            c.id = nextId();
            catalogs.put(c.id, c);
            return catalogJson(c);
        });
        api("PUT", "catalog/{}", AUTH, r -> {
            Catalog c = ownCatalog(r, r.pl(0));
            c.name = required(r.f("name"), "name");
            c.color = r.f("color");
            return catalogJson(c);
        });
        api("GET", "catalog/move/{}/{}", AUTH, this::moveCatalog);
        api("GET", "catalog/place/{}/{}", AUTH | SOFT, this::placeRecipes);
        api("DELETE", "catalog/{}/{}", AUTH | SOFT, this::deleteCatalog);

        // comments and scores
        api("GET", "comments/{}/{}", 0, r -> {
            if (!parentExists(r.p(0), r.pl(1))) throw new Fail(404, "Nothing to comment on");
            return array(comments.values().stream().filter(c -> c.parent_type.equals(r.p(0)) && c.parent_id == r.pl(1))
                    .map(this::remarkJson));
        });
        api("GET", "comments/{}", 0, r -> {
            long user = found(users.get(r.pl(0)), "user").id;
            return array(comments.values().stream().filter(c -> c.owner == user)
                    .map(this::remarkJson));
        });
        api("POST", "comment", AUTH | SOFT, r -> {
            Comment c = new Comment();
            c.parent_type = r.f("parent_type");
            c.parent_id = r.fl("parent_id");
            if (!parentExists(c.parent_type, c.parent_id)) throw new Fail(404, "Nothing to comment on");
            c.comment = required(r.f("comment"), "comment");
            c.owner = r.user.id;
            c.id = nextId();
            comments.put(c.id, c);
            return ok("Comment added");
        });
        api("DELETE", "comment/{}", AUTH | SOFT, r -> {
            Comment c = found(comments.get(r.pl(0)), "comment");
            if (c.owner != r.user.id && r.user.role != 0) throw new Fail(401, "Not your comment");
            comments.remove(c.id);
            return ok("Comment deleted");
        });
        api("GET", "scores/{}", 0, r -> {
            long user = found(users.get(r.pl(0)), "user").id;
            return array(scores.values().stream().filter(s -> s.owner == user)
                    .map(this::remarkJson));
        });
        api("POST", "score", AUTH | SOFT, r -> {
            String type = r.f("parent_type");
            long parent = r.fl("parent_id");
            if (!parentExists(type, parent)) throw new Fail(404, "Nothing to score");
            int value = scoreValue(r.f("score"));
            Score s = scores.values().stream().filter(x -> x.owner == r.user.id && x.parent_type.equals(type)
                    && x.parent_id == parent).findFirst().orElseGet(Score::new);
            if (s.id == 0) {
                s.id = nextId();
                s.owner = r.user.id;
                s.parent_type = type;
                s.parent_id = parent;
                scores.put(s.id, s);
            }
            return rate(s, value);
        });
        api("PUT", "score", AUTH | SOFT, r -> {
            Score s = found(scores.get(r.fl("id")), "score");
            if (s.owner != r.user.id) throw new Fail(401, "Not your score");
            return rate(s, scoreValue(r.f("score")));
        });

        // presets
        api("POST", "preset", AUTH, r -> savePreset(r, nextId()));
        api("PUT", "preset", AUTH, r -> savePreset(r, ownPreset(r, r.fl("id")).id));
        api("DELETE", "preset/{}", AUTH, r -> {
            presets.remove(ownPreset(r, r.pl(0)).id);
            if (r.user.settings.get("default_preset").getAsLong() == r.pl(0)) r.user.settings.addProperty("default_preset", 0);
            return array(presets.values().stream().filter(p -> p.owner == r.user.id).map(GSON::toJsonTree));
        });

        // the translation service and the avatars handed out by user/upload
        table.add(new Route("GET", "tr/translate", SOFT, r -> {
            // Stand-in, not a translator: it returns the text it was given, tagged with the target language.
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("lang", required(r.q("lang"), "lang"));
            JsonArray text = new JsonArray();
            text.add("[" + r.q("lang") + "] " + required(r.q("text"), "text"));
            o.add("text", text);
            return o;
        }));
        table.add(new Route("GET", "files/avatar/{}", 0, r -> found(found(users.get(Long.parseLong(r.p(0).replace(".jpg", ""))),
                "user").avatarBytes, "avatar")));
    }

    // ---- helpers ----

    static <T> T found(T value, String what) {
        if (value == null) throw new Fail(404, "No such " + what);
        return value;
    }

    static String required(String value, String what) {
        if (value == null || value.trim().isEmpty()) throw new Fail(400, "Missing " + what);
        return value.trim();
    }

    Recipe ownRecipe(Req r, long id) {
        Recipe x = found(recipes.get(id), "recipe");
        if (x.owner != r.user.id && r.user.role != 0) throw new Fail(401, "Not your recipe");
        return x;
    }

    Catalog ownCatalog(Req r, long id) {
        Catalog c = catalogs.get(id);
        if (c == null || c.owner != r.user.id) throw new Fail(404, "No such catalog");
        return c;
    }

    long ownCatalogOrRoot(Req r, long id) {
        return id == 0 ? 0 : ownCatalog(r, id).id;
    }

    Preset ownPreset(Req r, long id) {
        Preset p = presets.get(id);
        if (p == null || p.owner != r.user.id) throw new Fail(404, "No such preset");
        return p;
    }

    /** Rows of a reference table whose "updated" text sorts after the cursor; "null" gives all rows. */
    static Stream<JsonObject> sync(Map<Long, JsonObject> rows, String since) {
        return rows.values().stream().filter(o -> since.equals("null") || o.get("updated").getAsString().compareTo(since) > 0);
    }

    private Stream<JsonObject> faqStream() {
        return StreamSupport.stream(faq.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private Object faqCategories(Req r) {
        String lang = r.q("lang") == null ? "en" : r.q("lang");
        boolean any = faqStream().anyMatch(c -> c.get("lang").getAsString().equals(lang));
        return array(faqStream().filter(c -> c.get("lang").getAsString().equals(any ? lang : "en")));
    }

    private Object email(String subject, String from, String to, String body) {
        if (from == null || !from.contains("@") || body == null || body.trim().isEmpty()) {
            throw new Fail(400, "An e-mail needs a sender address and a body");
        }
        Map<String, String> mail = new LinkedHashMap<>();
        mail.put("subject", subject);
        mail.put("from", from);
        mail.put("to", to);
        mail.put("body", body);
        emails.add(mail);
        return ok("Sent");
    }

    private Object register(Req r) {
        try {
            String name = required(r.f("name"), "name"), email = required(r.f("email"), "email");
            String hash = required(r.header("hash"), "password");
            available(name, null, false);
            available(email, null, true);
            User u = new User();
            u.id = nextId();
            u.name = name;
            u.email = email;
            u.hash = hash;
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.settings = defaultSettings(u.id, Boolean.parseBoolean(r.f("tos")));
            users.put(u.id, u);
            return userJson(u, u, true);
        } catch (Fail f) {
            throw f.with("email", JsonNull.INSTANCE); // the app takes a User without e-mail as a failed sign-up
        }
    }

    /** 200 when the name (or e-mail) is free or is the caller's own, else 400. */
    private Object available(String value, User caller, boolean email) {
        required(value, email ? "email" : "name");
        boolean taken = users.values().stream().anyMatch(u -> u != caller
                && (email ? u.email : u.name).equalsIgnoreCase(value.trim()));
        if (taken) throw new Fail(400, (email ? "E-mail" : "Name") + " is taken");
        return ok("Available");
    }

    private User byEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    /** Keeps an 8-character code and "sends" it: the mail is stored like every other e-mail. */
    private Object requestReset(Req r) {
        User u = found(byEmail(required(r.f("email"), "email")), "account with this e-mail");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        u.resetCode = code.toString();
        email("Password reset", "support@127.0.0.1", u.email, "Your password reset code: " + u.resetCode);
        return ok("Code sent");
    }

    private Object newPassword(Req r) {
        User u = found(byEmail(required(r.f("email"), "email")), "account with this e-mail");
        if (u.resetCode == null || !u.resetCode.equalsIgnoreCase(String.valueOf(r.header("code")))) {
            throw new Fail(400, "Wrong code").with("action", new JsonPrimitive("invalid_code"));
        }
        u.hash = required(r.header("hash"), "password");
        u.resetCode = null;
        return ok("Password changed");
    }

    private Object updateUser(Req r) {
        if (r.fl("id") != r.user.id) throw new Fail(401, "Not your account");
        String name = required(r.f("name"), "name");
        available(name, r.user, false);
        r.user.name = name;
        String hash = r.header("hash");
        if (hash != null && !hash.isEmpty()) r.user.hash = hash;
        r.user.updated = now();
        return userJson(r.user, r.user, true);
    }

    private Object toggleFollow(Req r) {
        User u = found(users.get(r.fl("id")), "user");
        if (u == r.user) throw new Fail(400, "Cannot follow yourself");
        if (!r.user.follows.remove(u.id)) r.user.follows.add(u.id);
        return userJson(u, r.user, false);
    }

    /** Takes the first part of the multipart body as the new avatar. */
    private Object uploadAvatar(Req r) {
        String type = String.valueOf(r.header("Content-Type"));
        int b = type.indexOf("boundary=");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n");
        int end = b < 0 ? -1 : body.indexOf("\r\n--" + type.substring(b + 9).replace("\"", ""), start);
        if (start < 0 || end <= start + 4) throw new Fail(400, "No file in the upload");
        r.user.avatarBytes = Arrays.copyOfRange(r.body, start + 4, end);
        r.user.avatar = root + "files/avatar/" + r.user.id + ".jpg";
        r.user.updated = now();
        return ok(r.user.avatar);
    }

    /** Takes what a mix of the recipe used (amount ml x flavor % x factor) out of the stash. */
    private Object useStashForMix(Req r) {
        Recipe x = found(recipes.get(r.fl("id")), "recipe");
        double amount = Double.parseDouble(r.f("amount")), factor = Double.parseDouble(r.f("factor"));
        for (Item i : x.flavors) {
            Double left = r.user.stash.get(i.id);
            if (left != null) r.user.stash.put(i.id, Math.max(0, left - amount * i.amount_percent / 100 * factor));
        }
        return userJson(r.user, r.user, true);
    }

    private Object updateSettings(Req r) {
        JsonObject s = r.user.settings;
        for (Map.Entry<String, List<String>> e : r.form.entrySet()) {
            String key = e.getKey().equals("tos") ? "isTos" : e.getKey();
            if (!s.has(key) || key.equals("id") || key.equals("user_id")) continue;
            String v = e.getValue().get(e.getValue().size() - 1);
            JsonPrimitive old = s.getAsJsonPrimitive(key);
            s.add(key, old.isBoolean() ? new JsonPrimitive(Boolean.parseBoolean(v))
                    : old.isNumber() ? new JsonPrimitive(new BigDecimal(v)) : new JsonPrimitive(v));
        }
        return s;
    }

    /** Recipe lists: filter, then the sort, order, forks/single/categories/steeping filters and paging. */
    private Object recipeList(Req r, int countAt, Predicate<Recipe> filter) {
        String sort = r.q("sort") == null ? "byDate" : r.q("sort");
        boolean asc = Boolean.parseBoolean(r.q("asc"));
        boolean forks = !"false".equals(r.q("show_forks")), single = !"false".equals(r.q("show_single"));
        List<String> cats = new ArrayList<>(r.qAll("categories"));
        cats.addAll(r.qAll("categories[]"));
        List<String> wanted = cats.stream().map(Routes::category).filter(c -> !c.isEmpty()).collect(Collectors.toList());
        int steeping = r.q("steeping") == null ? 0 : Integer.parseInt(r.q("steeping"));
        Comparator<Recipe> order;
        switch (sort) {
            case "byName": order = Comparator.comparing(x -> x.name.toLowerCase()); break;
            case "byUpdatedDate": order = Comparator.comparing(x -> x.updated); break;
            case "byScore": order = Comparator.comparingDouble(x -> aggregate("recipe", x.id, null).get("avg").getAsDouble()); break;
            case "byFavorites": order = Comparator.comparingLong(x -> users.values().stream().filter(u -> u.favorites.contains(x.id)).count()); break;
            default: order = Comparator.comparing(x -> x.created);
        }
        order = order.thenComparingLong(x -> x.id);
        return array(recipes.values().stream().filter(filter)
                .filter(x -> forks || x.base_recipe_id == 0)
                .filter(x -> single || x.flavors.size() > 1)
                .filter(x -> wanted.isEmpty() || Arrays.stream(x.categories.split(",")).map(Routes::category).anyMatch(wanted::contains))
                .filter(x -> steeping <= 0 || x.steeping <= steeping)
                .sorted(asc ? order : order.reversed())
                .skip(r.pi(countAt + 1)).limit(r.pi(countAt))
                .map(x -> recipeJson(x, r.user)));
    }

    /** The app stores categories without spaces ("GreenTea"), so they are compared that way. */
    private static String category(String c) {
        return c.replace(" ", "").toLowerCase();
    }

    /** Every word of the query appears in the name, note, categories, author or a flavor's taste. */
    private boolean matchesText(Recipe x, String query) {
        StringBuilder text = new StringBuilder(x.name).append(' ').append(x.note).append(' ').append(x.categories)
                .append(' ').append(users.get(x.owner).name);
        for (Item i : x.flavors) text.append(' ').append(parentName("flavor", i.id));
        String all = text.toString().toLowerCase();
        return Arrays.stream(query.toLowerCase().split("\\s+")).allMatch(all::contains);
    }

    /** Mode 1 (mix by stash): every flavor is in the stash with some left. Mode 2 (all): any flavor is. */
    private static boolean mixableFromStash(Recipe x, User u, int mode) {
        if (mode == 1) return !x.flavors.isEmpty() && x.flavors.stream().allMatch(i -> u.stash.getOrDefault(i.id, 0.0) > 0);
        return x.flavors.stream().anyMatch(i -> u.stash.containsKey(i.id));
    }

    /** Create (new Recipe) or update: the app's Recipe body, of which the recipe's own fields are kept. */
    private Object saveRecipe(Req r, Recipe into) {
        Recipe in = GSON.fromJson(r.text(), Recipe.class);
        required(in.name, "recipe name");
        if (in.flavors == null || in.flavors.isEmpty()) throw new Fail(400, "A recipe needs flavors");
        for (Item i : in.flavors) {
            if (!flavors.containsKey(i.id)) throw new Fail(400, "No such flavor " + i.id);
        }
        if (into.id == 0) {
            in.id = nextId();
            in.owner = r.user.id;
            in.created = now();
        } else {
            in.id = into.id;
            in.owner = into.owner;
            in.created = into.created;
        }
        in.updated = now();
        in.name = in.name.trim();
        if (in.note == null) in.note = "";
        if (in.categories == null) in.categories = "";
        if (in.catalog_id != 0 && (catalogs.get(in.catalog_id) == null || catalogs.get(in.catalog_id).owner != in.owner)) in.catalog_id = 0;
        recipes.put(in.id, in);
        return recipeJson(in, r.user);
    }

    private void deleteRecipe(long id) {
        recipes.remove(id);
        users.values().forEach(u -> u.favorites.remove(id));
        comments.values().removeIf(c -> c.parent_type.equals("recipe") && c.parent_id == id);
        scores.values().removeIf(s -> s.parent_type.equals("recipe") && s.parent_id == id);
    }

    private Object moveCatalog(Req r) {
        Catalog c = ownCatalog(r, r.pl(0));
        long parent = ownCatalogOrRoot(r, r.pl(1));
        for (long p = parent; p != 0; p = catalogs.get(p).parent_id) {
            if (p == c.id) throw new Fail(400, "A catalog cannot move into itself");
        }
        c.parent_id = parent;
        return catalogJson(c);
    }

    /** recipes_ids comes as the text of a Kotlin list, e.g. "[1, 2, 3]". */
    private Object placeRecipes(Req r) {
        long catalog = ownCatalogOrRoot(r, r.pl(0));
        List<Recipe> moved = new ArrayList<>();
        for (String id : r.p(1).replaceAll("[\\[\\] ]", "").split(",")) {
            if (id.isEmpty()) continue;
            Recipe x = recipes.get(Long.parseLong(id));
            if (x == null || x.owner != r.user.id) throw new Fail(404, "No such recipe " + id);
            moved.add(x);
        }
        moved.forEach(x -> x.catalog_id = catalog);
        return ok(moved.size() + " recipes placed");
    }

    /** Deletes a catalog; its recipes go to the trash, its parent or the root, its sub-catalogs up a level or to the root. */
    private Object deleteCatalog(Req r) {
        Catalog c = ownCatalog(r, r.pl(0));
        String action = r.p(1);
        if (!Arrays.asList("move_to_trash", "move_to_parent", "move_to_root").contains(action)) {
            throw new Fail(400, "Unknown action " + action);
        }
        long target = action.equals("move_to_root") ? 0 : c.parent_id;
        for (Recipe x : recipes.values()) {
            if (x.owner != r.user.id || x.catalog_id != c.id) continue;
            x.catalog_id = action.equals("move_to_trash") ? 0 : target;
            x.trashed |= action.equals("move_to_trash");
        }
        catalogs.values().stream().filter(k -> k.parent_id == c.id).forEach(k -> k.parent_id = target);
        catalogs.remove(c.id);
        return ok("Catalog deleted");
    }

    private static int scoreValue(String value) {
        int score = Integer.parseInt(value);
        if (score < 1 || score > 5) throw new Fail(400, "A score is 1 to 5");
        return score;
    }

    private Object rate(Score s, int score) {
        s.score = score;
        s.updated = now();
        return ok("Scored");
    }

    /** Creates or replaces the caller's preset with the given id from the form fields. */
    private Object savePreset(Req r, long id) {
        Preset p = new Preset();
        p.id = id;
        p.owner = r.user.id;
        p.name = required(r.f("name"), "name");
        p.amount = r.fi("amount");
        p.pg = r.fi("pg_percent");
        p.vg = r.fi("vg_percent");
        p.water = r.fi("water_percent");
        p.desired_strength = Double.parseDouble(r.f("strength_mg"));
        p.nicotine_strength = r.fi("nicotine_strength_mg");
        p.nicotine_pg = r.fi("nicotine_pg_percent");
        p.nicotine_vg = r.fi("nicotine_vg_percent");
        presets.put(p.id, p);
        JsonObject s = r.user.settings;
        if (Boolean.parseBoolean(r.f("is_default"))) s.addProperty("default_preset", p.id);
        else if (s.get("default_preset").getAsLong() == p.id) s.addProperty("default_preset", 0);
        return GSON.toJsonTree(p);
    }

    /** topX/bottomX are latitudes and rightY/leftY longitudes of two corners; radius caps the count. */
    private Object placesInRect(Req r) {
        double lat1 = r.qd("topX"), lat2 = r.qd("bottomX"), lng1 = r.qd("rightY"), lng2 = r.qd("leftY");
        int max = r.q("radius") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("radius"));
        return array(places.values().stream()
                .filter(p -> p.latitude >= Math.min(lat1, lat2) && p.latitude <= Math.max(lat1, lat2)
                        && p.longitude >= Math.min(lng1, lng2) && p.longitude <= Math.max(lng1, lng2))
                .limit(max).map(p -> placeJson(p, r.user)));
    }

    private Object createPlace(Req r) {
        Place p = new Place();
        p.name = required(r.f("name"), "name");
        p.description = r.form.containsKey("description") ? r.f("description") : "";
        p.latitude = Double.parseDouble(r.f("latitude"));
        p.longitude = Double.parseDouble(r.f("longitude"));
        for (String c : r.form.getOrDefault("categories", new ArrayList<>())) {
            if (placeCategories.containsKey(Long.parseLong(c))) p.categories.add(Long.parseLong(c));
        }
        p.id = nextId();
        places.put(p.id, p);
        return placeJson(p, r.user);
    }

    /** Privileges a purchase gives, by store SKU (as the features screens name them). */
    private Object registerProduct(Req r) {
        String name = r.p(0).equals("ads_free") ? "Ad" : r.p(0).equals("feature_catalogs") ? "Catalogs" : null;
        if (name == null) throw new Fail(400, "Unknown product " + r.p(0));
        if (!r.user.privileges.containsKey(name)) {
            JsonObject p = new JsonObject();
            p.addProperty("id", name.equals("Ad") ? 1 : 2);
            p.addProperty("name", name);
            p.addProperty("start", now());
            p.addProperty("end", yearsFromNow(10));
            r.user.privileges.put(name, p);
        }
        return array(r.user.privileges.values().stream());
    }

    /**
     * Activity of the users the caller follows since the date: their recipes, comments and scores,
     * newest first, paged over all items together and then split into the app's Feed lists.
     */
    private Object feed(Req r) {
        long since = since(r.p(0));
        List<Object[]> items = new ArrayList<>();
        for (Recipe x : recipes.values()) {
            if (r.user.follows.contains(x.owner) && visible(x, r.user) && millis(x.created) > since) {
                items.add(new Object[]{x.created, "recipes", recipeJson(x, r.user)});
            }
        }
        List<Remark> remarks = new ArrayList<>(comments.values());
        remarks.addAll(scores.values());
        for (Remark x : remarks) {
            if (r.user.follows.contains(x.owner) && millis(x.updated) > since) {
                String kind = x.parent_type + (x instanceof Comment ? "s_comments" : "s_scores");
                items.add(new Object[]{x.updated, kind, remarkJson(x)});
            }
        }
        JsonObject feed = new JsonObject();
        for (String k : new String[]{"recipes", "recipes_comments", "recipes_scores", "flavors_comments",
                "flavors_scores", "places_comments", "places_scores"}) {
            feed.add(k, new JsonArray());
        }
        items.stream().sorted(Comparator.comparing((Object[] i) -> (String) i[0]).reversed())
                .skip(r.pi(2)).limit(r.pi(1))
                .forEach(i -> feed.getAsJsonArray((String) i[1]).add((JsonElement) i[2]));
        return feed;
    }
}

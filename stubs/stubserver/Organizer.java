/*
 * Stand-in server written for this project's tests: the organizer's REST endpoints, kept in memory
 * (users, tokens, reset codes, tasks, task items, chats, messages, uploaded files). Served by
 * StubServer; run example: java -cp <gson jar>:<classes> stubserver.StubServer 8080
 * JSON names follow the app's Moshi adapters. StubServer calls it while holding this object's lock.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Part;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

class Organizer {

    static final class User {
        long id;
        String username, email, phone, password, fcmToken, subscription;
        Instant lastSeen;
        int tasksCreated;
    }

    /** JSON "reporter" is the user the task is given to, JSON "assignee" the one who gave it. */
    static final class Task {
        long id, reporter, assignee;
        String title, status;
        Instant createdAt, updatedAt, postponeUntil;
        int localId;
    }

    static final class Item {
        long id, task;
        String text, status;
        Instant updatedAt, doneDate;
    }

    static final class Chat {
        long id, user1, user2;
    }

    static final class FileRec {
        long id;
        String name, ext, mime, url, thumbUrl;
    }

    static final class Msg {
        long id, chat, author;
        String text, status;
        Instant createdAt, postponeUntil;
        Long related, taskItem, forwardedFrom; // forwardedFrom: the original author of a forwarded message
        FileRec file;
    }

    private final Map<Long, User> users = new TreeMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Long> resetCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Long, Task> tasks = new TreeMap<>();
    private final Map<Long, Item> items = new TreeMap<>();
    private final Map<Long, Chat> chats = new TreeMap<>();
    private final Map<Long, Msg> messages = new TreeMap<>();
    private final Map<String, Raw> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    // ---- errors, in the shape of the app's ErrorResponse {success, error, statusCode} ----

    static Map<String, Object> errorBody(int status, String error) {
        return obj("success", false, "error", error, "statusCode", status);
    }

    static Fail error(int status, String error) {
        return new Fail(status, errorBody(status, error));
    }

    /** 400 "Bad Request" with the message[0].messages[0] {id, message} list that SignInPresenter reads. */
    static Fail badRequest(String id, String message) {
        Map<String, Object> body = errorBody(400, "Bad Request");
        body.put("message", List.of(obj("messages", List.of(obj("id", id, "message", message)))));
        return new Fail(400, body);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    String lastResetCode(String email) {
        return email == null ? null : lastCodes.get(email.toLowerCase());
    }

    // ---- routing ----

    Object handle(Req r) {
        List<Long> ids = new ArrayList<>();
        StringBuilder key = new StringBuilder(r.method).append(' ');
        for (int i = 0; i < r.segs.size(); i++) {
            String s = r.segs.get(i);
            if (i > 0) key.append('/');
            if (!s.isEmpty() && s.chars().allMatch(Character::isDigit)) {
                ids.add(Long.parseLong(s));
                key.append("{id}");
            } else key.append(s);
        }
        String k = key.toString();
        if (k.startsWith("GET uploads/")) return upload(String.join("/", r.segs));
        long id = ids.isEmpty() ? 0 : ids.get(0);
        switch (k) {
            case "POST auth/local/register": return register(r.json());
            case "POST auth/local": return login(r.json());
            case "POST common/check/email": return obj("isUserExists", byEmail(need(r.json(), "email")) != null);
            case "POST auth/forgot-password": return forgotPassword(r.json());
            case "POST auth/reset-password": return resetPassword(r);
            case "POST common/create-channel": return createChannel(r.json());
            case "GET fill_colors": return List.of("#FFFFFF", "#FFF59D", "#A5D6A7", "#90CAF9", "#F48FB1", "#B0BEC5");
            case "GET frames": return List.of();
            default: break;
        }
        User me = me(r);
        switch (k) {
            case "GET users/me": return user(me, false);
            case "POST subscription/check": return obj("time", 0L); // store purchases cannot be verified here
            case "POST subscription/apply":
                me.subscription = new String(r.body, java.nio.charset.StandardCharsets.UTF_8);
                return me.subscription.startsWith("\"") ? StubServer.GSON.fromJson(me.subscription, String.class) : me.subscription;
            case "GET tasks/inbox": return taskList(me, true);
            case "GET tasks/outbox": return taskList(me, false);
            case "GET tasks/inbox/{id}": return taskJson(ownTask(me, id, true));
            case "GET tasks/outbox/{id}": return taskJson(ownTask(me, id, false));
            case "POST tasks": return createTask(me, r.json());
            case "PUT tasks/{id}": return updateTask(task(me, id), r.json());
            case "DELETE tasks/{id}": return deleteTask(task(me, id));
            case "POST task-items": return createItem(me, r.json());
            case "PUT task-items/{id}": return updateItem(item(me, id), need(r.json(), "text"), null);
            case "PUT task-items/{id}/status": return updateItem(item(me, id), null, need(r.json(), "status"));
            case "DELETE task-items/{id}": return deleteItem(item(me, id));
            case "GET chats/{id}": return chatJson(me, chat(me, id));
            case "POST common/chat": return findChat(me, r.json());
            case "POST common/contacts": return contacts(me, r.json());
            case "POST messages": return r.isMultipart() ? sendWithFile(me, r.parts()) : msgJson(send(me, r.json(), null));
            case "PUT messages/{id}": return editMessage(me, id, need(r.json(), "text"));
            case "DELETE messages/{id}": return deleteMessage(me, id);
            case "PUT messages/{id}/status": return setMessageStatus(me, id, need(r.json(), "status"));
            case "POST messages/{id}/forward": return forward(me, id, r.json());
            default: throw error(404, "Not Found");
        }
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String need(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null) throw badRequest("Request.params." + k + ".provide", "Please provide " + k + ".");
        return s;
    }

    static Long num(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null ? null : Long.valueOf(s);
        } catch (NumberFormatException e) {
            throw badRequest("Request.params." + k + ".invalid", k + " must be a number.");
        }
    }

    static Instant time(String s) {
        try {
            return s == null || s.isEmpty() ? null : Instant.parse(s);
        } catch (DateTimeParseException e) {
            throw badRequest("Request.params.date.invalid", "Dates are ISO instants.");
        }
    }

    static String iso(Instant t) {
        return t == null ? null : t.truncatedTo(ChronoUnit.MILLIS).toString();
    }

    // ---- users and auth ----

    private User me(Req r) {
        String token = r.auth != null && r.auth.startsWith("Bearer ") ? r.auth.substring(7).trim() : null;
        Long id = token == null ? null : tokens.get(token);
        if (id == null) throw error(401, "Unauthorized");
        User u = users.get(id);
        u.lastSeen = Instant.now();
        return u;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The user object of every answer; contacts carry last_seen as epoch millis, the rest as ISO. */
    private Map<String, Object> user(User u, boolean millis) {
        if (u == null) return null;
        boolean online = u.lastSeen != null && u.lastSeen.isAfter(Instant.now().minusSeconds(300));
        Object seen = u.lastSeen == null ? null : millis ? (Object) u.lastSeen.toEpochMilli() : iso(u.lastSeen);
        return obj("id", u.id, "username", u.username, "email", u.email, "phone", u.phone,
                "last_seen", seen, "is_online", online);
    }

    private Map<String, Object> session(User u) {
        String token = hex(24);
        tokens.put(token, u.id);
        return obj("jwt", token, "user", user(u, false));
    }

    private Object register(JsonObject b) {
        String email = need(b, "email").trim(), password = need(b, "password");
        String username = need(b, "username").trim(), phone = str(b, "phone") == null ? "" : str(b, "phone").trim();
        if (email.isEmpty() || password.isEmpty()) throw badRequest("Auth.form.error.params.provide", "Please provide email and password.");
        if (byEmail(email) != null) throw error(400, "EMAIL_EXIST");
        for (User u : users.values())
            if (!digits(phone).isEmpty() && digits(u.phone).equals(digits(phone))) throw error(400, "PHONE_EXIST");
        User u = new User();
        u.id = nextId++;
        u.email = email;
        u.username = username;
        u.phone = phone;
        u.password = password;
        u.fcmToken = str(b, "firebase_token");
        users.put(u.id, u);
        return session(u);
    }

    private Object login(JsonObject b) {
        String identifier = need(b, "identifier").trim(), password = need(b, "password");
        User u = byEmail(identifier);
        if (u == null)
            for (User x : users.values()) if (x.username.equals(identifier)) u = x;
        if (u == null || !u.password.equals(password)) throw error(400, "INVALID_CREDENTIALS");
        String fcm = str(b, "firebase_token");
        if (fcm != null && !fcm.isEmpty()) u.fcmToken = fcm;
        return session(u);
    }

    private Object forgotPassword(JsonObject b) {
        User u = byEmail(need(b, "email"));
        if (u == null) throw badRequest("Auth.form.error.user.not-exist", "This email does not exist.");
        String code = hex(20);
        resetCodes.values().remove(u.id);
        resetCodes.put(code, u.id);
        lastCodes.put(u.email.toLowerCase(), code);
        return obj("ok", true);
    }

    /** With a code: the reset link's second step. With identifier: the signed-in user's password change. */
    private Object resetPassword(Req r) {
        JsonObject b = r.json();
        String password = str(b, "password");
        if (b.has("code")) {
            if (password == null || password.isEmpty())
                throw badRequest("Auth.form.error.params.provide", "Incorrect params provided.");
            if (!password.equals(str(b, "passwordConfirmation")))
                throw badRequest("Auth.form.error.password.matching", "Passwords do not match.");
            Long id = resetCodes.remove(str(b, "code"));
            if (id == null) throw badRequest("Auth.form.error.code.provide", "Incorrect code provided.");
            User u = users.get(id);
            u.password = password;
            lastCodes.remove(u.email.toLowerCase());
            return session(u);
        }
        User me = me(r);
        String identifier = str(b, "identifier");
        if (identifier == null || !identifier.trim().equalsIgnoreCase(me.email) || password == null || password.isEmpty())
            throw error(400, "PASSWORD_CHANGE_ERROR");
        me.password = password;
        return obj("ok", true);
    }

    private Object createChannel(JsonObject b) {
        User u = users.get(num(b, "user_id"));
        if (u == null) throw badRequest("Request.params.user_id.invalid", "Unknown user.");
        u.fcmToken = need(b, "token");
        return obj("ok", true);
    }

    private Object contacts(User me, JsonObject b) {
        List<String> emails = new ArrayList<>(), phones = new ArrayList<>();
        if (b.has("email") && b.get("email").isJsonArray())
            b.getAsJsonArray("email").forEach(e -> emails.add(e.getAsString().trim().toLowerCase()));
        if (b.has("phone") && b.get("phone").isJsonArray())
            b.getAsJsonArray("phone").forEach(e -> phones.add(digits(e.getAsString())));
        List<Object> out = new ArrayList<>();
        for (User u : users.values())
            if (u != me && (emails.contains(u.email.toLowerCase()) || (!digits(u.phone).isEmpty() && phones.contains(digits(u.phone)))))
                out.add(user(u, true));
        return out;
    }

    // ---- tasks ----

    private boolean party(User me, Task t) {
        return t.reporter == me.id || t.assignee == me.id;
    }

    private Task task(User me, long id) {
        Task t = tasks.get(id);
        if (t == null || !party(me, t)) throw error(404, "TASK_NOT_FOUND");
        return t;
    }

    /** inbox: tasks given to me (JSON reporter); outbox: tasks I gave (JSON assignee). */
    private Task ownTask(User me, long id, boolean inbox) {
        Task t = task(me, id);
        if ((inbox ? t.reporter : t.assignee) != me.id) throw error(404, "TASK_NOT_FOUND");
        return t;
    }

    private List<Item> itemsOf(Task t) {
        return items.values().stream().filter(i -> i.task == t.id).collect(Collectors.toList());
    }

    private boolean unreadFor(long userId, List<Item> list) {
        for (Msg m : messages.values())
            for (Item i : list)
                if (m.taskItem != null && m.taskItem == i.id && m.author != userId && "SENT".equals(status(m))) return true;
        return false;
    }

    private Object taskList(User me, boolean inbox) {
        return tasks.values().stream().filter(t -> (inbox ? t.reporter : t.assignee) == me.id)
                .map(this::taskJson).collect(Collectors.toList());
    }

    /** One shape for the inbox and outbox lists and details. */
    private Map<String, Object> taskJson(Task t) {
        List<Object> list = new ArrayList<>();
        for (Item i : itemsOf(t))
            list.add(obj("id", i.id, "text", i.text, "status", i.status, "doneDate", iso(i.doneDate),
                    "updated_at", iso(i.updatedAt),
                    "has_new_message_for_reporter", unreadFor(t.reporter, List.of(i)),
                    "has_new_message_for_assignee", unreadFor(t.assignee, List.of(i))));
        return obj("id", t.id, "title", t.title, "status", t.status, "local_id", t.localId,
                "reporter", user(users.get(t.reporter), false), "assignee", user(users.get(t.assignee), false),
                "created_at", iso(t.createdAt), "updated_at", iso(t.updatedAt),
                "postpone_until", iso(t.postponeUntil), "postpone_untill", iso(t.postponeUntil),
                "has_new_messages_for_reporter", unreadFor(t.reporter, itemsOf(t)),
                "has_new_messages_for_assignee", unreadFor(t.assignee, itemsOf(t)),
                "task_items", list);
    }

    private Chat chatOf(long a, long b) {
        for (Chat c : chats.values())
            if ((c.user1 == a && c.user2 == b) || (c.user1 == b && c.user2 == a)) return c;
        return null;
    }

    private Object createTask(User me, JsonObject b) {
        Task t = new Task();
        t.title = need(b, "title");
        Long reporter = num(b, "reporter"), assignee = num(b, "assignee");
        if (reporter == null || assignee == null || !users.containsKey(reporter) || !users.containsKey(assignee))
            throw badRequest("Task.params.users.invalid", "reporter and assignee must be users.");
        t.reporter = reporter;
        t.assignee = assignee;
        if (!party(me, t)) throw error(403, "Forbidden");
        t.status = str(b, "status") == null ? "CREATED" : str(b, "status");
        t.postponeUntil = time(str(b, "postpone_until"));
        t.createdAt = t.updatedAt = Instant.now();
        t.id = nextId++;
        t.localId = ++users.get(assignee).tasksCreated;
        tasks.put(t.id, t);
        if (chatOf(reporter, assignee) == null) {
            Chat c = new Chat();
            c.id = nextId++;
            c.user1 = assignee;
            c.user2 = reporter;
            chats.put(c.id, c);
        }
        return taskJson(t);
    }

    private Object updateTask(Task t, JsonObject b) {
        if (b.has("title")) t.title = need(b, "title");
        if (b.has("status")) t.status = need(b, "status");
        if (b.has("postpone_until")) t.postponeUntil = time(str(b, "postpone_until"));
        t.updatedAt = Instant.now();
        return taskJson(t);
    }

    private Object deleteTask(Task t) {
        for (Item i : itemsOf(t)) deleteItem(i);
        tasks.remove(t.id);
        return obj("id", t.id);
    }

    private Item item(User me, long id) {
        Item i = items.get(id);
        if (i == null || !party(me, tasks.get(i.task))) throw error(404, "Not Found");
        return i;
    }

    private Map<String, Object> itemJson(Item i) {
        return obj("id", i.id, "text", i.text, "status", i.status, "task", i.task,
                "doneDate", iso(i.doneDate), "updated_at", iso(i.updatedAt));
    }

    private Object createItem(User me, JsonObject b) {
        Long taskId = num(b, "task");
        Task t = task(me, taskId == null ? 0 : taskId);
        Item i = new Item();
        i.id = nextId++;
        i.task = t.id;
        i.text = need(b, "text");
        i.status = str(b, "status") == null ? "CREATED" : str(b, "status");
        i.updatedAt = Instant.now();
        items.put(i.id, i);
        return itemJson(i);
    }

    private Object updateItem(Item i, String text, String status) {
        if (text != null) i.text = text;
        if (status != null) {
            if (status.equals("DONE")) i.doneDate = Instant.now();
            else if (!status.equals("AGREED")) i.doneDate = null;
            i.status = status;
        }
        i.updatedAt = Instant.now();
        return itemJson(i);
    }

    private Object deleteItem(Item i) {
        items.remove(i.id);
        messages.values().removeIf(m -> m.taskItem != null && m.taskItem == i.id);
        return obj("id", i.id);
    }

    // ---- chats and messages ----

    private Chat chat(User me, long id) {
        Chat c = chats.get(id);
        if (c == null || (c.user1 != me.id && c.user2 != me.id)) throw error(404, "Not Found");
        return c;
    }

    /** A postponed message becomes SENT once its time has come. */
    private String status(Msg m) {
        if ("POSTPONE".equals(m.status) && m.postponeUntil != null && !m.postponeUntil.isAfter(Instant.now()))
            m.status = "SENT";
        return m.status;
    }

    private boolean visible(User me, Msg m) {
        return m.author == me.id || !"POSTPONE".equals(status(m));
    }

    private Map<String, Object> fileJson(FileRec f) {
        if (f == null) return null;
        Map<String, Object> thumb = f.thumbUrl == null ? null
                : obj("id", f.id, "name", "thumbnail_" + f.name, "url", f.thumbUrl, "ext", ".png", "mime", "image/png");
        return obj("id", f.id, "name", f.name, "url", f.url, "ext", f.ext, "mime", f.mime,
                "previewUrl", f.thumbUrl == null ? null : f.url,
                "formats", thumb == null ? null : obj("thumbnail", thumb));
    }

    private Map<String, Object> msgJson(Msg m) {
        return obj("id", m.id, "text", m.text, "created_at", iso(m.createdAt), "status", status(m),
                "author", m.author, "relatedMessage", m.related, "chat", m.chat, "task_item", m.taskItem,
                "file", fileJson(m.file), "postpone_until", iso(m.postponeUntil),
                "authorName", m.forwardedFrom != null && users.containsKey(m.forwardedFrom) ? users.get(m.forwardedFrom).username : null);
    }

    private Object chatJson(User me, Chat c) {
        List<Object> all = new ArrayList<>(), taskList = new ArrayList<>();
        for (Msg m : messages.values()) if (m.chat == c.id && visible(me, m)) all.add(msgJson(m));
        for (Task t : tasks.values()) {
            if (!((t.reporter == c.user1 && t.assignee == c.user2) || (t.reporter == c.user2 && t.assignee == c.user1)))
                continue;
            List<Object> list = new ArrayList<>();
            for (Item i : itemsOf(t)) {
                List<Object> itemMsgs = new ArrayList<>();
                for (Msg m : messages.values())
                    if (m.taskItem != null && m.taskItem == i.id && visible(me, m)) itemMsgs.add(msgJson(m));
                list.add(obj("id", i.id, "text", i.text, "status", i.status, "updated_at", iso(i.updatedAt),
                        "doneDate", iso(i.doneDate), "messages", itemMsgs));
            }
            taskList.add(obj("id", t.id, "title", t.title, "reporter", t.reporter, "assignee", t.assignee,
                    "task_items", list, "created_at", iso(t.createdAt), "updated_at", iso(t.updatedAt),
                    "status", t.status, "postpone_until", iso(t.postponeUntil), "local_id", t.localId));
        }
        return obj("id", c.id, "user_1", user(users.get(c.user1), false), "user_2", user(users.get(c.user2), false),
                "tasks", taskList, "messages", all);
    }

    private Object findChat(User me, JsonObject b) {
        Long a = num(b, "user_1"), c = num(b, "user_2");
        if (a == null || c == null) throw badRequest("Request.params.users.provide", "Please provide user_1 and user_2.");
        if (a != me.id && c != me.id) throw error(403, "Forbidden");
        Chat chat = chatOf(a, c);
        return chat == null ? List.of() : List.of(obj("id", chat.id));
    }

    /** Stores a message from the token's user; the body's author field is not trusted. */
    private Msg send(User me, JsonObject b, FileRec file) {
        Long chatId = num(b, "chat");
        Chat c = chat(me, chatId == null ? 0 : chatId);
        Msg m = new Msg();
        m.text = str(b, "text") == null ? "" : str(b, "text");
        m.taskItem = num(b, "task_item");
        if (m.taskItem != null) {
            Item i = items.get(m.taskItem);
            Task t = i == null ? null : tasks.get(i.task);
            if (t == null || chatOf(t.reporter, t.assignee) != c)
                throw badRequest("Message.params.task_item.invalid", "The task item is not in this chat.");
        }
        m.related = num(b, "relatedMessage");
        m.postponeUntil = time(str(b, "postpone_until"));
        m.status = m.postponeUntil != null && m.postponeUntil.isAfter(Instant.now()) ? "POSTPONE" : "SENT";
        m.id = nextId++;
        m.chat = c.id;
        m.author = me.id;
        m.createdAt = Instant.now();
        m.file = file;
        messages.put(m.id, m);
        return m;
    }

    /** Multipart: "data" (the message JSON), "name", "fileMimeType" and the file under "files.file". */
    private Object sendWithFile(User me, Map<String, Part> parts) {
        Part data = parts.get("data"), filePart = parts.get("files.file");
        if (data == null || filePart == null) throw badRequest("Message.params.file.provide", "Please provide data and files.file.");
        JsonObject json = StubServer.GSON.fromJson(data.text(), JsonObject.class);
        String fullName = parts.containsKey("name") ? parts.get("name").text()
                : filePart.fileName == null ? "file" : filePart.fileName;
        String mime = parts.containsKey("fileMimeType") ? parts.get("fileMimeType").text() : filePart.type;
        FileRec f = new FileRec();
        f.id = nextId++;
        int dot = fullName.lastIndexOf('.');
        f.name = dot > 0 ? fullName.substring(0, dot) : fullName;
        f.ext = dot > 0 ? fullName.substring(dot) : "";
        f.mime = mime == null || mime.isEmpty() ? "application/octet-stream" : mime;
        String stored = f.id + "_" + fullName.replaceAll("[^A-Za-z0-9._-]", "_");
        f.url = "/uploads/" + stored;
        uploads.put(f.url, new Raw(filePart.data, f.mime));
        byte[] thumb = thumbnail(filePart.data);
        if (thumb != null) {
            f.thumbUrl = "/uploads/thumbnail_" + f.id + ".png";
            uploads.put(f.thumbUrl, new Raw(thumb, "image/png"));
        }
        return msgJson(send(me, json, f));
    }

    /** A PNG at most 245x156 for an uploaded image, or null when the upload is not an image. */
    private static byte[] thumbnail(byte[] data) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img == null) return null;
            double scale = Math.min(1.0, Math.min(245.0 / img.getWidth(), 156.0 / img.getHeight()));
            int w = Math.max(1, (int) (img.getWidth() * scale)), h = Math.max(1, (int) (img.getHeight() * scale));
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            out.getGraphics().drawImage(img.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(out, "png", bytes);
            return bytes.toByteArray();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private Raw upload(String path) {
        Raw raw = uploads.get("/" + path);
        if (raw == null) throw error(404, "Not Found");
        return raw;
    }

    private Msg message(User me, long id) {
        Msg m = messages.get(id);
        if (m == null) throw error(404, "Not Found");
        chat(me, m.chat);
        return m;
    }

    private Object editMessage(User me, long id, String text) {
        Msg m = message(me, id);
        if (m.author != me.id) throw error(403, "Forbidden");
        m.text = text;
        return msgJson(m);
    }

    private Object deleteMessage(User me, long id) {
        Msg m = message(me, id);
        if (m.author != me.id) throw error(403, "Forbidden");
        messages.remove(id);
        return obj("id", id);
    }

    private Object setMessageStatus(User me, long id, String status) {
        Msg m = message(me, id);
        m.status = status;
        return msgJson(m);
    }

    private Object forward(User me, long id, JsonObject b) {
        Msg src = message(me, id);
        Long target = num(b, "chatId");
        JsonObject copy = new JsonObject();
        copy.addProperty("text", src.text);
        copy.addProperty("chat", target == null ? 0 : target);
        Msg m = send(me, copy, src.file);
        m.forwardedFrom = src.forwardedFrom != null ? src.forwardedFrom : src.author;
        return msgJson(m);
    }
}

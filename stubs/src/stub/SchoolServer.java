package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the school's REST server, which can't be had here. A plain JDK HTTP server that
 * serves only the endpoints the app calls, under rest/..., computing every answer from its data
 * file (stubs/school.json unless an argument names another) and from the request; changes are
 * kept in memory. Answers are the envelope {"success", "message", "data"}; an error answer has an
 * HTTP error status. Its log stands in for the SMS gateway: the OTP of each login is printed.
 *
 * Usage: SchoolServer [data file] [port]   (port 0 takes a free one; default 8080)
 */
public class SchoolServer {

    public final JsonObject data;
    /** Signed-in users by their token. */
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** The OTP issued to each token at login. */
    final Map<String, String> otps = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();

    public SchoolServer(String dataFile, int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of(dataFile))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        serve("rest/institute", false, this::institute);
        serve("rest/user/login", false, this::login);
        serve("rest/user/verify_otp", true, this::verifyOtp);
        serve("rest/user/reinitialise", true, request -> request.user.get("context"));
        serve("rest/user/device_info", true, this::deviceInfo);
        serve("rest/student_remarks/list", true, this::studentRemarks);
        serve("rest/student_remarks/update", true, this::updateStudentRemark);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        SchoolServer server = new SchoolServer(args.length > 0 ? args[0] : "stubs/school.json",
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        log("listening on http://localhost:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP last sent to the user of token, as the SMS stand-in logged it. */
    public String otpOf(String token) {
        return otps.get(token);
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    // region endpoints

    private JsonElement institute(Request request) {
        JsonObject institute = find(data.getAsJsonArray("institutes"), "id", request.param("id"));
        if (institute == null) return JsonNull.INSTANCE;
        JsonObject answer = new JsonObject();
        answer.add("id", institute.get("id"));
        answer.add("name", institute.get("name"));
        return answer;
    }

    private JsonElement login(Request request) throws Failure {
        JsonObject user = find(data.getAsJsonArray("users"), "username", request.param("username"));
        if (user == null || !user.get("password").getAsString().equals(request.param("password"))) {
            throw new Failure(401, "Invalid user name or password.");
        }
        String token = UUID.randomUUID().toString();
        String otp = String.format("%06d", random.nextInt(1_000_000));
        sessions.put(token, user);
        otps.put(token, otp);
        log("SMS to " + user.get("mobile").getAsString() + ": your OTP is " + otp);
        return userAnswer(user, token, false);
    }

    private JsonElement verifyOtp(Request request) throws Failure {
        String token = request.param("__token__");
        if (!request.param("otp").equals(otps.get(token))) {
            throw new Failure(400, "Invalid OTP.");
        }
        otps.remove(token);
        return userAnswer(request.user, token, true);
    }

    private JsonElement deviceInfo(Request request) {
        JsonObject device = new JsonObject();
        for (String key : new String[]{"model", "os_version", "app_version"}) {
            device.addProperty(key, request.param(key));
        }
        request.user.add("device", device);
        return JsonNull.INSTANCE;
    }

    // endregion

    // region student remarks

    /** The remarks the signed-in staff member gave. */
    private JsonElement studentRemarks(Request request) {
        JsonArray given = new JsonArray();
        for (JsonElement remark : data.getAsJsonArray("remarks")) {
            if (remark.getAsJsonObject().get("staff").equals(request.user.get("username"))) given.add(remark);
        }
        return given;
    }

    private JsonElement updateStudentRemark(Request request) throws Failure {
        JsonObject remark = find(data.getAsJsonArray("remarks"), "pk", request.param("pk"));
        if (remark == null || !remark.get("staff").equals(request.user.get("username"))) {
            throw new Failure(404, "Remark not found.");
        }
        remark.addProperty("grade", request.param("grade"));
        remark.addProperty("remarks", request.param("remarks"));
        return remark;
    }

    // endregion

    private static JsonObject userAnswer(JsonObject user, String token, boolean verified) {
        JsonObject answer = new JsonObject();
        answer.add("name", user.get("name"));
        answer.addProperty("token", token);
        answer.addProperty("verified", verified);
        return answer;
    }

    /** The first object of array whose key has the given value, or null. */
    public static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) return object;
        }
        return null;
    }

    interface Endpoint {
        JsonElement answer(Request request) throws Failure;
    }

    static class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its query and form parameters, and the user its token names. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        JsonObject user;

        Request(HttpExchange exchange) throws IOException {
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int split = pair.indexOf('=');
                String key = split < 0 ? pair : pair.substring(0, split);
                String value = split < 0 ? "" : pair.substring(split + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            return params.get(name);
        }
    }

    private void serve(String path, boolean signedIn, Endpoint endpoint) {
        http.createContext("/" + path, exchange -> {
            int status = 200;
            JsonObject answer = new JsonObject();
            try {
                Request request = new Request(exchange);
                if (signedIn) {
                    request.user = sessions.get(String.valueOf(request.param("__token__")));
                    if (request.user == null) throw new Failure(401, "Unknown token.");
                }
                JsonElement result;
                synchronized (this) {
                    result = endpoint.answer(request);
                }
                answer.addProperty("success", true);
                answer.add("data", result);
            } catch (Failure failure) {
                status = failure.status;
                answer.addProperty("success", false);
                answer.addProperty("message", failure.getMessage());
            } catch (RuntimeException e) {
                status = 400;
                answer.addProperty("success", false);
                answer.addProperty("message", "Bad request: " + e);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }
}

package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.time.LocalDate;
import java.time.MonthDay;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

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
        serve("rest/institute/about", true, this::aboutInstitute);
        serve("rest/user/login", false, this::login);
        serve("rest/user/verify_otp", true, this::verifyOtp);
        serve("rest/user/reinitialise", true, request -> request.user.get("context"));
        serve("rest/user/device_info", true, this::deviceInfo);
        serve("rest/staff/birthdays", true, this::staffBirthdays);
        serve("rest/staff/class_sections", true, this::classSections);
        serve("rest/attendance/student/section_attendance", true, true, this::sectionAttendance);
        serve("rest/attendance/student/submit_section_attendance", true, this::submitSectionAttendance);
        serve("rest/attendance/student/absent_student_report", true, this::absentStudentReport);
        serve("rest/online_lecture/class_sections_subjects", true, this::classSectionsSubjects);
        serve("rest/student/details", true, this::studentDetails);
        serveMedia(Path.of(dataFile).resolveSibling("photos"));
        serve("rest/student/profile", true, this::studentProfile);
        serve("rest/student/profile/update", true, this::updateStudentProfile);
        serve("rest/student/profile/image", true, this::uploadStudentImage);
        serve("rest/student_remarks/list", true, this::studentRemarks);
        serve("rest/student_remarks/update", true, this::updateStudentRemark);
        serve("rest/student_remarks/subjects", true, request -> data.get("subjects"));
        serve("rest/student_remarks/categories", true, request -> data.get("remark_categories"));
        serve("rest/student_remarks/students", true, this::remarkStudents);
        serve("rest/student_remarks/add", true, this::addStudentRemarks);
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

    // region About School

    /** The institute's profile: its object in the data, which holds the about fields. */
    private JsonElement aboutInstitute(Request request) throws Failure {
        JsonObject institute = find(data.getAsJsonArray("institutes"), "id", request.param("id"));
        if (institute == null) throw new Failure(404, "Unknown institute.");
        return institute;
    }

    // endregion

    // region staff birthdays

    /** The staff whose birthday (month and day) falls within from..to, both yyyy-MM-dd. */
    private JsonElement staffBirthdays(Request request) {
        MonthDay from = monthDay(request.param("from"));
        MonthDay to = monthDay(request.param("to"));
        JsonArray answer = new JsonArray();
        for (JsonElement staff : data.getAsJsonArray("staff")) {
            MonthDay birthday = monthDay(staff.getAsJsonObject().get("date_of_birth").getAsString());
            boolean afterFrom = !birthday.isBefore(from);
            boolean beforeTo = !birthday.isAfter(to);
            // a range across the year end holds the days from its start or up to its end
            if (from.isAfter(to) ? afterFrom || beforeTo : afterFrom && beforeTo) answer.add(staff);
        }
        return answer;
    }

    private static MonthDay monthDay(String date) {
        return MonthDay.from(LocalDate.parse(date));
    }

    // endregion

    // region section attendance

    /** The sections whose class in-charge is the signed-in user. */
    private JsonElement classSections(Request request) {
        JsonArray sections = new JsonArray();
        for (JsonElement section : data.getAsJsonArray("sections")) {
            if (section.getAsJsonObject().get("class_incharge").equals(request.user.get("username"))) sections.add(section);
        }
        return sections;
    }

    /** The attendance stored by the submits: section pk -> date -> record. */
    private JsonObject attendance() {
        if (!data.has("attendance")) data.add("attendance", new JsonObject());
        return data.getAsJsonObject("attendance");
    }

    /** The section's students with their saved status for the date, the counts and the holiday flag. */
    private JsonElement sectionAttendance(Request request) {
        String section = request.param("section_pk");
        String date = request.param("date");
        JsonObject byDate = attendance().has(section) ? attendance().getAsJsonObject(section) : new JsonObject();
        JsonObject record = byDate.has(date) ? byDate.getAsJsonObject(date) : new JsonObject();
        JsonObject statuses = record.has("statuses") ? record.getAsJsonObject("statuses") : new JsonObject();
        JsonArray students = new JsonArray();
        Map<String, Integer> counts = new HashMap<>();
        for (JsonElement element : data.getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            if (!student.get("section").getAsString().equals(section)) continue;
            JsonObject line = new JsonObject();
            for (String key : new String[]{"pk", "name", "roll_no", "reg_no"}) line.add(key, student.get(key));
            JsonElement status = statuses.get(student.get("pk").getAsString());
            line.add("status", status);
            counts.merge(status == null ? "unmarked" : status.getAsString().toLowerCase(), 1, Integer::sum);
            students.add(line);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("section_pk", Integer.parseInt(section));
        answer.addProperty("holiday", record.has("holiday") && record.get("holiday").getAsBoolean()
                || data.getAsJsonArray("holidays").contains(new JsonPrimitive(date)));
        for (String key : new String[]{"present", "absent", "leave", "unmarked"}) {
            answer.addProperty(key + "_count", counts.getOrDefault(key, 0));
        }
        answer.add("attendance", students);
        return answer;
    }

    /** Stores the statuses (student pk -> status) and flags of a section's attendance for a date. */
    private JsonElement submitSectionAttendance(Request request) {
        JsonObject record = new JsonObject();
        record.add("statuses", JsonParser.parseString(request.param("attendance")));
        for (String flag : new String[]{"send_sms", "send_notification"}) {
            record.addProperty(flag, Boolean.parseBoolean(request.param(flag)));
        }
        record.addProperty("holiday", Boolean.parseBoolean(request.param("is_holiday")));
        String section = request.param("section_pk");
        if (!attendance().has(section)) attendance().add(section, new JsonObject());
        attendance().getAsJsonObject(section).add(request.param("date"), record);
        return JsonNull.INSTANCE;
    }

    /** A comma-separated filter as a list, or null when it is not given. */
    private static List<String> listParam(Request request, String name) {
        String value = request.param(name);
        return value == null || value.isEmpty() ? null : List.of(value.split(","));
    }

    /**
     * Each absence stored in the attendance, as student and date, in the date range (from_days
     * back from today, start_date, end_date), sections and stations asked, paged by offset and
     * page_size.
     */
    private JsonElement absentStudentReport(Request request) {
        String from = request.param("from_days") == null ? null
                : LocalDate.now().minusDays(Integer.parseInt(request.param("from_days"))).toString();
        String start = request.param("start_date");
        String end = request.param("end_date");
        List<String> sections = listParam(request, "sections");
        List<String> stations = listParam(request, "stations");
        JsonArray report = new JsonArray();
        for (String section : attendance().keySet()) {
            if (sections != null && !sections.contains(section)) continue;
            for (Map.Entry<String, JsonElement> day : attendance().getAsJsonObject(section).entrySet()) {
                String date = day.getKey();
                if (from != null && date.compareTo(from) < 0 || start != null && date.compareTo(start) < 0
                        || end != null && date.compareTo(end) > 0) continue;
                for (Map.Entry<String, JsonElement> status : day.getValue().getAsJsonObject().getAsJsonObject("statuses").entrySet()) {
                    JsonObject student = find(data.getAsJsonArray("students"), "pk", status.getKey());
                    if (!status.getValue().getAsString().equalsIgnoreCase("Absent")
                            || stations != null && !stations.contains(student.get("station").getAsString())) continue;
                    JsonObject line = student.deepCopy();
                    line.add("section", find(data.getAsJsonArray("sections"), "pk", section).get("name"));
                    line.addProperty("date", date);
                    report.add(line);
                }
            }
        }
        int offset = Integer.parseInt(request.param("offset"));
        int last = Math.min(report.size(), offset + Integer.parseInt(request.param("page_size")));
        JsonArray page = new JsonArray();
        for (int i = offset; i < last; i++) page.add(report.get(i));
        return page;
    }

    // endregion

    // region subject selector

    /** The subjects taught in any of the sections whose pks the ids param holds as JSON array text. */
    private JsonElement classSectionsSubjects(Request request) {
        JsonArray ids = JsonParser.parseString(request.param("ids")).getAsJsonArray();
        JsonArray answer = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("subjects")) {
            JsonObject subject = element.getAsJsonObject();
            for (JsonElement section : subject.getAsJsonArray("sections")) {
                if (ids.contains(section)) {
                    JsonObject item = new JsonObject();
                    item.add("pk", subject.get("pk"));
                    item.add("name", subject.get("name"));
                    answer.add(item);
                    break;
                }
            }
        }
        return answer;
    }

    // endregion

    // region student profile details

    /** Stored images by name (the photos folder beside the data file), served at media/<name>. */
    final Map<String, byte[]> media = new ConcurrentHashMap<>();

    private void serveMedia(Path folder) throws IOException {
        if (Files.isDirectory(folder)) {
            try (Stream<Path> files = Files.list(folder)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    media.put(file.getFileName().toString(), Files.readAllBytes(file));
                }
            }
        }
        http.createContext("/media/", exchange -> {
            byte[] image = media.get(exchange.getRequestURI().getPath().substring("/media/".length()));
            exchange.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (image != null) out.write(image);
            }
        });
    }

    /** The request's student_pk, else the signed-in student's own; null for a user who is no student. */
    private static String studentPkOf(Request request) {
        String pk = request.param("student_pk");
        return pk != null || !request.user.has("student_pk") ? pk : request.user.get("student_pk").getAsString();
    }

    /** The details of the student_pk student, or of the signed-in student's own, with the class in-charge. */
    private JsonElement studentDetails(Request request) throws Failure {
        String pk = studentPkOf(request);
        JsonObject student = find(data.getAsJsonArray("students"), "pk", pk);
        JsonElement details = data.getAsJsonObject("student_details").get(String.valueOf(pk));
        if (student == null || details == null) throw new Failure(404, "No such student.");
        JsonObject answer = details.getAsJsonObject().deepCopy();
        answer.add("name", student.get("name"));
        answer.add("roll_no", student.get("roll_no"));
        JsonObject section = find(data.getAsJsonArray("sections"), "pk", student.get("section").getAsString());
        JsonObject incharge = find(data.getAsJsonArray("users"), "username", section.get("class_incharge").getAsString());
        answer.add("class_incharge", incharge.get("name"));
        answer.add("class_incharge_mobile_no", incharge.get("mobile"));
        return answer;
    }

    // endregion

    // region editable student profile

    /** The profile of the request's student_pk, or of the signed-in student without one; null if none. */
    private JsonObject profileOf(Request request) {
        return data.getAsJsonObject("profiles").getAsJsonObject(String.valueOf(studentPkOf(request)));
    }

    private JsonElement studentProfile(Request request) {
        JsonObject profile = profileOf(request);
        return profile == null ? JsonNull.INSTANCE : profile;
    }

    private JsonObject existingProfileOf(Request request) throws Failure {
        JsonObject profile = profileOf(request);
        if (profile == null) throw new Failure(404, "No such student.");
        return profile;
    }

    /** Every sent field other than the token, platform and student_pk is stored in the profile. */
    private JsonElement updateStudentProfile(Request request) throws Failure {
        JsonObject profile = existingProfileOf(request);
        request.params.forEach((key, value) -> {
            if (!key.startsWith("__") && !key.equals("student_pk")) profile.addProperty(key, value);
        });
        return profile;
    }

    /** The body is the photo; it joins the media store, served on the host the app called. */
    private JsonElement uploadStudentImage(Request request) throws Failure {
        JsonObject profile = existingProfileOf(request);
        String name = UUID.randomUUID().toString();
        media.put(name, request.body);
        profile.addProperty("image", "http://" + request.host + "/media/" + name);
        return profile;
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

    // region add student remarks

    /** A student's card: name, admission and roll no, class, and the father's name from the profile. */
    private JsonObject remarkCard(JsonObject student) {
        JsonObject card = new JsonObject();
        card.add("pk", student.get("pk"));
        card.add("name", student.get("name"));
        card.add("admissionNo", student.get("reg_no"));
        card.add("rollNo", student.get("roll_no"));
        card.add("className", find(data.getAsJsonArray("sections"), "pk", student.get("section").getAsString()).get("name"));
        JsonObject profile = data.getAsJsonObject("profiles").getAsJsonObject(student.get("pk").getAsString());
        if (profile != null) card.add("fatherName", profile.get("fatherName"));
        return card;
    }

    /** The cards of the section_pk section's students. */
    private JsonElement remarkStudents(Request request) {
        JsonArray cards = new JsonArray();
        for (JsonElement student : data.getAsJsonArray("students")) {
            if (student.getAsJsonObject().get("section").getAsString().equals(request.param("section_pk"))) {
                cards.add(remarkCard(student.getAsJsonObject()));
            }
        }
        return cards;
    }

    /** Stores each sent student's grade and remarks as a remark of the signed-in staff member. */
    private JsonElement addStudentRemarks(Request request) throws Failure {
        JsonArray remarks = data.getAsJsonArray("remarks");
        long pk = 0;
        for (JsonElement remark : remarks) pk = Math.max(pk, remark.getAsJsonObject().get("pk").getAsLong());
        JsonObject subject = find(data.getAsJsonArray("subjects"), "pk", request.param("subject_pk"));
        JsonObject category = find(data.getAsJsonArray("remark_categories"), "pk", request.param("category_pk"));
        if (category == null) throw new Failure(404, "Unknown category.");
        JsonArray stored = new JsonArray();
        for (JsonElement element : JsonParser.parseString(request.param("remarks")).getAsJsonArray()) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject student = find(data.getAsJsonArray("students"), "pk", sent.get("student").getAsString());
            if (student == null) throw new Failure(404, "No such student.");
            JsonObject card = remarkCard(student);
            JsonObject remark = new JsonObject();
            remark.addProperty("pk", ++pk);
            remark.add("staff", request.user.get("username"));
            remark.add("student", student.get("pk"));
            remark.add("name", card.get("name"));
            remark.add("admNo", card.get("admissionNo"));
            remark.add("fatherName", card.get("fatherName"));
            remark.add("className", card.get("className"));
            remark.add("subject", subject == null ? null : subject.get("name"));
            remark.add("grade", sent.get("grade"));
            remark.add("remarks", sent.get("remarks"));
            remark.addProperty("session", request.param("session_pk"));
            remark.addProperty("date", request.param("date"));
            remark.add("category", category.get("name"));
            stored.add(remark);
        }
        remarks.addAll(stored);
        return stored;
    }

    // endregion

    private JsonObject userAnswer(JsonObject user, String token, boolean verified) {
        JsonObject answer = new JsonObject();
        answer.add("name", user.get("name"));
        answer.addProperty("token", token);
        answer.addProperty("verified", verified);
        answer.add("sessions", data.get("sessions"));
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
        /** The body when it is not a form (an upload). */
        byte[] body;
        final String host;

        Request(HttpExchange exchange) throws IOException {
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } else {
                body = exchange.getRequestBody().readAllBytes();
            }
            host = exchange.getRequestHeaders().getFirst("Host");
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
        serve(path, signedIn, false, endpoint);
    }

    /** raw: a successful answer is its data alone, without the envelope. */
    private void serve(String path, boolean signedIn, boolean raw, Endpoint endpoint) {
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
            byte[] body = (raw && status == 200 ? answer.get("data") : answer).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }
}

package railwayapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the railway API's live train status endpoint, which can't be reached here: a local
 * HTTP server that answers GET {base}/{number}/date/{d-m-yyyy}/apikey/{key}/ with the JSON that
 * LiveTrainStatusActivity reads. Where the train stands is computed from a timetable file and the
 * time of asking; a train that the timetable lacks gets its values as null.
 * Start: java -cp target/classes railwayapi.LiveTrainStatusServer [port] [timetable]
 */
public class LiveTrainStatusServer {

    static final String BASE_PATH = "/v2/live/train/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d-M-uuuu");
    private static final DateTimeFormatter START_DATE = DateTimeFormatter.ofPattern("d MMM uuuu", Locale.ENGLISH);

    /** One stop of a train: when it is there, counted from midnight of the start date. */
    static class Station {
        String code, name, lat, lng;
        Duration time;
    }

    private final Map<String, String> names = new HashMap<>();
    private final Map<String, List<Station>> stations = new HashMap<>();
    private final HttpServer server;

    public LiveTrainStatusServer(int port, Path timetable) throws IOException {
        String number = null;
        for (String line : Files.readAllLines(timetable, StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+", 5);
            if (line.startsWith("#") || f.length < 3) {
                continue;
            }
            if (f[0].equals("train")) {
                number = f[1];
                names.put(number, line.trim().split("\\s+", 3)[2]);
                stations.put(number, new ArrayList<Station>());
            } else {
                Station station = new Station();
                station.code = f[0];
                station.lat = f[1];
                station.lng = f[2];
                String[] hm = f[3].split(":");
                station.time = Duration.ofHours(Integer.parseInt(hm[0])).plusMinutes(Integer.parseInt(hm[1]));
                station.name = f[4];
                stations.get(number).add(station);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE_PATH, this::handle);
        server.start();
    }

    /** What live_train_status_url is set to so that the app asks this server. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // {number}/date/{d-m-yyyy}/apikey/{key}/
        String[] parts = exchange.getRequestURI().getPath().substring(BASE_PATH.length()).split("/");
        int code = 200;
        String body;
        try {
            if (parts.length != 5 || !parts[1].equals("date") || !parts[3].equals("apikey")) {
                throw new IllegalArgumentException("Unknown path");
            }
            body = status(parts[0], LocalDate.parse(parts[2], DATE), LocalDateTime.now());
        } catch (IllegalArgumentException | DateTimeParseException e) {
            code = 404;
            body = "{\"error\":" + quote(e.getMessage()) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Where the train that started on startDate stands at now, as the API's JSON. */
    String status(String number, LocalDate startDate, LocalDateTime now) {
        List<Station> route = stations.get(number);
        if (route == null) {
            // An unknown train's values are null; lat and lng stay numbers, as the app reads them
            // with getDouble.
            return json(null, null, null, null, null, "0", "0", null);
        }
        Duration sinceStart = Duration.between(startDate.atStartOfDay(), now);
        Station first = route.get(0), last = route.get(route.size() - 1);
        Station at = first;
        String position;
        if (sinceStart.compareTo(first.time) < 0) {
            position = "Train has not started from " + first.name + " yet";
        } else if (sinceStart.compareTo(last.time) >= 0) {
            at = last;
            position = "Train has reached destination " + last.name + " at " + clock(last.time);
        } else {
            for (Station station : route) {
                if (station.time.compareTo(sinceStart) <= 0) {
                    at = station;
                }
            }
            position = "Train departed from " + at.name + " at " + clock(at.time);
        }
        return json(names.get(number), number, position, at.name, at.code, at.lat, at.lng,
                startDate.format(START_DATE));
    }

    private static String json(String name, String number, String position, String stationName,
                               String code, String lat, String lng, String startDate) {
        return "{\"train\":{\"name\":" + quote(name) + ",\"number\":" + quote(number) + "},"
                + "\"position\":" + quote(position) + ","
                + "\"current_station\":{\"name\":" + quote(stationName) + ",\"code\":" + quote(code)
                + ",\"lat\":" + lat + ",\"lng\":" + lng + "},"
                + "\"start_date\":" + quote(startDate) + "}";
    }

    private static String quote(String text) {
        return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The time of day of a timetable time, HH:MM. */
    private static String clock(Duration time) {
        return String.format("%02d:%02d", time.toHours() % 24, time.toMinutesPart());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path timetable = Paths.get(args.length > 1 ? args[1] : "stubs/railwayapi/timetable.txt");
        System.out.println("Railway API stand-in at " + new LiveTrainStatusServer(port, timetable).getBaseUrl());
    }
}

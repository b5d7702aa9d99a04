/*
 * A stand-in for the weather web service the app asks (LauncherConstants.weatherUrl). It answers
 * GET /weather?q={city}&key={key} from a small data file of cities, one per line:
 * name,condition,temp,min,max (whole degrees Celsius; lines starting with '#' are skipped).
 * A known city (any case) gives 200 {"city":..,"condition":..,"temp":..,"min":..,"max":..},
 * an unknown one 404 {"error":..}. The key is not checked.
 *
 * Run: java stubs/weather/WeatherServer.java [port] [data file]
 * (defaults 8089 and stubs/weather/cities.csv, from the project root).
 */
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/weather/cities.csv");
        HttpServer server = start(port, dataFile);
        System.out.println("Weather stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/weather");
    }

    /**
     * Starts the server on 127.0.0.1; port 0 takes a free port (read it back with
     * server.getAddress().getPort()). Stop it with server.stop(0).
     */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        final Map<String, String> cities = readCities(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/weather", exchange -> answer(exchange, cities));
        server.start();
        return server;
    }

    /** The URL the app should use for a running server. */
    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/weather";
    }

    // Lower-case name -> JSON answer.
    static Map<String, String> readCities(Path dataFile) throws IOException {
        Map<String, String> cities = new HashMap<>();
        List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split(",");
            String json = "{\"city\":\"" + escape(fields[0].trim())
                    + "\",\"condition\":\"" + escape(fields[1].trim())
                    + "\",\"temp\":" + Integer.parseInt(fields[2].trim())
                    + ",\"min\":" + Integer.parseInt(fields[3].trim())
                    + ",\"max\":" + Integer.parseInt(fields[4].trim()) + "}";
            cities.put(fields[0].trim().toLowerCase(), json);
        }
        return cities;
    }

    static void answer(HttpExchange exchange, Map<String, String> cities) throws IOException {
        String city = query(exchange.getRequestURI().getRawQuery(), "q");
        String json = city == null ? null : cities.get(city.trim().toLowerCase());
        int status = HttpURLConnection.HTTP_OK;
        if (json == null) {
            status = HttpURLConnection.HTTP_NOT_FOUND;
            json = "{\"error\":\"city not found\"}";
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String query(String rawQuery, String name) throws UnsupportedEncodingException {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}

/*
 * Stand-in for the YouTube Data API's playlistItems call, which can't be reached here; for the
 * tests and the start, not part of the app. A JDK HTTP server on 127.0.0.1 answers
 * GET /youtube/v3/playlistItems?part=snippet&maxResults=N&playlistId=ID&key=K in the API's shape
 * from stubs/youtube/playlists.tsv (a line a video: playlist id, video id, title, and "private" for
 * a video that isn't public, which the API lists with no thumbnails), and serves each video's
 * thumbnail, stubs/youtube/thumbnail.png, at /vi/VIDEO_ID/mqdefault.png.
 */
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApiStandIn {
    private static final String FOLDER = "stubs/youtube/";
    private static final int DEFAULT_MAX_RESULTS = 5;

    private final Map<String, List<String[]>> playlists = new HashMap<>();
    private final Set<String> videoIds = new HashSet<>();
    private final HttpServer server;

    public ApiStandIn() throws IOException {
        for (String line : Files.readAllLines(Paths.get(FOLDER + "playlists.tsv"), StandardCharsets.UTF_8)) {
            String[] video = line.split("\t", 4);
            playlists.computeIfAbsent(video[0], id -> new ArrayList<>()).add(video);
            videoIds.add(video[1]);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/youtube/v3/playlistItems", this::playlistItems);
        server.createContext("/vi/", this::thumbnail);
        server.start();
    }

    /** The API's base address, for the app's "youtube.api" setting. */
    public String address() {
        return root() + "youtube/v3/";
    }

    public void stop() {
        server.stop(0);
    }

    private String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void playlistItems(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        // The key and part parameters are never read, so a request with any key or none is
        // answered, unlike the YouTube Data API, which refuses a call without an API key or OAuth
        // token.
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        List<String[]> videos = playlists.get(query.get("playlistId"));
        try {
            if (videos == null) {
                JSONObject error = new JSONObject().put("code", 404)
                        .put("message", "The playlist identified with the request's playlistId parameter cannot be found.")
                        .put("errors", new JSONArray().put(new JSONObject()
                                .put("domain", "youtube.playlistItem").put("reason", "playlistNotFound")));
                send(exchange, 404, "application/json", new JSONObject().put("error", error).toString());
                return;
            }
            // maxResults is used as given with no range check, whereas the API accepts only 0 to
            // 50.
            int maxResults = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : DEFAULT_MAX_RESULTS;
            JSONArray items = new JSONArray();
            for (int position = 0; position < Math.min(maxResults, videos.size()); position++) {
                String[] video = videos.get(position);
                JSONObject medium = new JSONObject().put("url", root() + "vi/" + video[1] + "/mqdefault.png")
                        .put("width", 320).put("height", 180);
                boolean isPrivate = video.length > 3 && video[3].equals("private");
                JSONObject snippet = new JSONObject().put("title", video[2]).put("playlistId", video[0])
                        .put("position", position)
                        .put("thumbnails", isPrivate ? new JSONObject() : new JSONObject().put("medium", medium))
                        .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", video[1]));
                items.put(new JSONObject().put("kind", "youtube#playlistItem").put("snippet", snippet));
            }
            // No nextPageToken is sent when the playlist is longer than maxResults, unlike the
            // API, so the rest of such a list can't be fetched.
            JSONObject pageInfo = new JSONObject().put("totalResults", videos.size()).put("resultsPerPage", maxResults);
            send(exchange, 200, "application/json", new JSONObject().put("kind", "youtube#playlistItemListResponse")
                    .put("pageInfo", pageInfo).put("items", items).toString());
        } catch (JSONException | NumberFormatException e) {
            send(exchange, 400, "text/plain", e.toString());
        }
    }

    private void thumbnail(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length == 4 && videoIds.contains(parts[2]) && parts[3].equals("mqdefault.png")) {
            send(exchange, 200, "image/png", Files.readAllBytes(Paths.get(FOLDER + "thumbnail.png")));
        } else {
            send(exchange, 404, "text/plain", "no such thumbnail");
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

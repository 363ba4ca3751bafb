// Stand-in for the content server (api.content.example/api/jsonGenerate/): categories, themes and wallpapers built from its data folder.
package contentserver;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Serves the three GET endpoints of the content API on 127.0.0.1 from a folder of images, one
 * sub-folder per category (data/&lt;category&gt;/*.png|jpg):
 * <ul>
 * <li>{@code 5d0cb12f8c9ad6845110317afc6e2183}: the categories (one per folder, ids 1.. in name order);</li>
 * <li>{@code 13384ffc9d8bdb21c53c6f72d46f7866?limit=n}: the wallpapers (one per image), each with its category;</li>
 * <li>{@code e331426b381481c4a1a01f878a2806c9?limit=n}: the themes (one per image): its colour is the image's
 * average colour, the icon colour black or white, whichever stands out on it;</li>
 * </ul>
 * all in the {@code {status, data, total, page, limit, created_at, updated_at}} envelope, and the images
 * themselves under {@code /img/<category>/<file>}. A wallpaper is new when its file changed in the 30 days
 * before the newest one. The folder is read again on every request.
 */
public final class ContentServer {
    public static final String CATEGORIES = "5d0cb12f8c9ad6845110317afc6e2183";
    public static final String THEMES = "e331426b381481c4a1a01f878a2806c9";
    public static final String WALLPAPERS = "13384ffc9d8bdb21c53c6f72d46f7866";
    private static final String API = "/api/jsonGenerate/";
    private static final long NEW_WINDOW_MS = 30L * 24 * 60 * 60 * 1000;

    private final File dataDir;
    private final HttpServer server;

    private ContentServer(File dataDir, HttpServer server) {
        this.dataDir = dataDir;
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) serving the given folder. */
    public static ContentServer start(File dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer content = new ContentServer(dataDir, server);
        server.createContext("/", content::handle);
        server.start();
        return content;
    }

    /** The data folder shipped beside this class, from the project's root. */
    public static File defaultDataDir() {
        return new File("stubs/contentserver/data");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to put into the app's content_api_url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                serveImage(exchange, URLDecoder.decode(path.substring(5), "UTF-8"));
            } else if (path.equals(API + CATEGORIES)) {
                sendJson(exchange, envelope(categories(), Integer.MAX_VALUE));
            } else if (path.equals(API + WALLPAPERS)) {
                sendJson(exchange, envelope(wallpapers(exchange), limit(exchange)));
            } else if (path.equals(API + THEMES)) {
                sendJson(exchange, envelope(themes(exchange), limit(exchange)));
            } else {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private File[] categoryDirs() {
        File[] dirs = dataDir.listFiles(File::isDirectory);
        if (dirs == null) {
            return new File[0];
        }
        Arrays.sort(dirs);
        return dirs;
    }

    private static File[] images(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    private List<Map<String, Object>> categories() {
        List<Map<String, Object>> list = new ArrayList<>();
        File[] dirs = categoryDirs();
        for (int i = 0; i < dirs.length; i++) {
            list.add(category(i + 1, dirs[i]));
        }
        return list;
    }

    private Map<String, Object> category(long id, File dir) {
        File[] files = images(dir);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("name", dir.getName());
        c.put("description", files.length + " wallpapers");
        c.put("image_url", null);
        c.put("image_thumb", null);
        c.put("weight", (int) id);
        c.put("version", 1);
        c.put("type", "wallpaper");
        c.put("is_new", false);
        c.put("price", 0);
        return c;
    }

    /** Every image as {category folder, file}, in category then file name order. */
    private List<File[]> allImages() {
        List<File[]> all = new ArrayList<>();
        for (File dir : categoryDirs()) {
            for (File f : images(dir)) {
                all.add(new File[]{dir, f});
            }
        }
        return all;
    }

    private String imageUrl(HttpExchange exchange, File dir, File file) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/img/" + dir.getName() + "/" + file.getName();
    }

    private List<Map<String, Object>> wallpapers(HttpExchange exchange) {
        List<File[]> all = allImages();
        long newest = 0;
        for (File[] e : all) {
            newest = Math.max(newest, e[1].lastModified());
        }
        File[] dirs = categoryDirs();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            File dir = all.get(i)[0];
            File file = all.get(i)[1];
            Map<String, Object> w = new LinkedHashMap<>();
            String url = imageUrl(exchange, dir, file);
            w.put("image_url", url);
            w.put("id", i + 1);
            w.put("name", baseName(file));
            w.put("image_thumb", url);
            w.put("category_id", category(Arrays.asList(dirs).indexOf(dir) + 1, dir));
            w.put("price", 0);
            w.put("weight", i + 1);
            w.put("is_reward", false);
            w.put("is_new", file.lastModified() >= newest - NEW_WINDOW_MS);
            w.put("version", 1);
            w.put("created_at", file.lastModified() / 1000);
            w.put("updated_at", file.lastModified() / 1000);
            list.add(w);
        }
        return list;
    }

    private List<Map<String, Object>> themes(HttpExchange exchange) {
        List<File[]> all = allImages();
        File[] dirs = categoryDirs();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            File dir = all.get(i)[0];
            File file = all.get(i)[1];
            int categoryId = Arrays.asList(dirs).indexOf(dir) + 1;
            int rgb = averageColour(file);
            double luminance = 0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff);
            String url = imageUrl(exchange, dir, file);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", i + 1);
            t.put("theme_name", baseName(file));
            t.put("category_id", String.valueOf(categoryId));
            t.put("theme_url", url);
            t.put("color", String.format("#%06X", rgb));
            t.put("color_icon", luminance > 150 ? "#000000" : "#FFFFFF");
            t.put("price", 0f);
            t.put("weight", i + 1);
            t.put("is_new", false);
            t.put("is_reward", false);
            t.put("version", 1);
            t.put("category", category(categoryId, dir));
            t.put("wallpaper_url", url);
            list.add(t);
        }
        return list;
    }

    private static int averageColour(File file) {
        try {
            BufferedImage image = ImageIO.read(file);
            long r = 0, g = 0, b = 0;
            long n = (long) image.getWidth() * image.getHeight();
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int p = image.getRGB(x, y);
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
            }
            return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        } catch (IOException e) {
            throw new IllegalStateException("unreadable image " + file, e);
        }
    }

    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    private static int limit(HttpExchange exchange) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith("limit=")) {
                    return Integer.parseInt(part.substring(6));
                }
            }
        }
        return Integer.MAX_VALUE;
    }

    private Map<String, Object> envelope(List<Map<String, Object>> items, int limit) {
        long updated = 0;
        for (File[] e : allImages()) {
            updated = Math.max(updated, e[1].lastModified() / 1000);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", true);
        body.put("data", items.subList(0, Math.min(limit, items.size())));
        body.put("total", items.size());
        body.put("page", 1);
        body.put("limit", limit == Integer.MAX_VALUE ? items.size() : limit);
        body.put("created_at", updated);
        body.put("updated_at", updated);
        return body;
    }

    private void serveImage(HttpExchange exchange, String relative) throws IOException {
        File file = new File(dataDir, relative);
        if (relative.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", ("no such image: " + relative).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, relative.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file.toPath()));
    }

    private static void sendJson(HttpExchange exchange, Object body) throws IOException {
        String json = new GsonBuilder().serializeNulls().create().toJson(body);
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server by itself: {@code ContentServer [port] [data folder]}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = args.length > 1 ? new File(args[1]) : defaultDataDir();
        ContentServer server = start(data, port);
        System.out.println("content server: " + server.baseUrl());
    }
}

/*
 * Stand-in for the app's two outside catalogs (not the real servers), on the JDK's HTTP server.
 * It answers the app catalog and the image catalog from the row files beside it in stubs/
 * (apps.tsv, images.tsv: a header line of keys, then one tab-separated row per entry) as
 * {"success":1,"products":[...]}, or {"success":0} when a file has no rows, and any other path
 * with a small solid PNG whose colour it derives from the file name.
 */
package catalogstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

public final class CatalogServer {

    /** The app catalog, and the folder its icons and banners are served from. */
    public static final String APPS = "/apps/get_all_products.php";
    public static final String APP_IMAGES = "/apps/image/";
    /** The image catalog, and the folder its images are served from. */
    public static final String IMAGES = "/images/get_all_products.php";
    public static final String IMAGE_FILES = "/images/img/";

    private final HttpServer server;
    private final File rows;

    /** Starts on 127.0.0.1 with a free port, reading the row files from the folder rows. */
    public CatalogServer(File rows) throws IOException {
        this.rows = rows;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** http://127.0.0.1:port, without a trailing slash. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals(APPS)) {
                send(exchange, "application/json", catalog("apps.tsv"));
            } else if (path.equals(IMAGES)) {
                send(exchange, "application/json", catalog("images.tsv"));
            } else {
                send(exchange, "image/png", picture(path.substring(path.lastIndexOf('/') + 1)));
            }
        } catch (IOException | JSONException | RuntimeException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private byte[] catalog(String file) throws IOException, JSONException {
        List<String> lines = Files.readAllLines(new File(rows, file).toPath(), StandardCharsets.UTF_8);
        String[] keys = lines.get(0).split("\t");
        JSONArray products = new JSONArray();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) {
                continue;
            }
            String[] values = line.split("\t");
            JSONObject product = new JSONObject();
            for (int i = 0; i < keys.length; i++) {
                product.put(keys[i], values[i]);
            }
            products.put(product);
        }
        JSONObject answer = new JSONObject().put("success", products.length() > 0 ? 1 : 0);
        if (products.length() > 0) {
            answer.put("products", products);
        }
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Replacement for the business server the app talks to: the program itself. A JDK HttpServer on the loopback
// address; it loads the Store from the seed file (system property server.seed, default stubs/server/seed.json,
// relative to the working directory), lets each area register its endpoints, and answers by path only.
// Tests call Server.start(0) for a free port; main serves on system property server.port (default 8400).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

public final class Server {

    /** The areas of endpoints; a new area is one more line here. */
    private static Area[] areas() {
        return new Area[] {
                new FileArea(),
                new LoginArea(),
                new HomeArea(),
                new WithdrawArea(),
                new PasswordArea(),
                new IncomeArea(),
                new ServiceArea(),
                new CustomerRecordArea(),
                new CustomerArea(),
                new EmployeeArea(),
                new PacketArea(),
                new TerminalArea(),
                new SubcontractArea(),
        };
    }

    private final HttpServer http;
    private final Store store;
    private final Router router = new Router();
    private boolean verbose;

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(System.getProperty("server.seed", "stubs/server/seed.json"),
                "http://127.0.0.1:" + http.getAddress().getPort());
        for (Area a : areas()) {
            a.register(router, store);
        }
        http.createContext("/", this::exchange);
    }

    /** Starts on the port (0 = a free one) and returns at once; the server runs until stop(). */
    public static Server start(int port) throws IOException {
        Server s = new Server(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The live data: what the seed held plus what requests have written. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String form = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Reply reply;
            try {
                Req req = new Req(path, ex.getRequestURI().getRawQuery(), form);
                synchronized (store) {
                    reply = router.dispatch(req);
                }
            } catch (RuntimeException e) {
                reply = Reply.fail("请求数据格式错误");
            }
            byte[] body = reply.body;
            if (reply.json) {
                boolean gzip = body.length > 1024 && Router.GZIP_PATHS.contains(Router.key(path));
                if (gzip) {
                    body = Base64.getEncoder().encode(gzip(body));
                }
                ex.getResponseHeaders().set("GZip", String.valueOf(gzip));
            }
            ex.getResponseHeaders().set("Content-Type", body != reply.body ? "text/plain; charset=utf-8" : reply.type);
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " -> " + reply.status + " " + body.length + " bytes");
            }
            ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream z = new GZIPOutputStream(out);
        z.write(data);
        z.close();
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        Server s = new Server(Integer.parseInt(System.getProperty("server.port", "8400")));
        s.verbose = true;
        s.http.start();
        System.out.println("Business server replacement on http://127.0.0.1:" + s.port() + " (Ctrl-C to stop)");
    }
}

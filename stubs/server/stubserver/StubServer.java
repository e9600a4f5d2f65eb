// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.Http.ApiError;
import stubserver.Http.Reply;
import stubserver.Http.Req;
import stubserver.Http.Route;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small stand-in for the app's REST backend, on 127.0.0.1. Each started server has its own store,
 * freshly seeded from /stubserver/seed.json. Paths are served from the host root ("/api/...").
 * The handlers are grouped by area: AccountRoutes, CommonRoutes, SalesOrdersRoutes, LoadOrdersRoutes,
 * PartnersRoutes (partners, drivers, vehicles, routes, articles) and ReportsRoutes; Rules holds what
 * each user type may do.
 */
public final class StubServer {
    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Http.Router router = new Http.Router();

    private StubServer(int port) throws IOException {
        new AccountRoutes(store).register(router);
        new CommonRoutes(store).register(router);
        new SalesOrdersRoutes(store).register(router);
        new LoadOrdersRoutes(store).register(router);
        new PartnersRoutes(store).register(router);
        new ReportsRoutes(store).register(router);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on the port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stub server listening on http://127.0.0.1:" + s.port() + "/");
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            synchronized (store) {
                reply = dispatch(ex, body);
            }
        } catch (ApiError e) {
            reply = Reply.json(e.status, e.body());
        } catch (RuntimeException e) {
            reply = Reply.json(500, Http.obj("Message", "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    /** Finds the route (a literal segment beats a {parameter}), checks the token, runs the handler. */
    private Reply dispatch(HttpExchange ex, byte[] body) {
        String rawPath = ex.getRequestURI().getRawPath();
        String[] path = Arrays.stream(rawPath.replaceAll("^/+|/+$", "").split("/")).map(Http::decode).toArray(String[]::new);
        String method = ex.getRequestMethod().toUpperCase();
        Route best = null;
        Map<String, String> params = null;
        boolean pathKnown = false;
        for (Route r : router.routes) {
            Map<String, String> m = r.match(path);
            if (m == null) continue;
            pathKnown = true;
            if (r.method.equals(method) && (best == null || m.size() < params.size())) {
                best = r;
                params = m;
            }
        }
        if (best == null) throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found: " + rawPath);
        Req req = new Req(method, params, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
        String auth = req.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) req.token = auth.substring(7).trim();
        req.user = store.userByToken(req.token);
        if (best.auth == Http.Auth.REQUIRED && req.user == null) throw new ApiError(401, "Unauthorized.");
        return best.handler.handle(req);
    }
}

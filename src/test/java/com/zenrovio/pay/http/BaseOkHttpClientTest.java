/*
 * Runs BaseOkHttpClient against an HttpServer on loopback whose reply depends on the request path.
 * request posts one form field, and the Result callback records which of onSuccess, onError or
 * onFailure ran, with its arguments and thread. Success hands data over as text whatever its JSON
 * type, a code other than 0 goes to onError, and an unparsable body, a 500 status or a closed port
 * go to onFailure. The pay.api system property sends a URL's path and query to the local origin
 * instead, so it is cleared before and after each test.
 */
package com.zenrovio.pay.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;

/**
 * The client's rules against a local server: how the reply envelope reaches the callback, and the
 * pay.api origin.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseOkHttpClientTest {
    private HttpServer server;
    private String origin;
    /**
     * Volatile because the server's thread writes it and the test thread reads it.
     */
    private volatile String lastRequest;
    private Activity activity;

    @Before
    public void setUp() throws IOException {
        System.clearProperty("pay.api");
        // Port 0 lets the system pick a free port, bound on loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Keeps the query as well as the path, so the pay.api test can see that the query
            // survived.
            lastRequest = exchange.getRequestURI().toString();
            String path = exchange.getRequestURI().getPath();
            int status = 200;
            String body;
            switch (path) {
                case "/object":
                    body = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":7}}";
                    break;
                case "/array":
                    body = "{\"code\":0,\"msg\":\"ok\",\"data\":[1,2]}";
                    break;
                case "/string":
                    body = "{\"code\":0,\"msg\":\"ok\",\"data\":\"plain\"}";
                    break;
                case "/error":
                    body = "{\"code\":1,\"msg\":\"没有绑定云音响!\",\"data\":null}";
                    break;
                case "/broken":
                    body = "<html>busy</html>";
                    break;
                case "/base/config/index":
                    body = "{\"code\":0,\"msg\":\"ok\",\"data\":\"local\"}";
                    break;
                default:
                    status = 500;
                    // Unknown paths answer 500 with a well-formed success envelope, so the failure
                    // can come only from the status.
                    body = "{\"code\":0,\"msg\":\"ok\",\"data\":\"\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Built from the address and port actually bound, since the port is not known in advance.
        origin = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        // An activity to hand to enqueue, alongside the callback.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("pay.api");
        server.stop(0);
        // Idles once more so that callbacks already posted run before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successHandsDataOverAsText() {
        Result object = request(origin + "/object");
        assertEquals("success", object.kind);
        // An object in data reaches onSuccess as its JSON text, and the same holds for the array
        // and the plain string below.
        assertEquals("{\"id\":7}", object.text);
        assertEquals("ok", object.msg);
        assertEquals("[1,2]", request(origin + "/array").text);
        assertEquals("plain", request(origin + "/string").text);
    }

    @Test
    public void otherCodeReachesOnErrorWithCodeAndMsg() {
        Result result = request(origin + "/error");
        assertEquals("error", result.kind);
        assertEquals(1, result.code);
        assertEquals("没有绑定云音响!", result.msg);
    }

    @Test
    public void unparsableBodyHttpErrorAndClosedPortReachOnFailure() throws IOException {
        assertEquals("failure", request(origin + "/broken").kind);
        // /missing falls to the default case and gets a 500.
        assertEquals("failure", request(origin + "/missing").kind);
        int closedPort;
        // The socket frees its port on close, so the request below finds nothing listening there.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertEquals("failure", request("http://" + server.getAddress().getHostString() + ":" + closedPort + "/object").kind);
    }

    @Test
    public void payApiSendsTheUrlPathToItsOriginAndAnswersOnTheMainThread() {
        System.setProperty("pay.api", origin);
        // The host in this URL is never contacted; only its path and query go to the local origin.
        Result result = request("https://api.payapp.example/base/config/index?ver=1");
        assertEquals("/base/config/index?ver=1", lastRequest);
        assertEquals("success", result.kind);
        assertEquals("local", result.text);
        // Callbacks run on the main looper, which is why request keeps idling it.
        assertTrue(result.onMainThread);
    }

    /**
     * Posts one form field and idles the main looper until a callback arrives (10 s at most).
     */
    private Result request(String url) {
        Result result = new Result();
        // Posts one field, token=t, with the Result as the callback.
        BaseOkHttpClient.newBuilder().url(url).addParam("token", "t").post().build().enqueue(activity, result);
        long end = System.currentTimeMillis() + 10_000;
        // Idling the main looper lets a posted callback run, and yield gives the network thread
        // time; the loop ends on a callback or after 10 s.
        while (result.kind == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no callback for " + url, result.kind);
        return result;
    }

    private static class Result extends BaseCallBack<String> {
        /**
         * Written last in done, so once the test thread sees kind, the fields set before it are
         * visible too.
         */
        volatile String kind;
        String text;
        String msg;
        int code;
        boolean onMainThread;

        @Override
        public void onSuccess(String data, String msg) {
            text = data;
            this.msg = msg;
            done("success");
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done("error");
        }

        @Override
        public void onFailure(Call call, IOException e) {
            done("failure");
        }

        private void done(String kind) {
            // True only when the callback runs on the main thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            this.kind = kind;
        }
    }
}

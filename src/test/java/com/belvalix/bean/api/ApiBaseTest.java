/*
 * Runs real HTTP exchanges against a local `HttpServer` whose address is put in the `api.base`
 * system property, and also feeds replies straight into `RxSubscriber`. The first test sends one
 * request through `AddTagPresenter` and checks what the server received and where the view's
 * callback ran. The second test calls `onNext` directly and counts how often the view's hook
 * fires. The third test fetches a download through the counsellor `Api` service and checks the
 * body text. Each server test sets the property before the call and clears it in `finally`.
 */
package com.belvalix.bean.api;

import android.content.Context;
import android.os.Looper;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AddTagContract;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.presenter.AddTagPresenter;
import com.belvalix.bean.rx.RxSubscriber;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A presenter's request through Api goes to the server named by api.base, with path, form and the
 * original host kept, and its answer reaches the view on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiBaseTest {

    @Test
    public void requestGoesToApiBaseAndAnswersOnMainThread() throws Exception {
        // Holds the path, the X-Original-Host header and the form body as seen by the server's
        // handler thread; an array is used because the lambda can only capture effectively final
        // locals.
        final String[] seen = new String[3];
        // Port 0 lets the system choose a free port, so `getAddress().getPort()` after `start()`
        // gives the real one for `api.base`.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen[0] = exchange.getRequestURI().getPath();
            seen[1] = exchange.getRequestHeaders().getFirst("X-Original-Host");
            seen[2] = read(exchange.getRequestBody());
            byte[] body = "{\"code\":200,\"msg\":\"added\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set only after `start()`, because the URL needs the chosen port; the trailing slash
        // gives the base that the asserted path `/index.php/api/...` resolves against.
        System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // One-element arrays let the anonymous view record the answer and the calling thread for
        // the asserts after the loop.
        final BaseBean[] answer = new BaseBean[1];
        final Thread[] thread = new Thread[1];
        try {
            new AddTagPresenter(new AddTagContract.View() {
                @Override
                public void returnAddLabel(BaseBean data) {
                    answer[0] = data;
                    thread[0] = Thread.currentThread();
                }

                @Override
                public Context getContext() {
                    return RuntimeEnvironment.getApplication();
                }

                @Override
                public void showLoadingDialog() {
                }

                @Override
                public void closeLoadingDialog() {
                }

                @Override
                public void showToast(String msg) {
                }

                @Override
                public void loginOut() {
                }
            }).postAddLabel("tok", 7, "hobby", "music");
            // Polls for at most 200 × 25 ms = 5 s, and stops as soon as the view has an answer.
            // Each round idles the main looper, so a result posted to the main thread is actually
            // delivered.
            for (int i = 0; i < 200 && answer[0] == null; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            // Cleared and stopped in `finally`, so a failing request does not leave the property
            // or the port for later tests.
            System.clearProperty("api.base");
            server.stop(0);
        }
        assertEquals("/index.php/api/user/add_label", seen[0]);
        assertEquals("api.app.example", seen[1]);
        // Passing the body as the message shows the whole form when the check fails; only the
        // token and uid fields are checked.
        assertTrue(seen[2], seen[2].contains("token=tok") && seen[2].contains("uid=7"));
        assertEquals(200, answer[0].getCode());
        assertEquals("added", answer[0].getMsg());
        // `assertSame` on the thread proves `returnAddLabel` ran on the main looper's thread, not
        // on the network thread.
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
    }

    /** A reply without a code, or a code-200 body that does not parse, reaches the view once, as an error. */
    @Test
    public void unparsableReplyReachesViewAsError() {
        // A reply with no code and a code-200 reply whose `data` is a string, not an object, must
        // each reach `_onNext` exactly once, with code 798.
        assertEquals("[798]", codesSeen("{\"msg\":\"no code\"}", false));
        assertEquals("[798]", codesSeen("{\"code\":200,\"data\":\"none\"}", false));
        // a view that fails on its answer is not called a second time
        assertEquals("[200]", codesSeen("{\"code\":200,\"data\":{\"id\":1}}", true));
    }

    /**
     * Calls `onNext` synchronously with the parsed reply and returns the codes `_onNext` saw, in
     * order; for example, one call with code 200 gives `"[200]"`.
     */
    private static String codesSeen(String reply, final boolean viewFails) {
        final List<Integer> codes = new ArrayList<>();
        new RxSubscriber<LoginBean>(RuntimeEnvironment.getApplication(), new LoginBean()) {
            @Override
            protected void _onNext(BaseBean bean) {
                codes.add(bean.getCode());
                // Throws only after recording the code, so a retry or error path that called
                // `_onNext` again would show up as a second entry.
                if (viewFails) throw new IllegalStateException("view failed");
            }
        }.onNext(JsonParser.parseString(reply).getAsJsonObject());
        return codes.toString();
    }

    /** A download through the counsellor API hands over the file's bytes as they are. */
    @Test
    public void downloadHandsOverTheFileAsIs() throws Exception {
        // Answers every path with the same fixed text, so the download URL's host and path do not
        // matter here.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "plain file text".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        final String[] file = new String[1];
        try {
            // the body is streamed: it is read while the call is open, as a subscriber would
            com.belvalix.bean.psychology.api.Api.getApiService()
                    .downLoadFile("http://files.example/notes.txt").toBlocking().forEach(body -> {
                        try {
                            // `string()` reads the whole body and is only valid while the response
                            // is open. The `IOException` is wrapped because `forEach`'s action
                            // cannot throw checked exceptions.
                            file[0] = ((okhttp3.ResponseBody) body).string();
                        } catch (java.io.IOException e) {
                            throw new IllegalStateException(e);
                        }
                    });
        } finally {
            System.clearProperty("api.base");
            server.stop(0);
        }
        assertEquals("plain file text", file[0]);
    }

    /**
     * Copies the stream in 4 KB chunks until `read` reports no more bytes, then decodes the
     * collected bytes as UTF-8.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}

/*
 * Parses one HTTP exchange into request fields. Query-string and form-urlencoded pairs go into a
 * multi-valued field map. Multipart parts with a filename go to a file map, and a repeated name
 * gets "#" plus the current file count appended; other parts join the field map. The accessors
 * give the first value of a field, and a missing or unparsable number gives 0. The need method
 * throws Fail with code 400.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request: the query string, form-encoded and multipart fields (in one map), uploaded files,
 * the raw body (JSON for the MiMC calls), the headers and the original host.
 */
class Q {
    final Map<String, List<String>> f = new HashMap<>();
    final Map<String, byte[]> files = new java.util.LinkedHashMap<>();
    final Map<String, String> names = new HashMap<>();
    String body = "", host = "", path;
    HttpExchange x;

    Q(HttpExchange x) throws Exception {
        this.x = x;
        path = x.getRequestURI().getPath();
        String h = x.getRequestHeaders().getFirst("X-Original-Host");
        host = h != null ? h : "";
        form(x.getRequestURI().getRawQuery());
        byte[] b = read(x.getRequestBody());
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            multipart(b, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            body = new String(b, StandardCharsets.UTF_8);
            if (ct.contains("form-urlencoded")) form(body);
        }
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    private void form(String s) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String p : s.split("&")) {
            int i = p.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), "UTF-8");
            add(k, i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), "UTF-8"));
        }
    }

    private void add(String k, String v) {
        f.computeIfAbsent(k, z -> new ArrayList<>()).add(v);
    }

    /** Splits a multipart body on its boundary; a part with a filename is kept as a file. */
    private void multipart(byte[] b, String boundary) {
        String s = new String(b, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int e = part.indexOf("\r\n\r\n");
            if (e < 0) continue;
            String head = part.substring(0, e), data = part.substring(e + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name == null) continue;
            byte[] raw = data.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                if (files.containsKey(name)) name = name + "#" + files.size();
                files.put(name, raw);
                names.put(name, file);
            } else {
                add(name, new String(raw, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    String s(String k) {
        List<String> l = f.get(k);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    String s(String k, String def) {
        String v = s(k);
        return v == null || v.isEmpty() ? def : v;
    }

    int i(String k) {
        try {
            return Integer.parseInt(s(k).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    List<String> all(String k) {
        List<String> l = f.get(k);
        return l != null ? l : new ArrayList<>();
    }

    boolean has(String k) {
        return f.containsKey(k);
    }

    /** Fails with code 400 when one of the fields is missing or empty. */
    void need(String... ks) {
        for (String k : ks) if (s(k) == null || s(k).trim().isEmpty()) throw new Fail(400, "缺少参数 " + k);
    }

    /** A non-200 answer: code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}

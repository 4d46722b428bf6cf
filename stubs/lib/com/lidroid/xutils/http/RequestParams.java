/* Stand-in for xUtils' RequestParams (no registry serves xUtils): the form fields of a request,
   written URL-encoded, or as multipart/form-data once a file is added. */
package com.lidroid.xutils.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    /**
     * Unlike xUtils, whose multipart bodies get a generated boundary, this stub sends one fixed
     * boundary in every multipart request.
     */
    private static final String BOUNDARY = "xUtilsStandInBoundary7MA4YWxk";

    private final List<String[]> texts = new ArrayList<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public void addBodyParameter(String name, String value) {
        texts.add(new String[] {name, value});
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    public String getContentType() {
        return files.isEmpty() ? "application/x-www-form-urlencoded; charset=UTF-8"
                : "multipart/form-data; boundary=" + BOUNDARY;
    }

    /** Writes the fields as the body of a request of {@link #getContentType()}. */
    public void writeTo(OutputStream out) throws IOException {
        if (files.isEmpty()) {
            StringBuilder form = new StringBuilder();
            for (String[] field : texts) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(field[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode(field[1] == null ? "" : field[1], "UTF-8"));
            }
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        for (String[] field : texts) {
            write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + field[0]
                    + "\"\r\n\r\n" + (field[1] == null ? "" : field[1]) + "\r\n");
        }
        for (Map.Entry<String, File> field : files.entrySet()) {
            File file = field.getValue();
            write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                    + "\"; filename=\"" + file.getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            write(out, "\r\n");
        }
        write(out, "--" + BOUNDARY + "--\r\n");
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}

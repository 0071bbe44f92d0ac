/*
 * Serves a plain folder over HTTP, and nothing is recorded into it: files appear only when a
 * client PUTs them or something else writes into the folder.
 */
package com.prirevia.stubs.camera;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The camera's HTTP file side: a folder whose date folders hold the recordings, plus the
 * overlay/ and template/ folders. GET lists a folder as JSON or returns a file's bytes,
 * PUT writes a file, DELETE removes a file or a folder.
 */
final class MediaFiles {
    private static final List<String> HIDDEN = List.of("overlay", "template");
    private final File root;

    MediaFiles(File root) {
        this.root = root;
        for (String dir : HIDDEN) new File(root, dir).mkdirs();
    }

    MockResponse serve(String method, List<String> segments, String level, Buffer body) throws IOException {
        File f = root;
        for (String s : segments) {
            if (s.equals(".") || s.equals("..") || s.contains("/") || s.contains("\\")) return status(400);
            f = new File(f, s);
        }
        switch (method) {
            case "GET":
                if (f.isDirectory()) {
                    int depth = level == null ? 1 : Integer.parseInt(level);
                    return new MockResponse().setHeader("Content-Type", "application/json")
                            .setBody(listing(f, depth).toJSONString());
                }
                if (!f.isFile()) return status(404);
                return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                        .setBody(new Buffer().write(Files.readAllBytes(f.toPath())));
            case "PUT":
                if (f.equals(root) || f.isDirectory()) return status(400);
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), body.readByteArray());
                return status(201);
            case "DELETE":
                if (f.equals(root)) return status(400);
                if (!f.exists()) return status(404);
                delete(f);
                return status(200);
            default:
                return status(405);
        }
    }

    /** {"name","type":"directory","children":[…]} down to {@code depth} levels; the root hides overlay/ and template/. */
    private JSONObject listing(File dir, int depth) {
        JSONArray children = new JSONArray();
        File[] files = dir.listFiles();
        Arrays.sort(files);
        for (File f : files) {
            if (dir.equals(root) && HIDDEN.contains(f.getName())) continue;
            if (f.isDirectory()) {
                JSONObject d = depth > 1 ? listing(f, depth - 1) : CameraState.obj("name", f.getName(), "type", "directory");
                children.add(d);
            } else {
                children.add(CameraState.obj("name", f.getName(), "type", "file", "size", f.length(),
                        "time_modified", f.lastModified() / 1000));
            }
        }
        return CameraState.obj("name", dir.equals(root) ? "" : dir.getName(), "type", "directory", "children", children);
    }

    static void delete(File f) {
        File[] inside = f.listFiles();
        if (inside != null) for (File c : inside) delete(c);
        f.delete();
    }

    private static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }
}

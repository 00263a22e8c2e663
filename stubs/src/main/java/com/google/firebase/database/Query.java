package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

/**
 * Stand-in for Firebase Realtime Database: reads the node at {@code path} from the JSON file named
 * by the system property {@code firebase.database}, its children ordered by {@code orderBy}.
 */
public class Query {
    final String path;
    final String orderBy;

    Query(String path, String orderBy) {
        this.path = path;
        this.orderBy = orderBy;
    }

    public Query orderByChild(String child) {
        return new Query(path, child);
    }

    /** Like the real client, answers on the main looper once the calling code has returned. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(read(), orderBy);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private JsonElement read() {
        String file = System.getProperty("firebase.database");
        if (file == null) {
            return null;
        }
        JsonElement node;
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            node = JsonParser.parseReader(reader);
        } catch (NoSuchFileException e) {
            return null;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        for (String name : path.isEmpty() ? new String[0] : path.split("/")) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(name);
        }
        return node;
    }
}

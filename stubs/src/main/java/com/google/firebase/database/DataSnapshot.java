/*
 * Wraps one JSON node; child keys sort as plain strings, so "10" comes before "9", unlike
 * Firebase, which orders integer-like keys first by number.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Firebase Realtime Database: one JSON node and the order of its children. */
public class DataSnapshot {
    private final JsonElement value;
    private final String orderBy;

    DataSnapshot(JsonElement value, String orderBy) {
        this.value = value;
        this.orderBy = orderBy;
    }

    public boolean exists() {
        return value != null && !value.isJsonNull();
    }

    /** Children in key order, or ascending by the value of the child {@code orderBy}. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (exists() && value.isJsonObject()) {
            Map<String, JsonElement> byKey = new TreeMap<>();
            for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet()) {
                byKey.put(child.getKey(), child.getValue());
            }
            for (JsonElement child : byKey.values()) {
                children.add(new DataSnapshot(child, null));
            }
        }
        if (orderBy != null) {
            children.sort(Comparator.comparing(DataSnapshot::orderValue, DataSnapshot::compareValues));
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        return exists() ? new Gson().fromJson(value, type) : null;
    }

    private JsonElement orderValue() {
        return value.isJsonObject() ? value.getAsJsonObject().get(orderBy) : null;
    }

    /** Missing values first, then numbers by size, then everything else by its text. */
    private static int compareValues(JsonElement a, JsonElement b) {
        int rank = rank(a);
        if (rank != rank(b)) {
            return Integer.compare(rank, rank(b));
        }
        if (rank == 0) {
            return 0;
        }
        // Booleans sort after numbers here, while Firebase puts false and true before numbers.
        return rank == 1 ? Double.compare(a.getAsDouble(), b.getAsDouble()) : a.toString().compareTo(b.toString());
    }

    private static int rank(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return 0;
        }
        return element instanceof JsonPrimitive && ((JsonPrimitive) element).isNumber() ? 1 : 2;
    }
}

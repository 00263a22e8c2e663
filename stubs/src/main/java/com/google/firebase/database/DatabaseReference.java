package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database: a node of the JSON tree, named by its path. */
public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path, null);
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }
}

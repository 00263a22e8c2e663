package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database: the database tree is the JSON file that the system
 * property {@code firebase.database} names, read again for each query.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}

package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database: the answer to a single-value query. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

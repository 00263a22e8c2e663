package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database: the JSON file never cancels a query. */
public class DatabaseError {
}

package io.realm;

/** Stand-in for Realm: the base class of the objects that Realm stores. */
public abstract class RealmObject {
}

package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

/**
 * Stand-in for Realm, whose native core runs only on a device: the objects of each class are
 * kept, serialized, in one file in the app's files dir, so that they outlive a restart.
 */
public class Realm {
    private static File directory;

    public static void init(Context context) {
        directory = context.getFilesDir();
    }

    public static Realm getDefaultInstance() {
        if (directory == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        return new Realm();
    }

    /** Each write below goes straight to its file, so a transaction has nothing left to do. */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /** Stores the object in place of the stored one whose @PrimaryKey field is equal, else last. */
    public void insertOrUpdate(RealmObject object) {
        List<RealmObject> objects = read(object.getClass());
        Field key = primaryKey(object.getClass());
        int index = 0;
        if (key != null) {
            Object id = get(key, object);
            while (index < objects.size() && !Objects.equals(get(key, objects.get(index)), id)) {
                index++;
            }
        } else {
            index = objects.size();
        }
        if (index == objects.size()) {
            objects.add(object);
        } else {
            objects.set(index, object);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(object.getClass())))) {
            out.writeObject(objects);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    <E> List<E> read(Class<?> type) {
        File file = file(type);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<E>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File file(Class<?> type) {
        return new File(directory, type.getName() + ".realm");
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

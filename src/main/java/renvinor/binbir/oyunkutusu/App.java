package renvinor.binbir.oyunkutusu;

import android.app.Application;

import io.realm.Realm;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm must be set up before any screen asks for its default instance.
        Realm.init(this);
    }
}

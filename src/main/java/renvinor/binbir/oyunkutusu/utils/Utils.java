package renvinor.binbir.oyunkutusu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Built-in games name their image by a drawable resource name; remote games give a URL or a
     * path, which holds characters that a resource name cannot.
     */
    public static boolean isImageOffline(String image) {
        return image.matches("[a-z0-9_]+");
    }
}

package app;

import android.util.Log;

/** Stand-in for the maker's ad library (not available here): its log helper. */
public class PrintLog {
    public static void print(String message) {
        Log.d("PrintLog", message);
    }
}

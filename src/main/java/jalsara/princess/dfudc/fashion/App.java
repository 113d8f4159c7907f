package jalsara.princess.dfudc.fashion;

import android.app.Application;
import android.content.Context;

// Keeps the app's Context for the helpers that are called without one.
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}

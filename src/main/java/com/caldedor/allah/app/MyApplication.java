package com.caldedor.allah.app;

import android.app.Application;
import android.util.Log;

public class MyApplication extends Application {
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    // Stand-in for an analytics service, which the code names nowhere: the view goes to the log.
    public void trackScreenView(String screenName) {
        Log.i("MyApplication", "Screen view: " + screenName);
    }
}

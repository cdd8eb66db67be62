/*
 * Wraps the private "settings" SharedPreferences file with a typed getter and setter per key, each
 * getter reading with a fixed default, such as false for dark mode and "09:41" for the clock.
 * Setters use apply, so the in-memory value changes at once and the disk write runs in the
 * background; a getter called right after a setter already sees the new value.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: dark mode and the fake status bar's clock ("HH:mm"), mobile signal,
 * wifi and battery. An unset signal, wifi or battery value reads as -1.
 */
public class AppPreferences {
    public final SharedPreferences sharedPreferences;

    private AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on each call; every instance reads the same "settings" file, so callers
     * need not share one.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context.getApplicationContext());
    }

    public boolean isDarkMode() {
        return sharedPreferences.getBoolean("dark_mode", false);
    }

    public void setDarkMode(boolean darkMode) {
        sharedPreferences.edit().putBoolean("dark_mode", darkMode).apply();
    }

    public String getTimeClock() {
        return sharedPreferences.getString("time_clock", "09:41");
    }

    public void setTimeClock(String time) {
        sharedPreferences.edit().putString("time_clock", time).apply();
    }

    public int getMobile() {
        return sharedPreferences.getInt("mobile", -1);
    }

    public int getWifi() {
        return sharedPreferences.getInt("wifi", -1);
    }

    public void setWifi(int wifi) {
        sharedPreferences.edit().putInt("wifi", wifi).apply();
    }

    public int getBattery() {
        return sharedPreferences.getInt("battery", -1);
    }

    public void setBattery(int battery) {
        sharedPreferences.edit().putInt("battery", battery).apply();
    }
}

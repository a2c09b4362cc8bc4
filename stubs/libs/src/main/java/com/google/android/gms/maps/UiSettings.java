// Stand-in for Google Maps' UiSettings, written for this project.
package com.google.android.gms.maps;

public final class UiSettings {
    public void setMapToolbarEnabled(boolean enabled) {}
}

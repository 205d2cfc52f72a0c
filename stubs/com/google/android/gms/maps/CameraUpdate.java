package com.google.android.gms.maps;

/**
 * Stand-in for the Maps SDK's CameraUpdate: a camera move, which the stand-in map does not draw.
 */
public final class CameraUpdate {
}

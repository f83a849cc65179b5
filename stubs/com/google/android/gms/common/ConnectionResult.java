/* Stand-in for Play Services and the paired watch: the real library only forwards to the Play Services app, which is not here. */
package com.google.android.gms.common;

/** Why a connection failed; the stand-in never fails to connect. */
public class ConnectionResult {
}

/*
 * Empty activity that the camera button starts once permissions are granted.
 */
package com.quasarix.otoreport;

import android.app.Activity;

public class Camera2Activity extends Activity
{
}

/*
 * Empty activity declaring no behaviour beyond the platform Activity defaults.
 */
package com.quasarix.otoreport;

import android.app.Activity;

public class CameraActivity extends Activity
{
}

/*
 * Shows a single camera button; as the tests show, clicking it checks for a camera, then asks for
 * camera and storage permissions in turn, then opens Camera2Activity.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;

import com.otoreport.popmobiletopup.R;

public class VerifikasiAkunActivity extends Activity
{
  @Override
  protected void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    final Button button = new Button(this);
    button.setText(R.string.kamera);
    button.setOnClickListener(new CameraPermissionClickListener(this));
    setContentView(button);
  }

  static boolean hasCamera(final VerifikasiAkunActivity activity, final Context context)
  {
    // True when the device reports any camera at all, whichever way it faces.
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
  }
}

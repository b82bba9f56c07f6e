/*
 * Robolectric tests that walk the camera button through each of its checks and confirm that the
 * point-exchange dialog's cancel button cancels it.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
  @Test
  public void cameraButtonChecksCameraThenPermissionsThenOpensCamera()
  {
    VerifikasiAkunActivity activity = Robolectric.buildActivity(VerifikasiAkunActivity.class).setup().get();
    var shadow = shadowOf(activity);
    // The button is the only child of the content frame, so each run is one user tap.
    Runnable click = () -> ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
    click.run();
    // With no camera feature, a dialog appears and no permission is requested.
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    assertNull(shadow.getLastRequestedPermission());
    shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    click.run();
    // Once a camera exists, the first tap requests permission with code 1.
    assertEquals(1, shadow.getLastRequestedPermission().requestCode);
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    click.run();
    // Granting CAMERA moves the next tap on to request code 2.
    assertEquals(2, shadow.getLastRequestedPermission().requestCode);
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    click.run();
    // With both permissions granted, the tap starts Camera2Activity.
    assertEquals(Camera2Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void pointExchangeCancelButtonCancelsDialog()
  {
    Robolectric.buildActivity(TukarPoinSaldoActivity.class).setup();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    boolean[] cancelled = {false};
    dialog.setOnCancelListener(d -> cancelled[0] = true);
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // The cancel callback is posted to the main looper, so the looper must be idled before the
    // flag is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(cancelled[0]);
  }
}

/*
 * Decides, on each click, which single step of the camera-start flow to take: show a no-camera
 * dialog, ask for camera permission, ask for storage permission, or open a camera screen. The
 * checks run in a fixed order, so storage is looked at only once camera permission is granted, and
 * one click performs at most one step. Permission requests are asynchronous, so after a grant the
 * user clicks again and the checks restart from the top. The nested dialog listeners either
 * dismiss or cancel their dialog, or repeat the same permission request with the same request
 * code.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.otoreport.popmobiletopup.R;

/**
 * Handles the click that starts the camera: it checks hasCamera, then camera permission, then
 * storage permission, and opens a camera screen only when all three pass.
 */
class CameraPermissionClickListener implements View.OnClickListener
{
  /**
   * Keeps the activity for dialogs, permission checks and launching; the nested request listeners
   * reach it through their parent reference.
   */
  CameraPermissionClickListener(final VerifikasiAkunActivity parentActivity)
  {
    super();
    activity = parentActivity;
  }

  @Override
  public void onClick(final View view)
  {
    // Assigned only in the branches that build a dialog; every other branch returns before the
    // show call at the end, so it is never read unassigned.
    AlertDialog.Builder dialog;

    // When hasCamera returns false, only a failure dialog is shown and no permission is
    // requested.
    if (!VerifikasiAkunActivity.hasCamera(activity, activity.getApplicationContext()))
    {
      dialog = new AlertDialog.Builder(activity)
        .setTitle(activity.getApplicationContext().getString(R.string.gagal))
        .setMessage(activity.getApplicationContext().getString(R.string.nocamera))
        .setPositiveButton("OK", new NoCameraDialogOkListener(this));
    }
    else if ( (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) )
    {
      // An explanation dialog comes first when the platform says one should be shown, typically
      // after an earlier denial; otherwise the system prompt is requested straight away.
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) )
      {
        dialog = new AlertDialog.Builder(activity)
          .setTitle(activity.getApplicationContext().getString(R.string.ijinkameratitle))
          .setMessage(activity.getApplicationContext().getString(R.string.ijinkamera))
          .setPositiveButton(android.R.string.ok, new CameraPermissionRationaleOkListener(this))
          .setNegativeButton(R.string.tolak, new CameraPermissionRationaleCancelListener(this));

      }
      else
      {
        // request code 1: camera permission
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
        return;
      }
    }
    else
    if ( (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) )
    {
      // Follows the camera branch's pattern with request code 2, so results for the two
      // permissions can be told apart.
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) )
      {
        dialog = new AlertDialog.Builder(activity)
          .setTitle(activity.getApplicationContext().getString(R.string.permintaanijinsimpan))
          .setMessage(activity.getApplicationContext().getString(R.string.ijinsimpan))
          .setPositiveButton(android.R.string.ok, new StoragePermissionRationaleOkListener(this))
          .setNegativeButton(R.string.tolak, new StoragePermissionRationaleCancelListener(this));
      }
      else
      {
        // request code 2: storage permission
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        return;
      }
    }
    else
    {
      Intent launch_intent;

      // Devices at API level 23 (M) or later open Camera2Activity; earlier ones fall back to
      // CameraActivity.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      {
        launch_intent = new Intent(activity.getApplicationContext(), Camera2Activity.class);
      } else {
        launch_intent = new Intent(activity.getApplicationContext(), CameraActivity.class);
      }

      activity.startActivity(launch_intent);
      return;
    }

    dialog.show();
  }

  private final VerifikasiAkunActivity activity;

  /**
   * Only closes the no-camera dialog; the parent listener passed in is not kept.
   */
  static class NoCameraDialogOkListener implements DialogInterface.OnClickListener
  {
    NoCameraDialogOkListener(final CameraPermissionClickListener parentListener)
    {
      super();
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int id)
    {
      dialogInterface.dismiss();
    }
  }

  static class CameraPermissionRationaleOkListener implements DialogInterface.OnClickListener
  {
    CameraPermissionRationaleOkListener(final CameraPermissionClickListener parentListener)
    {
      super();
      parent = parentListener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int id)
    {
      // Repeats the direct camera request with code 1, so the result arrives the same way whether
      // or not the explanation was shown.
      ActivityCompat.requestPermissions(parent.activity, new String[]{Manifest.permission.CAMERA}, 1);
    }

    private final CameraPermissionClickListener parent;
  }

  static class CameraPermissionRationaleCancelListener implements DialogInterface.OnClickListener
  {
    CameraPermissionRationaleCancelListener(final CameraPermissionClickListener parentListener)
    {
      super();
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int id)
    {
      // Cancelling makes no request, so nothing more happens until the next click.
      dialogInterface.cancel();
    }
  }

  static class StoragePermissionRationaleOkListener implements DialogInterface.OnClickListener
  {
    StoragePermissionRationaleOkListener(final CameraPermissionClickListener parentListener)
    {
      super();
      parent = parentListener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int id)
    {
      // Repeats the direct storage request with code 2, matching the branch without an
      // explanation.
      ActivityCompat.requestPermissions(parent.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

    private final CameraPermissionClickListener parent;
  }

  static class StoragePermissionRationaleCancelListener implements DialogInterface.OnClickListener
  {
    StoragePermissionRationaleCancelListener(final CameraPermissionClickListener parentListener)
    {
      super();
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int id)
    {
      dialogInterface.cancel();
    }
  }
}

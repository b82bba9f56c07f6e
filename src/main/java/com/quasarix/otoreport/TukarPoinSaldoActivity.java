/*
 * On creation it shows a titled dialog whose only button is a cancel button, with a listener built
 * around an empty callback object.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.otoreport.popmobiletopup.R;

public class TukarPoinSaldoActivity extends Activity
{
  @Override
  protected void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // No content view is set, so this dialog is all the screen shows.
    new AlertDialog.Builder(this)
      .setTitle(R.string.tukarpoin)
      .setNegativeButton(android.R.string.cancel, new DialogCancelClickListener(new PointExchangeCallback()))
      .show();
  }

  class PointExchangeCallback
  {
  }
}

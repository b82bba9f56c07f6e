/*
 * Dialog button listener whose click only cancels its dialog; cancel, unlike dismiss, also
 * triggers any cancel listener set on that dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener
{
  DialogCancelClickListener(final TukarPoinSaldoActivity.PointExchangeCallback parentCallBackHandler)
  {
    super();
    parentHandler = parentCallBackHandler;
  }

  @Override
  public void onClick(final DialogInterface dialogInterface, final int id)
  {
    dialogInterface.cancel();
  }

  private final TukarPoinSaldoActivity.PointExchangeCallback parentHandler;
}

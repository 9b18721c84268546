/*
 * A lazily created singleton that native code calls to reach Android features: store pages,
 * opening URLs, sharing an image and text, going to the home screen, checking installed packages,
 * and modal alerts. setContext must be given an Activity before the other methods run, because
 * each one that uses the stored context casts it to Activity. showAlert builds its dialog on the
 * UI thread, and each button press reports its index back to native code through
 * nativeAlertDialogButtonClicked.
 */
package com.velvevia.nativebridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
* @brief Platform helpers (store, sharing, alerts) called from native code.
*/
public class NativeBridge
{
  /**
   * Shared object handed out by instance(); it is created on the first call and reused afterwards.
   */
  private static NativeBridge instance;
  /**
   * Null until setContext runs, so any method that uses it before then throws
   * NullPointerException; a non-Activity context fails at the Activity cast.
   */
  private Context mContext;

	public static NativeBridge instance() { 
       if (instance == null) {
          //Check for null on first call
          instance = new NativeBridge(); 
       }        
		   return instance;
    }

  private NativeBridge()
  {

  }

  /**
   * Replaces the context for every later call; it is not copied or checked.
   */
  public void setContext(Context c) {
      mContext = c;
  }

  public void authenticate() {

  }

  public void submitScore(String leaderboardId, int score) {

  }

  public void showLeaderboard(String leaderboardId) {

  }

  public void rateApp() {
      Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      // NO_HISTORY keeps the store page off the back stack once the user leaves it.
      goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
      try {
          ((Activity)mContext).startActivity(goToMarket);
      } catch (ActivityNotFoundException e) {
          ((Activity)mContext).startActivity(new Intent(Intent.ACTION_VIEW,
                  Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
      }
  }

  public void moreGames(String url) {
      // Unlike rateApp, there is no fallback here, so an ActivityNotFoundException reaches the
      // caller.
      Log.d("NativePlugin", "java launch url " + url);
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      ((Activity)mContext).startActivity(intent);
  }

  public void shareImageAndText(String imgPath, String text) {
      // Stays null when imgPath is empty or the copy fails; the text is then shared alone.
      Uri uri = null;
      if (!imgPath.isEmpty()) {
          Activity act = ((Activity)mContext);
          // Copies the image to share.jpg in the external cache directory, replacing any earlier
          // copy; try-with-resources closes both streams even when the copy throws.
          try (FileInputStream in = new FileInputStream(imgPath);
               FileOutputStream out = new FileOutputStream(
                      act.getExternalCacheDir() + "/share.jpg")) {
              byte buffer[] = new byte[1024];
              int count;
              while ((count = in.read(buffer)) > 0) {
                  out.write(buffer, 0, count);
              }
              // Reached only after the whole copy succeeds, so a failed copy leaves uri null.
              File file = new File(act.getExternalCacheDir() + "/share.jpg");
              uri = Uri.fromFile(file);
          } catch (Exception e) {
              Log.e("NativeBridge", "share image copy failed", e);
          }
      }

      Intent shareIntent = new Intent();
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_TEXT, text);
      // The same text goes under three extra keys, so a receiving app that reads any one of them
      // gets it.
      shareIntent.putExtra("Kdescription", text);
      shareIntent.putExtra("sms_body", text);
      if (uri != null) {
          shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
          shareIntent.setType("image/*");
      } else {
          shareIntent.setType("text/plain");
      }
      // Grants the chosen app read access to the attached stream URI.
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      ((Activity)mContext).startActivity(Intent.createChooser(shareIntent, "Share"));
  }

  public void exit() {
      // Sends the user to the home screen; the activity is not finished and the app stays in the
      // background.
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.addCategory(Intent.CATEGORY_HOME);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ((Activity)mContext).startActivity(intent);
  }

  /**
   * Only one to three buttons are handled; any other count shows a dialog with no buttons. The
   * index reported is the button's position in the array: with {"No","Yes"}, No is the negative
   * button and reports 0, and Yes is the positive button and reports 1.
   */
  public void showAlert(final String title, final String message, final String[] buttons) {
			/* The alert must be called on the main thread. */
      Runnable show = new Runnable() {
        @Override
        public void run() {
          AlertDialog.Builder builder = new AlertDialog.Builder((Activity)mContext);
          builder.setMessage(message)
                  .setTitle(title);
          if (buttons.length == 1) {
              builder.setPositiveButton(buttons[0], new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                      nativeAlertDialogButtonClicked(0);
                  }
              });
          } else if (buttons.length == 2) {
              builder.setNegativeButton(buttons[0], new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                      nativeAlertDialogButtonClicked(0);
                  }
              });
              builder.setPositiveButton(buttons[1], new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                      nativeAlertDialogButtonClicked(1);
                  }
              });
          } else if (buttons.length == 3) {
              // With three buttons, the order is negative, neutral, positive, and they report 0, 1
              // and 2.
              builder.setNegativeButton(buttons[0], new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                      nativeAlertDialogButtonClicked(0);
                  }
              });
              builder.setNeutralButton(buttons[1], new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                      nativeAlertDialogButtonClicked(1);
                  }
              });
              builder.setPositiveButton(buttons[2], new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                      nativeAlertDialogButtonClicked(2);
                  }
              });
          }

          AlertDialog dialog = builder.create();
          dialog.show();
        }
      };

      ((Activity)mContext).runOnUiThread(show);
  }

  /**
   * Implemented in native code; it is called from the click listeners on the UI thread.
   */
  private static native void nativeAlertDialogButtonClicked(int which);

  public boolean checkAppInstalled(String packName) {
      PackageManager pm = ((Activity)mContext).getPackageManager();
      boolean isAppInstalled = false;
      try {
          // Throws NameNotFoundException when the package is absent, which leaves the result
          // false.
          pm.getPackageInfo(packName, PackageManager.GET_ACTIVITIES);
          isAppInstalled = true;
      } catch (PackageManager.NameNotFoundException e) {
          isAppInstalled = false;
      }
      Log.d("Unity", "app installed:" + isAppInstalled);
      return isAppInstalled;
  }

  public void openAppInStore(String packName) {
      Uri uri = Uri.parse("market://details?id=" + packName);
      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

      // There is no web fallback here; without a store app the failure is only logged.
      try {
          ((Activity)mContext).startActivity(goToMarket);
      } catch (ActivityNotFoundException e) {
          Log.d("NativeBridge", e.getMessage());
      }
  }
}

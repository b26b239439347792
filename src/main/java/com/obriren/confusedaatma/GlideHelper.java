package com.obriren.confusedaatma;

import android.app.Activity;

/**
 * Entry points that return the app's own request manager type.
 */
@SuppressWarnings("unused")
public final class GlideHelper {
  /**
   * This cast works only if the app's Glide module makes GlideRequestManager the manager type.
   */
  public static GlideRequestManager withActivity(Activity activity) {
    return (GlideRequestManager)c.b.a.e.a(activity);
  }

  public static GlideRequestManager withFragmentActivity(androidx.fragment.app.d activity) {
    return (GlideRequestManager)c.b.a.e.a(activity);
  }
}

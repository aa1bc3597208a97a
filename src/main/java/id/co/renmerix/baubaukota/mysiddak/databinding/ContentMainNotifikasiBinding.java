package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.renmerix.baubaukota.mysiddak.R;

/**
 * A view binding class for the layout at {@code content_main_notifikasi.xml}.
 */
public final class ContentMainNotifikasiBinding implements ViewBinding {
  /**
   * Root of content_main_notifikasi; getRoot returns this ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The `layout_list_notifikasi` view reference from the layout file.
   */
  @NonNull
  public final LinearLayout layoutListNotifikasi;

  /**
   * The `notif_date` view reference from the layout file.
   */
  @NonNull
  public final TextView notifDate;

  /**
   * The `notif_title` view reference from the layout file.
   */
  @NonNull
  public final TextView notifTitle;

  /**
   * The `pembatas` view reference from the layout file.
   */
  @NonNull
  public final View pembatas;

  /**
   * Only bind constructs this, after all four children are found non-null.
   */
  private ContentMainNotifikasiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutListNotifikasi, @NonNull TextView notifDate,
      @NonNull TextView notifTitle, @NonNull View pembatas) {
    this.rootView = rootView;
    this.layoutListNotifikasi = layoutListNotifikasi;
    this.notifDate = notifDate;
    this.notifTitle = notifTitle;
    this.pembatas = pembatas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ContentMainNotifikasiBinding for {@code content_main_notifikasi.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of ContentMainNotifikasiBinding.
   */
  @NonNull
  public static ContentMainNotifikasiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ContentMainNotifikasiBinding for {@code content_main_notifikasi.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent to which the view is attached.
   * @param attachToParent Whether to attach the view to the parent.
   * @return A new instance of ContentMainNotifikasiBinding.
   */
  @NonNull
  public static ContentMainNotifikasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind gets the item root. A given parent contributes only layout
    // params unless attaching is requested.
    View root = inflater.inflate(R.layout.content_main_notifikasi, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view for {@code content_main_notifikasi.xml} (specified by {@code rootView}) and populates the references from the layout.
   *
   * @param rootView The View of the layout to bind to.
   * @return A new instance of ContentMainNotifikasiBinding.
   */
  @NonNull
  public static ContentMainNotifikasiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    // Each ID is stored before its test. A break reports the first missing view, checked in the
    // order layout_list_notifikasi, notif_date, notif_title, pembatas.
    missingId: {
      LinearLayout layoutListNotifikasi = ViewBindings.findChildViewById(rootView, id = R.id.layout_list_notifikasi);
      if (layoutListNotifikasi == null) {
        break missingId;
      }

      TextView notifDate = ViewBindings.findChildViewById(rootView, id = R.id.notif_date);
      if (notifDate == null) {
        break missingId;
      }

      TextView notifTitle = ViewBindings.findChildViewById(rootView, id = R.id.notif_title);
      if (notifTitle == null) {
        break missingId;
      }

      // pembatas is looked up as a plain View, so any view class with this ID satisfies the
      // lookup.
      View pembatas = ViewBindings.findChildViewById(rootView, id = R.id.pembatas);
      if (pembatas == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ContentMainNotifikasiBinding((ConstraintLayout) rootView, layoutListNotifikasi,
          notifDate, notifTitle, pembatas);
    }
    // Reached only via a break, so id identifies the absent view.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

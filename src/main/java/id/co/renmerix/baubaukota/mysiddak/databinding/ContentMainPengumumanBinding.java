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
 * A view binding class for the layout at {@code content_main_pengumuman.xml}.
 */
public final class ContentMainPengumumanBinding implements ViewBinding {
  /**
   * Root of content_main_pengumuman; getRoot returns this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The `layout_list_pengumuman` view reference from the layout file.
   */
  @NonNull
  public final LinearLayout layoutListPengumuman;

  /**
   * The `pengumuman_date` view reference from the layout file.
   */
  @NonNull
  public final TextView pengumumanDate;

  /**
   * The `pengumuman_title` view reference from the layout file.
   */
  @NonNull
  public final TextView pengumumanTitle;

  /**
   * Only bind calls this, with all three children present.
   */
  private ContentMainPengumumanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutListPengumuman, @NonNull TextView pengumumanDate,
      @NonNull TextView pengumumanTitle) {
    this.rootView = rootView;
    this.layoutListPengumuman = layoutListPengumuman;
    this.pengumumanDate = pengumumanDate;
    this.pengumumanTitle = pengumumanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ContentMainPengumumanBinding for {@code content_main_pengumuman.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of ContentMainPengumumanBinding.
   */
  @NonNull
  public static ContentMainPengumumanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ContentMainPengumumanBinding for {@code content_main_pengumuman.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent to which the view is attached.
   * @param attachToParent Whether to attach the view to the parent.
   * @return A new instance of ContentMainPengumumanBinding.
   */
  @NonNull
  public static ContentMainPengumumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind always receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.content_main_pengumuman, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view for {@code content_main_pengumuman.xml} (specified by {@code rootView}) and populates the references from the layout.
   *
   * @param rootView The View of the layout to bind to.
   * @return A new instance of ContentMainPengumumanBinding.
   */
  @NonNull
  public static ContentMainPengumumanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    // Every lookup assigns id first. On a break, id is the first missing view, checked in the
    // order layout_list_pengumuman, pengumuman_date, pengumuman_title.
    missingId: {
      LinearLayout layoutListPengumuman = ViewBindings.findChildViewById(rootView, id = R.id.layout_list_pengumuman);
      if (layoutListPengumuman == null) {
        break missingId;
      }

      TextView pengumumanDate = ViewBindings.findChildViewById(rootView, id = R.id.pengumuman_date);
      if (pengumumanDate == null) {
        break missingId;
      }

      TextView pengumumanTitle = ViewBindings.findChildViewById(rootView, id = R.id.pengumuman_title);
      if (pengumumanTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ContentMainPengumumanBinding((ConstraintLayout) rootView, layoutListPengumuman,
          pengumumanDate, pengumumanTitle);
    }
    // Resolves the missing ID to its resource name for the exception.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

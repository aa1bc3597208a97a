package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.renmerix.baubaukota.mysiddak.R;

/**
 * A view binding class for the layout at {@code content_main_menu.xml}.
 */
public final class ContentMainMenuBinding implements ViewBinding {
  /**
   * Root of content_main_menu is a LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The `imageMenu` view reference from the layout file.
   */
  @NonNull
  public final ImageView imageMenu;

  /**
   * The `linearLayout` view reference from the layout file.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The `titleMenu` view reference from the layout file.
   */
  @NonNull
  public final TextView titleMenu;

  /**
   * Called only by bind, with imageMenu, linearLayout and titleMenu all non-null.
   */
  private ContentMainMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMenu,
      @NonNull LinearLayout linearLayout, @NonNull TextView titleMenu) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.linearLayout = linearLayout;
    this.titleMenu = titleMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ContentMainMenuBinding for {@code content_main_menu.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of ContentMainMenuBinding.
   */
  @NonNull
  public static ContentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ContentMainMenuBinding for {@code content_main_menu.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent to which the view is attached.
   * @param attachToParent Whether to attach the view to the parent.
   * @return A new instance of ContentMainMenuBinding.
   */
  @NonNull
  public static ContentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this item's root. A parent, if given, supplies only
    // layout params unless attachToParent is set.
    View root = inflater.inflate(R.layout.content_main_menu, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view for {@code content_main_menu.xml} (specified by {@code rootView}) and populates the references from the layout.
   *
   * @param rootView The View of the layout to bind to.
   * @return A new instance of ContentMainMenuBinding.
   */
  @NonNull
  public static ContentMainMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    // id is set before each null check. A break leaves it at the first missing view, checked in
    // the order imageMenu, linearLayout, titleMenu.
    missingId: {
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id = R.id.imageMenu);
      if (imageMenu == null) {
        break missingId;
      }

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id = R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      TextView titleMenu = ViewBindings.findChildViewById(rootView, id = R.id.titleMenu);
      if (titleMenu == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. ContentMainSubmenuBinding uses the same IDs but
      // expects a ConstraintLayout root.
      return new ContentMainMenuBinding((LinearLayout) rootView, imageMenu, linearLayout,
          titleMenu);
    }
    // Names the missing view in the exception message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

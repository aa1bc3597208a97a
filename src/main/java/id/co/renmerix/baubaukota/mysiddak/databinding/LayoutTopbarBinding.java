/*
 * Binds the top-bar layout: a LinearLayout root with a card, a title container, back and
 * right-side images, and right-side and title texts. Callers inflate through inflate, which passes
 * the root to bind, or they call bind on a view that already exists. bind checks six IDs in a
 * fixed order and builds the binding only when all six are found; otherwise it throws a
 * NullPointerException naming the first ID that is absent. Unlike LayoutTopbartitleBinding, it
 * also requires topbar_btnback and topbar_righttext.
 */
package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.renmerix.baubaukota.mysiddak.R;

public final class LayoutTopbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * title is a ConstraintLayout found by R.id.title, not a text view; the heading text itself is
   * topbarTitle.
   */
  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final CardView titleLayout;

  @NonNull
  public final ImageView topbarBtnback;

  @NonNull
  public final ImageView topbarRightimg;

  @NonNull
  public final TextView topbarRighttext;

  @NonNull
  public final TextView topbarTitle;

  private LayoutTopbarBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout title,
      @NonNull CardView titleLayout, @NonNull ImageView topbarBtnback,
      @NonNull ImageView topbarRightimg, @NonNull TextView topbarRighttext,
      @NonNull TextView topbarTitle) {
    this.rootView = rootView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.topbarBtnback = topbarBtnback;
    this.topbarRightimg = topbarRightimg;
    this.topbarRighttext = topbarRighttext;
    this.topbarTitle = topbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching the view; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in this order: title, title_layout, topbar_btnback, topbar_rightimg,
    // topbar_righttext, topbar_title. If both the back button and the right text are absent, only
    // topbar_btnback is reported, because the break happens at the first null.
    missingId: {
      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CardView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topbar_btnback;
      ImageView topbarBtnback = ViewBindings.findChildViewById(rootView, id);
      if (topbarBtnback == null) {
        break missingId;
      }

      id = R.id.topbar_rightimg;
      ImageView topbarRightimg = ViewBindings.findChildViewById(rootView, id);
      if (topbarRightimg == null) {
        break missingId;
      }

      id = R.id.topbar_righttext;
      TextView topbarRighttext = ViewBindings.findChildViewById(rootView, id);
      if (topbarRighttext == null) {
        break missingId;
      }

      id = R.id.topbar_title;
      TextView topbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topbarTitle == null) {
        break missingId;
      }

      return new LayoutTopbarBinding((LinearLayout) rootView, title, titleLayout, topbarBtnback,
          topbarRightimg, topbarRighttext, topbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

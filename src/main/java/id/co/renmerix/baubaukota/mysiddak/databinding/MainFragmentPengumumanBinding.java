/*
 * Binds the main_fragment_pengumuman layout: a scroll container, swipe-refresh layout, recycler
 * list, top text and an included load-more block exposed as its own LayoutLoadmoreBinding. inflate
 * builds the tree and hands its root to bind, which resolves the five children in order and
 * returns a holder that never changes. getRoot returns the ConstraintLayout root.
 */
package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.renmerix.baubaukota.mysiddak.R;

public final class MainFragmentPengumumanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NestedScrollView nestedScrollview;

  /**
   * A nested binding, so the load-more layout's children are reached through it rather than by a
   * further lookup.
   */
  public final LayoutLoadmoreBinding pengumumanLoadmore;

  public final RecyclerView pengumumanrecycleview;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView topText;

  private MainFragmentPengumumanBinding(ConstraintLayout rootView,
      NestedScrollView nestedScrollview, LayoutLoadmoreBinding pengumumanLoadmore,
      RecyclerView pengumumanrecycleview, SwipeRefreshLayout swipeRefresh, TextView topText) {
    this.rootView = rootView;
    this.nestedScrollview = nestedScrollview;
    this.pengumumanLoadmore = pengumumanLoadmore;
    this.pengumumanrecycleview = pengumumanrecycleview;
    this.swipeRefresh = swipeRefresh;
    this.topText = topText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainFragmentPengumumanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainFragmentPengumumanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does that once when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.main_fragment_pengumuman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainFragmentPengumumanBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // First lookup, so when several children are missing the error names nestedScrollview.
      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.pengumuman_loadmore;
      // Only presence is checked here; typing the included layout's children is left to
      // LayoutLoadmoreBinding.bind.
      View pengumumanLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (pengumumanLoadmore == null) {
        break missingId;
      }
      // Runs before pengumumanrecycleview, swipeRefresh and top_text are looked up, so anything it
      // throws comes before their checks.
      LayoutLoadmoreBinding binding_pengumumanLoadmore = LayoutLoadmoreBinding.bind(pengumumanLoadmore);

      id = R.id.pengumumanrecycleview;
      RecyclerView pengumumanrecycleview = ViewBindings.findChildViewById(rootView, id);
      if (pengumumanrecycleview == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Only reached when all lookups passed; rootView must be a ConstraintLayout or the cast
      // throws.
      return new MainFragmentPengumumanBinding((ConstraintLayout) rootView, nestedScrollview,
          binding_pengumumanLoadmore, pengumumanrecycleview, swipeRefresh, topText);
    }
    // id still holds the id whose lookup broke out, e.g. pengumuman_loadmore if the include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

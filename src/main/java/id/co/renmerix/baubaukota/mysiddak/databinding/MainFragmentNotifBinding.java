/*
 * Binds the main_fragment_notif layout: a scroll container, swipe-refresh layout, recycler list,
 * top text and an included load-more block exposed as its own LayoutLoadmoreBinding. inflate
 * builds the tree and passes its root to bind, which looks up the five children in order and wraps
 * them in a holder that never changes. getRoot returns the ConstraintLayout root.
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

public final class MainFragmentNotifBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NestedScrollView nestedScrollview;

  /**
   * A nested binding rather than a plain view, so the included layout's own children are reached
   * through this field.
   */
  public final LayoutLoadmoreBinding notiflistLoadmore;

  public final RecyclerView notiflistrecycleview;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView topText;

  private MainFragmentNotifBinding(ConstraintLayout rootView, NestedScrollView nestedScrollview,
      LayoutLoadmoreBinding notiflistLoadmore, RecyclerView notiflistrecycleview,
      SwipeRefreshLayout swipeRefresh, TextView topText) {
    this.rootView = rootView;
    this.nestedScrollview = nestedScrollview;
    this.notiflistLoadmore = notiflistLoadmore;
    this.notiflistrecycleview = notiflistrecycleview;
    this.swipeRefresh = swipeRefresh;
    this.topText = topText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainFragmentNotifBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainFragmentNotifBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so addView below attaches exactly once;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainFragmentNotifBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.nestedScrollview;
      // Checked first, so if several children are missing the message names nestedScrollview.
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.notiflist_loadmore;
      // Held as a plain View because only the include's presence is checked here; its children are
      // typed by LayoutLoadmoreBinding.bind.
      View notiflistLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (notiflistLoadmore == null) {
        break missingId;
      }
      // Called before the remaining lookups, so anything it throws surfaces ahead of a missing
      // notiflistrecycleview, swipeRefresh or top_text.
      LayoutLoadmoreBinding binding_notiflistLoadmore = LayoutLoadmoreBinding.bind(notiflistLoadmore);

      id = R.id.notiflistrecycleview;
      RecyclerView notiflistrecycleview = ViewBindings.findChildViewById(rootView, id);
      if (notiflistrecycleview == null) {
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

      // Reached only when every lookup succeeded; the ConstraintLayout cast is the final check.
      return new MainFragmentNotifBinding((ConstraintLayout) rootView, nestedScrollview,
          binding_notiflistLoadmore, notiflistrecycleview, swipeRefresh, topText);
    }
    // Reached only through a break; id names the first failing lookup, including
    // notiflist_loadmore when the include itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
